/*
 * Imports patrol points from an uploaded XLSX sheet through the TsImportHandler steps, and saves a
 * device for each row that has a device number. ready reads the whole sheet and stores a fresh
 * failure list and the caller's token in thread-locals. batchHandler saves the rows in one
 * transaction with a savepoint per row, so a bad row is rolled back alone and kept together with
 * its error message. getResultFile writes the kept rows to a new workbook. Because the state lives
 * in ThreadLocals, ready, batchHandler and getResultFile must run on one thread in that order.
 */
package com.velvavia.safety.patrol.service.imex;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Validator;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcelFactory;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.velvavia.safety.patrol.mapper.PtDevicePointMapper;
import com.velvavia.safety.patrol.pojos.PointImportDTO;
import com.velvavia.safety.patrol.pojos.dao.PtDevicePoint;
import com.velvavia.safety.patrol.pojos.dao.PtModePoint;
import com.velvavia.safety.patrol.service.PtModePointService;
import com.velvavia.util.pojos.FileUploadPath;
import com.velvavia.util.pojos.TokenBean;
import com.velvavia.web.pojos.imex.ImportDealDTO;
import com.velvavia.web.service.imex.TsImportHandler;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 点位及设备导入
 *
 */
@Service
public class PointImport implements TsImportHandler<PointImportDTO> {

    @Resource
    PtModePointService ptModePointService;
    @Resource
    PtDevicePointMapper ptDevicePointMapper;
    /**
     * Holds state per thread, so imports on different threads do not mix their failures. Each
     * ready call resets it.
     */
    private final ThreadLocal<List<PointImportDTO>> failList = new ThreadLocal<>();
    private final ThreadLocal<TokenBean> tokenBean = new ThreadLocal<>();

    @Override
    public List<PointImportDTO> ready(ImportDealDTO dto, TokenBean token) {
        this.failList.set(CollUtil.newArrayList());
        // Every "/patrol" in the stored path is removed before the path is resolved on disk, for
        // example "/patrol/upload/a.xlsx" becomes "/upload/a.xlsx".
        String filePath = StrUtil.replace(dto.getFile(), "/patrol", "");
        // headRowNumber(2) treats the first two rows as headers, so data starts on row three.
        // Cells are trimmed, and the whole sheet is read into memory.
        List<PointImportDTO> list = EasyExcelFactory.read(FileUploadPath.file(filePath).getAbsolutePath()).excelType(ExcelTypeEnum.XLSX).autoTrim(true).headRowNumber(2).head(PointImportDTO.class).sheet().doReadSync();
        this.tokenBean.set(token);
        return list;
    }

    @Override
    @Transactional
    public int batchHandler(List<PointImportDTO> list) {
        int success = 0;
        // This needs an active transaction, which @Transactional opens only when the method is
        // called through the Spring proxy.
        TransactionStatus transaction = TransactionAspectSupport.currentTransactionStatus();
        for (PointImportDTO vo : list) {
            Object savepoint = transaction.createSavepoint();
            try {
                // A failed check throws with this message, and the catch block below records that
                // message on the row.
                Validator.validateNotNull(vo.getName(), "点位名称不能为空");
                Validator.validateNotNull(vo.getDistrict(), "点位区域不能为空");
                Validator.validateNotNull(vo.getLou(), "所在楼栋不能为空");
                // 点位信息保存
                PtModePoint ptModePoint = BeanUtil.copyProperties(vo, PtModePoint.class);
                // Coordinates are looked up only when an address is given, and a failed lookup
                // fails the whole row.
                if(StrUtil.isNotEmpty(vo.getAddress())){
                    // 根据地址获取经纬度
                    String coordinates = PtModePointService.getCoordinates(vo.getAddress());
                    ptModePoint.setLnglat(coordinates);
                }
                // The point is saved first so that its generated id is available as the device's
                // pointId.
                ptModePointService.save(ptModePoint);
                if(StrUtil.isNotEmpty(vo.getNo())) {
                    // 设备信息保存
                    PtDevicePoint ptDevicePoint = new PtDevicePoint();
                    ptDevicePoint.setPointId(ptModePoint.getId());
                    ptDevicePoint.setNo(vo.getNo());
                    ptDevicePoint.setType("NFC");
                    ptDevicePoint.setQrcode(vo.getQrcode());
                    ptDevicePoint.setStatus(1);
                    // This depends on ready having stored the token on the current thread.
                    ptDevicePoint.setInstallUserId(tokenBean.get().getId());
                    ptDevicePointMapper.insert(ptDevicePoint);
                }
                success++;
            } catch (Exception e) {
                // The error message is put into the row's file field, so it appears in the failure
                // workbook.
                vo.setFile(e.getMessage());
                // Rolling back to the savepoint undoes only this row's inserts, and the outer
                // transaction continues with the next row.
                transaction.rollbackToSavepoint(savepoint);
                this.failList.get().add(vo);
            }
        }
        return success;
    }

    @Override
    public String getResultFile() {
        // An empty string means there are no failures. CollUtil.isEmpty also treats a list that
        // was never set (null) as empty.
        if(CollUtil.isEmpty(this.failList.get())){
            return "";
        }
        FileUploadPath uploadPath = FileUploadPath.random("xlsx");
        EasyExcelFactory.write(uploadPath.getAbsolutePath(), PointImportDTO.class).sheet("失败的数据").doWrite(this.failList.get());
        // The "/patrol" prefix is added back, which mirrors the strip in ready.
        return "/patrol" + uploadPath.getHttpPath();
    }

    @Override
    public String getTemplateUrl() {
        return "/patrol/excel/record.xlsx";
    }

    @Override
    public String getAction() {
        return "point_import";
    }

    @Override
    public int getSort() {
        return 0;
    }
}
