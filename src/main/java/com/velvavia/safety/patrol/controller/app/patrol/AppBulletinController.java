/*
 * Exposes bulletin endpoints for the app: a paged list, an edit and a delete, all passing to
 * PtBulletinService. Only the page endpoint carries @TokenIgnore; edit and delete do not. Page
 * results are split into records and total for ApiResp.
 */
package com.velvavia.safety.patrol.controller.app.patrol;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.annotation.token.TokenIgnore;
import com.velvavia.safety.patrol.pojos.dao.PtBulletin;
import com.velvavia.safety.patrol.service.PtBulletinService;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.IdDTO;
import com.velvavia.util.pojos.PageDTO;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/patrol/bulletin")
public class AppBulletinController {

    @Resource
    PtBulletinService ptBulletinService;


    /**
     * 分页
     *
     * @param dto
     * @return
     */
    @GetMapping("/page")
    @TokenIgnore
    public ApiResp<List<PtBulletin>> bulletinPage(PageDTO dto) {

        // PageDTO comes from query parameters. No TokenBean is taken here, which matches the
        // @TokenIgnore on this endpoint.
        Page<PtBulletin> ptBulletinPage = ptBulletinService.bulletinPage(dto);
        return ApiResp.respOK(ptBulletinPage.getRecords(), ptBulletinPage.getTotal());
    }


    /**
     * 添加、编辑
     */
    @PostMapping("/edit")
    public ApiResp<String> bulletinEdit(@Valid @RequestBody PtBulletin ptBulletin) {

        // The PtBulletin entity is bound directly as the body, so any validation constraints it
        // declares are checked before this call.
        ptBulletinService.bulletinEdit(ptBulletin);
        return ApiResp.respOK("");
    }


    /**
     * 删除
     *
     * @param dto
     * @return
     */
    @PostMapping("/del")
    public ApiResp<String> bulletinDel(@Valid @RequestBody IdDTO dto) {

        // Only the id is handed on, not the whole IdDTO.
        ptBulletinService.bulletinDel(dto.getId());
        return ApiResp.respOK("");
    }












}
