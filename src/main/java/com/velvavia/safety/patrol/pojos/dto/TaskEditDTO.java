/*
 * Request body for creating or editing a patrol task, validated before any service sees it. The
 * name must be non-empty, and pointJson must be a non-null list with at least one ChargeRuleJson
 * entry, which PtDayTask keeps as JSON text.
 */
package com.velvavia.safety.patrol.pojos.dto;

import com.velvavia.safety.patrol.pojos.vo.ChargeRuleJson;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

/**
 * 巡更任务编辑
 */
@Data
public class TaskEditDTO {
    /**
     * Left null to create a task; a value means the existing task is edited.
     */
    @ApiModelProperty("任务id（新增不传）")
    private String id;

    @ApiModelProperty("任务名称")
    @NotEmpty(message = "请上传任务名称")
    private String name;

    @ApiModelProperty("区域")
    private String region;

    @ApiModelProperty("点位名称")
    private String pointName;

    @ApiModelProperty("点位及巡检时段")
    @NotEmpty(message = "请上传点位")
    private List<ChargeRuleJson> pointJson;

    /**
     * Start and end are strings in HH:mm:ss and are not parsed or ordered here.
     */
    @ApiModelProperty("开始时间 HH:mm:ss")
    private String startTime;

    @ApiModelProperty("结束时间 HH:mm:ss")
    private String endTime;
}
