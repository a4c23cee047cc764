/*
 * Holds three exception counts for an index view: a total, today's count and yesterday's count.
 * Each field has a Swagger description and plain accessors, with no logic or validation.
 */
package com.velvavia.safety.patrol.pojos.vo.index;

import io.swagger.annotations.ApiModelProperty;

public class CountVo {

    /**
     * The counts are kept as strings, so whoever fills this object formats the numbers; the
     * counters in PtModePointExceptionService return String.valueOf of a row count, which matches
     * this form.
     */
    @ApiModelProperty("异常总数")
    private String sum;

    @ApiModelProperty("今日异常数")
    private String errorSum;

    @ApiModelProperty("昨日异常数")
    private String yesterdayErrorSum;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getErrorSum() {
        return errorSum;
    }

    public void setErrorSum(String errorSum) {
        this.errorSum = errorSum;
    }

    public String getYesterdayErrorSum() {
        return yesterdayErrorSum;
    }

    public void setYesterdayErrorSum(String yesterdayErrorSum) {
        this.yesterdayErrorSum = yesterdayErrorSum;
    }

    @Override
    public String toString() {
        return "CountDTO{" +
                "sum='" + sum + '\'' +
                ", errorSum='" + errorSum + '\'' +
                ", yesterdayErrorSum='" + yesterdayErrorSum + '\'' +
                '}';
    }
}
