/*
 * Page request for one point's patrol records; pointRecordPage filters pmpr.point_id by pointId
 * and pages with the inherited pageObj.
 */
package com.velvavia.safety.patrol.pojos.dto;

import com.velvavia.util.pojos.PageDTO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 点位巡查记录分页
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PointRecordDto extends PageDTO {
    @ApiModelProperty("点位id")
    private String pointId;
}
