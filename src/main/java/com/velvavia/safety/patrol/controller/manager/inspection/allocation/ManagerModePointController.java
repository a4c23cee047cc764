/*
 * Serves manager endpoints for inspection points: paging points joined with device columns, adding
 * or replacing a point's device, soft-deleting points, and linking or unlinking questions per
 * point. Saving points and question links and paging inspection records are forwarded to services.
 * Unlinking takes a comma-separated list of question ids and runs in one transaction. If a link is
 * missing part-way through, the removals already made are rolled back. Replacing a device first
 * detaches the newest active device bound to the point, then saves the new binding.
 */
package com.velvavia.safety.patrol.controller.manager.inspection.allocation;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.velvavia.annotation.operation.OperationLog;
import com.velvavia.annotation.role.RoleAuthority;
import com.velvavia.safety.patrol.pojos.dao.PtDevicePoint;
import com.velvavia.safety.patrol.pojos.dao.PtModePoint;
import com.velvavia.safety.patrol.pojos.dao.PtModePointQuestion;
import com.velvavia.safety.patrol.pojos.dao.PtModeQuestion;
import com.velvavia.safety.patrol.pojos.dto.DetailDTO;
import com.velvavia.safety.patrol.pojos.dto.PointRecordDto;
import com.velvavia.safety.patrol.pojos.dto.modePoint.SaveModePointDTO;
import com.velvavia.safety.patrol.pojos.dto.modePoint.SavePointDTO;
import com.velvavia.safety.patrol.pojos.dto.modePoint.UpdatePointDTO;
import com.velvavia.safety.patrol.pojos.dto.modePointQuestion.SaveModePointQuestionDTO;
import com.velvavia.safety.patrol.pojos.vo.modePoint.DevicePointVo;
import com.velvavia.safety.patrol.pojos.vo.modePointRecord.PointRecordPageVo;
import com.velvavia.safety.patrol.pojos.vo.modePointRecord.QuestionVo;
import com.velvavia.safety.patrol.pojos.vo.modeQuestion.ModeQuestionVo;
import com.velvavia.safety.patrol.service.PtDevicePointService;
import com.velvavia.safety.patrol.service.PtModePointQuestionService;
import com.velvavia.safety.patrol.service.PtModePointRecordService;
import com.velvavia.safety.patrol.service.PtModePointService;
import com.velvavia.safety.patrol.service.PtModeQuestionService;
import com.velvavia.util.exception.ApiException;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.IdDTO;
import com.velvavia.util.pojos.PageDTO;
import com.velvavia.util.pojos.TokenBean;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/manager/mode/point")
@RoleAuthority(value = "point", group = "managerAllocation", platform = "web")
public class ManagerModePointController {
    @Autowired
    PtModePointService ptModePointService;

    @Autowired
    PtModePointQuestionService ptModePointQuestionService;

    @Autowired
    PtModeQuestionService ptModeQuestionService;

    @Autowired
    PtDevicePointService ptDevicePointService;

    /**
     * Serves the inspection-record page and the record detail for a point.
     */
    @Resource
    PtModePointRecordService ptModePointRecordService;

    /**
     * mode点位列表
     */
    @GetMapping("/page")
    public ApiResp<List<DevicePointVo>> page(PageDTO dto) {
        QueryWrapper<DevicePointVo> queryWrapper = new QueryWrapper<>();
        // Columns carry the pmp and pdp prefixes because the mapper's page query joins tables,
        // where bare names could be ambiguous.
        queryWrapper.eq("pmp.is_deleted",0);
        queryWrapper.orderByDesc("pmp.create_time");
        dto.likeColumns(queryWrapper, "pmp.name","pmp.address","pdp.no","pdp.type","pdp.status","cu.name");
        // The mapper returns the filled IPage, and its records and total form the response.
        IPage<DevicePointVo> page = ptModePointService.getBaseMapper().page(dto.pageObj(), queryWrapper);
        return ApiResp.respOK(page.getRecords(), page.getTotal());
    }

    /**
     * 添加点位设备
     */
    @PostMapping("/saveDevicePoint")
    public ApiResp<String> saveDevicePoint(@Valid @RequestBody SaveModePointDTO dto, TokenBean tokenBean) {
        // isEmpty counts both null and an empty string as missing, so either falls back to the
        // caller's own id.
        if(StrUtil.isEmpty(dto.getInstallUserId())){
            // 若无安装人员ID，则自动填充为当前用户
            dto.setInstallUserId(tokenBean.getId());
        }
        ptModePointService.saveDevicePoint(dto);
        return ApiResp.respOK("");
    }

    /**
     * 删除点位
     */
    @PostMapping("/delete")
    public ApiResp<String> delete(@Valid @RequestBody IdDTO dto) {
        // A new entity with only the id and deleted flag set. updateById skips null fields by
        // default, so only is_deleted changes.
        PtModePoint ptModePoint = new PtModePoint();
        ptModePoint.setId(dto.getId());
        ptModePoint.setIsDeleted(1);
        ptModePointService.updateById(ptModePoint);
        return ApiResp.respOK("");
    }

    /**
     * 分页查询点位下的巡检记录
     */
    @GetMapping("/point/record/page")
    public ApiResp<List<PointRecordPageVo>> pointRecordPage(PointRecordDto dto) {
        // All filtering and paging happen in the service; the controller only unpacks records and
        // total.
        Page<PointRecordPageVo> vos = ptModePointRecordService.pointRecordPage(dto);
        return ApiResp.respOK(vos.getRecords(), vos.getTotal());
    }

    /**
     * 查询巡检记录下的问题
     */
    @GetMapping("/point/record/info")
    public ApiResp<List<QuestionVo>> recordInfo(DetailDTO dto) {
        return ApiResp.respOK(ptModePointRecordService.recordInfo(dto));
    }

    /**
     * 获取问题列表
     */
    @GetMapping("/problem/page")
    public ApiResp<List<PtModeQuestion>> problemPage(PageDTO dto) {
        // Builds the same query as the question listing in the matter controller: non-deleted
        // questions, newest first, matched on name and type.
        QueryWrapper<PtModeQuestion> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted",0);
        queryWrapper.orderByDesc("create_time");
        dto.likeColumns(queryWrapper, "name","type");
        Page<PtModeQuestion> page = dto.pageObj();
        ptModeQuestionService.getBaseMapper().page(page, queryWrapper);
        return ApiResp.respOK(page.getRecords(), page.getTotal());
    }

    /**
     * 获取点位问题列表
     */
    @GetMapping("/questions")
    public ApiResp<List<ModeQuestionVo>> deviceQuestions(DetailDTO dto) {
        // Here the DTO's id is the point id, passed straight to selByPointId.
        return ApiResp.respOK(ptModePointQuestionService.getBaseMapper().selByPointId(dto.getId()));
    }

    /**
     * 保存点位问题
     */
    @PostMapping("/savePointQuestion")
    public ApiResp<String> savePointQuestion(@Valid @RequestBody SaveModePointQuestionDTO dto) {
        ptModePointService.savePointQuestion(dto);
        return ApiResp.respOK("");
    }

    @ApiOperation(value = "删除点位问题")
    @PostMapping("/deleteQuestion")
    @OperationLog(title = "点位问题管理",subject = "删除点位问题")
    @Transactional
    public ApiResp<String> deleteQuestion(@Valid @RequestBody SaveModePointQuestionDTO dto) {
        // For example, "3,7" yields ["3","7"], and each id is unlinked in turn. Trailing empty
        // pieces are dropped by String.split.
        String[] split = dto.getQuestionId().split(",");
        if(split.length > 0){
            for(String questionId : split){
                QueryWrapper<PtModePointQuestion> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("is_deleted",0);
                queryWrapper.eq("point_id",dto.getPointId());
                queryWrapper.eq("question_id",questionId);
                // If several active links exist for the same point and question, only the newest
                // is removed per id. The limit also keeps getOne to a single row.
                queryWrapper.orderByDesc("create_time");
                queryWrapper.last("limit 1");
                PtModePointQuestion one = ptModePointQuestionService.getOne(queryWrapper);
                if(one == null){
                    // The exception is unchecked and thrown inside the transactional method, so
                    // links removed earlier in the loop are rolled back.
                    throw new ApiException("删除失败，未找到点位或者问题");
                }
                one.setIsDeleted(1);
                one.setUpdateTime(DateUtil.date());
                ptModePointQuestionService.updateById(one);
            }
        }

        return ApiResp.respOK("");
    }

    /**
     * 添加/编辑模块点位
     */
    @ApiOperation(value = "添加/编辑模块点位")
    @PostMapping("/save")
    @OperationLog(title = "模块点位管理",subject = "模块点位",insertKey = "id")
    public ApiResp<String> save(@Valid @RequestBody SavePointDTO dto){
        // The service decides whether this is an insert or an edit.
        ptModePointService.savePoint(dto);
        return ApiResp.respOK("");
    }

    /**
     * 修改点位设备
     */
    @ApiOperation(value = "修改点位设备")
    @PostMapping("/updatePoint")
    @OperationLog(title = "点位设备管理",subject = "修改点位设备")
    public ApiResp<String> updatePoint(@Valid @RequestBody UpdatePointDTO dto){

        // Looks up the newest active binding, status 1, for this point so it can be detached
        // before the new device is saved.
        QueryWrapper<PtDevicePoint> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted",0);
        queryWrapper.eq("point_id",dto.getPointId());
        queryWrapper.eq("status",1);
        queryWrapper.orderByDesc("create_time");
        queryWrapper.last("limit 1");
        PtDevicePoint one = ptDevicePointService.getOne(queryWrapper);
        if(one != null){
            // The point id is cleared with an empty string rather than null, because updateById
            // skips null fields by default and would leave the old point id in place.
            one.setStatus(0);
            one.setPointId("");
            ptDevicePointService.updateById(one);
        }

        // With no active binding found, this simply saves the new one. Otherwise it runs after the
        // old device has been detached.
        ptDevicePointService.saveDevicePoint(dto);
        return ApiResp.respOK("");
    }
}
