/*
 * MyBatis-Plus entity for table pt_day_task that holds both library tasks and their dated copies,
 * the copies pointing back through parentId. The points and their check periods are kept as JSON
 * text in pointJson, while TaskEditDTO carries them as a list of ChargeRuleJson.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 巡更任务：task_date 为空的是任务库，否则为该日的任务
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("pt_day_task")
public class PtDayTask extends DaoBase {
    @ApiModelProperty("任务名称")
    private String name;

    @ApiModelProperty("区域")
    private String region;

    @ApiModelProperty("点位名称")
    private String pointName;

    @ApiModelProperty("点位及巡检时段（ChargeRuleJson 数组）")
    private String pointJson;

    /**
     * Times are plain strings in the form HH:mm:ss; nothing here parses or checks them.
     */
    @ApiModelProperty("开始时间 HH:mm:ss")
    private String startTime;

    @ApiModelProperty("结束时间 HH:mm:ss")
    private String endTime;

    @ApiModelProperty("任务日期")
    private Date taskDate;

    /**
     * Holds the id of the library row this dated copy came from, so it is expected to be empty on
     * library rows themselves.
     */
    @ApiModelProperty("任务库中的任务id")
    private String parentId;
}
