/*
 * Lombok data holder for one authority entry. Every field is a string except level, and deps
 * carries its JSON array as raw text rather than a list.
 */
package com.velvavia.safety.patrol.pojos;

import lombok.Data;

/**
 * 提交给权限服务的权限（分组、菜单、权限点）
 */
@Data
public class CoreRoleAuthority {
    private String id;
    private String no;
    private String name;
    private String service;
    /** group、menu 或 point */
    private String type;
    private Integer level;
    private String platform;
    private String parent;
    private String version;
    private String source;
    /** 依赖的权限（JSON 数组） */
    private String deps;
}
