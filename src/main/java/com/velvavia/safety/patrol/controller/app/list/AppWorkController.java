/*
 * Backs the mobile patrol flow under /app/work. It looks up a device point by its number, fetches
 * the questions for that same number, and saves a submitted patrol record. The two lookups run
 * custom selByNo mapper queries keyed by the NoDTO number. The save passes to the record service
 * together with the caller's token. The class-level @RoleAuthority covers all three endpoints
 * alike.
 */
package com.velvavia.safety.patrol.controller.app.list;

import com.velvavia.annotation.role.RoleAuthority;
import com.velvavia.safety.patrol.pojos.dto.NoDTO;
import com.velvavia.safety.patrol.pojos.dto.modePointRecord.SaveModePointRecordDTO;
import com.velvavia.safety.patrol.pojos.vo.devicePoint.DevicePointNoVo;
import com.velvavia.safety.patrol.pojos.vo.modeQuestion.ModeQuestionVo;
import com.velvavia.safety.patrol.service.PtDevicePointService;
import com.velvavia.safety.patrol.service.PtModePointQuestionService;
import com.velvavia.safety.patrol.service.PtModePointRecordService;
import com.velvavia.util.exception.ApiException;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.TokenBean;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/work")
@RoleAuthority(group = "appList", value = "list", platform = "mobile")
public class AppWorkController {

    @Resource
    PtModePointRecordService ptModePointRecordService;


    @Resource
    PtDevicePointService ptDevicePointService;

    @Resource
    PtModePointQuestionService ptModePointQuestionService;



    /**
     * 设备模式详情
     *
     */
    @GetMapping("/deviceModeDetails")
    public ApiResp<DevicePointNoVo> deviceModeDetails(NoDTO dto) {
        // A null result from selByNo becomes an ApiException, so the caller never gets an OK
        // response with null data.
        DevicePointNoVo devicePointNoVo = ptDevicePointService.getBaseMapper().selByNo(dto.getNo());
        if (devicePointNoVo == null) {
            throw new ApiException("设备未绑定此点位");
        }
        return ApiResp.respOK(devicePointNoVo);
    }





    /**
     * 设备的题目
     *
     */
    @GetMapping("/questions")
    public ApiResp<List<ModeQuestionVo>> deviceQuestions(NoDTO dto) {

        // Unlike deviceModeDetails, there is no null check here: whatever the mapper returns for
        // the number is sent back as it is.
        return ApiResp.respOK(ptModePointQuestionService.getBaseMapper().selByNo(dto.getNo()));
    }



    /**
     * 执行巡查
     *
     */
    @PostMapping("/patrol/add")
    public ApiResp<String> save(@Valid @RequestBody SaveModePointRecordDTO dto, TokenBean tokenBean){
        // The validated body and the token bean go to the service together, and success is
        // reported only after it returns without throwing.
        ptModePointRecordService.saveModePointRecord(dto, tokenBean);
        return ApiResp.respOK("");
    }













}
