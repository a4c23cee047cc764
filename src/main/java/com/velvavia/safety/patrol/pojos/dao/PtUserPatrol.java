/*
 * Maps a row of pt_user_patrol as a MyBatis-Plus entity holding a user id plus a start and an end,
 * each with a time, an address and a lnglat. This class has no Lombok annotations, so its
 * accessors are written by hand, and equals, hashCode and toString are whatever DaoBase or Object
 * provides rather than comparisons over these fields.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(value = "com-velvavia-patrol-pojos-dao-PtUserPatrol")
@TableName("pt_user_patrol")
public class PtUserPatrol extends DaoBase {

    @TableField(value = "user_id")
    @ApiModelProperty(value = "用户id")
    private String userId;

    /**
     * java.util.Date is mutable, and the getter and setter pass the same instance through, so
     * changing a returned Date also changes this entity's field.
     */
    @TableField(value = "start_time")
    @ApiModelProperty(value = "开始时间")
    private Date startTime;

    @TableField(value = "start_address")
    @ApiModelProperty(value = "开始地点")
    private String startAddress;

    @TableField(value = "start_lnglat")
    @ApiModelProperty(value = "开始地点")
    private String startLnglat;

    /**
     * No ordering between startTime and endTime is enforced here, and either one may be null.
     */
    @TableField(value = "end_time")
    @ApiModelProperty(value = "结束时间")
    private Date endTime;

    @TableField(value = "end_address")
    @ApiModelProperty(value = "结束地点")
    private String endAddress;

    @TableField(value = "end_lnglat")
    @ApiModelProperty(value = "结束地点")
    private String endLnglat;

    /**
     * No generator writes these accessors, so any field added to this class needs its own getter
     * and setter written the same way.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartLnglat() {
        return startLnglat;
    }

    public void setStartLnglat(String startLnglat) {
        this.startLnglat = startLnglat;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLnglat() {
        return endLnglat;
    }

    public void setEndLnglat(String endLnglat) {
        this.endLnglat = endLnglat;
    }
}
