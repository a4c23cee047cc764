/*
 * MyBatis-Plus entity for table pt_mode_point on top of DaoBase. PtModePointService.savePoint
 * fills it from SavePointDTO by matching names, and PointPageVO and DevicePointVo extend it, so a
 * field added here also appears in both of those views.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 巡检点位
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("pt_mode_point")
public class PtModePoint extends DaoBase {
    @ApiModelProperty("点位名称")
    private String name;

    @ApiModelProperty("区域")
    private String district;

    @ApiModelProperty("所在楼栋")
    private String lou;

    @ApiModelProperty("地址")
    private String address;

    /**
     * Longitude and latitude as a single string; the test submits them in the form "120.1,30.2".
     */
    @ApiModelProperty("经纬度")
    private String lnglat;
}
