/*
 * Entity for pt_mode_point_exception: a problem entry tied to an inspection record by
 * pointRecordId, keeping the question text, the answer given, a json text field and a disposal
 * flag. Swagger annotations describe the three annotated fields for API docs; json and isDispose
 * have no @TableField and map by the MyBatis-Plus naming convention. equals, hashCode and toString
 * use the five declared fields only and ignore DaoBase state.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "com-velvavia-patrol-pojos-dao-PtModePointException")
@TableName("pt_mode_point_exception")
public class PtModePointException extends DaoBase {
    @TableField(value = "point_record_id")
    @ApiModelProperty(value = "巡检记录id")
    private String pointRecordId;

    /**
     * 问题信息
     */
    @TableField(value = "question")
    @ApiModelProperty(value = "问题信息")
    private String question;

    /**
     * 回答信息
     */
    @TableField(value = "answer")
    @ApiModelProperty(value = "回答信息")
    private String answer;

    /**
     * Plain text; this class never parses it, so malformed content is stored and compared as-is.
     */
    private String json;

    /**
     * An Integer flag with no range check here; null is allowed.
     */
    private Integer isDispose;

    public String getPointRecordId() {
        return this.pointRecordId;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getAnswer() {
        return this.answer;
    }

    public String getJson() {
        return this.json;
    }

    public Integer getIsDispose() {
        return this.isDispose;
    }

    public void setPointRecordId(final String pointRecordId) {
        this.pointRecordId = pointRecordId;
    }

    public void setQuestion(final String question) {
        this.question = question;
    }

    public void setAnswer(final String answer) {
        this.answer = answer;
    }

    public void setJson(final String json) {
        this.json = json;
    }

    public void setIsDispose(final Integer isDispose) {
        this.isDispose = isDispose;
    }

    /**
     * Value equality over the five declared fields, starting with isDispose. Two nulls count as
     * equal and a single null as unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PtModePointException)) return false;
        final PtModePointException other = (PtModePointException) o;
        // The other object's canEqual decides, so a subclass that narrows canEqual is never equal
        // to a plain instance in either direction.
        if (!other.canEqual(this)) return false;
        final Object this$isDispose = this.getIsDispose();
        final Object other$isDispose = other.getIsDispose();
        if (this$isDispose == null ? other$isDispose != null : !this$isDispose.equals(other$isDispose)) return false;
        final Object this$pointRecordId = this.getPointRecordId();
        final Object other$pointRecordId = other.getPointRecordId();
        if (this$pointRecordId == null ? other$pointRecordId != null : !this$pointRecordId.equals(other$pointRecordId))
            return false;
        final Object this$question = this.getQuestion();
        final Object other$question = other.getQuestion();
        if (this$question == null ? other$question != null : !this$question.equals(other$question)) return false;
        final Object this$answer = this.getAnswer();
        final Object other$answer = other.getAnswer();
        if (this$answer == null ? other$answer != null : !this$answer.equals(other$answer)) return false;
        final Object this$json = this.getJson();
        final Object other$json = other.getJson();
        if (this$json == null ? other$json != null : !this$json.equals(other$json)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PtModePointException;
    }

    /**
     * Hashes the same fields in the same order as equals. With all five fields null: 102, 6061,
     * 357642, 21100921, then 21100921*59+43=1244954382. Non-null strings can overflow int, which
     * just wraps.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $isDispose = this.getIsDispose();
        result = result * PRIME + ($isDispose == null ? 43 : $isDispose.hashCode());
        final Object $pointRecordId = this.getPointRecordId();
        result = result * PRIME + ($pointRecordId == null ? 43 : $pointRecordId.hashCode());
        final Object $question = this.getQuestion();
        result = result * PRIME + ($question == null ? 43 : $question.hashCode());
        final Object $answer = this.getAnswer();
        result = result * PRIME + ($answer == null ? 43 : $answer.hashCode());
        final Object $json = this.getJson();
        result = result * PRIME + ($json == null ? 43 : $json.hashCode());
        return result;
    }

    /**
     * Prints question, answer and json in full, so the output grows with the json text.
     */
    public String toString() {
        return "PtModePointException(pointRecordId=" + this.getPointRecordId() + ", question=" + this.getQuestion() + ", answer=" + this.getAnswer() + ", json=" + this.getJson() + ", isDispose=" + this.getIsDispose() + ")";
    }
}
