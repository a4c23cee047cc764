/*
 * Describes one row of an EasyExcel sheet of patrol results per point. It has eight string columns
 * in field order: check time, user, point name, address and number, the normal and abnormal
 * counts, and a remark. The header and content styling is the same as in the other export rows.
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
public class ModePointRecordExcelVo {
	
	@ExcelProperty("巡检时间")
	private String createTime;
	
	@ExcelProperty("巡检人名称")
	private String userName;
	
	@ExcelProperty("点位名称")
	private String pointName;
	
	@ExcelProperty("点位地址")
	private String pointAddress;
	
	@ExcelProperty("设备点位编号")
	private String pointNo;

	/**
	 * Both counts are held as strings, so EasyExcel writes them as text cells rather than numbers,
	 * and a spreadsheet sum over these columns will not add them up until they are converted.
	 */
	@ExcelProperty("正常统计")
	private String statOk;
	
	@ExcelProperty("异常统计")
	private String statError;
	
	@ExcelProperty("其他说明")
	private String remark;
}
