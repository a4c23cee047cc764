/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.login.pojos;

import lombok.Data;

/** 当前请求的用户 */
@Data
public class RequestUserInfo {
    private String id;
    private String name;
    private String data;
}
