/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.util.service.role;

import com.velvavia.annotation.role.RoleAuthority;
import com.velvavia.util.pojos.TokenBean;

import java.util.List;

/** 权限：启动后注册各控制器的权限，每次请求取用户的权限 */
public interface TsAuthorityHandler {
    void addRoleAuthority(String version, RoleAuthority groupAuthority, List<RoleAuthority> pointAuthorityList);

    List<String> getAuthorities(TokenBean tokenBean);

    void onCreateAfter(String version);
}
