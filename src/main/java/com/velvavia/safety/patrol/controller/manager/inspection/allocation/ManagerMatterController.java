/*
 * Serves manager endpoints over the question catalogue: a paged list of non-deleted questions,
 * newest first, saving a question through the service, and soft deletion. Deletion loads the row
 * first and marks it deleted only when it exists. An unknown id still gets a success reply.
 */
package com.velvavia.safety.patrol.controller.manager.inspection.allocation;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.annotation.role.RoleAuthority;
import com.velvavia.safety.patrol.pojos.dao.PtModeQuestion;
import com.velvavia.safety.patrol.pojos.dto.DetailDTO;
import com.velvavia.safety.patrol.pojos.dto.question.SaveQuestionDTO;
import com.velvavia.safety.patrol.service.PtModeQuestionService;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.PageDTO;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/manager/matter")
@RoleAuthority(value = "matter", group = "managerAllocation", platform = "web")
public class ManagerMatterController {
    /**
     * Used both through its mapper's own page query and through the standard getById and
     * updateById calls.
     */
    @Autowired
    PtModeQuestionService ptModeQuestionService;

    @GetMapping("/page")
    public ApiResp<List<PtModeQuestion>> page(PageDTO dto) {
        QueryWrapper<PtModeQuestion> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted",0);
        queryWrapper.orderByDesc("create_time");
        dto.likeColumns(queryWrapper, "name","type");
        // The mapper fills this Page object in place and its return value is ignored. So the
        // response reads records and total from this same object.
        Page<PtModeQuestion> page = dto.pageObj();
        ptModeQuestionService.getBaseMapper().page(page, queryWrapper);
        return ApiResp.respOK(page.getRecords(), page.getTotal());
    }

    /**
     * 保存问题
     */
    @PostMapping("/saveQuestion")
    public ApiResp<String> saveQuestion(@Valid @RequestBody SaveQuestionDTO dto) {
        // Saving is handed entirely to the service, and the reply carries an empty string on
        // success.
        ptModeQuestionService.saveQuestion(dto);
        return ApiResp.respOK("");
    }

    /**
     * 删除问题
     */
    @PostMapping("/deleteQuestion")
    public ApiResp<String> deleteQuestion(@Valid @RequestBody DetailDTO dto) {
        // For an id with no row this is null. Nothing is changed and success is still returned.
        PtModeQuestion byId = ptModeQuestionService.getById(dto.getId());
        if(byId != null){
            byId.setIsDeleted(1);
            // The update time is set explicitly here, next to the deleted flag, before the full
            // entity is written back by id.
            byId.setUpdateTime(DateUtil.date());
            ptModeQuestionService.updateById(byId);
        }
        return ApiResp.respOK("");
    }
}
