/*
 * Question fields copied into PtModeQuestion by saveQuestion. A null id creates a question and an
 * existing id updates it, while name must be non-empty.
 */
package com.velvavia.safety.patrol.pojos.dto.question;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 添加/编辑问题
 */
@Data
public class SaveQuestionDTO {
    @ApiModelProperty("问题id（新增不传）")
    private String id;

    @ApiModelProperty("问题名称")
    @NotEmpty(message = "请上传问题名称")
    private String name;

    @ApiModelProperty("问题类型")
    private String type;
}
