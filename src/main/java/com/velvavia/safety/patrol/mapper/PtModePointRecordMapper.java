/*
 * Mapper for point records that backs paged record, error and exception views, the ledger list,
 * counts and per-user statistics. Callers build a QueryWrapper, bound under the standard wrapper
 * name, and usually pass a page object. The wrapper's entity type varies by query: record,
 * exception or user location. ManagerLedgerController uses pageLedger and then does its own
 * paging.
 */
package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.safety.patrol.pojos.dao.PtModePointException;
import com.velvavia.safety.patrol.pojos.dao.PtModePointRecord;
import com.velvavia.safety.patrol.pojos.dao.PtUserLnglat;
import com.velvavia.safety.patrol.pojos.vo.excel.ExcelExceptionVo;
import com.velvavia.safety.patrol.pojos.vo.ExceptionVo;
import com.velvavia.safety.patrol.pojos.vo.UserPatrolcountVo;
import com.velvavia.safety.patrol.pojos.vo.excel.LedgerExcelVo;
import com.velvavia.safety.patrol.pojos.vo.index.CountVo;
import com.velvavia.safety.patrol.pojos.vo.modePointRecord.ModePointRecordVo;
import com.velvavia.safety.patrol.pojos.vo.modePointRecord.PointRecordPageVo;
import com.velvavia.safety.patrol.pojos.vo.visual.ListRecordVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PtModePointRecordMapper extends BaseMapper<PtModePointRecord> {

    /**
     * Paged ModePointRecordVo rows, filtered by a wrapper on record columns.
     */
    IPage<ModePointRecordVo> page(IPage<ModePointRecordVo> page,
                                  @Param(Constants.WRAPPER) QueryWrapper<PtModePointRecord> queryWrapper);

    /**
     * Takes no page argument, so every row matching the wrapper is returned. The ledger controller
     * pages these rows itself after expanding them.
     */
    List<LedgerExcelVo> pageLedger(@Param(Constants.WRAPPER) QueryWrapper<PtModePointRecord> queryWrapper);

    /**
     * Has the same signature as page, returning ModePointRecordVo rows from a separate statement.
     */
    IPage<ModePointRecordVo> pageError(IPage<ModePointRecordVo> page,
                                       @Param(Constants.WRAPPER) QueryWrapper<PtModePointRecord> queryWrapper);

    /**
     * Has no parameters and returns a single CountVo.
     */
    CountVo selCount();

    /**
     * The wrapper is typed on PtModePointException even though this mapper is for records, so its
     * columns must match the exception-side SQL.
     */
    IPage<ExceptionVo> pageException(Page<ExceptionVo> voPage,
                                @Param(Constants.WRAPPER) QueryWrapper<PtModePointException> queryWrapper);

    /**
     * Returns paged rows shaped for Excel export, with filters built on exception columns.
     */
    Page<ExcelExceptionVo> pageExceptionExcel(IPage<ExcelExceptionVo> page,
                                                    @Param(Constants.WRAPPER) QueryWrapper<PtModePointException> queryWrapper);

    /**
     * Paged ListRecordVo rows, filtered by a wrapper on record columns.
     */
    Page<ListRecordVo> listRecord(IPage<ListRecordVo> fileRecordPage,
                                                   @Param(Constants.WRAPPER) QueryWrapper<PtModePointRecord> queryWrapper);

    /**
     * The wrapper is typed on PtUserLnglat, and the query returns ListRecordVo rows unpaged.
     */
    List<ListRecordVo> pointDetail(@Param(Constants.WRAPPER) QueryWrapper<PtUserLnglat> queryWrapper);

    /**
     * The page is bound under the name pageObj instead of being an unnamed first argument.
     */
    Page<PointRecordPageVo> pointRecordPage(@Param("pageObj") Page<Object> page, @Param(Constants.WRAPPER) QueryWrapper<PtModePointRecord> queryWrapper);

    /**
     * Returns every UserPatrolcountVo row for the wrapper, with no paging.
     */
    List<UserPatrolcountVo> userPatrolcount(@Param(Constants.WRAPPER) QueryWrapper<PtModePointRecord> queryWrapper);
    /**
     * Has the same signature as userPatrolcount; only the SQL behind the two queries differs.
     */
    List<UserPatrolcountVo> distinctUserPatrolcount(@Param(Constants.WRAPPER) QueryWrapper<PtModePointRecord> queryWrapper);
}
