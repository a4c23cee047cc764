/*
 * Pages, saves and soft-deletes carousel rows. Unlike the bulletin list there is no text filter:
 * every row not flagged as deleted is returned, ordered by sort. Deleting flips is_deleted to 1
 * instead of removing the row.
 */
package com.velvavia.safety.patrol.service;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Validator;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.config.mybatis.TLambdaQueryWrapper;
import com.velvavia.safety.patrol.mapper.PtCarouselMapper;
import com.velvavia.safety.patrol.pojos.dao.PtCarousel;
import com.velvavia.util.pojos.PageDTO;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 轮播图 服务实现类
 * </p>
 */
@Service
public class PtCarouselService extends ServiceImpl<PtCarouselMapper, PtCarousel> {

    public Page<PtCarousel> carouselPage(PageDTO dto) {
        // The paging size and page number come from dto.pageObj(); the DTO is not used for
        // filtering. Lower sort values come first.
        LambdaQueryWrapper<PtCarousel> queryWrapper = new TLambdaQueryWrapper<PtCarousel>()
                .eq(PtCarousel::getIsDeleted, 0).orderByAsc(PtCarousel::getSort);
        return page(dto.pageObj(), queryWrapper);
    }

    /**
     * 编辑
     * @param carousel bean
     */
    public void carouselEdit(PtCarousel carousel) {
        // Works on a copy of the request bean; a null id leads saveOrUpdate to insert, and a
        // present id leads it to update that row.
        PtCarousel ptCarousel = BeanUtil.copyProperties(carousel, PtCarousel.class);
        saveOrUpdate(ptCarousel);
    }

    /**
     * 删除
     */
    public void carouselDel(String id) {
        PtCarousel ptCarousel = getById(id);
        // If getById finds nothing, validation throws before any update, so a bad id never reaches
        // updateById.
        Validator.validateNotNull(ptCarousel, "数据不存在");
        ptCarousel.setIsDeleted(1);
        updateById(ptCarousel);
    }
}
