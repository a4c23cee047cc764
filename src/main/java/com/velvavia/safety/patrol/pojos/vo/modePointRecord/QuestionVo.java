/*
 * Element of the JSON array stored in a record's question column. recordInfo turns an entry such
 * as {"name":"...","answer":["..."]} into one QuestionVo with a list of answers.
 */
package com.velvavia.safety.patrol.pojos.vo.modePointRecord;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 巡检记录中的问题与回答
 */
@Data
public class QuestionVo {
    @ApiModelProperty("问题")
    private String name;

    @ApiModelProperty("回答")
    private List<String> answer;
}
