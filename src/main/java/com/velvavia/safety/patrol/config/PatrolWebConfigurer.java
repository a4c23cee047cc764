/*
 * Supplies login and upload hooks to the web framework. It resolves users through
 * RedisDataService, fills tokens, chooses redirect targets and rewrites uploaded paths.
 * configureLogin returns this same instance, so the login methods here serve as the login
 * configuration. uploadFileDeal prefixes every path with "/patrol"; for a zip upload, it first
 * unpacks the archive into a folder and swaps in the path of that folder's index.html.
 */
package com.velvavia.safety.patrol.config;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.lang.Validator;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ZipUtil;
import cn.hutool.log.LogFactory;

import com.alibaba.fastjson.JSON;
import com.velvavia.login.pojos.RequestUserInfo;
import com.velvavia.login.pojos.dao.CorePlatformUnique;
import com.velvavia.login.service.TsLoginConfigurer;
import com.velvavia.util.config.GlobalConfig;
import com.velvavia.util.pojos.FileUploadPath;
import com.velvavia.util.pojos.TokenBean;
import com.velvavia.web.service.VelvaviaWebConfigurer;
import com.velvavia.zjsu.extension.pojos.redis.RedisUser;
import com.velvavia.zjsu.extension.service.RedisDataService;

import java.io.File;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;

@Component
public class PatrolWebConfigurer implements VelvaviaWebConfigurer, TsLoginConfigurer {
    @Resource
    RedisDataService redisDataService;
    @Resource
    GlobalConfig globalConfig;

    @Override
    public RequestUserInfo getCurrentUserName(TokenBean token) {
        RequestUserInfo requestUserInfo = new RequestUserInfo();
        RedisUser user = redisDataService.getUser(token.getId());
        // If no cached user exists for the token id, a validation exception is thrown.
        Validator.validateNotNull(user, "用户不存在");
        requestUserInfo.setName(user.getName());
        requestUserInfo.setId(user.getId());
        // The whole cached user is serialized into data, not just its name and id.
        requestUserInfo.setData(JSON.toJSONString(user));
        return requestUserInfo;
    }

    @Override
    public String uploadFileDeal(String uploadPath) {
        // The ".zip" text may appear anywhere in the path, not only as the suffix.
        if (StrUtil.contains(uploadPath, ".zip")) {
            File file = FileUtil.newFile(FileUploadPath.file(uploadPath).getAbsolutePath());
            // The target folder is zip/ plus the archive's name without extension. For example,
            // .../report.zip unpacks into zip/report.
            FileUploadPath folder = FileUploadPath.folder("zip/" + FileUtil.mainName(file.getName()));
            File newFile = FileUtil.newFile(folder.getAbsolutePath());
            // Try UTF-8 first, fall back to GBK-encoded entry names
            try {
                ZipUtil.unzip(file, newFile, CharsetUtil.CHARSET_UTF_8);
            } catch (Exception e1) {
                try {
                    // If both charsets fail, the error is only logged; the index.html check below
                    // then rejects the upload.
                    ZipUtil.unzip(file, newFile, CharsetUtil.CHARSET_GBK);
                } catch (Exception e2) {
                    LogFactory.get().info(e2);
                }
            }
            // The archive must put index.html at its root; otherwise a validation exception stops
            // the upload.
            Validator.validateTrue(FileUtil.exist(FileUtil.file(folder.getAbsolutePath() + "/index.html")), "文件有误，解压失败");
            uploadPath = folder.getHttpPath() + "/index.html";
        }
        // A non-zip path keeps its form and only gains the prefix, so /x.png becomes
        // /patrol/x.png.
        return "/patrol" + uploadPath;
    }

    @Override
    public TokenBean login(CorePlatformUnique platformUnique) {
        TokenBean tokenBean = new TokenBean();
        try {
            // A missing platform defaults to mobile and is written back into the caller's object.
            platformUnique.setPlatform(StrUtil.emptyToDefault(platformUnique.getPlatform(), "mobile"));
            RedisUser user = redisDataService.getUser(platformUnique.getUniqueId());
            // An unknown user, or any exception, yields a TokenBean with no id, which redirect
            // then sends to /403.
            if (user == null) return tokenBean;
            tokenBean.setId(user.getId());
            tokenBean.setRoleId(user.getRoleId());
            tokenBean.setExtra(user.getName());
        } catch (Exception e) {
            LogFactory.get().info(e);
        }
        return tokenBean;
    }

    @Override
    public void redirect(TokenBean bean, String to, String extra, HttpServletResponse response) {
        // An empty target means mobile, so even the /403 page is served on the mobile side by
        // default.
        to = StrUtil.emptyToDefault(to, "mobile");

        if (StrUtil.isEmpty(bean.getId())) {
            globalConfig.redirect(to, "/403", response);
            return;
        }

        // Only mobile gets the token on its base path. Any other target, such as web, goes to the
        // manager login page.
        if (StrUtil.equals(to, "mobile")) {
            globalConfig.redirect("mobile", "?token=" + bean.toToken(), response);
            return;
        }
        globalConfig.redirect("manager", "/login?token=" + bean.toToken(), response);
    }

    @Override
    public TsLoginConfigurer configureLogin() {
        return this;
    }
}
