/*
 * Detail view of one patrol record joined with its point, device and task times. Here statOk,
 * statError and isTime are strings, whereas PointRecordPageVo carries the statistics as Integer.
 */
package com.velvavia.safety.patrol.pojos.vo.modePointRecord;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 巡检记录
 */
@Data
public class ModePointRecordVo {
    @ApiModelProperty("记录id")
    private String id;

    @ApiModelProperty("巡检时间")
    private String createTime;

    @ApiModelProperty("巡检人")
    private String userName;

    @ApiModelProperty("点位名称")
    private String pointName;

    @ApiModelProperty("点位地址")
    private String pointAddress;

    /**
     * Holds the device number, not a point field.
     */
    @ApiModelProperty("设备编号")
    private String pointNo;

    @ApiModelProperty("正常统计")
    private String statOk;

    @ApiModelProperty("异常统计")
    private String statError;

    @ApiModelProperty("其他说明")
    private String remark;

    @ApiModelProperty("任务开始时间")
    private String startTime;

    @ApiModelProperty("任务结束时间")
    private String endTime;

    @ApiModelProperty("是否按时")
    private String isTime;
}
