package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.safety.patrol.pojos.dao.PtModePointException;
import com.velvavia.safety.patrol.pojos.dao.PtModePointRecord;
import com.velvavia.safety.patrol.pojos.dao.PtUserLnglat;
import com.velvavia.safety.patrol.pojos.vo.ExceptionExcelVo;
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

    IPage<ModePointRecordVo> page(IPage<ModePointRecordVo> page,
                                  @Param(Constants.EW) QueryWrapper<PtModePointRecord> queryWrapper);

    List<LedgerExcelVo> pageLedger(@Param(Constants.EW) QueryWrapper<PtModePointRecord> queryWrapper);

    IPage<ModePointRecordVo> pageError(IPage<ModePointRecordVo> page,
                                       @Param(Constants.EW) QueryWrapper<PtModePointRecord> queryWrapper);

    CountVo selCount();

    IPage<ExceptionVo> pageException(Page<ExceptionVo> voPage,
                                @Param(Constants.EW) QueryWrapper<PtModePointException> queryWrapper);

    Page<ExceptionExcelVo> pageExceptionExcel(IPage<ExceptionExcelVo> page,
                                                    @Param(Constants.EW) QueryWrapper<PtModePointException> queryWrapper);

    Page<ListRecordVo> listRecord(IPage<ListRecordVo> fileRecordPage,
                                                   @Param(Constants.EW) QueryWrapper<PtModePointRecord> queryWrapper);

    List<ListRecordVo> pointDetail(@Param(Constants.EW) QueryWrapper<PtUserLnglat> queryWrapper);

    Page<PointRecordPageVo> pointRecordPage(@Param("pageObj") Page<Object> page, @Param(Constants.EW) QueryWrapper<PtModePointRecord> queryWrapper);

    List<UserPatrolcountVo> userPatrolcount(@Param(Constants.EW) QueryWrapper<PtModePointRecord> queryWrapper);
    List<UserPatrolcountVo> distinctUserPatrolcount(@Param(Constants.EW) QueryWrapper<PtModePointRecord> queryWrapper);
}
