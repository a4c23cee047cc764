/*
 * Exposes one app endpoint that validates a PointInstallEditDTO body and hands it, with the
 * caller's TokenBean, to PtModePointService.pointInstallEdit. It replies with an empty success
 * string.
 */
package com.velvavia.safety.patrol.controller.app.list;

import com.velvavia.safety.patrol.pojos.dto.point.PointInstallEditDTO;
import com.velvavia.safety.patrol.service.PtModePointService;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.TokenBean;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/point/install")
public class AppPointInstallController {

    @Resource
    PtModePointService ptModePointService;


    /**
     *   点位绑定
     *
     */
    @PostMapping("/edit")
    public ApiResp<String> pointInstallEdit(@Valid @RequestBody PointInstallEditDTO dto, TokenBean tokenBean){
        // This method always answers OK once the service returns, so any error must come out of
        // the service as an exception.
        ptModePointService.pointInstallEdit(dto, tokenBean);
        return ApiResp.respOK("");
    }






}
