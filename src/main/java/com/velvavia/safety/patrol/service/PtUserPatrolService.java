/*
 * Records when a user starts a patrol work session, and exports work records as an Excel download.
 * start builds a new entity stamped with the current time and the start position, saves it, and
 * returns the id the entity holds after saving. workExcel builds a filtered query, lets the mapper
 * fill a page, and passes that page's records to ExportExcelUtil.workException, which writes the
 * workbook into the HTTP response.
 */
package com.velvavia.safety.patrol.service;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.mapper.PtUserPatrolMapper;
import com.velvavia.safety.patrol.pojos.dao.PtUserPatrol;
import com.velvavia.safety.patrol.pojos.vo.userPatrol.UserPatrolVo;
import com.velvavia.safety.patrol.utils.ExportExcelUtil;
import com.velvavia.util.pojos.PageDTO;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 巡检工作记录 服务实现类
 * </p>
 *
 */
@Service
public class PtUserPatrolService extends ServiceImpl<PtUserPatrolMapper, PtUserPatrol> {

    /**
     * Each time field calls DateUtil.date() separately, so the three stamps can differ by a few
     * milliseconds. End time and end address are left unset here.
     */
    public String start(String userId,String lnglat,String address){
        PtUserPatrol patrol = new PtUserPatrol();
        patrol.setCreateTime(DateUtil.date());
        patrol.setUpdateTime(DateUtil.date());
        patrol.setUserId(userId);
        patrol.setStartTime(DateUtil.date());
        patrol.setStartLnglat(lnglat);
        patrol.setStartAddress(address);
        save(patrol);
        return patrol.getId();
    }

    public void workExcel(PageDTO dto, HttpServletResponse response){
        QueryWrapper<PtUserPatrol> queryWrapper=new QueryWrapper<>();
        // The "pup." and "cu." prefixes are table aliases, so they must match the SQL behind
        // baseMapper.page. This filter keeps only rows that are not soft-deleted.
        queryWrapper.eq("pup.is_deleted",0);
        queryWrapper.orderByDesc("pup.create_time");
        dto.likeColumns(queryWrapper, "cu.name", "cu.phone","pup.start_time","pup.start_address","pup.end_time","pup.end_address");
        // The mapper fills this Page object in place, and the export then reads its records, so
        // only the current page is exported.
        Page<UserPatrolVo> page=dto.pageObj();
        baseMapper.page(page,queryWrapper);
        try {
            ExportExcelUtil.workException(page.getRecords(),response);
        } catch (IOException e) {
            // The IOException is wrapped as unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
