/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.util.service;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

/** 服务基类 */
public class TsServiceBase<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> {
}
