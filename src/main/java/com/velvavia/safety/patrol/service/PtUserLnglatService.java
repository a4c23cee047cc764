package com.velvavia.safety.patrol.service;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.mapper.PtUserLnglatMapper;
import com.velvavia.safety.patrol.pojos.dao.PtUserLnglat;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 巡检轨迹 服务实现类
 * </p>
 */
@Service
public class PtUserLnglatService extends ServiceImpl<PtUserLnglatMapper, PtUserLnglat> {
}
