/*
 * Exposes bulletin management under /manager/patrol/bulletin, guarded by the "bulletin" authority
 * in the managerPatrol group. Each endpoint passes its input straight to PtBulletinService and
 * wraps the result in ApiResp, so paging, saving and deletion rules live in that service.
 */
package com.velvavia.safety.patrol.controller.manager.patrol;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.annotation.role.RoleAuthority;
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
@RequestMapping("/manager/patrol/bulletin")
@RoleAuthority(value = "bulletin", group = "managerPatrol", platform = "web")
public class ManagerBulletinController {

    @Resource
    PtBulletinService ptBulletinService;

    /**
     * PageDTO is bound from the query parameters. The response carries the current page's records
     * together with the total count that the Page object reports.
     */
    @GetMapping("/page")
    public ApiResp<List<PtBulletin>> bulletinPage(PageDTO dto) {
        Page<PtBulletin> ptBulletinPage = ptBulletinService.bulletinPage(dto);
        return ApiResp.respOK(ptBulletinPage.getRecords(), ptBulletinPage.getTotal());
    }

    @PostMapping("/edit")
    public ApiResp<String> bulletinEdit(@Valid @RequestBody PtBulletin ptBulletin) {
        ptBulletinService.bulletinEdit(ptBulletin);
        return ApiResp.respOK("");
    }

    /**
     * Only the id taken from the validated IdDTO body is handed to the service.
     */
    @PostMapping("/del")
    public ApiResp<String> bulletinDel(@Valid @RequestBody IdDTO dto) {
        ptBulletinService.bulletinDel(dto.getId());
        return ApiResp.respOK("");
    }

}
