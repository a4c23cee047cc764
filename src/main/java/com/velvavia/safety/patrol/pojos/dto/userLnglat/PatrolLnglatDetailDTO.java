/*
 * Carries the one patrol record id that a client sends to fetch that patrol's track. Validation,
 * the Swagger label, equals, hashCode and toString all work on that single field.
 */
package com.velvavia.safety.patrol.pojos.dto.userLnglat;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

/**
 * 获取巡检轨迹
 */
public class PatrolLnglatDetailDTO {
    @ApiModelProperty("巡检id")
    @NotEmpty(message = "请上传巡检id")
    private String taskRecodeId;

    @Override
    public String toString() {
        return "PatrolLnglatDetailDTO{" +
                "taskRecodeId='" + taskRecodeId + '\'' +
                '}';
    }

    public String getTaskRecodeId() {
        return taskRecodeId;
    }

    public void setTaskRecodeId(String taskRecodeId) {
        this.taskRecodeId = taskRecodeId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PatrolLnglatDetailDTO)) return false;
        final PatrolLnglatDetailDTO other = (PatrolLnglatDetailDTO) o;
        // Asking the other object's canEqual keeps equals symmetric if a subclass narrows canEqual
        // to refuse plain instances.
        if (!other.canEqual(this)) return false;
        final Object this$taskRecodeId = this.getTaskRecodeId();
        final Object other$taskRecodeId = other.getTaskRecodeId();
        if (this$taskRecodeId == null ? other$taskRecodeId != null : !this$taskRecodeId.equals(other$taskRecodeId))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PatrolLnglatDetailDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $taskRecodeId = this.getTaskRecodeId();
        // Null maps to the fixed 43, so a DTO with no id hashes to 1*59+43 = 102, consistent with
        // equals treating two null ids as equal.
        result = result * PRIME + ($taskRecodeId == null ? 43 : $taskRecodeId.hashCode());
        return result;
    }
}
