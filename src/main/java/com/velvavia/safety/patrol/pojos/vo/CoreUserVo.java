/*
 * Read-only view of a user holding only the id, the display name and the staff number, all as
 * strings.
 */
package com.velvavia.safety.patrol.pojos.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 用户
 */
@Data
public class CoreUserVo {
    @ApiModelProperty("用户id")
    private String id;

    @ApiModelProperty("姓名")
    private String name;

    @ApiModelProperty("工号")
    private String no;
}
