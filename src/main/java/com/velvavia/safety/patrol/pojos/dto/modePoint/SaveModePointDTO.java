/*
 * Request for adding a point together with its device. The inherited name check still applies, and
 * device number and type are required too; PtModePointService.saveDevicePoint uses the point
 * fields for the point and copies the rest into PtDevicePoint.
 */
package com.velvavia.safety.patrol.pojos.dto.modePoint;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 添加点位及设备
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SaveModePointDTO extends SavePointDTO {
    @ApiModelProperty("设备编号")
    @NotEmpty(message = "请上传设备编号")
    private String no;

    @ApiModelProperty("设备类型")
    @NotEmpty(message = "请上传设备类型")
    private String type;

    @ApiModelProperty("二维码编号")
    private String qrcode;

    /**
     * Id of the installing user, copied as given by saveDevicePoint.
     */
    @ApiModelProperty("安装人")
    private String installUserId;
}
