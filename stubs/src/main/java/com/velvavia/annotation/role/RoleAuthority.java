/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.annotation.role;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 权限：类上为菜单（分组 + 名称），方法上为权限点 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RoleAuthority {
    String value();

    String[] group() default {};

    String platform() default "";

    String[] deps() default {};
}
