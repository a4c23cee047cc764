/*
 * Mapper for mode questions that adds a single paged query to the generic CRUD. The caller
 * supplies a Page that controls pagination and a wrapper, bound under the standard name, whose
 * conditions the SQL applies.
 */
package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.safety.patrol.pojos.dao.PtModeQuestion;

import org.apache.ibatis.annotations.Param;

public interface PtModeQuestionMapper extends BaseMapper<PtModeQuestion> {

    /**
     * Both the Page and the wrapper are typed on PtModeQuestion, and the query returns entities,
     * not view objects.
     */
    IPage<PtModeQuestion> page(Page<PtModeQuestion> page,
                               @Param(Constants.WRAPPER) QueryWrapper<PtModeQuestion> queryWrapper);
}
