/*
 * MyBatis-Plus mapper that provides only the generic CRUD operations for PtCarousel rows.
 */
package com.velvavia.safety.patrol.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.velvavia.safety.patrol.pojos.dao.PtCarousel;

public interface PtCarouselMapper extends BaseMapper<PtCarousel> {

}
