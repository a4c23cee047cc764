/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.util.config;

import com.velvavia.util.pojos.FileUploadPath;

import java.io.IOException;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletResponse;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/** 框架设置（velvavia.*）：服务名、权限服务地址、版本、上传目录、前端地址 */
@Data
@Component
@ConfigurationProperties("velvavia")
public class GlobalConfig {
    private String service;
    private String host;
    private String version;
    private String uploadPath;
    private String mobile;
    private String manager;

    @PostConstruct
    public void init() {
        FileUploadPath.setRoot(uploadPath);
    }

    /** 重定向到移动端（mobile）或管理端（manager）前端的 path */
    public void redirect(String to, String path, HttpServletResponse response) {
        try {
            response.sendRedirect(("manager".equals(to) ? manager : mobile) + path);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
