/*
 * Request body for creating or editing an emergency plan. It fails validation when userId or tile
 * is null or empty, and id is left out on create.
 */
package com.velvavia.safety.patrol.pojos.dto.emergencies;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 应急预案编辑
 */
@Data
public class EmergenciesEditDTO {
    @ApiModelProperty("id（新增不传）")
    private String id;

    @ApiModelProperty("用户id")
    @NotEmpty(message = "请上传用户id")
    private String userId;

    @ApiModelProperty("标题")
    @NotEmpty(message = "请上传标题")
    private String tile;

    @ApiModelProperty("地点")
    private String address;

    @ApiModelProperty("预案内容")
    private String content;
}
