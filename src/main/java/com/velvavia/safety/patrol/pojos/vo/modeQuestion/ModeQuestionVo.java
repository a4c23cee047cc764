/*
 * One question linked to a point; /app/work/questions returns these, and the test reads their name
 * field.
 */
package com.velvavia.safety.patrol.pojos.vo.modeQuestion;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 点位的检查问题
 */
@Data
public class ModeQuestionVo {
    @ApiModelProperty("问题id")
    private String id;

    @ApiModelProperty("问题名称")
    private String name;

    @ApiModelProperty("问题类型")
    private String type;
}
