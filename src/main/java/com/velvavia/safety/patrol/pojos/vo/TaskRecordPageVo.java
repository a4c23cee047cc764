/*
 * One row of the work-record list. Its counters are primitive ints that default to 0, and csPoint
 * and notPoint list the late and missed points as PtModePoint. createTime, taskName, region and
 * the four counters share their names with UserPatrolExcelVo.
 */
package com.velvavia.safety.patrol.pojos.vo;

import com.velvavia.safety.patrol.pojos.dao.PtModePoint;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 工作记录
 */
@Data
public class TaskRecordPageVo {
    @ApiModelProperty("任务记录id")
    private String id;

    @ApiModelProperty("任务id")
    private String taskId;

    @ApiModelProperty("任务名称")
    private String taskName;

    @ApiModelProperty("区域")
    private String region;

    /**
     * The task's points and periods as JSON text, as stored in PtDayTask.pointJson.
     */
    @ApiModelProperty("点位及巡检时段")
    private String pointJson;

    @ApiModelProperty("日期")
    private String createTime;

    @ApiModelProperty("已巡检点位数")
    private int count;

    @ApiModelProperty("未巡检点位数")
    private int notCount;

    @ApiModelProperty("按时巡检数")
    private int asCount;

    @ApiModelProperty("超时巡检数")
    private int csCount;

    @ApiModelProperty("超时巡检点位")
    private List<PtModePoint> csPoint;

    @ApiModelProperty("未巡检点位")
    private List<PtModePoint> notPoint;
}
