/*
 * MyBatis-Plus mapper for PtUserPatrol rows that adds four custom queries to the inherited
 * BaseMapper CRUD. Three of them take a caller-built QueryWrapper bound under Constants.WRAPPER,
 * so its conditions reach the SQL under that name; userAddressDetail takes no filter.
 */
package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.velvavia.safety.patrol.pojos.dao.PtUserPatrol;
import com.velvavia.safety.patrol.pojos.dto.visual.UserPatrolListVo;
import com.velvavia.safety.patrol.pojos.vo.CoreUserVo;
import com.velvavia.safety.patrol.pojos.vo.index.UserAddressVo;
import com.velvavia.safety.patrol.pojos.vo.userPatrol.UserPatrolVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PtUserPatrolMapper extends BaseMapper<PtUserPatrol> {

    /**
     * The IPage first argument lets MyBatis-Plus pagination page the result, while the wrapper
     * only filters rows.
     */
    IPage<UserPatrolVo> page(IPage<UserPatrolVo> page,@Param(Constants.WRAPPER) QueryWrapper<PtUserPatrol> wrapper);

    List<UserAddressVo> userAddressDetail();

    List<UserPatrolListVo> patrolList(@Param(Constants.WRAPPER) QueryWrapper<PtUserPatrol> wrapper);

    /**
     * Returns CoreUserVo rows chosen by the caller's wrapper conditions.
     */
    List<CoreUserVo> todayUser(@Param(Constants.WRAPPER) QueryWrapper<PtUserPatrol> wrapper);
}
