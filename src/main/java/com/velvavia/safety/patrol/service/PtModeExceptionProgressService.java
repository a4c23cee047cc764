package com.velvavia.safety.patrol.service;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.mapper.PtModeExceptionProgressMapper;
import com.velvavia.safety.patrol.pojos.dao.PtModeExceptionProgress;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 异常进度 服务实现类
 * </p>
 */
@Service
public class PtModeExceptionProgressService extends ServiceImpl<PtModeExceptionProgressMapper, PtModeExceptionProgress> {
}
