/*
 * Serves two app listing endpoints: patrol records per point, paged by the record service, and a
 * point management page assembled here. The point page builds a query wrapper with raw column
 * names and runs a custom mapper query. It then enriches each returned row in memory with a user
 * name looked up in Redis and a count of that point's non-deleted patrol records. Each row costs
 * up to one Redis lookup and one count query, so page size drives the number of round trips.
 */
package com.velvavia.safety.patrol.controller.app.list;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.safety.patrol.config.mybatis.TLambdaQueryWrapper;
import com.velvavia.safety.patrol.config.mybatis.TQueryWrapper;
import com.velvavia.safety.patrol.pojos.dao.PtModePoint;
import com.velvavia.safety.patrol.pojos.dao.PtModePointRecord;
import com.velvavia.safety.patrol.pojos.dto.DateDTO;
import com.velvavia.safety.patrol.pojos.dto.PointRecordDto;
import com.velvavia.safety.patrol.pojos.vo.PointPageVO;
import com.velvavia.safety.patrol.pojos.vo.modePointRecord.PointRecordPageVo;
import com.velvavia.safety.patrol.service.PtModePointRecordService;
import com.velvavia.safety.patrol.service.PtModePointService;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.DaoBase;
import com.velvavia.zjsu.extension.pojos.redis.RedisUser;
import com.velvavia.zjsu.extension.service.RedisDataService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/new")
public class AppNewController {

    @Resource
    PtModePointService ptModePointService;

    @Resource
    PtModePointRecordService ptModePointRecordService;

    @Resource
    RedisDataService redisDataService;



    /**
     * 点位巡查记录
     *
     */
    @GetMapping("/point/record/page")
    public ApiResp<List<PointRecordPageVo>> pointRecordPage(PointRecordDto dto){
        // The DTO goes straight to the service, which returns both the records and the total.
        Page<PointRecordPageVo> page = ptModePointRecordService.pointRecordPage(dto);
        return ApiResp.respOK(page.getRecords(), page.getTotal());
    }






    /**
     * 点位管理列表
     *
     */
    @GetMapping("/point/page")
    public ApiResp<List<PointPageVO>> pointPage(DateDTO dto) {
        TQueryWrapper<PtModePoint> wrapper = new TQueryWrapper<>();
        // Column names are raw strings using the pmp alias, so they must match the aliases in the
        // mapper's pointPage SQL; newest points come first.
        wrapper.orderByDesc("pmp.create_time");
        // Filters on latest.pmpr_create_time, an alias that must also exist in the mapper SQL,
        // using the DTO's start and end times.
        wrapper.betweenNotEmpty(" latest.pmpr_create_time",dto.getStartTime(),dto.getEndTime());

        // dto.pageObj() supplies the paging, and the mapper fills in both the records and the
        // total.
        Page<PointPageVO> pointPageVOPage = ptModePointService.getBaseMapper().pointPage(dto.pageObj(), wrapper);

        List<PointPageVO> records = pointPageVOPage.getRecords();
        for (PointPageVO pv : records) {
            // A row with an empty user id, or a user that Redis does not return, keeps its name
            // unset instead of failing the request.
            if (StrUtil.isNotEmpty(pv.getUserId())) {
                RedisUser user = redisDataService.getUser(pv.getUserId());
                if (ObjectUtil.isNotEmpty(user)) {
                    pv.setUserName(user.getName());
                }
            }
            // Counts only records with isDeleted 0 for this point. For example, a point with 3
            // live records and 1 deleted record gets a num of 3.
            LambdaQueryWrapper<PtModePointRecord> queryWrapper = new TLambdaQueryWrapper<PtModePointRecord>()
                    .eq(DaoBase::getIsDeleted, 0)
                    .eq(PtModePointRecord::getPointId, pv.getId());
            // count yields a long, which is narrowed to int for the view object.
            pv.setNum((int) ptModePointRecordService.count(queryWrapper));
        }

        // The records were changed in place, so getRecords() now returns the enriched rows.
        return ApiResp.respOK(pointPageVOPage.getRecords(), pointPageVOPage.getTotal());
    }










}
