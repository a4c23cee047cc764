package com.velvavia.safety.patrol.pojos.vo.devicePoint;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 设备绑定的点位
 */
@Data
public class DevicePointNoVo {
    /**
     * The device's own id; the point's id is carried separately in pointId.
     */
    @ApiModelProperty("设备id")
    private String id;

    /**
     * The device together with the point it is bound to, flattened into one object. pointName and
     * pointAddress come from the point, and district, lou and lnglat keep the names they have in
     * PtModePoint.
     */
    @ApiModelProperty("设备编号")
    private String no;

    @ApiModelProperty("设备类型")
    private String type;

    @ApiModelProperty("点位id")
    private String pointId;

    @ApiModelProperty("点位名称")
    private String pointName;

    @ApiModelProperty("点位地址")
    private String pointAddress;

    @ApiModelProperty("区域")
    private String district;

    @ApiModelProperty("所在楼栋")
    private String lou;

    @ApiModelProperty("经纬度")
    private String lnglat;
}
