/*
 * Maps a row of pt_user_lnglat as a MyBatis-Plus entity; Lombok supplies the accessors, toString,
 * and an equals/hashCode over only the four fields declared here.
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

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("pt_user_lnglat")
@ApiModel(value = "com-velvavia-patrol-pojos-dao-PtUserLnglat")
public class PtUserLnglat extends DaoBase {

    @TableField(value = "user_id")
    @ApiModelProperty(value = "用户id")
    private String userId;

    /**
     * lnglat is held as one plain String, so no format or range is checked when it is set.
     */
    @TableField(value = "lnglat")
    @ApiModelProperty(value = "地理位置")
    private String lnglat;

    @TableField(value = "address")
    @ApiModelProperty(value = "地理位置")
    private String address;

    @TableField(value = "task_recode_id")
    @ApiModelProperty(value = "巡检记录")
    private String taskRecodeId;

}
