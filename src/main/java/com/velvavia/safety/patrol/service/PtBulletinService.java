/*
 * Lists, saves and soft-deletes bulletin rows through MyBatis-Plus. The page query hides rows
 * flagged as deleted, and editing saves a fresh copy of the incoming bean. Deletion only sets
 * is_deleted to 1, so the row stays in the table but no longer appears in bulletinPage.
 */
package com.velvavia.safety.patrol.service;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Validator;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.velvavia.safety.patrol.config.mybatis.TLambdaQueryWrapper;
import com.velvavia.safety.patrol.mapper.PtBulletinMapper;
import com.velvavia.safety.patrol.pojos.dao.PtBulletin;
import com.velvavia.util.pojos.PageDTO;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 介绍/说明表 服务实现类
 * </p>
 */
@Service
public class PtBulletinService extends ServiceImpl<PtBulletinMapper, PtBulletin> {

    public Page<PtBulletin> bulletinPage(PageDTO dto) {
        // The page DTO and the remark column are handed to the project wrapper's likeColumns. Only
        // rows with is_deleted 0 are kept, sorted by sort ascending.
        LambdaQueryWrapper<PtBulletin> queryWrapper = new TLambdaQueryWrapper<PtBulletin>()
                .likeColumns(dto, PtBulletin::getRemark)
                .eq(PtBulletin::getIsDeleted, 0).orderByAsc(PtBulletin::getSort);
        return page(dto.pageObj(), queryWrapper);
    }

    public void bulletinEdit(PtBulletin bulletin) {
        // saveOrUpdate inserts when the copy has no id and updates by id otherwise.
        PtBulletin ptBulletin = BeanUtil.copyProperties(bulletin, PtBulletin.class);
        saveOrUpdate(ptBulletin);
    }

    public void bulletinDel(String id) {
        PtBulletin ptBulletin = getById(id);
        // An unknown id throws Hutool's ValidateException carrying the given message, so nothing
        // is written.
        Validator.validateNotNull(ptBulletin, "数据不存在");
        ptBulletin.setIsDeleted(1);
        updateById(ptBulletin);
    }
}
