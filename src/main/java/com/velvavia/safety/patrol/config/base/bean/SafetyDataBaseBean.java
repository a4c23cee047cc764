/*
 * Spring Boot binds safety.database.url, user, password and name into these fields through the
 * Lombok-generated setters, and other beans can inject this component to read them.
 */
package com.velvavia.safety.patrol.config.base.bean;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 基础数据库（用户、组织）的连接设置
 */
@Data
@Component
@ConfigurationProperties("safety.database")
public class SafetyDataBaseBean {
    private String url;
    private String user;
    private String password;
    /** 库名 */
    private String name;
}
