/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.util.pojos;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import java.io.File;

/** 上传目录下的文件：绝对路径与 http 路径（/upload/...） */
public class FileUploadPath {
    private static String root = "upload";

    private final String relative;

    private FileUploadPath(String relative) {
        this.relative = relative;
    }

    public static void setRoot(String uploadFolder) {
        root = uploadFolder;
    }

    /** http 路径对应的文件 */
    public static FileUploadPath file(String httpPath) {
        return new FileUploadPath(StrUtil.removePrefix(httpPath, "/upload/"));
    }

    /** 上传目录下的文件夹，没有则创建 */
    public static FileUploadPath folder(String relative) {
        FileUploadPath path = new FileUploadPath(relative);
        FileUtil.mkdir(path.getAbsolutePath());
        return path;
    }

    /** 当日目录下随机命名的新文件 */
    public static FileUploadPath random(String ext) {
        FileUploadPath path = new FileUploadPath(DateUtil.format(DateUtil.date(), "yyyyMMdd") + "/" + IdUtil.fastSimpleUUID() + "." + ext);
        FileUtil.mkParentDirs(path.getAbsolutePath());
        return path;
    }

    public String getAbsolutePath() {
        return new File(root, relative).getAbsolutePath();
    }

    public String getHttpPath() {
        return "/upload/" + relative;
    }
}
