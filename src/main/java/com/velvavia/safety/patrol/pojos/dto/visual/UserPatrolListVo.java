/*
 * Plain read/write bean for one row of a patrol record list: record id, creation time, patroller
 * name, and the point, normal and abnormal counts, each stored as a String.
 */
package com.velvavia.safety.patrol.pojos.dto.visual;

import io.swagger.annotations.ApiModelProperty;

/**
 * 巡检记录vo
 */
public class UserPatrolListVo {

    @ApiModelProperty(value = "巡检记录id")
    private String id;

    /**
     * Creation time is a preformatted String; this class enforces no date type or format.
     */
    @ApiModelProperty(value = "创建时间")
    private String createTime;

    @ApiModelProperty(value = "巡检人名称")
    private String userName;

    /**
     * Counts are Strings, so callers must parse them before doing arithmetic; a null or
     * non-numeric value is not rejected here.
     */
    @ApiModelProperty(value = "巡检点位数")
    private String pointCount;

    @ApiModelProperty(value = "正常数")
    private String okCount;

    @ApiModelProperty(value = "异常数")
    private String errorCount;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPointCount() {
        return pointCount;
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
    }

    public String getOkCount() {
        return okCount;
    }

    public void setOkCount(String okCount) {
        this.okCount = okCount;
    }

    public String getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(String errorCount) {
        this.errorCount = errorCount;
    }
}
