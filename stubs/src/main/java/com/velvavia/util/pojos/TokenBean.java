/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.util.pojos;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;

import javax.servlet.http.HttpServletRequest;

import lombok.Data;

/** 登录凭证：id、角色、附加信息，token 为其 JSON 的 Base64（简单登录的替身） */
@Data
public class TokenBean {
    private String id;
    private String roleId;
    private String extra;

    public String toToken() {
        return Base64.encodeUrlSafe(JSON.toJSONString(this));
    }

    /** 请求头或参数 token 中的凭证，没有或无效时返回 null */
    public static TokenBean from(HttpServletRequest request) {
        String token = StrUtil.emptyToDefault(request.getHeader("token"), request.getParameter("token"));
        return StrUtil.isEmpty(token) ? null : parse(token);
    }

    /** 解析 token，无效时返回 null */
    public static TokenBean parse(String token) {
        try {
            TokenBean bean = JSON.parseObject(Base64.decodeStr(token), TokenBean.class);
            return bean == null || StrUtil.isEmpty(bean.getId()) ? null : bean;
        } catch (Exception e) {
            return null;
        }
    }
}
