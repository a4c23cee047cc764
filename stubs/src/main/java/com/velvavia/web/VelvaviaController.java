/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.web;

import cn.hutool.core.io.FileUtil;

import com.velvavia.annotation.token.TokenIgnore;
import com.velvavia.login.pojos.dao.CorePlatformUnique;
import com.velvavia.login.service.TsLoginConfigurer;
import com.velvavia.util.exception.ApiException;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.FileUploadPath;
import com.velvavia.util.pojos.TokenBean;
import com.velvavia.web.pojos.imex.ImportDealDTO;
import com.velvavia.web.service.VelvaviaWebConfigurer;
import com.velvavia.web.service.imex.TsImportHandler;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/** 框架接口：登录跳转、上传、导入 */
@RestController
public class VelvaviaController {
    @Resource
    VelvaviaWebConfigurer webConfigurer;
    @Resource
    List<TsImportHandler<?>> importHandlers;

    @TokenIgnore
    @GetMapping("/index/redirect")
    public void redirect(CorePlatformUnique platformUnique, String to, String extra, HttpServletResponse response) {
        TsLoginConfigurer login = webConfigurer.configureLogin();
        login.redirect(login.login(platformUnique), to, extra, response);
    }

    @PostMapping("/file/upload")
    public ApiResp<String> upload(@RequestParam("file") MultipartFile file) throws IOException {
        FileUploadPath path = FileUploadPath.random(FileUtil.extName(file.getOriginalFilename()));
        file.transferTo(new File(path.getAbsolutePath()));
        return ApiResp.respOK(webConfigurer.uploadFileDeal(path.getHttpPath()));
    }

    @PostMapping("/import/deal")
    @SuppressWarnings("unchecked")
    public ApiResp<Map<String, Object>> importDeal(@Valid @RequestBody ImportDealDTO dto, TokenBean token) {
        TsImportHandler<Object> handler = (TsImportHandler<Object>) importHandler(dto.getAction());
        List<Object> list = handler.ready(dto, token);
        int success = handler.batchHandler(list);
        Map<String, Object> result = new HashMap<>();
        result.put("success", success);
        result.put("fail", list.size() - success);
        result.put("resultFile", handler.getResultFile());
        return ApiResp.respOK(result);
    }

    @GetMapping("/import/template")
    public ApiResp<String> importTemplate(String action) {
        return ApiResp.respOK(importHandler(action).getTemplateUrl());
    }

    private TsImportHandler<?> importHandler(String action) {
        return importHandlers.stream().filter(h -> h.getAction().equals(action)).findFirst()
                .orElseThrow(() -> new ApiException("未找到导入：" + action));
    }
}
