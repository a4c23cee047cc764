/*
 * Serves manager endpoints for the patrol task library: a paged list of template tasks, creating
 * or editing a template, and soft deletion by id. A template is a row with no task_date. Creating
 * one also inserts a dated copy whose parent_id points back to the template. Editing a template
 * pushes its name, region, points and times onto each copy dated today or later. Soft deletion
 * sets is_deleted to 1, and the page query leaves such rows out.
 */
package com.velvavia.safety.patrol.controller.manager.inspection.allocation;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.annotation.role.RoleAuthority;
import com.velvavia.annotation.role.RoleIgnore;
import com.velvavia.safety.patrol.pojos.dao.PtDayTask;
import com.velvavia.safety.patrol.pojos.dto.TaskEditDTO;
import com.velvavia.safety.patrol.service.PtDayTaskService;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.IdDTO;
import com.velvavia.util.pojos.PageDTO;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/manager/task")
@RoleAuthority(value = "task", group = "managerAllocation", platform = "web")
public class ManagerDayTaskController {

    /**
     * One service backs both templates and their dated copies, since both are PtDayTask rows in
     * the same table.
     */
    @Resource
    PtDayTaskService dayTaskService;

    /**
     * 分页查询任务
     */
    @GetMapping("/page")
    @RoleIgnore
    public ApiResp<List<PtDayTask>> page(PageDTO dto) {
        QueryWrapper<PtDayTask> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted",0);
        // Dated copies made by edit always carry a task_date, so this null check keeps them out of
        // the listing.
        queryWrapper.isNull("task_date");//只查询任务库

        queryWrapper.orderByDesc("create_time");//创建时间倒序
        dto.likeColumns(queryWrapper, "name","region","point_name");
        Page<PtDayTask> page = dayTaskService.page(dto.pageObj(), queryWrapper);
        // Sends back only the current page's rows, together with the total count across all pages.
        return ApiResp.respOK(page.getRecords(),page.getTotal());
    }

    /**
     * 编辑任务
     */
    @PostMapping("/edit")
    public ApiResp<String> edit(@RequestBody @Valid TaskEditDTO dto) {
        PtDayTask ptDayTask = BeanUtil.copyProperties(dto, PtDayTask.class);
        // The DTO holds the points as a structured value, but the entity stores them as a JSON
        // string. This line replaces whatever the bean copy left in that field.
        ptDayTask.setPointJson(JSONObject.toJSONString(dto.getPointJson()));
        // saveOrUpdate inserts when the id is null and updates otherwise. After an insert the new
        // id is on ptDayTask, and the new-task branch reads it as parent_id.
        dayTaskService.saveOrUpdate(ptDayTask);//保存或修改主体任务

        // The test reads the DTO's id, not the entity's, because the save above has already filled
        // an id on the entity.
        if(dto.getId() == null){//新建同时保存任务组/当日任务
            // The copy takes every field of the template and then gets its own snowflake id, so it
            // is inserted as a separate row and does not overwrite the template.
            PtDayTask ptDayTaskToday = BeanUtil.copyProperties(ptDayTask, PtDayTask.class);
            ptDayTaskToday.setId(IdUtil.getSnowflakeNextIdStr());
            ptDayTaskToday.setParentId(ptDayTask.getId());
            ptDayTaskToday.setTaskDate(ptDayTask.getCreateTime());//当日任务日期取创建时间
            dayTaskService.save(ptDayTaskToday);
        }else{//修改保存任务组且修改后续最新任务
            // DateUtil.today() gives the current date as a yyyy-MM-dd string. Copies dated today
            // or later match; copies dated yesterday keep their old values.
            List<PtDayTask> list = dayTaskService.list(new QueryWrapper<PtDayTask>().eq("parent_id", ptDayTask.getId()).ge("task_date",DateUtil.today()));
            list.forEach(ptDayTaskTodayItem ->{
                ptDayTaskTodayItem.setName(ptDayTask.getName());
                ptDayTaskTodayItem.setRegion(ptDayTask.getRegion());
                ptDayTaskTodayItem.setPointJson(JSONObject.toJSONString(dto.getPointJson()));
                ptDayTaskTodayItem.setStartTime(ptDayTask.getStartTime());
                ptDayTaskTodayItem.setEndTime(ptDayTask.getEndTime());
            });
            // Only the five fields set above change. Each copy's task_date, parent_id and other
            // columns stay as they were loaded.
            dayTaskService.updateBatchById(list);//任务组修改后同步修改今日及之后的任务
        }

        return ApiResp.respOK("");
    }

    /**
     * 删除任务
     */
    @PostMapping("/del")
    public ApiResp<String> del(@RequestBody @Valid IdDTO dto) {
        // Only the row with this id is marked deleted, and its dated copies are left as they are.
        // There is no check that the row exists.
        dayTaskService.update(new UpdateWrapper<PtDayTask>().eq("id",dto.getId()).set("is_deleted",1));
        return ApiResp.respOK("");
    }
}
