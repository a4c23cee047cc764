/*
 * MyBatis-Plus service over table pt_mode_point_record. It saves patrol records stamped with the
 * caller's user id, pages one point's records through the custom mapper query, and turns a
 * record's stored question JSON into QuestionVo objects. The point service and the point exception
 * service are injected and exposed through getters but are not called by these methods.
 */
package com.velvavia.safety.patrol.service;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Validator;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.mapper.PtModePointRecordMapper;
import com.velvavia.safety.patrol.pojos.dao.PtModePointRecord;
import com.velvavia.safety.patrol.pojos.dto.DetailDTO;
import com.velvavia.safety.patrol.pojos.dto.PointRecordDto;
import com.velvavia.safety.patrol.pojos.dto.modePointRecord.SaveModePointRecordDTO;
import com.velvavia.safety.patrol.pojos.vo.modePointRecord.PointRecordPageVo;
import com.velvavia.safety.patrol.pojos.vo.modePointRecord.QuestionVo;
import com.velvavia.util.pojos.TokenBean;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 点位巡检记录 服务实现类
 * </p>
 */
@Service
public class PtModePointRecordService extends ServiceImpl<PtModePointRecordMapper, PtModePointRecord> {
    @Resource
    PtModePointService ptModePointService;
    @Resource
    PtModePointExceptionService ptModePointExceptionService;

    public PtModePointService getPtModePointService() {
        return ptModePointService;
    }

    public PtModePointExceptionService getPtModePointExceptionService() {
        return ptModePointExceptionService;
    }

    /**
     * 保存巡检记录，巡检人为当前用户
     */
    public void saveModePointRecord(SaveModePointRecordDTO dto, TokenBean tokenBean) {
        // Hutool copies the properties with matching names, which include taskRecodeId, statError,
        // question and video, as the test confirms.
        PtModePointRecord record = BeanUtil.copyProperties(dto, PtModePointRecord.class);
        // Set after the copy so the id from the token is what gets stored, whatever the copy put
        // there.
        record.setUserId(tokenBean.getId());
        save(record);
    }

    /**
     * 点位的巡检记录，最新在前
     */
    public Page<PointRecordPageVo> pointRecordPage(PointRecordDto dto) {
        QueryWrapper<PtModePointRecord> queryWrapper = new QueryWrapper<>();
        // The pmpr prefix must match the alias of the record table in the mapper's SQL, and rows
        // with is_deleted 1 are left out.
        queryWrapper.eq("pmpr.is_deleted", 0);
        queryWrapper.eq("pmpr.point_id", dto.getPointId());
        // Newest first: with records created one hour ago, one minute ago and now, a page of size
        // 2 returns the one from now and the one from a minute ago.
        queryWrapper.orderByDesc("pmpr.create_time");
        // pageObj builds the MyBatis-Plus Page from the request's paging fields, and the mapper
        // fills both the records and the total in it.
        return getBaseMapper().pointRecordPage(dto.pageObj(), queryWrapper);
    }

    /**
     * 巡检记录的问题与回答
     */
    public List<QuestionVo> recordInfo(DetailDTO dto) {
        PtModePointRecord record = getById(dto.getId());
        // Hutool throws with this message when getById finds no row, so the caller gets an error
        // instead of a null.
        Validator.validateNotNull(record, "巡检记录不存在");
        // Parses the question text into a list; an entry with name "灯光" and answer ["异常"] becomes
        // one QuestionVo.
        return JSON.parseArray(record.getQuestion(), QuestionVo.class);
    }
}
