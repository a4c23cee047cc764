/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.web.service;

import com.velvavia.login.pojos.RequestUserInfo;
import com.velvavia.login.service.TsLoginConfigurer;
import com.velvavia.util.pojos.TokenBean;

/** 项目对框架的配置 */
public interface VelvaviaWebConfigurer {
    RequestUserInfo getCurrentUserName(TokenBean token);

    /** 上传后处理，返回给前端的路径 */
    String uploadFileDeal(String uploadPath);

    TsLoginConfigurer configureLogin();
}
