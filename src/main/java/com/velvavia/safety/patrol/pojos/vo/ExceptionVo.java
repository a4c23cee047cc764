/*
 * Describes one abnormal patrol report, both as an API model and as a spreadsheet row written
 * through EasyExcel. Lombok's @Data supplies the accessors, equals, hashCode and toString.
 */
package com.velvavia.safety.patrol.pojos.vo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.ContentStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.HorizontalAlignmentEnum;
import com.alibaba.excel.enums.poi.VerticalAlignmentEnum;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * The class-level annotations fix the sheet layout: header rows 26 high with 12-point left-aligned
 * text, body rows 22 high with 11-point vertically centred text, and columns 24 wide.
 */
@Data
@HeadRowHeight(value = 26)
@HeadFontStyle(fontHeightInPoints = 12)
@HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.LEFT)
@ContentRowHeight(value = 22)
@ContentFontStyle(fontHeightInPoints = 11)
@ContentStyle(verticalAlignment = VerticalAlignmentEnum.CENTER)
@ColumnWidth(value = 24)
public class ExceptionVo {

    @ApiModelProperty(value = "点位名称")
    @ExcelProperty("点位名称")
    private String pointName;

    @ApiModelProperty(value = "点位地址")
    @ExcelProperty("点位地址")
    private String pointAddress;

    @ApiModelProperty(value = "上报人员")
    @ExcelProperty("上报人员")
    private String userName;

    @ApiModelProperty(value = "上报人学院部门")
    @ExcelProperty("上报人学院部门")
    private String organName;

    @ApiModelProperty(value = "上报时间")
    @ExcelProperty("上报时间")
    private String recordCreateTime;

    @ApiModelProperty(value = "异常详情")
    @ExcelProperty("异常详情")
    private String answer;

    @ApiModelProperty(value = "说明")
    @ExcelProperty("说明")
    private String remark;

    @ApiModelProperty(value = "异常状态")
    @ExcelProperty("异常状态")
    private String isDispose;

    @ApiModelProperty(value = "附件")
    @ExcelIgnore
    private String video;

    @ApiModelProperty(value = "巡查事项")
    @ExcelIgnore
    private String question;

    @ApiModelProperty(value = "巡检人id")
    @ExcelIgnore
    private String userId;

    @ApiModelProperty(value = "异常id")
    @ExcelIgnore
    private String id;

    @ApiModelProperty(value = "处理详情")
    @ExcelIgnore
    private String json;

    /**
     * Lombok builds accessor names from the field name as written, so they are getProcessors and
     * setProcessors.
     */
    @ApiModelProperty(value = "处理人")
    @ExcelIgnore
    private String Processors;

    @ApiModelProperty(value = "处理说明")
    @ExcelIgnore
    private String disposeRemark;
}
