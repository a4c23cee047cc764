/*
 * MyBatis-Plus mapper that provides generic CRUD for PtApp rows and has no custom queries.
 */
package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.velvavia.safety.patrol.pojos.dao.PtApp;

public interface PtAppMapper extends BaseMapper<PtApp> {

}
