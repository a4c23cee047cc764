/*
 * Runs daily just after midnight. It copies every undeleted template day task, meaning one with no
 * task_date, into a dated task for today. For each template it also makes sure that a user task
 * record dated yesterday exists.
 */
package com.velvavia.safety.patrol.service.task;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.safety.patrol.pojos.dao.PtDayTask;
import com.velvavia.safety.patrol.pojos.dao.PtUserTaskRecord;
import com.velvavia.safety.patrol.service.PtDayTaskService;
import com.velvavia.safety.patrol.service.PtUserTaskRecordService;
import com.velvavia.util.pojos.PageDTO;

import javax.annotation.Resource;

import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 推送任务
 *
 */
@Component
// 每天凌晨0时1分执行
public class PushTask {

    @Resource
    PtDayTaskService dayTaskService;
    @Resource
    PtUserTaskRecordService ptUserTaskRecordService;

    /**
     * The cron fields are second 0, minute 1, hour 0, every day.
     */
    @Scheduled(cron = "0 1 0 * * ?")
    public void dayTask() {
        PageDTO dto = new PageDTO();
        // MyBatis-Plus applies no row limit to a Page with a negative size.
        dto.setPageSize(-1L);
        QueryWrapper<PtDayTask> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted", 0);
        // A null task_date marks a template. Copies get a date, so they are never picked up as
        // templates on a later run.
        queryWrapper.isNull("task_date");
        queryWrapper.orderByDesc("create_time");
        Page<PtDayTask> pages = dayTaskService.page(dto.pageObj(), queryWrapper);
        pages.getRecords().forEach(task -> {
            PtDayTask todayTask = BeanUtil.copyProperties(task, PtDayTask.class);
            // Each copy gets a new snowflake id, today's date, and a parentId that points back to
            // its template.
            todayTask.setId(IdUtil.getSnowflakeNextIdStr());
            todayTask.setTaskDate(DateUtil.date());
            todayTask.setParentId(task.getId());
            dayTaskService.save(todayTask);
            // 人员任务记录
            PtUserTaskRecord ptUserTaskRecord = ptUserTaskRecordService.getOne(new QueryWrapper<PtUserTaskRecord>().eq("task_id", task.getId()).apply("DATE(create_time) = CURDATE() - INTERVAL 1 DAY").eq("is_deleted", 0).last("limit 1"));
            if (ptUserTaskRecord == null) {
                ptUserTaskRecord = new PtUserTaskRecord();
                // The creation time is set one day back so that the record falls in the same
                // yesterday window this query checks, which lets a later run on the same day find
                // it.
                ptUserTaskRecord.setCreateTime(DateUtil.offsetDay(DateUtil.date(), -1));
                ptUserTaskRecord.setTaskId(task.getId());
                ptUserTaskRecordService.save(ptUserTaskRecord);
            }
        });
    }
}
