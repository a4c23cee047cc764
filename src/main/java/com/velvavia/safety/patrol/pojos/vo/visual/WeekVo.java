/*
 * Count for one day, with the day and the count both held as strings, not as a date and a number.
 */
package com.velvavia.safety.patrol.pojos.vo.visual;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 按日统计
 */
@Data
public class WeekVo {
    @ApiModelProperty("日期")
    private String date;

    @ApiModelProperty("数量")
    private String count;
}
