/*
 * Serves the mobile app's emergency-plan endpoints under /app/emergencies: a paged list, an edit
 * and a delete, each passing straight to PtEmergenciesService. The list unwraps the MyBatis-Plus
 * Page into its records and total, so the response carries both the current slice and the overall
 * count. Edit and delete always answer with an empty string once the service returns, so any
 * failure has to surface as an exception.
 */
package com.velvavia.safety.patrol.controller.app.list;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.safety.patrol.pojos.dao.PtEmergencies;
import com.velvavia.safety.patrol.pojos.dto.emergencies.EmergenciesEditDTO;
import com.velvavia.safety.patrol.service.PtEmergenciesService;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.IdDTO;
import com.velvavia.util.pojos.PageDTO;
import com.velvavia.util.pojos.TokenBean;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 应急事件表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/app/emergencies")
public class AppEmergenciesController {

    /**
     * Injected by name and shared by all three endpoints.
     */
    @Resource
    PtEmergenciesService ptEmergenciesService;


    /**
     * 应急预案分页
     *
     * @param dto
     * @return
     */
    @GetMapping("/page")
    public ApiResp<List<PtEmergencies>> emergenciesPage(PageDTO dto, TokenBean tokenBean) {
        // PageDTO is bound from query parameters, since this GET has no @RequestBody; the
        // TokenBean goes to the service along with it.
        Page<PtEmergencies> ptEmergenciesPage = ptEmergenciesService.emergenciesPage(dto, tokenBean);
        return ApiResp.respOK(ptEmergenciesPage.getRecords(), ptEmergenciesPage.getTotal());
    }


    /**
     * 应急预案编辑
     *
     * @param dto
     * @return
     */
    @PostMapping("/edit")
    public ApiResp<String> emergenciesEdit(@RequestBody @Valid EmergenciesEditDTO dto) {
        // @Valid checks the JSON body before this call, so a rejected DTO never reaches the
        // service.
        ptEmergenciesService.emergenciesEdit(dto);
        return ApiResp.respOK("");
    }


    /**
     * 应急预案删除
     *
     * @param dto
     * @return
     */
    @PostMapping("/del")
    public ApiResp<String> emergenciesDel(@RequestBody @Valid IdDTO dto) {
        // Delete hands on the whole IdDTO, not just its id.
        ptEmergenciesService.emergenciesDel(dto);
        return ApiResp.respOK("");
    }








}
