/*
 * Entity for the pt_mode_exception_progress table: one handling entry linked by execptionId to a
 * hazard record, holding the handler, remark, submission time, a sort number and the rectification
 * images. No field carries @TableField, so each column name follows the MyBatis-Plus naming
 * convention in effect. equals, hashCode and toString cover only the six declared fields and never
 * call super, so DaoBase state plays no part in equality.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import java.io.Serializable;

/**
 * Implements Serializable, so every field type here must stay serializable; all six are String or
 * Integer.
 */
@TableName("pt_mode_exception_progress")
public class PtModeExceptionProgress extends DaoBase implements Serializable {

    //隐患id
    private String execptionId;

    //处理人
    private String dealUser;

    //备注
    private String dealRemark;

    //提交时间
    private String dealTime;

    //排序
    private Integer sort;

    //整改图片
    private String dealFile;

    public String getExecptionId() {
        return this.execptionId;
    }

    public String getDealUser() {
        return this.dealUser;
    }

    public String getDealRemark() {
        return this.dealRemark;
    }

    /**
     * The time is held as a String, so this class neither parses nor validates its format.
     */
    public String getDealTime() {
        return this.dealTime;
    }

    /**
     * An Integer, so it may be null; equals and hashCode handle a null sort like any other null
     * field.
     */
    public Integer getSort() {
        return this.sort;
    }

    public String getDealFile() {
        return this.dealFile;
    }

    public void setExecptionId(final String execptionId) {
        this.execptionId = execptionId;
    }

    public void setDealUser(final String dealUser) {
        this.dealUser = dealUser;
    }

    public void setDealRemark(final String dealRemark) {
        this.dealRemark = dealRemark;
    }

    public void setDealTime(final String dealTime) {
        this.dealTime = dealTime;
    }

    public void setSort(final Integer sort) {
        this.sort = sort;
    }

    public void setDealFile(final String dealFile) {
        this.dealFile = dealFile;
    }

    /**
     * Value equality over the six declared fields. The other object's canEqual is consulted, so a
     * subclass that narrows canEqual cannot be equal to this class from either side.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PtModeExceptionProgress)) return false;
        final PtModeExceptionProgress other = (PtModeExceptionProgress) o;
        if (!other.canEqual(this)) return false;
        final Object this$sort = this.getSort();
        final Object other$sort = other.getSort();
        // A null matches only a null. Integer values are compared with equals, so two boxes
        // holding the same number match even when they are different objects.
        if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort)) return false;
        final Object this$execptionId = this.getExecptionId();
        final Object other$execptionId = other.getExecptionId();
        if (this$execptionId == null ? other$execptionId != null : !this$execptionId.equals(other$execptionId))
            return false;
        final Object this$dealUser = this.getDealUser();
        final Object other$dealUser = other.getDealUser();
        if (this$dealUser == null ? other$dealUser != null : !this$dealUser.equals(other$dealUser)) return false;
        final Object this$dealRemark = this.getDealRemark();
        final Object other$dealRemark = other.getDealRemark();
        if (this$dealRemark == null ? other$dealRemark != null : !this$dealRemark.equals(other$dealRemark))
            return false;
        final Object this$dealTime = this.getDealTime();
        final Object other$dealTime = other.getDealTime();
        if (this$dealTime == null ? other$dealTime != null : !this$dealTime.equals(other$dealTime)) return false;
        final Object this$dealFile = this.getDealFile();
        final Object other$dealFile = other.getDealFile();
        if (this$dealFile == null ? other$dealFile != null : !this$dealFile.equals(other$dealFile)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PtModeExceptionProgress;
    }

    /**
     * Uses the same six fields in the same order as equals, so equal objects get equal hashes.
     * Each step is result*59 plus the field hash, or 43 for null. int overflow wraps silently and
     * does no harm.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $sort = this.getSort();
        result = result * PRIME + ($sort == null ? 43 : $sort.hashCode());
        final Object $execptionId = this.getExecptionId();
        result = result * PRIME + ($execptionId == null ? 43 : $execptionId.hashCode());
        final Object $dealUser = this.getDealUser();
        result = result * PRIME + ($dealUser == null ? 43 : $dealUser.hashCode());
        final Object $dealRemark = this.getDealRemark();
        result = result * PRIME + ($dealRemark == null ? 43 : $dealRemark.hashCode());
        final Object $dealTime = this.getDealTime();
        result = result * PRIME + ($dealTime == null ? 43 : $dealTime.hashCode());
        final Object $dealFile = this.getDealFile();
        result = result * PRIME + ($dealFile == null ? 43 : $dealFile.hashCode());
        return result;
    }

    /**
     * Lists fields in declaration order, which differs from the order used by equals and hashCode.
     * Remark and file values are printed in full.
     */
    public String toString() {
        return "PtModeExceptionProgress(execptionId=" + this.getExecptionId() + ", dealUser=" + this.getDealUser() + ", dealRemark=" + this.getDealRemark() + ", dealTime=" + this.getDealTime() + ", sort=" + this.getSort() + ", dealFile=" + this.getDealFile() + ")";
    }
}
