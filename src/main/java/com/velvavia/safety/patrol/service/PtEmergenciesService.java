/*
 * Manages emergency entries for the logged-in user. Paging shows only rows whose userId matches
 * the token, matched by likeColumns over address and tile. Editing saves a copy of the edit DTO,
 * and deletion flags is_deleted rather than removing the row.
 */
package com.velvavia.safety.patrol.service;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Validator;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.config.mybatis.TLambdaQueryWrapper;
import com.velvavia.safety.patrol.mapper.PtEmergenciesMapper;
import com.velvavia.safety.patrol.pojos.dao.PtEmergencies;
import com.velvavia.safety.patrol.pojos.dto.emergencies.EmergenciesEditDTO;
import com.velvavia.util.pojos.IdDTO;
import com.velvavia.util.pojos.PageDTO;
import com.velvavia.util.pojos.TokenBean;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 异常紧急程度 服务实现类
 * </p>
 */
@Service
public class PtEmergenciesService extends ServiceImpl<PtEmergenciesMapper, PtEmergencies> {

    public Page<PtEmergencies> emergenciesPage(PageDTO dto, TokenBean tokenBean) {
        // The user scope comes from tokenBean.getId(), so two users paging with the same DTO see
        // disjoint sets of rows. Rows with is_deleted 1 are excluded.
        LambdaQueryWrapper<PtEmergencies> queryWrapper = new TLambdaQueryWrapper<PtEmergencies>()
                .likeColumns(dto, PtEmergencies::getAddress, PtEmergencies::getTile)
                .eq(PtEmergencies::getUserId, tokenBean.getId())
                .eq(PtEmergencies::getIsDeleted, 0);
        return page(dto.pageObj(), queryWrapper);
    }

    public void emergenciesEdit(EmergenciesEditDTO dto) {
        // Only properties whose names match PtEmergencies are copied. An id present in the DTO
        // makes saveOrUpdate update that row; an absent id makes it insert.
        PtEmergencies ptEmergencies = BeanUtil.copyProperties(dto, PtEmergencies.class);
        saveOrUpdate(ptEmergencies);
    }

    public void emergenciesDel(IdDTO dto) {
        // A missing row fails validation and nothing is written. A found row keeps its data but
        // drops out of emergenciesPage once flagged.
        PtEmergencies ptEmergencies = getById(dto.getId());
        Validator.validateNotNull(ptEmergencies, "数据不存在");
        ptEmergencies.setIsDeleted(1);
        updateById(ptEmergencies);
    }
}
