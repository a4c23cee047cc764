/*
 * Adds to the string-column MyBatis-Plus query wrapper a BETWEEN filter that is applied only when
 * both bounds are given, and returns the wrapper for chaining.
 */
package com.velvavia.safety.patrol.config.mybatis;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

/**
 * 查询条件扩展
 */
public class TQueryWrapper<T> extends QueryWrapper<T> {

    /**
     * 起止都不为空时 between
     */
    public TQueryWrapper<T> betweenNotEmpty(String column, String start, String end) {
        // The condition flag is false if either bound is null or empty, so a start of "a" with an
        // empty end adds no clause at all.
        between(StrUtil.isNotEmpty(start) && StrUtil.isNotEmpty(end), column, start, end);
        return this;
    }
}
