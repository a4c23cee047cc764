/*
 * One row of pointRecordPage, returned newest first. The test submits the statistics as the
 * strings "1" and "0", and they come back as integers here.
 */
package com.velvavia.safety.patrol.pojos.vo.modePointRecord;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 点位巡查记录
 */
@Data
public class PointRecordPageVo {
    @ApiModelProperty("记录id")
    private String id;

    @ApiModelProperty("巡检人id")
    private String userId;

    @ApiModelProperty("巡检人")
    private String userName;

    @ApiModelProperty("巡检时间")
    private String createTime;

    @ApiModelProperty("正常统计")
    private Integer statOk;

    @ApiModelProperty("异常统计")
    private Integer statError;

    @ApiModelProperty("其他说明")
    private String remark;

    @ApiModelProperty("地理位置")
    private String address;

    /**
     * Path of the uploaded video as submitted, for example a path under /patrol/upload.
     */
    @ApiModelProperty("视频")
    private String video;
}
