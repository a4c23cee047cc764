/*
 * Request body for one patrol point record, tying a point to a task and the user's task record
 * with counts, questions, coordinates, and an optional remark, address and video.
 */
package com.velvavia.safety.patrol.pojos.dto.modePointRecord;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import javax.validation.constraints.NotEmpty;

/**
 * 巡更点位记录
 */
@Data
@ToString
public class SaveModePointRecordDTO {

    @ApiModelProperty("点位id")
    @NotEmpty(message = "请上传点位id")
    private String pointId;

    @ApiModelProperty("用户巡更记录id")
    @NotEmpty(message = "请上传用户巡更记录id")
    private String taskRecodeId;

    @ApiModelProperty("巡更任务id")
    @NotEmpty(message = "请上传巡更任务id")
    private String taskId;

    @ApiModelProperty("正常统计")
    @NotEmpty(message = "请上传正常统计")
    private String statOk;

    @ApiModelProperty("异常统计")
    @NotEmpty(message = "请上传异常统计")
    private String statError;

    @ApiModelProperty("提交的问题")
    @NotEmpty(message = "请上传提交的问题")
    private String question;

    @ApiModelProperty("其他说明")
    private String remark;

    /**
     * Longitude and latitude share one string whose format is not checked.
     */
    @ApiModelProperty("经纬度")
    @NotEmpty(message = "请上传经纬度")
    private String lnglat;

    @ApiModelProperty("地理位置")
    private String address;

    @ApiModelProperty("视频")
    private String video;

}
