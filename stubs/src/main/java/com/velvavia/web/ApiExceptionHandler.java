/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.web;

import cn.hutool.core.exceptions.ValidateException;

import com.velvavia.util.exception.ApiException;
import com.velvavia.util.pojos.ApiResp;

import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/** 异常转为 ApiResp */
@RestControllerAdvice
public class ApiExceptionHandler {
    @ExceptionHandler(ApiException.class)
    public ApiResp<String> api(ApiException e) {
        return ApiResp.respError(e.getCode(), e.getMessage());
    }

    @ExceptionHandler(ValidateException.class)
    public ApiResp<String> validate(ValidateException e) {
        return ApiResp.respError(500, e.getMessage());
    }

    @ExceptionHandler(BindException.class)
    public ApiResp<String> bind(BindException e) {
        return ApiResp.respError(400, e.getAllErrors().get(0).getDefaultMessage());
    }
}
