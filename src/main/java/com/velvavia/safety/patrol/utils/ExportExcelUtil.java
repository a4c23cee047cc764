/*
 * Turns lists of view objects into Excel workbooks with EasyPOI and sends them as downloads. Each
 * method converts its beans to maps, defines ExcelExportEntity columns as header, map key and
 * width, builds a workbook whose title and sheet are both named after the file, and hands it to
 * ExcelUtils.downLoadExcel to write into the response.
 */
package com.velvavia.safety.patrol.utils;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;

import com.velvavia.safety.patrol.pojos.vo.ExceptionExcelVo;
import com.velvavia.safety.patrol.pojos.vo.modePointRecord.ModePointRecordVo;
import com.velvavia.safety.patrol.pojos.vo.userPatrol.UserPatrolVo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;

public class ExportExcelUtil {
    public static void exportPointRecord(List<ModePointRecordVo> list, HttpServletResponse response) throws IOException {
        // With the true flag, CollUtil.map drops null results from the list of row maps.
        List<Map<String, Object>> mapList = CollUtil.map(list, s -> {
            Map<String, Object> bean = BeanUtil.beanToMap(s);
            return bean;
        }, true);
        // The order in which columns are added is their left-to-right order, and the third
        // argument is the column width.
        List<ExcelExportEntity> exportEntityList = new ArrayList<ExcelExportEntity>();
        exportEntityList.add(new ExcelExportEntity("巡检时间", "createTime", 20));
        exportEntityList.add(new ExcelExportEntity("巡检人", "userName", 15));
        exportEntityList.add(new ExcelExportEntity("点位名称", "pointName", 30));
        exportEntityList.add(new ExcelExportEntity("点位地址", "pointAddress", 40));
        exportEntityList.add(new ExcelExportEntity("设备编号", "pointNo", 20));
        exportEntityList.add(new ExcelExportEntity("正常统计", "statOk", 10));
        exportEntityList.add(new ExcelExportEntity("异常统计", "statError", 10));
        exportEntityList.add(new ExcelExportEntity("其他说明", "remark", 20));
        String fileName = "巡检记录表";
        // ExportParams takes a title and a sheet name, and both are set to fileName here.
        Workbook workbook = ExcelExportUtil.exportExcel(
                new ExportParams(fileName, fileName),
                exportEntityList, mapList);
        // Any IOException from writing the response is passed on to the caller.
        ExcelUtils.downLoadExcel(fileName, response, workbook);
    }

    public static void exportException(List<ExceptionExcelVo> list, HttpServletResponse response) throws IOException {
        List<Map<String, Object>> mapList = CollUtil.map(list, s -> {
            Map<String, Object> bean = BeanUtil.beanToMap(s);
            return bean;
        }, true);
        List<ExcelExportEntity> exportEntityList = new ArrayList<ExcelExportEntity>();
        // Keys are looked up in the bean maps exactly as written. If a property in
        // ExceptionExcelVo is renamed, its key must change here too, or that column stays blank.
        exportEntityList.add(new ExcelExportEntity("巡检时间", "recordCreateTime", 20));
        exportEntityList.add(new ExcelExportEntity("点位名称", "pointName", 30));
        exportEntityList.add(new ExcelExportEntity("地址", "pointAddress", 40));
        exportEntityList.add(new ExcelExportEntity("巡检人", "userName", 15));
        exportEntityList.add(new ExcelExportEntity("巡检人电话", "phone", 20));
        exportEntityList.add(new ExcelExportEntity("问题名称", "question", 10));
        exportEntityList.add(new ExcelExportEntity("回答信息", "answer", 10));
        exportEntityList.add(new ExcelExportEntity("处理人", "dealUser", 20));
        exportEntityList.add(new ExcelExportEntity("处理时间", "daelTime", 20));
        exportEntityList.add(new ExcelExportEntity("处理说明", "dealRemark", 20));
        exportEntityList.add(new ExcelExportEntity("处理状态", "dealStatus", 20));
        String fileName = "异常列表";
        Workbook workbook = ExcelExportUtil.exportExcel(
                new ExportParams(fileName, fileName),
                exportEntityList, mapList);
        ExcelUtils.downLoadExcel(fileName, response, workbook);
    }

    /**
     * Called by PtUserPatrolService.workExcel. It exports work sessions with a start and an end
     * time and place for each user.
     */
    public static void workException(List<UserPatrolVo> list, HttpServletResponse response) throws IOException {
        List<Map<String, Object>> mapList = CollUtil.map(list, s -> {
            Map<String, Object> bean = BeanUtil.beanToMap(s);
            return bean;
        }, true);
        List<ExcelExportEntity> exportEntityList = new ArrayList<ExcelExportEntity>();
        // userName and userPhone must be properties of UserPatrolVo for these columns to be
        // filled.
        exportEntityList.add(new ExcelExportEntity("姓名", "userName", 20));
        exportEntityList.add(new ExcelExportEntity("电话", "userPhone", 30));
        exportEntityList.add(new ExcelExportEntity("开始时间", "startTime", 25));
        exportEntityList.add(new ExcelExportEntity("开始地点", "startAddress", 25));
        exportEntityList.add(new ExcelExportEntity("结束时间", "endTime", 25));
        exportEntityList.add(new ExcelExportEntity("结束地点", "endAddress", 25));
        String fileName = "工作记录";
        Workbook workbook = ExcelExportUtil.exportExcel(
                new ExportParams(fileName, fileName),
                exportEntityList, mapList);
        ExcelUtils.downLoadExcel(fileName, response, workbook);
    }
}
