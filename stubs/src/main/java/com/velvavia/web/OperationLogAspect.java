/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.web;

import cn.hutool.log.LogFactory;

import com.velvavia.annotation.operation.OperationLog;
import com.velvavia.util.pojos.TokenBean;
import com.velvavia.web.service.VelvaviaWebConfigurer;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/** 记录 @OperationLog 方法的操作与操作人 */
@Aspect
public class OperationLogAspect {
    @Resource
    VelvaviaWebConfigurer webConfigurer;
    @Resource
    HttpServletRequest request;

    @Around("@annotation(operationLog)")
    public Object log(ProceedingJoinPoint point, OperationLog operationLog) throws Throwable {
        TokenBean token = TokenBean.from(request);
        String operator = token == null ? "" : webConfigurer.getCurrentUserName(token).getName();
        Object result = point.proceed();
        LogFactory.get().info("操作日志：{}-{}，操作人：{}", operationLog.title(), operationLog.subject(), operator);
        return result;
    }
}
