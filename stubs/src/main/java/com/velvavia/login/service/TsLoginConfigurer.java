/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.login.service;

import com.velvavia.login.pojos.dao.CorePlatformUnique;
import com.velvavia.util.pojos.TokenBean;

import javax.servlet.http.HttpServletResponse;

/** 登录：由 /index/redirect 调用 */
public interface TsLoginConfigurer {
    TokenBean login(CorePlatformUnique platformUnique);

    void redirect(TokenBean bean, String to, String extra, HttpServletResponse response);
}
