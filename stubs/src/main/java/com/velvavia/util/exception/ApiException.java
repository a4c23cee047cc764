/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.util.exception;

/** 业务异常，返回 ApiResp 错误 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(String message) {
        this(500, message);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
