package com.velvavia.safety.patrol.pojos.dto.point;

import com.velvavia.safety.patrol.pojos.dto.modePoint.UpdatePointDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * app 点位绑定设备
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PointInstallEditDTO extends UpdatePointDTO {
}
