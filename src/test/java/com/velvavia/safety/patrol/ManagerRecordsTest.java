/*
 * Checks the management records and reports: patrol records with their on-time flag, work records
 * that count points on time, late and missed, the patrol track and the ledger. Each report's Excel
 * export is checked as well. Points, day tasks, task records and track points are inserted
 * directly with jdbc and snowflake ids. Patrols then go through the manager endpoint, so the
 * reports are read against known task windows. Some create_time values are moved back a second so
 * that records made within the same second have a fixed order. The last test checks that exports
 * with no rows or no token are refused.
 */
package com.velvavia.safety.patrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.util.IdUtil;

import com.alibaba.excel.EasyExcelFactory;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * 管理端记录与报表：巡检记录、工作记录、巡检轨迹、台账及其导出
 */
class ManagerRecordsTest extends PatrolTestBase {

    String point(String name) {
        String id = IdUtil.getSnowflakeNextIdStr();
        // The address is the name plus "路1号".
        jdbc.update("insert into pt_mode_point (id, is_deleted, create_time, name, address) values (?, 0, now(), ?, ?)", id, name, name + "路1号");
        return id;
    }

    String task(String start, String end, String pointJson) {
        String id = IdUtil.getSnowflakeNextIdStr();
        // The task name is "任务" plus the id, so the work export row can be found by it later.
        jdbc.update("insert into pt_day_task (id, is_deleted, create_time, name, start_time, end_time, point_json) values (?, 0, now(), ?, ?, ?, ?)",
                id, "任务" + id, start, end, pointJson);
        return id;
    }

    void patrol(String pointId, String taskId, String taskRecordId, String statError, String token) {
        // The body is AppPatrolTest.record for the point, plus the task, the task record under the
        // field name taskRecodeId, and the statError flag.
        ok(post("/manager/mode/point/record/patrol/add", AppPatrolTest.record(pointId).fluentPut("taskId", taskId)
                .fluentPut("taskRecodeId", taskRecordId).fluentPut("statError", statError), token));
    }

    /** 下载导出的文件，读出表头以外的各行 */
    List<Map<Integer, String>> excelRows(String path) {
        // The "/patrol" prefix is cut off so the file is fetched relative to the client root.
        byte[] file = rest.getForObject(path.substring("/patrol".length()), byte[].class);
        return EasyExcelFactory.read(new ByteArrayInputStream(file)).sheet().doReadSync();
    }

    @Test
    void patrolRecordsAreOnTimeOrNotAgainstTheirTaskAndExported() {
        String token = login("巡检员甲");
        String pointId = point("记录点" + IdUtil.fastSimpleUUID().substring(0, 8));
        // The first patrol falls inside the all-day window, so it is on time.
        patrol(pointId, task("00:00:00", "23:59:59", "[]"), "tr", "0", token);
        // Moving the first record back one second keeps the two records in a fixed order even when
        // both are made in the same second.
        jdbc.update("update pt_mode_point_record set create_time = date_sub(create_time, interval 1 second) where point_id = ?", pointId);
        // The second task's window ends at 00:00:01, so a patrol at any later time of day is
        // marked late.
        patrol(pointId, task("00:00:00", "00:00:01", "[]"), "tr", "0", token);

        JSONArray page = ok(get("/manager/mode/point/record/page?pointId=" + pointId + "&userId=" + userId(token), token));
        // The newest record comes first: the late one ("否"), then the on-time one ("是").
        assertEquals(List.of("否", "是"), column(page, "isTime"));
        assertEquals(List.of("巡检员甲", "巡检员甲"), column(page, "userName"));
        // Filtering by another userId removes both records, while an early startTime keeps both.
        assertEquals(0, ((JSONArray) ok(get("/manager/mode/point/record/page?pointId=" + pointId + "&userId=other", token))).size());
        assertEquals(2, ((JSONArray) ok(get("/manager/mode/point/record/page?pointId=" + pointId + "&startTime=2020-01-01 00:00:00", token))).size());

        List<Map<Integer, String>> rows = excelRows(ok(get("/manager/mode/point/record/recordExcel?pointId=" + pointId, token)));
        assertEquals(2, rows.size());
        // In the export, column 1 is the user name, column 2 the point name and column 7 the
        // remark.
        assertEquals("巡检员甲", rows.get(0).get(1));
        assertEquals(page.getJSONObject(0).getString("pointName"), rows.get(0).get(2));
        assertEquals("备注", rows.get(1).get(7));
    }

    @Test
    void workRecordCountsPointsOnTimeLateAndMissed() {
        String token = login("巡检员乙");
        // Each point gets its own window inside the task: all day for onTime, 00:00:00 to 00:00:01
        // for late, and all day for missed, which is never patrolled.
        String onTime = point("准时点"), late = point("超时点"), missed = point("未巡点");
        String json = new JSONArray().fluentAdd(new JSONObject().fluentPut("pointId", onTime).fluentPut("startTime", "00:00:00").fluentPut("endTime", "23:59:59"))
                .fluentAdd(new JSONObject().fluentPut("pointId", late).fluentPut("startTime", "00:00:00").fluentPut("endTime", "00:00:01"))
                .fluentAdd(new JSONObject().fluentPut("pointId", missed).fluentPut("startTime", "00:00:00").fluentPut("endTime", "23:59:59")).toJSONString();
        String taskId = task("00:00:00", "23:59:59", json);
        String taskRecordId = IdUtil.getSnowflakeNextIdStr();
        // The work record is this task-record row. Both patrols point to it through taskRecordId.
        jdbc.update("insert into pt_user_task_record (id, is_deleted, create_time, task_id) values (?, 0, now(), ?)", taskRecordId, taskId);
        patrol(onTime, taskId, taskRecordId, "0", token);
        patrol(late, taskId, taskRecordId, "0", token);

        JSONArray page = ok(get("/manager/work/page?pageSize=-1", token));
        JSONObject work = page.stream().map(o -> (JSONObject) o).filter(o -> o.getString("id").equals(taskRecordId)).findFirst().get();
        // count 2 is the two patrolled points, notCount 1 is "未巡点", csCount 1 is the late "超时点"
        // and asCount 1 is the on-time one.
        assertEquals(List.of(2, 1, 1, 1), List.of(work.getIntValue("count"), work.getIntValue("notCount"), work.getIntValue("asCount"), work.getIntValue("csCount")));
        assertEquals(List.of("超时点"), column(work.getJSONArray("csPoint"), "name"));
        assertEquals(List.of("未巡点"), column(work.getJSONArray("notPoint"), "name"));

        List<Map<Integer, String>> rows = excelRows(ok(get("/manager/work/workExcel", token)));
        // In the export row for this task, column 1 is the task name, column 3 is "2" (the
        // patrolled count) and column 6 is "1".
        assertTrue(rows.stream().anyMatch(r -> ("任务" + taskId).equals(r.get(1)) && "2".equals(r.get(3)) && "1".equals(r.get(6))));
    }

    @Test
    void trackPointsComeInTimeOrder() {
        String token = login("巡检员丙");
        String taskRecordId = IdUtil.getSnowflakeNextIdStr();
        jdbc.update("insert into pt_user_lnglat (id, is_deleted, create_time, task_recode_id, lnglat) values (?, 0, now(), ?, '120.2,30.2')", IdUtil.getSnowflakeNextIdStr(), taskRecordId);
        // The second track point is inserted a minute earlier, so the expected order reverses the
        // insertion order.
        jdbc.update("insert into pt_user_lnglat (id, is_deleted, create_time, task_recode_id, lnglat) values (?, 0, date_sub(now(), interval 1 minute), ?, '120.1,30.1')", IdUtil.getSnowflakeNextIdStr(), taskRecordId);
        assertEquals(List.of("120.1,30.1", "120.2,30.2"), column(ok(get("/manager/work/detailPatrolLnglat?taskRecodeId=" + taskRecordId, token)), "lnglat"));
    }

    @Test
    void ledgerHasOneRowPerAnswerWithItsExceptionHandling() {
        String token = login("巡检员丁");
        String name = "台账点" + IdUtil.fastSimpleUUID().substring(0, 8);
        String pointId = point(name);
        // The statError=1 record is made first and moved back a second, so it is the older of the
        // two.
        patrol(pointId, "t", "tr", "1", token);
        jdbc.update("update pt_mode_point_record set create_time = date_sub(create_time, interval 1 second) where point_id = ?", pointId);
        patrol(pointId, "t", "tr", "0", token);
        String withException = jdbc.queryForObject("select id from pt_mode_point_record where point_id = ? and stat_error = 1", String.class, pointId);
        // The exception is marked handled, and its json lists two handling steps.
        jdbc.update("insert into pt_mode_point_exception (id, is_deleted, create_time, point_record_id, question, json, is_dispose) values (?, 0, now(), ?, '灯光', ?, 1)",
                IdUtil.getSnowflakeNextIdStr(), withException, "[{\"userName\":\"值班员\",\"judgeRemark\":\"待查\"},{\"userName\":\"维修工\",\"judgeRemark\":\"已更换灯泡\"}]");

        JSONObject resp = get("/manager/ledger/list?keyword=" + name, token);
        JSONArray rows = ok(resp);
        // There are two records with two answers each (门窗 and 灯光), which gives 4 rows. The newer,
        // error-free record is listed first.
        assertEquals(4, resp.getIntValue("total"));
        assertEquals(List.of("门窗", "灯光", "门窗", "灯光"), column(rows, "question"));
        assertEquals(List.of("正常", "异常", "正常", "异常"), column(rows, "questionStatus"));
        // Only the 灯光 answer of the older record, the one with the exception, has handling data.
        // It takes the last json entry, "维修工", not "值班员".
        assertEquals(List.of("", "", "", "维修工"), column(rows, "dealUser"));
        assertEquals(List.of("", "", "", "已处理"), column(rows, "status"));
        assertEquals("已更换灯泡", rows.getJSONObject(3).getString("dealRemark"));

        JSONObject second = get("/manager/ledger/list?pageNum=2&pageSize=3&keyword=" + name, token);
        // With pageSize 3, page 2 holds only the fourth row, while total stays 4.
        assertEquals(List.of("灯光"), column(ok(second), "question"));
        assertEquals(4, excelRows(ok(get("/manager/ledger/excel?keyword=" + name, token))).size());
    }

    @Test
    void exportsWithNoRowsOrNoTokenAreRefused() {
        String token = login("巡检员戊");
        // An export with no matching rows answers with a message instead of an empty file.
        assertEquals("暂无数据，无法导出", get("/manager/mode/point/record/recordExcel?pointId=none", token).getString("msg"));
        assertEquals("暂无数据，无法导出", get("/manager/ledger/excel?keyword=" + IdUtil.fastSimpleUUID(), token).getString("msg"));
        for (String export : List.of("/manager/mode/point/record/recordExcel", "/manager/work/workExcel", "/manager/ledger/excel")) {
            // Every export endpoint answers 401 when no token is sent.
            assertEquals(401, get(export, null).getIntValue("code"), export);
        }
    }
}
