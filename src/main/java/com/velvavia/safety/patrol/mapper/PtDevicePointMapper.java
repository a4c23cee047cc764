/*
 * Mapper for device points. Beyond the CRUD inherited from BaseMapper, it adds a lookup by number
 * and two paged queries. Those paged queries take a QueryWrapper built by the caller, bound under
 * the standard wrapper name so the SQL can insert its conditions.
 */
package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.safety.patrol.pojos.dao.PtDevicePoint;
import com.velvavia.safety.patrol.pojos.vo.devicePoint.DevicePointNoVo;

import org.apache.ibatis.annotations.Param;

public interface PtDevicePointMapper extends BaseMapper<PtDevicePoint> {

    /**
     * Returns a single view object, so the SQL must yield at most one row for the given number.
     */
    DevicePointNoVo selByNo(String no);

    /**
     * The Page argument drives pagination, and the wrapper supplies the filter conditions and
     * ordering.
     */
    IPage<PtDevicePoint> pageStatus(Page<PtDevicePoint> page,
                                                    @Param(Constants.WRAPPER) QueryWrapper<PtDevicePoint> queryWrapper);

    /**
     * Returns DevicePointNoVo rows for a page, filtered by a wrapper that is built against
     * PtDevicePoint columns.
     */
    Page<DevicePointNoVo> pointList(Page<DevicePointNoVo> page,
                                    @Param(Constants.WRAPPER) QueryWrapper<PtDevicePoint> queryWrapper);
}
