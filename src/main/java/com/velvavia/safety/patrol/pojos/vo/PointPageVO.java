/*
 * PtModePoint extended with the latest patrol and a patrol count. The test expects an unpatrolled
 * point to show num 0 and a null userName.
 */
package com.velvavia.safety.patrol.pojos.vo;

import com.velvavia.safety.patrol.pojos.dao.PtModePoint;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * app 点位列表：最近一次巡查与巡查次数
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PointPageVO extends PtModePoint {
    @ApiModelProperty("最近巡查人id")
    private String userId;

    @ApiModelProperty("最近巡查人")
    private String userName;

    @ApiModelProperty("最近巡查时间")
    private String recordTime;

    /**
     * A primitive int, so it reads 0 rather than null when no count is filled in.
     */
    @ApiModelProperty("巡查次数")
    private int num;
}
