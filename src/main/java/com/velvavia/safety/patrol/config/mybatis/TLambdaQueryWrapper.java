/*
 * Extends the MyBatis-Plus lambda query wrapper with a keyword search: a page request's keyword
 * becomes one parenthesized group of LIKE conditions joined by OR, added to whatever the wrapper
 * already holds.
 */
package com.velvavia.safety.patrol.config.mybatis;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.velvavia.util.pojos.PageDTO;

/**
 * Lambda 查询条件扩展
 */
public class TLambdaQueryWrapper<T> extends LambdaQueryWrapper<T> {

    /**
     * 关键字在各列上 like，之间为 or
     */
    @SafeVarargs
    public final TLambdaQueryWrapper<T> likeColumns(PageDTO dto, SFunction<T, ?>... columns) {
        // A null or empty keyword adds nothing, so the query stays unfiltered; keyword "gate" on
        // name and address adds AND (name LIKE '%gate%' OR address LIKE '%gate%').
        if (StrUtil.isNotEmpty(dto.getKeyword())) {
            and(w -> {
                for (SFunction<T, ?> column : columns) {
                    w.or().like(column, dto.getKeyword());
                }
            });
        }
        // Returns the same wrapper so calls can be chained.
        return this;
    }
}
