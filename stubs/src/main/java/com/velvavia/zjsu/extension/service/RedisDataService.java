/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.zjsu.extension.service;

import com.alibaba.fastjson.JSON;
import com.velvavia.zjsu.extension.pojos.redis.RedisUser;

import javax.annotation.Resource;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/** 从 Redis 读取用户（键 user:<id>，值为 JSON） */
@Service
public class RedisDataService {
    @Resource
    StringRedisTemplate stringRedisTemplate;

    public RedisUser getUser(String id) {
        String json = stringRedisTemplate.opsForValue().get("user:" + id);
        return json == null ? null : JSON.parseObject(json, RedisUser.class);
    }
}
