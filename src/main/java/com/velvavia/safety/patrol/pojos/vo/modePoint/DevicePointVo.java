package com.velvavia.safety.patrol.pojos.vo.modePoint;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 点位及其设备
 */
@Data
public class DevicePointVo {
    @ApiModelProperty("点位id")
    private String id;

    @ApiModelProperty("点位名称")
    private String name;

    @ApiModelProperty("区域")
    private String district;

    @ApiModelProperty("所在楼栋")
    private String lou;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("经纬度")
    private String lnglat;

    @ApiModelProperty("设备id")
    private String deviceId;

    @ApiModelProperty("设备编号")
    private String no;

    @ApiModelProperty("设备类型")
    private String type;

    @ApiModelProperty("二维码编号")
    private String qrcode;

    @ApiModelProperty("设备状态")
    private Integer status;

    @ApiModelProperty("安装人")
    private String installUserName;

    @ApiModelProperty("创建时间")
    private String createTime;
}
