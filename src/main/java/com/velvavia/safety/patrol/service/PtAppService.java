package com.velvavia.safety.patrol.service;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.mapper.PtAppMapper;
import com.velvavia.safety.patrol.pojos.dao.PtApp;

import org.springframework.stereotype.Service;

/**
 * <p>
 * APP更新表 服务实现类
 * </p>
 */
@Service
public class PtAppService extends ServiceImpl<PtAppMapper, PtApp> {
}
