/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.zjsu.extension.pojos.redis;

import lombok.Data;

/** Redis 中缓存的用户 */
@Data
public class RedisUser {
    private String id;
    private String name;
    private String roleId;
}
