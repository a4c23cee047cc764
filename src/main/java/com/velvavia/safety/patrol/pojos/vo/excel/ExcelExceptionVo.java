/*
 * Describes one row of an EasyExcel export of patrol issues. Each field becomes a column headed by
 * its ExcelProperty text, in the order the fields are declared, and Lombok @Data generates the
 * getters that EasyExcel reads. The class annotations set the header row height to 26 with
 * 12-point left-aligned text, the content row height to 22 with 11-point vertically centred text,
 * and every column's width to 24.
 */
package com.velvavia.safety.patrol.pojos.vo.excel;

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

import lombok.Data;

@Data
@HeadRowHeight(26)
@HeadFontStyle(fontHeightInPoints = 12)
@HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.LEFT)
@ContentRowHeight(22)
@ContentFontStyle(fontHeightInPoints = 11)
@ContentStyle(verticalAlignment= VerticalAlignmentEnum.CENTER)
@ColumnWidth(24)
public class ExcelExceptionVo {

	

	/**
	 * 巡检时间
	 */
	@ExcelProperty("巡检时间")
	private String recordCreateTime;
	
	/**
	 * 巡检点位名称
	 */
	@ExcelProperty("点位名称")
	private String pointName;
	
	/**
	 * 巡检人
	 */
	@ExcelProperty("巡检人名称")
	private String userName;
	
	/**
	 * 问题
	 */
	@ExcelProperty("问题名称")
	private String question;
	
	/**
	 * 问题回答
	 */
	@ExcelProperty("回答信息")
	private String answer;
	
	/**
	 * 处理人
	 */
	@ExcelProperty("处理人")
	private String dealUser;
	
	/**
	 * 处理说明
	 */
	@ExcelProperty("处理说明")
	private String dealRemark;
	
	/**
	 * Written as a column headed by its ExcelProperty text, like the other fields, and has no
	 * converter, so the status string is copied into the cell unchanged. Any mapping from a code
	 * to a readable label has to happen before the row object is filled.
	 */
	@ExcelProperty("状态")
	private String status;
	
}
