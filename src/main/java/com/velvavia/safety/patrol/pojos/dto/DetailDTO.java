/*
 * Request carrying a single id. @NotEmpty rejects a null or empty id before, for example,
 * recordInfo looks the row up with it.
 */
package com.velvavia.safety.patrol.pojos.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 按id查询
 */
@Data
public class DetailDTO {
    @ApiModelProperty("id")
    @NotEmpty(message = "请上传id")
    private String id;
}
