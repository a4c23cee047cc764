/*
 * Replaces the set of questions linked to a patrol point. Every live link for the point is
 * soft-deleted first, then one new row per id in the comma-separated list is batch-inserted.
 */
package com.velvavia.safety.patrol.service;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.mapper.PtModePointQuestionMapper;
import com.velvavia.safety.patrol.pojos.dao.PtModePointQuestion;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 巡检点关联问题表 服务实现类
 * </p>
 */
@Service
public class PtModePointQuestionService extends ServiceImpl<PtModePointQuestionMapper, PtModePointQuestion> {

    public void saveModePointQuestion(String pointId, String questionIds) {
        LambdaUpdateWrapper<PtModePointQuestion> updateWrapper = new LambdaUpdateWrapper<>();
        // This runs before the empty check, so passing an empty or null questionIds clears all
        // links for the point and adds none.
        update(updateWrapper
                .eq(PtModePointQuestion::getPointId, pointId)
                .eq(PtModePointQuestion::getIsDeleted, 0)
                .set(PtModePointQuestion::getIsDeleted, 1));
        if (StrUtil.isEmpty(questionIds)) {
            return;
        }
        // Ids are split on commas without trimming or removing duplicates. For example, "a,b"
        // inserts two rows and "a,a" inserts two rows with the same id.
        String[] split = questionIds.split(",");
        List<PtModePointQuestion> pointQuestions = new ArrayList<>();
        for (String questionId : split) {
            // Only pointId and questionId are set on each new row; every other column is left
            // unset in this code.
            PtModePointQuestion ptModePointQuestion = new PtModePointQuestion();
            ptModePointQuestion.setPointId(pointId);
            ptModePointQuestion.setQuestionId(questionId);
            pointQuestions.add(ptModePointQuestion);
        }
        saveBatch(pointQuestions);
    }
}
