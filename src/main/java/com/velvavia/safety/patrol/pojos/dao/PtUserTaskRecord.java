/*
 * MyBatis-Plus entity for table pt_user_task_record on top of DaoBase, whose only own field stores
 * a task id as a string.
 */
package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 人员每日任务记录
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("pt_user_task_record")
public class PtUserTaskRecord extends DaoBase {
    @ApiModelProperty("任务id")
    private String taskId;
}
