/*
 * Binds scanned device codes to patrol points. getDevicePoint reads the newest live link for a
 * point. saveDevicePoint either reuses the newest live row for a code number and type, or creates
 * one. pointCount pages a join query that lives in the mapper.
 */
package com.velvavia.safety.patrol.service;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.safety.patrol.mapper.PtDevicePointMapper;
import com.velvavia.safety.patrol.pojos.dao.PtDevicePoint;
import com.velvavia.safety.patrol.pojos.dto.modePoint.UpdatePointDTO;
import com.velvavia.safety.patrol.pojos.vo.devicePoint.DevicePointNoVo;
import com.velvavia.util.pojos.PageDTO;
import com.velvavia.util.service.TsServiceBase;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 二维码点位关联 服务实现类
 * </p>
 */
@Service
public class PtDevicePointService extends TsServiceBase<PtDevicePointMapper, PtDevicePoint> {

    /**
     * Several live rows may exist for one point. Ordering by create_time descending plus limit 1
     * returns the latest link, or null when there is none.
     */
    public PtDevicePoint getDevicePoint(String pointId) {
        QueryWrapper<PtDevicePoint> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted", 0);
        queryWrapper.eq("point_id", pointId);
        queryWrapper.orderByDesc("create_time");
        // Without limit 1, selectOne would fail when more than one row matches.
        queryWrapper.last("limit 1");
        return getBaseMapper().selectOne(queryWrapper);
    }

    public void saveDevicePoint(UpdatePointDTO dto) {
        QueryWrapper<PtDevicePoint> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted", 0);
        queryWrapper.eq("no", dto.getNo());
        queryWrapper.eq("type", dto.getType());
        queryWrapper.orderByDesc("create_time");
        queryWrapper.last("limit 1");
        // The lookup key is code number plus type, not point. limit 1 keeps getOne from throwing
        // when duplicates exist.
        PtDevicePoint one = getOne(queryWrapper);
        if (one == null) {
            // A new row takes every same-named DTO property, including pointId, and both
            // timestamps are set to now.
            one = BeanUtil.copyProperties(dto, PtDevicePoint.class);
            one.setCreateTime(DateUtil.date());
            one.setUpdateTime(DateUtil.date());
            save(one);
        } else {
            // An existing row keeps its create_time; only the point binding and update_time
            // change. Rebinding a code therefore moves it from its old point to the new one.
            one.setPointId(dto.getPointId());
            one.setUpdateTime(DateUtil.date());
            updateById(one);
        }
    }

    public Page<DevicePointNoVo> pointCount(PageDTO pageDTO) {
        Page<DevicePointNoVo> page = pageDTO.pageObj();
        QueryWrapper<PtDevicePoint> queryWrapper = new QueryWrapper<>();
        // The pdp and pmp prefixes refer to table aliases inside the mapper's pointList SQL. A row
        // counts only when both tables' rows are live and the pdp status is 1.
        queryWrapper.eq("pdp.is_deleted", 0);
        queryWrapper.eq("pmp.is_deleted", 0);
        queryWrapper.eq("pdp.status", 1);
        return getBaseMapper().pointList(page, queryWrapper);
    }
}
