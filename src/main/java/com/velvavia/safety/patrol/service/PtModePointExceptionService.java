/*
 * Records patrol exceptions and counts them for dashboards. Saving stamps both timestamps before
 * the write. Two counters return row counts as strings: one for pending items and one for items
 * created in a time range. weekException turns per-day grouped counts from the mapper into a list
 * sorted by date, and fills missing days with zero.
 */
package com.velvavia.safety.patrol.service;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.mapper.PtModePointExceptionMapper;
import com.velvavia.safety.patrol.pojos.dao.PtModePointException;
import com.velvavia.safety.patrol.pojos.vo.visual.WeekVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 巡检异常表 服务实现类
 * </p>
 */
@Service
public class PtModePointExceptionService extends ServiceImpl<PtModePointExceptionMapper, PtModePointException> {

    public void saveException(PtModePointException ptModePointException) {
        // Both timestamps are set on every call, including when an existing id is updated, so
        // create_time then takes the update moment.
        ptModePointException.setCreateTime(DateUtil.date());
        ptModePointException.setUpdateTime(DateUtil.date());
        saveOrUpdate(ptModePointException);
    }

    //待处理条数
    public String pointExceptionCount() {
        QueryWrapper<PtModePointException> queryWrapper = new QueryWrapper<>();
        //未删除且未处理的异常数据
        queryWrapper.eq("is_deleted", 0);
        // A row is pending only while both deal_time and deal_user are null; filling either one
        // removes it from this count.
        queryWrapper.isNull("deal_time");
        queryWrapper.isNull("deal_user");
        return String.valueOf(getBaseMapper().selectCount(queryWrapper));
    }

    public String exception(DateTime startTime, DateTime endTime) {
        QueryWrapper<PtModePointException> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted", 0);
        // SQL BETWEEN includes both ends, so rows stamped exactly at startTime or endTime are
        // counted.
        queryWrapper.between("create_time", startTime, endTime);
        return String.valueOf(getBaseMapper().selectCount(queryWrapper));
    }

    /**
     * 巡查异常分布情况
     *
     * @param endOfDay   结束时间
     * @param beginOfDay 开始时间
     * @param status     状态，0 补齐近七天，1 按起止时间相差天数补齐
     * @return 巡查异常分布情况
     */
    public List<WeekVo> weekException(DateTime endOfDay, DateTime beginOfDay, String status) {
        QueryWrapper<PtModePointException> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted", 0);
        queryWrapper.between("create_time", beginOfDay, endOfDay);
        // Grouping by the formatted day gives one WeekVo per day that has data. The later contains
        // check compares against DateUtil.formatDate strings, so the dates from the mapper must
        // use the same yyyy-MM-dd form.
        queryWrapper.groupBy("DATE_FORMAT(create_time, '%Y-%m-%d')");
        queryWrapper.orderByDesc("DATE_FORMAT(create_time, '%Y-%m-%d')");
        List<WeekVo> weekVos = getBaseMapper().weekException(queryWrapper);
        int week = 0;
        // Status 0 pads seven days and status 1 pads the whole-day gap between the bounds. Any
        // other value leaves week at 0, so no padding happens.
        if ("0".equals(status)) {
            week = 7;
        }
        if ("1".equals(status)) {

            // The gap is counted in whole days. With begin at 00:00 on day 1 and end at 23:59:59
            // on day 7 the gap is 6, so padding covers day 7 back to day 2 and leaves day 1 out.
            long between = DateUtil.between(beginOfDay, endOfDay, DateUnit.DAY);
            week = Math.toIntExact(between);
        }
        //将时间差补零操作
        if (weekVos.size() < week) {
            List<String> weekTime = new ArrayList<>();
            for (WeekVo w : weekVos) {
                weekTime.add(w.getDate());
            }
            for (int i = 0; i < week; i++) {
                boolean contains = weekTime.contains(DateUtil.formatDate(DateUtil.offsetDay(endOfDay, -i)));
                if (!contains) {
                    WeekVo weekVo = new WeekVo();
                    weekVo.setCount("0");
                    weekVo.setDate(DateUtil.formatDate(DateUtil.offsetDay(endOfDay, -i)));
                    weekVos.add(weekVo);
                }
            }
        }
        // Keying by the parsed Date folds the rows into one entry per date string and lets the
        // keys be sorted, oldest first.
        HashMap<Date, String> map = new HashMap<>();
        for (WeekVo w : weekVos) {
            map.put(DateUtil.parse(w.getDate()), w.getCount());
        }
        Object[] dates = map.keySet().toArray();
        Arrays.sort(dates);
        weekVos.clear();
        for (Object date : dates) {
            WeekVo weekVo = new WeekVo();
            weekVo.setDate(DateUtil.formatDate((Date) date));
            weekVo.setCount(map.get(DateUtil.parse(date.toString())));
            weekVos.add(weekVo);
        }
        // The list comes back ascending by date even though the query ordered it descending.
        return weekVos;
    }
}
