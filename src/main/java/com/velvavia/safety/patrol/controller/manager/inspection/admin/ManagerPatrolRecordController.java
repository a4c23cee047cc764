/*
 * Serves the patrol-record list, its Excel export and record creation for mode points. The list
 * query applies optional point, user and creation-time filters, pages through the mapper, then
 * marks each record "是" or "否" by whether its time of day falls inside the record's own start/end
 * window. The export reuses the list method with page size -1, so it gets the same filters, order
 * and flags, and writes the rows to an xlsx file. Creation passes the validated body and token
 * straight to the record service.
 */
package com.velvavia.safety.patrol.controller.manager.inspection.admin;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcelFactory;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.annotation.role.RoleAuthority;
import com.velvavia.safety.patrol.pojos.dao.PtModePointRecord;
import com.velvavia.safety.patrol.pojos.dto.DateDTO;
import com.velvavia.safety.patrol.pojos.dto.modePointRecord.SaveModePointRecordDTO;
import com.velvavia.safety.patrol.pojos.vo.excel.ModePointRecordExcelVo;
import com.velvavia.safety.patrol.pojos.vo.modePointRecord.ModePointRecordVo;
import com.velvavia.safety.patrol.service.PtModePointExceptionService;
import com.velvavia.safety.patrol.service.PtModePointRecordService;
import com.velvavia.util.config.GlobalConfig;
import com.velvavia.util.exception.ApiException;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.FileUploadPath;
import com.velvavia.util.pojos.TokenBean;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 模式点位巡检记录列表
 */
@RestController
@RequestMapping("/manager/mode/point/record")
@RoleAuthority(value = "list", group = "managerAdmin", platform = "web")
public class ManagerPatrolRecordController  {

    @Autowired
    PtModePointRecordService ptModePointRecordService;
    @Autowired
    PtModePointExceptionService ptModePointExceptionService;

    @Resource
    GlobalConfig globalConfig;

    @ApiOperation("巡检记录列表")
    @GetMapping("/page")
    public ApiResp<List<ModePointRecordVo>> page(DateDTO dto) {
        QueryWrapper<PtModePointRecord> queryWrapper = new QueryWrapper<>();
        // Columns carry the "pmpr" prefix because the mapper's page query uses that alias. Only
        // rows with is_deleted 0 are listed.
        queryWrapper.eq("pmpr.is_deleted", 0);
        // Each eq/ge/le here takes a condition first, and when the filter is empty or null the
        // clause is left out rather than matching against an empty value.
        queryWrapper.eq(StrUtil.isNotEmpty(dto.getPointId()), "pmpr.point_id", dto.getPointId());
        queryWrapper.eq(StrUtil.isNotEmpty(dto.getUserId()), "pmpr.user_id", dto.getUserId());
        // The start and end bounds are both inclusive (ge/le) and are passed as the raw request
        // strings for the database to compare with create_time.
        queryWrapper.ge(StrUtil.isNotEmpty(dto.getStartTime()),"pmpr.create_time", dto.getStartTime());
        queryWrapper.le(StrUtil.isNotEmpty(dto.getEndTime()),"pmpr.create_time", dto.getEndTime());
        queryWrapper.orderByDesc("pmpr.create_time");
        dto.likeColumns(queryWrapper, "cu.name", "pmpr.create_time");
        // The mapper fills this Page object in place with the records and the total, which is why
        // the mapper's return value is not kept.
        Page<ModePointRecordVo> page = dto.pageObj();
        ptModePointRecordService.getBaseMapper().page(page, queryWrapper);
        if (CollUtil.isNotEmpty(page.getRecords())) {
            for (ModePointRecordVo mrv : page.getRecords()) {
                // Only the time of day of createTime is kept and then reparsed, so it can be
                // compared with the time-only window strings. For example, a record created at
                // 08:30:00 with window 08:00:00–09:00:00 is marked 是.
                String timeStr = DateUtil.format(DateUtil.parse(mrv.getCreateTime()), "HH:mm:ss");
                DateTime dateTime = DateUtil.parseTime(timeStr);
                // A record with no startTime keeps isTime unset, so it is neither 是 nor 否. When
                // startTime is present, endTime is parsed as well and must also be present.
                if (StrUtil.isNotEmpty(mrv.getStartTime())) {
                    DateTime start = DateUtil.parseTime(mrv.getStartTime());
                    DateTime end = DateUtil.parseTime(mrv.getEndTime());
                    boolean inRange = dateTime.isIn(start, end);
                    if (inRange) {
                        mrv.setIsTime("是");
                    } else {
                        mrv.setIsTime("否");
                    }
                }
            }
        }
        // Returns the current page's records together with the total number of matching rows
        // across all pages.
        return ApiResp.respOK(page.getRecords(), page.getTotal());
    }

    /**
     * 导出模块点位列表
     */
    @GetMapping("/recordExcel")
    @ApiOperation("导出模块点位巡检列表")
    public ApiResp<String> pointRecordExcel(DateDTO dto)  {
        // Sets page size -1 before calling page so the export goes through the same filtering and
        // isTime marking as the list.
        dto.setPageSize(-1L);
        List<ModePointRecordVo> data = page(dto).getData();
        // An empty result is rejected with an ApiException, so no empty workbook is ever written.
        if (CollUtil.isEmpty(data)) {
            throw new ApiException("暂无数据，无法导出");
        }
        // Copies each VO into the Excel row type by matching property names, so only fields that
        // share a name with ModePointRecordExcelVo reach the sheet.
        List<ModePointRecordExcelVo> modePointRecordExcelVos = BeanUtil.copyToList(data, ModePointRecordExcelVo.class);
        FileUploadPath uploadPath = FileUploadPath.random("xlsx");
        EasyExcelFactory.write(uploadPath.getAbsolutePath(), ModePointRecordExcelVo.class)
                .sheet("巡检记录列表").doWrite(modePointRecordExcelVos);
        // The returned link is "/" followed by the configured service name and the file's HTTP
        // path.
        return ApiResp.respOK("/"+globalConfig.getService()+uploadPath.getHttpPath());
    }

    /**
     * 新增巡检记录
     */
    @PostMapping("/patrol/add")
    public ApiResp<String> save(@Valid @RequestBody SaveModePointRecordDTO dto, TokenBean tokenBean) {
        // The body is validated before this call, and the token bean is passed along with it.
        ptModePointRecordService.saveModePointRecord(dto, tokenBean);
        return ApiResp.respOK("");
    }


}
