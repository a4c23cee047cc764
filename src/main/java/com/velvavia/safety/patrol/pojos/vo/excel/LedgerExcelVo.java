/*
 * Describes one row of the ledger export. Fields marked ExcelProperty become columns under their
 * header text, in declaration order, while the ExcelIgnore fields stay on the object but never
 * reach the sheet. The styling matches the other export rows: a header height of 26 with 12-point
 * left-aligned text, a content height of 22 with 11-point vertically centred text, and a column
 * width of 24.
 */
package com.velvavia.safety.patrol.pojos.vo.excel;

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

import lombok.Data;

/**
 * @Description 台账
 */
@Data
@HeadRowHeight(26)
@HeadFontStyle(fontHeightInPoints = 12)
@HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.LEFT)
@ContentRowHeight(22)
@ContentFontStyle(fontHeightInPoints = 11)
@ContentStyle(verticalAlignment= VerticalAlignmentEnum.CENTER)
@ColumnWidth(24)
public class LedgerExcelVo {

	
	/**
	 * Stays on the row object for the code that builds it, but ExcelIgnore leaves it out of the
	 * sheet and out of the column order.
	 */
	@ExcelIgnore
	private String id;
	
	
	/**
	 * A numeric value carried alongside the row that is also left out of the sheet. The visible
	 * status column below is a separate string field.
	 */
	@ExcelIgnore
	private Integer statError;
	
	/**
	 * 巡检时间
	 */
	@ExcelProperty("巡检时间")
	private String recordCreateTime;

	/**
	 * 巡检人工号
	 */
	@ExcelProperty("巡检人工号")
	private String userNo;
	
	/**
	 * 巡检人姓名
	 */
	@ExcelProperty("巡检人名称")
	private String userName;
	
	/**
	 * 巡检点位名称
	 */
	@ExcelProperty("点位名称")
	private String pointName;
	
	
	/**
	 * The point address becomes the fifth column and the device number below it the sixth, because
	 * column order follows the order of the fields that are not ignored: time, user number, user
	 * name, point name, address, device number.
	 */
	@ExcelProperty("点位地址")
	private String pointAddress;
	
	
	@ExcelProperty("设备编号")
	private String pointNo;
	
	
	/**
	 * 问题
	 */
	@ExcelProperty("检查事项名称")
	private String question;
	
	/**
	 * 问题回答
	 */
	@ExcelProperty("事项情况")
	private String questionStatus;
	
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
	 * Status is the last column, after the handling remark, and its string is written into the
	 * cell unchanged.
	 */
	@ExcelProperty("状态")
	private String status;
	
}
