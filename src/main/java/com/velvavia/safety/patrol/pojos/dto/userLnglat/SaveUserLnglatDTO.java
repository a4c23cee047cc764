/*
 * Holds one location report for a patrol: the coordinate string, a readable address and the id of
 * the patrol record it belongs to. Bean validation, when triggered, requires all three to be
 * non-empty. equals, hashCode and toString each work through the fields in the same order: lnglat,
 * address, taskRecodeId.
 */
package com.velvavia.safety.patrol.pojos.dto.userLnglat;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

public class SaveUserLnglatDTO {
    /**
     * Kept as one unparsed string; nothing here splits it or checks the coordinate format.
     */
    @ApiModelProperty(value = "地理位置")
    @NotEmpty(message = "请上传地理位置")
    private String lnglat;
    @ApiModelProperty(value = "地理位置")
    @NotEmpty(message = "请上传地理位置")
    private String address;
    /**
     * Links the report to its patrol record; a null or empty value fails validation with its own
     * message.
     */
    @NotEmpty(message = "请上传巡检ID")
    private String taskRecodeId;

    public String getLnglat() {
        return this.lnglat;
    }

    public String getAddress() {
        return this.address;
    }

    public String getTaskRecodeId() {
        return this.taskRecodeId;
    }

    public void setLnglat(final String lnglat) {
        this.lnglat = lnglat;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setTaskRecodeId(final String taskRecodeId) {
        this.taskRecodeId = taskRecodeId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SaveUserLnglatDTO)) return false;
        final SaveUserLnglatDTO other = (SaveUserLnglatDTO) o;
        // Each field pair below counts as equal when both are null or when equals holds, and the
        // first mismatch returns false.
        if (!other.canEqual(this)) return false;
        final Object this$lnglat = this.getLnglat();
        final Object other$lnglat = other.getLnglat();
        if (this$lnglat == null ? other$lnglat != null : !this$lnglat.equals(other$lnglat)) return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$taskRecodeId = this.getTaskRecodeId();
        final Object other$taskRecodeId = other.getTaskRecodeId();
        if (this$taskRecodeId == null ? other$taskRecodeId != null : !this$taskRecodeId.equals(other$taskRecodeId))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SaveUserLnglatDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $lnglat = this.getLnglat();
        // With every field null the running value goes 1, 102, 6061, 357642, since each step
        // multiplies by 59 and a null adds 43.
        result = result * PRIME + ($lnglat == null ? 43 : $lnglat.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $taskRecodeId = this.getTaskRecodeId();
        result = result * PRIME + ($taskRecodeId == null ? 43 : $taskRecodeId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields appear as the word null.
        return "SaveUserLnglatDTO(lnglat=" + this.getLnglat() + ", address=" + this.getAddress() + ", taskRecodeId=" + this.getTaskRecodeId() + ")";
    }
}
