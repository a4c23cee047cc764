package com.velvavia.safety.patrol.service;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.mapper.PtUserTaskRecordMapper;
import com.velvavia.safety.patrol.pojos.dao.PtUserTaskRecord;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 每日推送任务记录 服务实现类
 * </p>
 *
 */
@Service
public class PtUserTaskRecordService extends ServiceImpl<PtUserTaskRecordMapper, PtUserTaskRecord> {

}
