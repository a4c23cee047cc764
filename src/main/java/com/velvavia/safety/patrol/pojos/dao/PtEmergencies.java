/*
 * MyBatis-Plus entity for table pt_emergencies on top of DaoBase. Its fields, including the one
 * named tile, match EmergenciesEditDTO by name, so the two can be copied property by property.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 应急预案
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("pt_emergencies")
public class PtEmergencies extends DaoBase {
    @ApiModelProperty("用户id")
    private String userId;

    @ApiModelProperty("标题")
    private String tile;

    @ApiModelProperty("地点")
    private String address;

    @ApiModelProperty("预案内容")
    private String content;
}
