/*
 * Links patrol questions to one point: the point id is required and the question ids are optional.
 */
package com.velvavia.safety.patrol.pojos.dto.modePointQuestion;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

public class SaveModePointQuestionDTO {

    /**
     * Several question ids travel in one comma-separated string such as "3,7" and are stored
     * unsplit; no constraint applies, so null or empty passes.
     */
    @ApiModelProperty("问题id（多个用逗号隔开）")
    private String questionId;

    @ApiModelProperty("点位id")
    @NotEmpty(message = "请上传点位id")
    private String pointId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    @Override
    public String toString() {
        return "SaveModePointQuestionDTO{" + "questionId='" + questionId + '\'' + ", pointId='" + pointId + '\''
                + '}';
    }
}
