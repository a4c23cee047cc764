/*
 * EasyExcel row for exporting work records. The class annotations set the header rows to height 26
 * with 12-point left-aligned text, the data rows to height 22 with 11-point vertically centered
 * text, and every column to width 24. The counters are Integer wrappers, so a null leaves its cell
 * empty, unlike the int fields of TaskRecordPageVo whose names they share.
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
public class UserPatrolExcelVo {

	/**
	 * With no index given on the properties, the order of the fields here sets the column order in
	 * the sheet.
	 */
	@ExcelProperty("日期")
	private String createTime;

	@ExcelProperty("任务名称")
	private String taskName;

	@ExcelProperty("区域")
	private String region;

	@ExcelProperty("已巡检点位数")
	private Integer count;

	@ExcelProperty("未巡检点位数")
	private Integer notCount;

	@ExcelProperty("按时巡检数")
	private Integer asCount;

	@ExcelProperty("超时巡检数")
	private Integer csCount;
}
