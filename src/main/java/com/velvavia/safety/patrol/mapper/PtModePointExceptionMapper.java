/*
 * Mapper for point exceptions that adds one unpaged query to the generic CRUD, returning WeekVo
 * rows for conditions the caller puts in a wrapper.
 */
package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.velvavia.safety.patrol.pojos.dao.PtModePointException;
import com.velvavia.safety.patrol.pojos.vo.visual.WeekVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PtModePointExceptionMapper extends BaseMapper<PtModePointException> {
    /**
     * There is no Page argument, so every row matching the wrapper comes back in one list.
     */
    List<WeekVo> weekException(@Param(Constants.WRAPPER) QueryWrapper<PtModePointException> queryWrapper);
}
