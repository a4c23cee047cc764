package com.velvavia.safety.patrol.pojos.dao;

import com.baomidou.mybatisplus.annotation.TableName;
import com.velvavia.util.pojos.DaoBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 人员人脸
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("pt_user_face")
public class PtUserFace extends DaoBase {
}
