/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.util.pojos;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import lombok.Data;

/** 分页与关键字，pageSize 为 -1 时查询全部 */
@Data
public class PageDTO {
    private Long pageNum = 1L;
    private Long pageSize = 10L;
    private String keyword;

    public <T> Page<T> pageObj() {
        return new Page<>(pageNum, pageSize);
    }

    /** 关键字在各列上 like，之间为 or */
    public <T> void likeColumns(QueryWrapper<T> wrapper, String... columns) {
        if (StrUtil.isEmpty(keyword)) {
            return;
        }
        wrapper.and(w -> {
            for (String column : columns) {
                w.or().like(column, keyword);
            }
        });
    }
}
