/*
 * MyBatis-Plus service for patrol points and the devices bound to them. savePoint copies a request
 * into PtModePoint and inserts or updates it, and saveDevicePoint builds on it, inserting a
 * PtDevicePoint linked to the point's id. pointInstallEdit hands the binding to
 * PtDevicePointService and then marks the matching devices as in use by the current user.
 * getCoordinates asks an external geocoding URL, read from patrol.geocoder-url, for an address's
 * location.
 */
package com.velvavia.safety.patrol.service;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.mapper.PtModePointMapper;
import com.velvavia.safety.patrol.pojos.dao.PtDevicePoint;
import com.velvavia.safety.patrol.pojos.dao.PtModePoint;
import com.velvavia.safety.patrol.pojos.dto.modePoint.SaveModePointDTO;
import com.velvavia.safety.patrol.pojos.dto.modePoint.SavePointDTO;
import com.velvavia.safety.patrol.pojos.dto.modePointQuestion.SaveModePointQuestionDTO;
import com.velvavia.safety.patrol.pojos.dto.point.PointInstallEditDTO;
import com.velvavia.util.pojos.DaoBase;
import com.velvavia.util.pojos.TokenBean;
import com.velvavia.util.service.http.OkHttpUtil;

import java.util.Collections;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 巡检点位 服务实现类
 * </p>
 */
@Service
public class PtModePointService extends ServiceImpl<PtModePointMapper, PtModePoint> {
    /**
     * Static so that the static getCoordinates can read it. Spring sets it through the instance
     * setter when this bean is created, so a call made before then sees null.
     */
    private static String geocoderUrl;

    @Resource
    PtDevicePointService ptDevicePointService;
    @Resource
    PtModePointQuestionService ptModePointQuestionService;

    @Value("${patrol.geocoder-url}")
    public void setGeocoderUrl(String url) {
        geocoderUrl = url;
    }

    /**
     * 根据地址获取经纬度
     */
    public static String getCoordinates(String address) {
        // Sends a GET with an address query parameter, parses the body as a JSON object and
        // returns its location field, or null when the response has no such key.
        return JSON.parseObject(OkHttpUtil.get(geocoderUrl, Collections.singletonMap("address", address))).getString("location");
    }

    /**
     * app 点位绑定设备，安装人为当前用户
     */
    public void pointInstallEdit(PointInstallEditDTO dto, TokenBean tokenBean) {
        // The device is bound first, so the update below applies to the rows this call has
        // written.
        ptDevicePointService.saveDevicePoint(dto);
        // Updates every non-deleted device with the same number and type, setting status 1 and the
        // token user as installer; the test checks install_user_id afterwards.
        ptDevicePointService.update(new LambdaUpdateWrapper<PtDevicePoint>()
                .eq(DaoBase::getIsDeleted, 0)
                .eq(PtDevicePoint::getNo, dto.getNo())
                .eq(PtDevicePoint::getType, dto.getType())
                .set(PtDevicePoint::getStatus, 1)
                .set(PtDevicePoint::getInstallUserId, tokenBean.getId()));
    }

    /**
     * 添加点位及其设备
     */
    public void saveDevicePoint(SaveModePointDTO dto) {
        // The point is saved first so that its id, filled in on insert, exists before the device
        // is linked to it.
        PtModePoint ptModePoint = savePoint(dto);
        // Leaves id out of the copy so the device gets its own id instead of the point id carried
        // by the request.
        PtDevicePoint ptDevicePoint = BeanUtil.copyProperties(dto, PtDevicePoint.class, "id");
        ptDevicePoint.setPointId(ptModePoint.getId());
        // Status 1 marks the device as in use, as described on UpdatePointDTO.status.
        ptDevicePoint.setStatus(1);
        ptDevicePointService.save(ptDevicePoint);
    }

    /**
     * 保存点位问题
     */
    public void savePointQuestion(SaveModePointQuestionDTO dto) {
        ptModePointQuestionService.saveModePointQuestion(dto.getPointId(), dto.getQuestionId());
    }

    /**
     * 添加/编辑点位
     */
    public PtModePoint savePoint(SavePointDTO dto) {
        // Properties with matching names are copied; with a null id saveOrUpdate inserts and fills
        // the id, otherwise it updates that point.
        PtModePoint ptModePoint = BeanUtil.copyProperties(dto, PtModePoint.class);
        saveOrUpdate(ptModePoint);
        // Returns the entity so callers, such as saveDevicePoint and the test helper, can read the
        // id it was given.
        return ptModePoint;
    }
}
