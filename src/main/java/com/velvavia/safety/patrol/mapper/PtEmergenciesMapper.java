package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.velvavia.safety.patrol.pojos.dao.PtEmergencies;

/**
 * MyBatis-Plus mapper that provides only the generic CRUD operations for PtEmergencies rows.
 */
public interface PtEmergenciesMapper extends BaseMapper<PtEmergencies> {
}
