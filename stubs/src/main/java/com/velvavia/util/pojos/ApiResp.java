/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.util.pojos;

import lombok.Data;

/** 接口统一返回 */
@Data
public class ApiResp<T> {
    private int code;
    private String msg;
    private T data;
    private long total;

    public static <T> ApiResp<T> respOK(T data) {
        return respOK(data, 0);
    }

    public static <T> ApiResp<T> respOK(T data, long total) {
        ApiResp<T> resp = new ApiResp<>();
        resp.setCode(200);
        resp.setMsg("success");
        resp.setData(data);
        resp.setTotal(total);
        return resp;
    }

    public static <T> ApiResp<T> respError(int code, String msg) {
        ApiResp<T> resp = new ApiResp<>();
        resp.setCode(code);
        resp.setMsg(msg);
        return resp;
    }
}
