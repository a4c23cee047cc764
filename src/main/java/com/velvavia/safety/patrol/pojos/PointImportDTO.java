/*
 * Row model for EasyExcel reading and writing point-and-device imports. Each two-part
 * ExcelProperty puts the shared top header over its own column header, which is why the sheet has
 * two header rows, and @ColumnWidth(20) gives every column width 20 on write.
 */
package com.velvavia.safety.patrol.pojos;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import lombok.Data;

/**
 * 点位及设备导入的一行（模板两行表头），失败时 file 为失败原因
 */
@Data
@ColumnWidth(20)
public class PointImportDTO {
    @ExcelProperty({"点位导入", "点位名称"})
    private String name;

    @ExcelProperty({"点位导入", "点位区域"})
    private String district;

    @ExcelProperty({"点位导入", "所在楼栋"})
    private String lou;

    @ExcelProperty({"点位导入", "地址"})
    private String address;

    @ExcelProperty({"点位导入", "设备编号"})
    private String no;

    @ExcelProperty({"点位导入", "二维码编号"})
    private String qrcode;

    @ExcelProperty({"点位导入", "失败原因"})
    private String file;
}
