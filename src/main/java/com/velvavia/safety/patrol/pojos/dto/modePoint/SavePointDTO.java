/*
 * Point fields copied by name into PtModePoint by PtModePointService.savePoint. A null id inserts
 * a new point, and a present id lets saveOrUpdate edit that point.
 */
package com.velvavia.safety.patrol.pojos.dto.modePoint;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 添加/编辑点位
 */
@Data
public class SavePointDTO {
    @ApiModelProperty("点位id（新增不传）")
    private String id;

    @ApiModelProperty("点位名称")
    @NotEmpty(message = "请上传点位名称")
    private String name;

    @ApiModelProperty("区域")
    private String district;

    @ApiModelProperty("所在楼栋")
    private String lou;

    @ApiModelProperty("地址")
    private String address;

    /**
     * Longitude and latitude as one string; it is optional and is not derived from the address
     * here.
     */
    @ApiModelProperty("经纬度")
    private String lnglat;
}
