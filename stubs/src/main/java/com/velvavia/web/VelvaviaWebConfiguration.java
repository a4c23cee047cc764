/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.web;

import cn.hutool.core.util.StrUtil;
import cn.hutool.log.LogFactory;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.velvavia.annotation.role.RoleAuthority;
import com.velvavia.annotation.role.RoleIgnore;
import com.velvavia.annotation.token.TokenIgnore;
import com.velvavia.util.config.GlobalConfig;
import com.velvavia.util.exception.ApiException;
import com.velvavia.util.pojos.FileUploadPath;
import com.velvavia.util.pojos.TokenBean;
import com.velvavia.util.service.role.TsAuthorityHandler;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.aop.support.AopUtils;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.EventListener;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/** token 与权限拦截、TokenBean 参数、上传目录、分页与公共字段填充、启动后注册权限 */
@Configuration
public class VelvaviaWebConfiguration implements WebMvcConfigurer {
    @Resource
    GlobalConfig globalConfig;
    @Resource
    TsAuthorityHandler authorityHandler;
    @Resource
    ApplicationContext applicationContext;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new HandlerInterceptor() {
            @Override
            public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
                if (!(handler instanceof HandlerMethod)) return true;
                HandlerMethod method = (HandlerMethod) handler;
                if (method.hasMethodAnnotation(TokenIgnore.class) || method.getBeanType().isAnnotationPresent(TokenIgnore.class)) return true;
                TokenBean token = TokenBean.from(request);
                if (token == null) throw new ApiException(401, "未登录或登录已失效");
                RoleAuthority authority = AnnotationUtils.findAnnotation(method.getBeanType(), RoleAuthority.class);
                if (authority == null || method.hasMethodAnnotation(RoleIgnore.class)) return true;
                String id = StrUtil.join("_", globalConfig.getService(), authority.group(), authority.value());
                List<String> authorities = authorityHandler.getAuthorities(token);
                if (authorities == null || !authorities.contains(id)) throw new ApiException(403, "无此权限");
                return true;
            }
        }).excludePathPatterns("/error");
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(new HandlerMethodArgumentResolver() {
            @Override
            public boolean supportsParameter(MethodParameter parameter) {
                return parameter.getParameterType() == TokenBean.class;
            }

            @Override
            public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer container, NativeWebRequest request, WebDataBinderFactory factory) {
                TokenBean token = TokenBean.from(request.getNativeRequest(HttpServletRequest.class));
                return token == null ? new TokenBean() : token;
            }
        });
    }

    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        registry.addResourceHandler("/upload/**").addResourceLocations("file:" + FileUploadPath.folder("").getAbsolutePath() + "/");
    }

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    @Bean
    public MetaObjectHandler daoBaseFill() {
        return new MetaObjectHandler() {
            @Override
            public void insertFill(MetaObject metaObject) {
                strictInsertFill(metaObject, "isDeleted", Integer.class, 0);
                strictInsertFill(metaObject, "createTime", Date.class, new Date());
                strictInsertFill(metaObject, "updateTime", Date.class, new Date());
            }

            @Override
            public void updateFill(MetaObject metaObject) {
                setFieldValByName("updateTime", new Date(), metaObject);
            }
        };
    }

    /** 启动后注册各 @RoleAuthority 控制器的权限与本服务，权限服务不可用时只记录日志 */
    @EventListener(ApplicationReadyEvent.class)
    public void registerAuthorities() {
        try {
            for (Object bean : applicationContext.getBeansWithAnnotation(RoleAuthority.class).values()) {
                Class<?> type = AopUtils.getTargetClass(bean);
                List<RoleAuthority> points = Arrays.stream(type.getMethods()).map(m -> m.getAnnotation(RoleAuthority.class))
                        .filter(Objects::nonNull).collect(Collectors.toList());
                authorityHandler.addRoleAuthority(globalConfig.getVersion(), AnnotationUtils.findAnnotation(type, RoleAuthority.class), points);
            }
            authorityHandler.onCreateAfter(globalConfig.getVersion());
        } catch (Exception e) {
            LogFactory.get().warn(e, "权限注册失败");
        }
    }
}
