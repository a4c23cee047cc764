/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.login.pojos.dao;

import lombok.Data;

/** 登录平台与用户唯一标识 */
@Data
public class CorePlatformUnique {
    private String uniqueId;
    private String platform;
}
