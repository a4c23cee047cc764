/*
 * MyBatis-Plus entity for table pt_mode_question. PtModeQuestionService.saveQuestion fills it from
 * SaveQuestionDTO by matching names, and the test inserts rows of type '单选' directly.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 检查事项（问题库）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("pt_mode_question")
public class PtModeQuestion extends DaoBase {
    @ApiModelProperty("问题名称")
    private String name;

    @ApiModelProperty("问题类型")
    private String type;
}
