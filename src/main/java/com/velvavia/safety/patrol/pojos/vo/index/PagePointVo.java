/*
 * Extends the point entity PtModePoint with a patrol record id and an exception statistic string,
 * so that one object carries both the point and its patrol result for index listings.
 */
package com.velvavia.safety.patrol.pojos.vo.index;

import com.velvavia.safety.patrol.pojos.dao.PtModePoint;

import io.swagger.annotations.ApiModelProperty;

public class PagePointVo extends PtModePoint {

    @ApiModelProperty("巡检id")
    private String recordId;

    @ApiModelProperty("巡检异常统计")
    private String statError;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getStatError() {
        return statError;
    }

    public void setStatError(String statError) {
        this.statError = statError;
    }

    /**
     * Prints only the two added fields; the inherited PtModePoint fields are left out because
     * super.toString() is not called.
     */
    @Override
    public String toString() {
        return "PagePointVo{" +
                "recordId='" + recordId + '\'' +
                ", statError='" + statError + '\'' +
                '}';
    }
}
