/*
 * Maps one row of the pt_mode_point_record table through MyBatis-Plus; Lombok generates the
 * accessors, toString, equals and hashCode, and the Swagger annotations feed the API
 * documentation.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * With callSuper set to false, equals and hashCode compare only the fields declared here, so
 * records that differ only in inherited DaoBase fields are treated as equal.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("pt_mode_point_record")
@ApiModel(value = "com-velvavia-patrol-pojos-dao-PtModePointRecord")
public class PtModePointRecord extends DaoBase {

    @TableField(value = "point_id")
    @ApiModelProperty(value = "点位id")
    private String pointId;

    @TableField(value = "task_recode_id")
    @ApiModelProperty(value = "巡检id")
    private String taskRecodeId;

    @TableField(value = "user_id")
    @ApiModelProperty(value = "用户id")
    private String userId;

    @TableField(value = "stat_ok")
    @ApiModelProperty(value = "正常统计")
    private Integer statOk;

    @TableField(value = "stat_error")
    @ApiModelProperty(value = "异常统计")
    private Integer statError;

    @TableField(value = "question")
    @ApiModelProperty(value = "提交的问题")
    private String question;

    @TableField(value = "remark")
    @ApiModelProperty(value = "其他说明")
    private String remark;

    @TableField(value = "lnglat")
    @ApiModelProperty(value = "经纬度")
    private String lnglat;

    @TableField(value = "address")
    @ApiModelProperty(value = "地理位置")
    private String address;

    /**
     * Nothing here limits isDispose to the two documented values; any Integer, or null, is
     * accepted.
     */
    @TableField(value = "is_dispose")
    @ApiModelProperty(value = "是否处理异常（0-未处理，1-已处理）")
    private Integer isDispose;

    @TableField(value = "video")
    @ApiModelProperty(value = "视频")
    private String video;

    @TableField(value = "task_id")
    @ApiModelProperty(value = "巡更任务id")
    private String taskId;

}
