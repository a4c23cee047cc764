/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.web;

import com.velvavia.util.config.GlobalConfig;
import com.velvavia.web.service.VelvaviaWebConfigurer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/** 启用框架的 web 配置：token、权限、异常、上传、导入、登录跳转与操作日志 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Import({GlobalConfig.class, VelvaviaWebConfiguration.class, VelvaviaController.class, ApiExceptionHandler.class, OperationLogAspect.class})
public @interface EnableVelvaviaWeb {
    Class<? extends VelvaviaWebConfigurer> webConfigurer();
}
