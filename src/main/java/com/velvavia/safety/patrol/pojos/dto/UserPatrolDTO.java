package com.velvavia.safety.patrol.pojos.dto;

import com.velvavia.util.pojos.PageDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工作记录分页
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserPatrolDTO extends PageDTO {
}
