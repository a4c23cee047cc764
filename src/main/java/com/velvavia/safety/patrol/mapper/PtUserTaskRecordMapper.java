/*
 * MyBatis-Plus mapper for PtUserTaskRecord rows with one paged query. It binds the page object
 * under the name pageObj and the filter under Constants.WRAPPER, so the mapped SQL must use those
 * names.
 */
package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.safety.patrol.pojos.dao.PtUserTaskRecord;
import com.velvavia.safety.patrol.pojos.vo.TaskRecordPageVo;

import org.apache.ibatis.annotations.Param;

public interface PtUserTaskRecordMapper extends BaseMapper<PtUserTaskRecord> {

    /**
     * 分页查询任务打卡记录
     */
    Page<TaskRecordPageVo> page(@Param("pageObj") Page<Object> pageObj, @Param(Constants.WRAPPER) QueryWrapper<PtUserTaskRecord> ew);
}
