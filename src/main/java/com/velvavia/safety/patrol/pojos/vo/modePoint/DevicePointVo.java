/*
 * PtModePoint extended with the device bound to it. deviceId is separate because the inherited id
 * belongs to the point, and the installer is given by name, whereas PtDevicePoint stores
 * installUserId.
 */
package com.velvavia.safety.patrol.pojos.vo.modePoint;

import com.velvavia.safety.patrol.pojos.dao.PtModePoint;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 点位及其设备
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DevicePointVo extends PtModePoint {
    @ApiModelProperty("设备id")
    private String deviceId;

    @ApiModelProperty("设备编号")
    private String no;

    @ApiModelProperty("设备类型")
    private String type;

    @ApiModelProperty("二维码编号")
    private String qrcode;

    /**
     * Device status as an integer; saveDevicePoint and pointInstallEdit write 1.
     */
    @ApiModelProperty("设备状态")
    private Integer status;

    @ApiModelProperty("安装人")
    private String installUserName;
}
