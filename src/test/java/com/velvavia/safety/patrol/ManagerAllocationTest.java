/*
 * Covers the management setup: points with bound devices, links between points and questions, the
 * question bank, the task library and the daily push that copies library tasks into day tasks.
 * Small helpers create points, questions and library tasks through the HTTP endpoints and look
 * them up again by keyword. Names carry a random tag so searches match only this test's rows.
 * Database state is checked through jdbc where the API does not expose it, such as device binding,
 * day-task copies and task records. The push job is called directly, and its cron registration is
 * read from the scheduler.
 */
package com.velvavia.safety.patrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvavia.safety.patrol.service.task.PushTask;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;

/**
 * 管理端配置：点位与设备、点位问题、问题库、任务库与每日推送
 */
class ManagerAllocationTest extends PatrolTestBase {
    /**
     * The push job is called directly so the daily copy can run inside the test instead of waiting
     * for its schedule.
     */
    @Resource
    PushTask pushTask;
    /**
     * Read to confirm that the push job is registered with its cron expression.
     */
    @Resource
    ScheduledTaskHolder scheduledTaskHolder;

    JSONArray pointPage(String keyword, String token) {
        // pageSize=-1 asks for every matching point instead of the first page.
        return ok(get("/manager/mode/point/page?pageSize=-1&keyword=" + keyword, token));
    }

    JSONObject onlyPoint(String keyword, String token) {
        JSONArray page = pointPage(keyword, token);
        // Fails if the keyword matches anything other than a single point, and prints the page to
        // show what did match.
        assertEquals(1, page.size(), page.toJSONString());
        return page.getJSONObject(0);
    }

    /**
     * Creates a point together with its NFC device in one call, then finds the new point's id by
     * its tagged name.
     */
    String devicePoint(String name, String no, String token) {
        ok(post("/manager/mode/point/saveDevicePoint", new JSONObject().fluentPut("name", name).fluentPut("address", "校园路1号")
                .fluentPut("no", no).fluentPut("type", "NFC"), token));
        return onlyPoint(name, token).getString("id");
    }

    static List<String> names(JSONArray array) {
        // Names are sorted, so comparisons do not depend on the order of the list.
        return column(array, "name").stream().sorted().collect(Collectors.toList());
    }

    @Test
    void pointsWithTheirDevicesAreSearchedAndDeleted() {
        String token = login("管理员甲");
        String tag = IdUtil.fastSimpleUUID().substring(0, 8);
        devicePoint("东门" + tag, "E" + tag, token);
        String west = devicePoint("西门" + tag, "W" + tag, token);

        assertEquals(List.of("东门" + tag, "西门" + tag), names(pointPage(tag, token)));
        // The keyword "W" plus the tag matches the device number, so the point search also covers
        // bound device numbers.
        JSONObject found = onlyPoint("W" + tag, token);
        assertEquals("管理员甲", found.getString("installUserName"));
        assertEquals(1, found.getIntValue("status"));

        ok(post("/manager/mode/point/delete", new JSONObject().fluentPut("id", west), token));
        assertEquals(List.of("东门" + tag), names(pointPage(tag, token)));
        // Without a token the page answers 401.
        assertEquals(401, get("/manager/mode/point/page", null).getIntValue("code"));
    }

    @Test
    void savedPointIsAddedThenEdited() {
        String token = login("管理员丙");
        String tag = IdUtil.fastSimpleUUID().substring(0, 8);
        ok(post("/manager/mode/point/save", new JSONObject().fluentPut("name", "操场" + tag).fluentPut("district", "南区"), token));
        ok(post("/manager/mode/point/save", new JSONObject().fluentPut("name", "礼堂" + tag), token));
        String id = onlyPoint("操场" + tag, token).getString("id");
        // Only the name is sent with the id, yet the district stays "南区" (checked below), so
        // saving an existing point keeps the fields that are left out.
        ok(post("/manager/mode/point/save", new JSONObject().fluentPut("id", id).fluentPut("name", "新操场" + tag), token));
        assertEquals(List.of("新操场" + tag, "礼堂" + tag), names(pointPage(tag, token)));
        assertEquals("南区", onlyPoint("新操场" + tag, token).getString("district"));
        assertEquals(401, post("/manager/mode/point/save", new JSONObject().fluentPut("name", "无令牌" + tag), null).getIntValue("code"));
    }

    @Test
    void updatePointRebindsTheDevice() {
        String token = login("管理员乙");
        String tag = IdUtil.fastSimpleUUID().substring(0, 8);
        String pointId = devicePoint("车库" + tag, "A" + tag, token);
        // The same object is sent again later with only no changed, so every call rebinds the same
        // point.
        JSONObject rebind = new JSONObject().fluentPut("pointId", pointId).fluentPut("no", "B" + tag).fluentPut("type", "NFC");

        ok(post("/manager/mode/point/updatePoint", rebind, token));
        assertEquals("B" + tag, onlyPoint("车库" + tag, token).getString("no"));
        // "0" means the old device now has status 0 and an empty point_id. In MySQL a NULL
        // point_id would make concat return NULL instead.
        assertEquals("0", jdbc.queryForObject("select concat(status, point_id) from pt_device_point where no = ?", String.class, "A" + tag));

        ok(post("/manager/mode/point/updatePoint", rebind.fluentPut("no", "A" + tag), token));
        assertEquals("A" + tag, onlyPoint("车库" + tag, token).getString("no"));
        // Rebinding back to A reuses A's existing device row instead of adding a second one.
        assertEquals(1, jdbc.queryForObject("select count(*) from pt_device_point where no = ?", Integer.class, "A" + tag));
        // A call without a token is refused with 401 and leaves A bound, as the next line checks.
        assertEquals(401, post("/manager/mode/point/updatePoint", rebind.fluentPut("no", "C" + tag), null).getIntValue("code"));
        assertEquals("A" + tag, onlyPoint("车库" + tag, token).getString("no"));
    }

    String question(String name, String token) {
        ok(post("/manager/matter/saveQuestion", new JSONObject().fluentPut("name", name).fluentPut("type", "单选"), token));
        JSONArray page = ok(get("/manager/matter/page?keyword=" + name, token));
        // Takes the first match, which relies on the tagged name being unique.
        return page.getJSONObject(0).getString("id");
    }

    @Test
    void pointQuestionsAreReplacedListedAndDeleted() {
        String token = login("管理员丙");
        String tag = IdUtil.fastSimpleUUID().substring(0, 8);
        String pointId = devicePoint("宿舍" + tag, "D" + tag, token);
        String doors = question("门窗" + tag, token), lights = question("灯光" + tag, token), fire = question("消防" + tag, token);

        // questionId is a comma-joined list of ids. The second save replaces the set: {doors,
        // lights} becomes {fire, doors}.
        ok(post("/manager/mode/point/savePointQuestion", new JSONObject().fluentPut("pointId", pointId).fluentPut("questionId", doors + "," + lights), token));
        assertEquals(List.of("灯光" + tag, "门窗" + tag), names(ok(get("/manager/mode/point/questions?id=" + pointId, token))));
        ok(post("/manager/mode/point/savePointQuestion", new JSONObject().fluentPut("pointId", pointId).fluentPut("questionId", fire + "," + doors), token));
        assertEquals(List.of("消防" + tag, "门窗" + tag), names(ok(get("/manager/mode/point/questions?id=" + pointId, token))));

        ok(post("/manager/mode/point/deleteQuestion", new JSONObject().fluentPut("pointId", pointId).fluentPut("questionId", fire), token));
        assertEquals(List.of("门窗" + tag), names(ok(get("/manager/mode/point/questions?id=" + pointId, token))));
        // The problem page searched by the tag is expected to return three rows.
        assertEquals(3, ((JSONArray) ok(get("/manager/mode/point/problem/page?keyword=" + tag, token))).size());
    }

    @Test
    void pointRecordsAndOneRecordsAnswers() {
        String token = login("管理员丁");
        String tag = IdUtil.fastSimpleUUID().substring(0, 8);
        String pointId = devicePoint("校医院" + tag, "H" + tag, token);
        // The record body comes from AppPatrolTest.record. Two records are added, so the record
        // page should list two.
        ok(post("/app/work/patrol/add", AppPatrolTest.record(pointId), token));
        ok(post("/app/work/patrol/add", AppPatrolTest.record(pointId), token));

        JSONArray records = ok(get("/manager/mode/point/point/record/page?pointId=" + pointId, token));
        assertEquals(2, records.size());
        JSONArray answers = ok(get("/manager/mode/point/point/record/info?id=" + records.getJSONObject(0).getString("id"), token));
        assertEquals("门窗", answers.getJSONObject(0).getString("name"));
        // The second answer of the record is expected to hold the single option "异常".
        assertEquals(List.of("异常"), answers.getJSONObject(1).getJSONArray("answer").toJavaList(String.class));
    }

    @Test
    void questionBankIsAddedEditedAndDeleted() {
        String token = login("管理员戊");
        String tag = IdUtil.fastSimpleUUID().substring(0, 8);
        String first = question("楼道" + tag, token);
        question("电梯" + tag, token);
        // Editing by id changes only the name, and the renamed question is then found by the new
        // name.
        ok(post("/manager/matter/saveQuestion", new JSONObject().fluentPut("id", first).fluentPut("name", "楼道照明" + tag), token));
        assertEquals(List.of("楼道照明" + tag, "电梯" + tag), names(ok(get("/manager/matter/page?keyword=" + tag, token))));
        ok(post("/manager/matter/deleteQuestion", new JSONObject().fluentPut("id", first), token));
        assertEquals(List.of("电梯" + tag), names(ok(get("/manager/matter/page?keyword=" + tag, token))));
    }

    JSONObject task(String name) {
        // Every task uses the same single point "p1", with its own 08:00–09:00 window inside the
        // task's 08:00–10:00 window.
        return new JSONObject().fluentPut("name", name).fluentPut("region", "东区").fluentPut("startTime", "08:00:00").fluentPut("endTime", "10:00:00")
                .fluentPut("pointJson", JSONArray.parseArray("[{\"pointId\":\"p1\",\"pointName\":\"东门\",\"startTime\":\"08:00:00\",\"endTime\":\"09:00:00\"}]"));
    }

    String libraryTask(String name, String token) {
        ok(post("/manager/task/edit", task(name), token));
        JSONArray page = ok(get("/manager/task/page?keyword=" + name, token));
        // The tagged name must match exactly one library task.
        assertEquals(1, page.size());
        return page.getJSONObject(0).getString("id");
    }

    @Test
    void taskLibraryEditUpdatesTodaysAndLaterCopies() {
        String token = login("管理员己");
        String tag = IdUtil.fastSimpleUUID().substring(0, 8);
        String id = libraryTask("早巡" + tag, token);
        libraryTask("晚巡" + tag, token);
        // Creating a library task already makes one day copy dated today.
        assertEquals(1, jdbc.queryForObject("select count(*) from pt_day_task where parent_id = ? and date(task_date) = curdate()", Integer.class, id));
        // A copy dated yesterday is inserted directly, to check that editing the library task
        // leaves past copies alone.
        jdbc.update("insert into pt_day_task (id, is_deleted, name, task_date, parent_id) values (?, 0, '昨天的', date_sub(now(), interval 1 day), ?)", IdUtil.getSnowflakeNextIdStr(), id);

        ok(post("/manager/task/edit", task("早巡改" + tag).fluentPut("id", id), token));
        // Only today's copy takes the new name, and yesterday's keeps "昨天的".
        assertEquals(Set.of("早巡改" + tag, "昨天的"), Set.copyOf(jdbc.queryForList("select name from pt_day_task where parent_id = ?", String.class, id)));
        assertEquals(List.of("早巡改" + tag, "晚巡" + tag), names(ok(get("/manager/task/page?keyword=" + tag, token))));

        ok(post("/manager/task/del", new JSONObject().fluentPut("id", id), token));
        assertEquals(List.of("晚巡" + tag), names(ok(get("/manager/task/page?keyword=" + tag, token))));
    }

    @Test
    void dailyPushCopiesTasksAndRecordsYesterday() {
        String token = login("管理员庚");
        String id = libraryTask("推送" + IdUtil.fastSimpleUUID().substring(0, 8), token);
        pushTask.dayTask();
        pushTask.dayTask();
        // The creation made 1 copy for today and each of the two runs added one more, so 1 + 2 =
        // 3.
        assertEquals(3, jdbc.queryForObject("select count(*) from pt_day_task where parent_id = ? and date(task_date) = curdate()", Integer.class, id));
        // The push also leaves one user task record for this task dated yesterday, even though it
        // ran twice.
        assertEquals(1, jdbc.queryForObject("select count(*) from pt_user_task_record where task_id = ? and date(create_time) = curdate() - interval 1 day", Integer.class, id));
        assertTrue(scheduledTaskHolder.getScheduledTasks().stream()
                .anyMatch(t -> t.getTask() instanceof CronTask && ((CronTask) t.getTask()).getExpression().equals("0 1 0 * * ?")));
    }

    @Test
    void refusals() {
        String token = login("管理员辛");
        // Each line checks one refusal: an unknown point or question link, an unknown record id, a
        // missing question name, a null pointJson, and a device point without a device number.
        assertEquals("删除失败，未找到点位或者问题", post("/manager/mode/point/deleteQuestion", new JSONObject().fluentPut("pointId", "none").fluentPut("questionId", "none"), token).getString("msg"));
        assertEquals("巡检记录不存在", get("/manager/mode/point/point/record/info?id=none", token).getString("msg"));
        assertEquals("请上传问题名称", post("/manager/matter/saveQuestion", new JSONObject().fluentPut("type", "单选"), token).getString("msg"));
        assertEquals("请上传点位", post("/manager/task/edit", task("无点位").fluentPut("pointJson", null), token).getString("msg"));
        assertEquals("请上传设备编号", post("/manager/mode/point/saveDevicePoint", new JSONObject().fluentPut("name", "无设备").fluentPut("type", "NFC"), token).getString("msg"));
    }
}
