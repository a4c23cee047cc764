package com.velvavia.safety.patrol.pojos.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * app 点位列表：最近一次巡查与巡查次数
 */
@Data
public class PointPageVO {
    @ApiModelProperty("点位id")
    private String id;

    @ApiModelProperty("点位名称")
    private String name;

    @ApiModelProperty("区域")
    private String district;

    @ApiModelProperty("所在楼栋")
    private String lou;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("最近巡查人id")
    private String userId;

    @ApiModelProperty("最近巡查人")
    private String userName;

    @ApiModelProperty("最近巡查时间")
    private String recordTime;

    @ApiModelProperty("巡查次数")
    private int num;
}
