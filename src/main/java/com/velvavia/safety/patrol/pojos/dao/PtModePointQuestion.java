/*
 * Join entity for pt_mode_point_question, linking one point id to one question id, with Swagger
 * annotations for API docs. equals and hashCode use only the pair (pointId, questionId) and ignore
 * DaoBase fields, so a HashSet of these collapses rows that link the same point to the same
 * question, whatever their base ids.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "com-velvavia-patrol-pojos-dao-PtModePointQuestion")
@TableName("pt_mode_point_question")
public class PtModePointQuestion extends DaoBase {
    @TableField(value = "point_id")
    @ApiModelProperty(value = "点位id")
    private String pointId;

    @TableField(value = "question_id")
    @ApiModelProperty(value = "问题id")
    private String questionId;

    public String getPointId() {
        return this.pointId;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setPointId(final String pointId) {
        this.pointId = pointId;
    }

    public void setQuestionId(final String questionId) {
        this.questionId = questionId;
    }

    /**
     * Two instances are equal when both ids match, with null matching only null.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PtModePointQuestion)) return false;
        final PtModePointQuestion other = (PtModePointQuestion) o;
        // The other object's canEqual is asked, so a subclass that narrows it stays unequal to
        // this class from both sides.
        if (!other.canEqual(this)) return false;
        final Object this$pointId = this.getPointId();
        final Object other$pointId = other.getPointId();
        if (this$pointId == null ? other$pointId != null : !this$pointId.equals(other$pointId)) return false;
        final Object this$questionId = this.getQuestionId();
        final Object other$questionId = other.getQuestionId();
        if (this$questionId == null ? other$questionId != null : !this$questionId.equals(other$questionId))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PtModePointQuestion;
    }

    /**
     * Same two fields as equals. With both ids null: 1*59+43=102, then 102*59+43=6061.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $pointId = this.getPointId();
        result = result * PRIME + ($pointId == null ? 43 : $pointId.hashCode());
        final Object $questionId = this.getQuestionId();
        result = result * PRIME + ($questionId == null ? 43 : $questionId.hashCode());
        return result;
    }

    /**
     * Shows only the two ids, not the DaoBase fields.
     */
    public String toString() {
        return "PtModePointQuestion(pointId=" + this.getPointId() + ", questionId=" + this.getQuestionId() + ")";
    }
}
