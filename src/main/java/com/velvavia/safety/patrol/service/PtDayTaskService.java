package com.velvavia.safety.patrol.service;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.mapper.PtDayTaskMapper;
import com.velvavia.safety.patrol.pojos.dao.PtDayTask;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 每日任务表 服务实现类
 * </p>
 */
@Service
public class PtDayTaskService extends ServiceImpl<PtDayTaskMapper, PtDayTask> {
}
