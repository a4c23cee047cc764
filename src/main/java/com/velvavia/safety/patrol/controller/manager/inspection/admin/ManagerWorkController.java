/*
 * Lists patrol task records and scores each one against its scheduled point slots, exports that
 * list, and returns a task's location track. For each task, page parses the slot list from
 * pointJson and loads the task's patrol records. It then assigns records to slots, first by time
 * window and then from leftover records, and derives the patrolled, missed, on-time and
 * out-of-window counts, loading the point entities for the out-of-window and missed slots.
 * parseTime lets every time comparison accept either a full date-time string or a time-only
 * string.
 */
package com.velvavia.safety.patrol.controller.manager.inspection.admin;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;

import com.alibaba.excel.EasyExcelFactory;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.annotation.role.RoleAuthority;
import com.velvavia.safety.patrol.config.mybatis.TQueryWrapper;
import com.velvavia.safety.patrol.pojos.dao.PtModePoint;
import com.velvavia.safety.patrol.pojos.dao.PtModePointRecord;
import com.velvavia.safety.patrol.pojos.dao.PtUserLnglat;
import com.velvavia.safety.patrol.pojos.dao.PtUserTaskRecord;
import com.velvavia.safety.patrol.pojos.dto.UserPatrolDTO;
import com.velvavia.safety.patrol.pojos.dto.userLnglat.PatrolLnglatDetailDTO;
import com.velvavia.safety.patrol.pojos.vo.ChargeRuleJson;
import com.velvavia.safety.patrol.pojos.vo.TaskRecordPageVo;
import com.velvavia.safety.patrol.pojos.vo.UserPatrolcountVo;
import com.velvavia.safety.patrol.pojos.vo.excel.UserPatrolExcelVo;
import com.velvavia.safety.patrol.service.PtModePointRecordService;
import com.velvavia.safety.patrol.service.PtUserLnglatService;
import com.velvavia.safety.patrol.service.PtUserTaskRecordService;
import com.velvavia.util.config.GlobalConfig;
import com.velvavia.util.exception.ApiException;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.FileUploadPath;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工作记录
 */
@RestController
@RequestMapping("/manager/work")
@RoleAuthority(value = "work", group = "managerAdmin", platform = "web")
public class ManagerWorkController  {

    @Resource
    PtUserLnglatService ptUserLnglatService;
    @Resource
    GlobalConfig globalConfig;
    @Resource
    PtUserTaskRecordService ptUserTaskRecordService;
    @Resource
    PtModePointRecordService ptModePointRecordService;

    @GetMapping("/page")
    public ApiResp<List<TaskRecordPageVo>> page(UserPatrolDTO dto) {

        // 构建查询条件
        QueryWrapper<PtUserTaskRecord> queryWrapper = new TQueryWrapper<PtUserTaskRecord>()
                .eq("putr.is_deleted", 0)
                .orderByDesc("putr.create_time");

        // 执行分页查询
        Page<TaskRecordPageVo> page = ptUserTaskRecordService.getBaseMapper()
                .page(dto.pageObj(), queryWrapper);

        // 处理每条记录的业务逻辑
        if (CollUtil.isNotEmpty(page.getRecords())) {
            for (TaskRecordPageVo up : page.getRecords()) {

                // Both lists start empty, so tasks with no out-of-window or missed slots return
                // empty lists rather than null.
                up.setNotPoint(new ArrayList<>());
                up.setCsPoint(new ArrayList<>());

                // 解析点位ChargeRuleJson
                List<ChargeRuleJson> chargeRuleJsons = JSONObject.parseArray(up.getPointJson(), ChargeRuleJson.class);
                // pointIds has one entry per slot, not per distinct point, so notCount below is
                // slots minus matched slots. For example, 3 slots with 2 matched give notCount 1.
                List<String> pointIds = chargeRuleJsons.stream().map(ChargeRuleJson::getPointId).collect(Collectors.toList());
                // 查询该任务巡检记录

                TQueryWrapper<PtModePointRecord> wrapper = new TQueryWrapper<PtModePointRecord>();
                wrapper.eq("is_deleted", 0);
                // Patrol records are linked to the task through the task_recode_id column, matched
                // against this task record's id.
                wrapper.eq("task_recode_id",up.getId());
                List<UserPatrolcountVo> patrolRecords = ptModePointRecordService.getBaseMapper().userPatrolcount(wrapper);

                // 创建 ChargeRuleJson 和 UserPatrolcountVo 的 Map 以便快速查找
                Map<String, List<ChargeRuleJson>> chargeRuleJsonByPointId = chargeRuleJsons.stream().collect(
                        Collectors.groupingBy(ChargeRuleJson::getPointId));
                // Records are grouped by pointId so that each point's slots are only ever matched
                // against that point's own records.
                Map<String, List<UserPatrolcountVo>> recordMapByPointId = patrolRecords.stream().collect(
                        Collectors.groupingBy(UserPatrolcountVo::getPointId));

                // 按 pointId 分组处理 chargeRuleJsons
                chargeRuleJsonByPointId.forEach((pointId, chargeRules) -> {
                    // Sorts slots by their startTime string, which is chronological for
                    // zero-padded HH:mm:ss values. Earlier slots therefore claim records first in
                    // both passes.
                    chargeRules.sort(Comparator.comparing(ChargeRuleJson::getStartTime));

                    // 找到 pointId 匹配的巡检记录
                    List<UserPatrolcountVo> userPatrolcountVos = recordMapByPointId.get(pointId);
                    if (userPatrolcountVos != null) {
                        // In the first pass, each slot takes the first record whose time of day
                        // lies strictly inside its window. A record at exactly 08:00:00 does not
                        // match a 08:00:00–09:00:00 slot here.
                        for (ChargeRuleJson chargeRule : chargeRules) {
                            for (UserPatrolcountVo userPatrolcountVo : userPatrolcountVos) {
                                LocalTime startTime = parseTime(chargeRule.getStartTime());
                                LocalTime endTime = parseTime(chargeRule.getEndTime());
                                LocalTime createTime = parseTime(userPatrolcountVo.getCreateTime());

                                // 判断巡检时间是否在该时间段内
                                if (createTime.isAfter(startTime) && createTime.isBefore(endTime)) {
                                    chargeRule.setUserPatrolcountVo(userPatrolcountVo);
                                    break;
                                }
                            }
                        }

                        // 处理时间段外的巡检记录
                        for (ChargeRuleJson chargeRule : chargeRules) {
                            // In the second pass, each slot still empty takes the first record of
                            // this point that no slot of the point already holds. Once a slot is
                            // filled, the null check fails for the later records, so the slot
                            // keeps that record.
                            for (UserPatrolcountVo userPatrolcountVo : userPatrolcountVos) {
                                // The pointId comparison always holds here, because both lists
                                // come from the same group key.
                                if (chargeRule.getPointId().equals(userPatrolcountVo.getPointId()) && chargeRule.getUserPatrolcountVo() == null) {
                                    // The flag is reset for each candidate record. It is set if
                                    // any slot of this point already holds a record with the same
                                    // id.
                                    AtomicBoolean flag = new AtomicBoolean(false);

                                    // 检查是否该巡检记录已经被分配过
                                    for (ChargeRuleJson rule : chargeRules) {
                                        if (rule.getUserPatrolcountVo() != null && rule.getUserPatrolcountVo().getId().equals(userPatrolcountVo.getId())) {
                                            flag.set(true);
                                        }
                                    }

                                    if (!flag.get()) {
                                        // For example, with slots 08:00–09:00 and 14:00–15:00 and
                                        // records at 08:30 and 16:00, pass one gives 08:30 to the
                                        // first slot and this pass gives 16:00 to the second. The
                                        // result is count 2, asCount 1 and csCount 1.
                                        chargeRule.setUserPatrolcountVo(userPatrolcountVo);
                                    }
                                }
                            }
                        }
                    }

                });

                // 统计有巡检记录的点位和无巡检记录的规则
                int count = (int) chargeRuleJsons.stream().filter(chargeRule -> chargeRule.getUserPatrolcountVo() != null).count();
                // count is the number of slots that hold a record, whether that record was matched
                // in pass one or pass two.
                up.setCount(count);
                up.setNotCount(pointIds.size() - count);

                // 统计按时巡检的规则
                List<ChargeRuleJson> collect = chargeRuleJsons.stream()
                        .filter(chargeRule -> chargeRule.getUserPatrolcountVo() != null)
                        .filter(chargeRule -> {
                            // Repeats the same exclusive window test as the first pass, so asCount
                            // is the number of slots filled with an in-window record.
                            LocalTime startTime = parseTime(chargeRule.getStartTime());
                            LocalTime endTime = parseTime(chargeRule.getEndTime());
                            LocalTime createTime = parseTime(chargeRule.getUserPatrolcountVo().getCreateTime());
                            return createTime.isAfter(startTime) && createTime.isBefore(endTime);
                        }).collect(Collectors.toList());

                // 统计按时巡检的点位
                up.setAsCount(collect.size());
                collect = chargeRuleJsons.stream()
                        .filter(chargeRule -> chargeRule.getUserPatrolcountVo() != null)
                        .filter(chargeRule -> {
                            LocalTime startTime = parseTime(chargeRule.getStartTime());
                            LocalTime endTime = parseTime(chargeRule.getEndTime());
                            LocalTime createTime = parseTime(chargeRule.getUserPatrolcountVo().getCreateTime());
                            // This is the exact complement of the on-time filter among filled
                            // slots, so asCount plus csCount equals count.
                            return !(createTime.isAfter(startTime) && createTime.isBefore(endTime));
                        }).collect(Collectors.toList());
                // 巡检时间不符合要求的点位
                up.setCsCount(collect.size());
                List<String> ids = null;
                List<PtModePoint> ptModePoints = null;
                if (!collect.isEmpty()) {
                    ids = collect.stream().map(ChargeRuleJson::getPointId).collect(Collectors.toList());
                    // Loads the point entities for the out-of-window slots by the ids taken from
                    // those slots.
                    ptModePoints = ptModePointRecordService.getPtModePointService().listByIds(ids);
                    up.setCsPoint(ptModePoints);
                }

                // 未巡检点位
                collect = chargeRuleJsons.stream().filter(chargeRule -> chargeRule.getUserPatrolcountVo() == null).collect(Collectors.toList());
                // Slots with no record at all are the missed ones, and their points become
                // notPoint.
                if (!collect.isEmpty()) {
                    ids = collect.stream().map(ChargeRuleJson::getPointId).collect(Collectors.toList());
                    ptModePoints = ptModePointRecordService.getPtModePointService().listByIds(ids);
                    up.setNotPoint(ptModePoints);
                }
            }
        }

        // Returns the current page of enriched task records together with the total row count.
        return ApiResp.respOK(page.getRecords(), page.getTotal());
    }

    /**
     * 导出工作记录
     */
    @GetMapping("/workExcel")
    public ApiResp<String> workExcel(UserPatrolDTO dto)  {
        // Page size -1 makes the export reuse page's full slot matching and counting.
        dto.setPageSize(-1L);
        List<TaskRecordPageVo> data = page(dto).getData();
        if (CollUtil.isEmpty(data)) {
            // An empty result is rejected, so no empty workbook is written.
            throw new ApiException("暂无数据，无法导出");
        }

        // Copies the rows by matching property names into the Excel row type.
        List<UserPatrolExcelVo> userPatrolExcelVos = BeanUtil.copyToList(data, UserPatrolExcelVo.class);
        FileUploadPath uploadPath = FileUploadPath.random("xlsx");
        EasyExcelFactory.write(uploadPath.getAbsolutePath(), UserPatrolExcelVo.class)
                .sheet("工作记录列表").doWrite(userPatrolExcelVos);
        // The returned link is "/" followed by the configured service name and the file's HTTP
        // path.
        return ApiResp.respOK("/"+globalConfig.getService()+uploadPath.getHttpPath());
    }

    /**
     * 巡检轨迹
     */
    @GetMapping("/detailPatrolLnglat")
    public ApiResp<List<PtUserLnglat>> detailPatrolLnglat(PatrolLnglatDetailDTO dto) {
        QueryWrapper<PtUserLnglat> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted", 0);
        queryWrapper.eq("task_recode_id", dto.getTaskRecodeId());
        // Points are returned oldest first, in the order the track was recorded for the task.
        queryWrapper.orderByAsc("create_time");
         return ApiResp.respOK(ptUserLnglatService.getBaseMapper().selectList(queryWrapper));
    }

    /**
     * 解析时间字符串
     * @param timeStr 时间字符串
     * @return LocalTime 对象
     */
    private LocalTime parseTime(String timeStr) {
        // First tries "yyyy-MM-dd HH:mm:ss" and keeps only the time of day, then falls back to
        // "HH:mm:ss". For example, "08:30:00" fails the first pattern and parses on the second. A
        // string matching neither pattern throws from the fallback and aborts the whole page
        // request.
        try {
            // 尝试解析包含日期和时间的字符串
            return LocalDateTime.parse(timeStr, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toLocalTime();
        } catch (Exception e) {
            // 如果解析失败，仅解析时间部分
            return LocalTime.parse(timeStr, DateTimeFormatter.ofPattern("HH:mm:ss"));
        }
    }

    // 定义数据返回结构的类
    @Data
    public static class PatrolCheckInStats {
        // 总体统计
        public int totalRequired = 0;               // 总点位数
        public int checkedIn = 0;                   // 已巡检数
        public int notCheckedIn = 0;               // 未巡检数
        public List<String> notCheckedPoints;      // 未巡检点位名称列表

        // 时效性统计
        public int onTime = 0;                     // 准时数
        public int late = 0;                       // 延时数
        public List<String> latePoints;           // 延时点位名称列表

        // 详细未巡检记录
        public List<MissedCheckIn> missedCheckIns; // 未巡检详细记录
    }

    /**
     * The all-args constructor takes its arguments in field order: pointId, pointName,
     * pointAddress, timeRange.
     */
    @Data
    @AllArgsConstructor
    public static class MissedCheckIn {
        public String pointId;                // 点位ID
        public String pointName;              // 点位名称
        public String pointAddress;           // 点位地址
        public String timeRange;              // 时间段
    }

    /**
     * 格式化点位时间范围
     */
    private String formatPointWithTimeRange(ChargeRuleJson rule) {
        // Renders the point name followed by its window, for example "Gate(08:00:00-09:00:00)".
        return String.format("%s(%s-%s)",
                rule.getPointName(),
                rule.getStartTime(),
                rule.getEndTime());
    }
}
