/*
 * Page request from PageDTO with four optional string filters. Nothing validates them, so any of
 * them may arrive null or empty, and the time bounds are not parsed here.
 */
package com.velvavia.safety.patrol.pojos.dto;

import com.velvavia.util.pojos.PageDTO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 时间段等筛选的分页
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DateDTO extends PageDTO {
    @ApiModelProperty("开始时间")
    private String startTime;

    @ApiModelProperty("结束时间")
    private String endTime;

    @ApiModelProperty("点位id")
    private String pointId;

    @ApiModelProperty("巡检人id")
    private String userId;
}
