/*
 * Mapper for patrol points that combines BaseMapper CRUD with several custom view queries. Most of
 * them take a Page for pagination plus a wrapper bound under the standard name. Some also take
 * extra named parameters, such as a task id or a date, which the SQL reads alongside the wrapper
 * conditions.
 */
package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.safety.patrol.pojos.dao.PtModePoint;
import com.velvavia.safety.patrol.pojos.vo.PointPageVO;
import com.velvavia.safety.patrol.pojos.vo.index.PagePointVo;
import com.velvavia.safety.patrol.pojos.vo.modePoint.DetailModePointVo;
import com.velvavia.safety.patrol.pojos.vo.modePoint.DevicePointVo;
import com.velvavia.safety.patrol.pojos.vo.visual.ListPointVo;
import com.velvavia.safety.patrol.pojos.vo.visual.PointCountVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PtModePointMapper extends BaseMapper<PtModePoint> {

    /**
     * The wrapper here is typed on DevicePointVo, not PtModePoint, so its column names must match
     * whatever the SQL selects from.
     */
    IPage<DevicePointVo> page(Page<DevicePointVo> page,
                              @Param(Constants.WRAPPER) QueryWrapper<DevicePointVo> queryWrapper);

    /**
     * taskId is bound separately under its own name, so the SQL can use it outside the caller's
     * wrapper conditions.
     */
    IPage<DetailModePointVo> pageNew(Page<DetailModePointVo> page,
                                     @Param(Constants.WRAPPER) QueryWrapper<PtModePoint> queryWrapper,
                                     @Param("taskId") String taskId);

    /**
     * Takes no arguments, so the caller can apply no filter or paging.
     */
    List<PagePointVo> listPoint();

    /**
     * Fetches one DevicePointVo for the id bound under the name id.
     */
    DevicePointVo selByDevicePoint(@Param("id") String id);

    /**
     * date is bound separately from the wrapper, under the name date.
     */
    Page<ListPointVo> pointList(IPage<ListPointVo> page,
                                                 @Param(Constants.WRAPPER) QueryWrapper<PtModePoint> queryWrapper,
                                                 @Param("date") String date);

    /**
     * Paged PointCountVo results, filtered by a wrapper that is built on PtModePoint columns.
     */
    Page<PointCountVo> pointCountList(Page<PointCountVo> page,
                                         @Param(Constants.WRAPPER) QueryWrapper<PtModePoint> queryWrapper);


    /**
     * Paged PointPageVO results, using the same wrapper and pagination pattern as the other
     * queries.
     */
    Page<PointPageVO> pointPage(Page<PointPageVO> page,
                                @Param(Constants.WRAPPER) QueryWrapper<PtModePoint> queryWrapper);

}
