/*
 * MyBatis-Plus service over the question library. saveQuestion copies a SaveQuestionDTO into
 * PtModeQuestion by matching names.
 */
package com.velvavia.safety.patrol.service;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.mapper.PtModeQuestionMapper;
import com.velvavia.safety.patrol.pojos.dao.PtModeQuestion;
import com.velvavia.safety.patrol.pojos.dto.question.SaveQuestionDTO;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 问题库 服务实现类
 * </p>
 */
@Service
public class PtModeQuestionService extends ServiceImpl<PtModeQuestionMapper, PtModeQuestion> {

    /**
     * 添加/编辑问题
     */
    public void saveQuestion(SaveQuestionDTO dto) {
        // saveOrUpdate inserts when the id is null and otherwise updates the question with that
        // id.
        saveOrUpdate(BeanUtil.copyProperties(dto, PtModeQuestion.class));
    }
}
