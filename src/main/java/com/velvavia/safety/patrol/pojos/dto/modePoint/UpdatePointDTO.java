/*
 * Request for binding a device to a point, and the base of PointInstallEditDTO. pointId, no and
 * type must each be non-empty.
 */
package com.velvavia.safety.patrol.pojos.dto.modePoint;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 修改点位设备
 */
@Data
public class UpdatePointDTO {
    @ApiModelProperty("点位id")
    @NotEmpty(message = "请上传点位id")
    private String pointId;

    @ApiModelProperty("设备编号")
    @NotEmpty(message = "请上传设备编号")
    private String no;

    @ApiModelProperty("设备类型")
    @NotEmpty(message = "请上传设备类型")
    private String type;

    @ApiModelProperty("二维码编号")
    private String qrcode;

    /**
     * Defaults to 1 when the request omits it; pointInstallEdit sets 1 afterwards regardless of
     * what was sent.
     */
    @ApiModelProperty("是否使用中，0-未使用，1-使用中")
    private Integer status = 1;
}
