/*
 * Groups one patrol point's details with its time window, a per-user count summary and a point
 * record into a single value. Plain setters fill each field. equals and hashCode cover all seven
 * fields, including the two nested objects, so two instances match only when every field matches.
 * toString prints the same seven fields in the same order.
 */
package com.velvavia.safety.patrol.pojos.vo;

import com.velvavia.safety.patrol.pojos.dao.PtModePointRecord;

public class ChargeRuleJson {

    private String pointId;

    private String pointName;

    private String pointAddress;

    /**
     * Start and end times are kept as Strings; nothing here checks their format or that the start
     * comes before the end.
     */
    private String startTime;
    private String endTime;

    /**
     * Nested summary object; it takes part in equals, hashCode and toString through its own
     * methods.
     */
    private UserPatrolcountVo userPatrolcountVo;

    /**
     * Point record from the dao package, likewise compared and hashed through its own equals and
     * hashCode. Whether two ChargeRuleJson values match therefore depends on how that class
     * defines equality.
     */
    private PtModePointRecord ptModePointRecord;


    public String getPointId() {
        return this.pointId;
    }

    public String getPointName() {
        return this.pointName;
    }

    public String getPointAddress() {
        return this.pointAddress;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public UserPatrolcountVo getUserPatrolcountVo() {
        return this.userPatrolcountVo;
    }

    public PtModePointRecord getPtModePointRecord() {
        return this.ptModePointRecord;
    }

    public void setPointId(final String pointId) {
        this.pointId = pointId;
    }

    public void setPointName(final String pointName) {
        this.pointName = pointName;
    }

    public void setPointAddress(final String pointAddress) {
        this.pointAddress = pointAddress;
    }

    public void setStartTime(final String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(final String endTime) {
        this.endTime = endTime;
    }

    public void setUserPatrolcountVo(final UserPatrolcountVo userPatrolcountVo) {
        this.userPatrolcountVo = userPatrolcountVo;
    }

    public void setPtModePointRecord(final PtModePointRecord ptModePointRecord) {
        this.ptModePointRecord = ptModePointRecord;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ChargeRuleJson)) return false;
        final ChargeRuleJson other = (ChargeRuleJson) o;
        // Checking other.canEqual(this) rather than only instanceof keeps equality symmetric when
        // a subclass overrides canEqual.
        if (!other.canEqual(this)) return false;
        // Fields are compared in declaration order, and the first mismatch returns false. A pair
        // of nulls counts as equal; one null against a value does not.
        final Object this$pointId = this.getPointId();
        final Object other$pointId = other.getPointId();
        if (this$pointId == null ? other$pointId != null : !this$pointId.equals(other$pointId)) return false;
        final Object this$pointName = this.getPointName();
        final Object other$pointName = other.getPointName();
        if (this$pointName == null ? other$pointName != null : !this$pointName.equals(other$pointName)) return false;
        final Object this$pointAddress = this.getPointAddress();
        final Object other$pointAddress = other.getPointAddress();
        if (this$pointAddress == null ? other$pointAddress != null : !this$pointAddress.equals(other$pointAddress))
            return false;
        final Object this$startTime = this.getStartTime();
        final Object other$startTime = other.getStartTime();
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$userPatrolcountVo = this.getUserPatrolcountVo();
        final Object other$userPatrolcountVo = other.getUserPatrolcountVo();
        // Delegates to the nested objects' equals, so two distinct summaries whose class does not
        // override it compare by identity.
        if (this$userPatrolcountVo == null ? other$userPatrolcountVo != null : !this$userPatrolcountVo.equals(other$userPatrolcountVo))
            return false;
        final Object this$ptModePointRecord = this.getPtModePointRecord();
        final Object other$ptModePointRecord = other.getPtModePointRecord();
        if (this$ptModePointRecord == null ? other$ptModePointRecord != null : !this$ptModePointRecord.equals(other$ptModePointRecord))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ChargeRuleJson;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 for null; two leading null
        // fields give 1*59+43 = 102, then 102*59+43 = 6061. Changing any field changes the hash,
        // so an instance should not be changed while stored in a hash-based collection.
        final int PRIME = 59;
        int result = 1;
        final Object $pointId = this.getPointId();
        result = result * PRIME + ($pointId == null ? 43 : $pointId.hashCode());
        final Object $pointName = this.getPointName();
        result = result * PRIME + ($pointName == null ? 43 : $pointName.hashCode());
        final Object $pointAddress = this.getPointAddress();
        result = result * PRIME + ($pointAddress == null ? 43 : $pointAddress.hashCode());
        final Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $userPatrolcountVo = this.getUserPatrolcountVo();
        result = result * PRIME + ($userPatrolcountVo == null ? 43 : $userPatrolcountVo.hashCode());
        final Object $ptModePointRecord = this.getPtModePointRecord();
        result = result * PRIME + ($ptModePointRecord == null ? 43 : $ptModePointRecord.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, and null fields appear as the word
        // null.
        return "ChargeRuleJson(pointId=" + this.getPointId() + ", pointName=" + this.getPointName() + ", pointAddress=" + this.getPointAddress() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", userPatrolcountVo=" + this.getUserPatrolcountVo() + ", ptModePointRecord=" + this.getPtModePointRecord() + ")";
    }
}
