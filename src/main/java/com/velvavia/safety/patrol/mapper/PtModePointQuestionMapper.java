/*
 * Mapper for point questions that adds two list lookups to the generic CRUD, each keyed by one
 * string.
 */
package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.velvavia.safety.patrol.pojos.dao.PtModePointQuestion;
import com.velvavia.safety.patrol.pojos.vo.modeQuestion.ModeQuestionVo;

import java.util.List;

public interface PtModePointQuestionMapper extends BaseMapper<PtModePointQuestion> {

    List<ModeQuestionVo> selByNo(String no);

    /**
     * Returns all question views for the given point id, unpaged.
     */
    List<ModeQuestionVo> selByPointId(String id);
}
