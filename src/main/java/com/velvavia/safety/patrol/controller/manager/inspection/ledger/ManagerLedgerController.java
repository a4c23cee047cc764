/*
 * Serves the management ledger of inspection answers. list loads every non-deleted point record
 * through pageLedger, filtered by an optional keyword and ordered newest first. It splits each
 * record's question JSON into one row per question, fills the handling details from that record's
 * exceptions, and then pages the expanded rows in memory. excel calls list with the same arguments
 * and writes only that page to a spreadsheet file, returning a path built from the configured
 * service name.
 */
package com.velvavia.safety.patrol.controller.manager.inspection.ledger;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcelFactory;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.velvavia.annotation.role.RoleAuthority;
import com.velvavia.safety.patrol.config.mybatis.TLambdaQueryWrapper;
import com.velvavia.safety.patrol.pojos.dao.PtModePointException;
import com.velvavia.safety.patrol.pojos.dao.PtModePointRecord;
import com.velvavia.safety.patrol.pojos.vo.excel.LedgerExcelVo;
import com.velvavia.safety.patrol.service.PtModePointRecordService;
import com.velvavia.util.config.GlobalConfig;
import com.velvavia.util.exception.ApiException;
import com.velvavia.util.pojos.ApiResp;
import com.velvavia.util.pojos.DaoBase;
import com.velvavia.util.pojos.FileUploadPath;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/manager/ledger")
@RoleAuthority(value = "ledger", group = "managerLedger", platform = "web")
public class ManagerLedgerController {

    /**
     * Supplies both the ledger mapper, through getBaseMapper, and the exception service that is
     * used to look up handling details.
     */
    @Autowired
    PtModePointRecordService ptModePointRecordService;

    @Resource
    GlobalConfig globalConfig;

    /**
     * pageNum is 1-based and defaults to 1, with 20 rows per page. keyword is optional; when it is
     * absent or empty, no text filter is added.
     */
    @GetMapping("/list")
    public ApiResp<List<LedgerExcelVo>> list(@RequestParam(defaultValue = "1") int pageNum,
                                             @RequestParam(defaultValue = "20") int pageSize,
                                             String keyword){
        QueryWrapper<PtModePointRecord> queryWrapper = new QueryWrapper<>();
        // The pmpr, cu and pmp prefixes are table aliases that the SQL behind pageLedger must
        // define, because the wrapper's column strings are placed into that SQL as written.
        queryWrapper.eq("pmpr.is_deleted",0);
        if(StrUtil.isNotEmpty(keyword)){
            // The three likes sit inside and(...) so they stay grouped in parentheses instead of
            // loosening the is_deleted condition. The inner isNotEmpty checks always pass here,
            // because the outer if has already tested the keyword.
            queryWrapper.and(condition->condition.like(
                    StrUtil.isNotEmpty(keyword),
                    "cu.name",
                    keyword).or().like(
                                    StrUtil.isNotEmpty(keyword),
                                    "pmp.name",
                                    keyword)
                    .or().like(
                            StrUtil.isNotEmpty(keyword),
                            "pmp.address",
                            keyword
                    )
            );
        }
        queryWrapper.orderByDesc("pmpr.create_time");
        // No Page object is passed, so all matching records are loaded at once and paging happens
        // only after expansion.
        List<LedgerExcelVo> ledgerExcelVos = ptModePointRecordService.getBaseMapper().pageLedger(queryWrapper);
        List<LedgerExcelVo> newLedgerVos = new ArrayList<>();
        for (LedgerExcelVo le : ledgerExcelVos) {
            // question holds a JSON array of objects that have name and answer keys. A record
            // whose array is null or empty contributes no rows at all.
            JSONArray jsonArray = JSONObject.parseArray(le.getQuestion());
            if (CollUtil.isNotEmpty(jsonArray)){
                for (int i = 0; i < jsonArray.size(); i++) {
                    // These three values are reset for each question, so a question with no
                    // matching exception gets empty strings.
                    String dealUser = "";
                    String dealRemark = "";
                    String status = "";
                    JSONObject jsonObject = JSONObject.parseObject(jsonArray.get(i).toString());
                    // The first element of answer becomes the row's questionStatus further down.
                    JSONArray answer = JSONObject.parseArray(jsonObject.getString("answer"));
                    // Exceptions are queried only for records whose error count is positive. The
                    // query runs again for every question of the record.
                    if (le.getStatError() > 0){
                        List<PtModePointException> list = ptModePointRecordService.getPtModePointExceptionService().list(new TLambdaQueryWrapper<PtModePointException>()
                                .eq(DaoBase::getIsDeleted, 0)
                                .eq(PtModePointException::getPointRecordId, le.getId()));
                        for (PtModePointException ev : list) {
                            // An exception belongs to this question when its question text equals
                            // the question's name. If several exceptions match, the last one in
                            // the list wins, because each match overwrites the values.
                            if (ev.getQuestion().equals(jsonObject.getString("name"))){
                                if (ObjUtil.isNotEmpty(ev.getJson())){
                                    JSONArray deals = JSONObject.parseArray(ev.getJson());
                                    if (deals.size()>0){
                                        // Only the last entry of the exception's handling history
                                        // supplies the user and remark. For example, with three
                                        // entries the one at index 2 is used.
                                        JSONObject lastDeal = JSONObject.parseObject(deals.get(deals.size() - 1).toString());
                                        dealUser = lastDeal.getString("userName");
                                        dealRemark = lastDeal.getString("judgeRemark");
                                        // isDispose 0, 1 and 2 map to the labels unprocessed,
                                        // processed and in progress. Any other value leaves status
                                        // as it was.
                                        if (ev.getIsDispose()==0){
                                            status="未处理";
                                        }
                                        if (ev.getIsDispose()==1){
                                            status="已处理";
                                        }
                                        if (ev.getIsDispose()==2){
                                            status="处理中";
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // Each question row starts as a copy of the record's fields, and the
                    // question-specific values below then override them.
                    LedgerExcelVo vo = BeanUtil.copyProperties(le,LedgerExcelVo.class);
                    // Replaces the shared record id with a random 1000-character string, so that
                    // rows expanded from one record no longer carry the same id.
                    vo.setId(RandomUtil.randomString(1000));
                    vo.setDealUser(dealUser);
                    vo.setStatus(status);
                    vo.setDealRemark(dealRemark);
                    vo.setQuestion(jsonObject.getString("name"));
                    vo.setQuestionStatus(answer.get(0).toString());
                    newLedgerVos.add(vo);
                }
            }

        }
        List<LedgerExcelVo> pageRecords = new ArrayList<>();

        int size = newLedgerVos.size();

        // page over the expanded per-question rows in memory
        int pageStart = pageSize * (pageNum - 1);

        int pageEnd = pageSize * pageNum;

        // The end index is clamped to the row count. With 45 rows, page 3 gives start 40, and the
        // end of 60 is cut to 45.
        if (pageEnd + 1 > size) {
            pageEnd = size;
        }
        // A start at or past the row count returns an empty list. For example, page 4 of 45 rows
        // at 20 per page starts at 60.
        if (size > pageStart) {
            // subList returns a view backed by newLedgerVos, not a separate copy.
            pageRecords = newLedgerVos.subList(pageStart, pageEnd);
        }
        // The total counts expanded question rows, not source records.
        return ApiResp.respOK(pageRecords, size);
    }

    @GetMapping("/excel")
    public ApiResp<String> excel(@RequestParam(defaultValue = "1") int pageNum,
                                 @RequestParam(defaultValue = "20") int pageSize,
                                 String keyword){
        // The export contains only the page that list returns for these arguments, not every
        // matching row.
        List<LedgerExcelVo> data = list(pageNum, pageSize, keyword).getData();
        // An empty page is rejected with the message "no data, cannot export".
        if (CollUtil.isEmpty(data)) {
            throw new ApiException("暂无数据，无法导出");
        }
        FileUploadPath uploadPath = FileUploadPath.random("xlsx");
        // The sheet is named "work ledger", and its columns come from the annotations on
        // LedgerExcelVo.
        EasyExcelFactory.write(uploadPath.getAbsolutePath(), LedgerExcelVo.class).sheet("工作台账").doWrite(data);
        // The returned link is a slash, then the configured service name, then the HTTP path of
        // the generated file.
        return ApiResp.respOK("/"+globalConfig.getService()+uploadPath.getHttpPath());
    }

}
