/*
 * End-to-end tests of the app patrol endpoints, built on PatrolTestBase helpers for login, get,
 * post, ok, userId and a JdbcTemplate named jdbc. Points are created directly through
 * PtModePointService, devices are bound through the install endpoint, records are submitted over
 * HTTP, and the results are checked both in the responses and in rows read with SQL. Device
 * numbers come from random UUIDs, so rows left by other tests do not match by number.
 */
package com.velvavia.safety.patrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvavia.safety.patrol.pojos.dto.modePoint.SavePointDTO;
import com.velvavia.safety.patrol.service.PtModePointService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

/**
 * app 巡更：扫描设备、点位问题、提交巡检记录、绑定设备、点位列表与点位记录
 */
class AppPatrolTest extends PatrolTestBase {
    @Resource
    PtModePointService ptModePointService;

    /**
     * Saves a point with only a name and a derived address, for example "食堂" gets "食堂地址", and
     * returns the generated id.
     */
    String point(String name) {
        SavePointDTO dto = new SavePointDTO();
        dto.setName(name);
        dto.setAddress(name + "地址");
        return ptModePointService.savePoint(dto).getId();
    }

    /**
     * Binds a device of type NFC to the point; the status is left out, so the DTO default of 1
     * applies.
     */
    JSONObject install(String pointId, String no, String token) {
        return post("/app/point/install/edit", new JSONObject().fluentPut("pointId", pointId).fluentPut("no", no).fluentPut("type", "NFC"), token);
    }

    /**
     * Builds a valid record body whose question field is JSON text with two entries, the second
     * named "灯光". Tests override single fields with fluentPut.
     */
    static JSONObject record(String pointId) {
        return new JSONObject().fluentPut("pointId", pointId).fluentPut("taskRecodeId", "tr1").fluentPut("taskId", "t1")
                .fluentPut("statOk", "1").fluentPut("statError", "1").fluentPut("lnglat", "120.1,30.2").fluentPut("address", "东门")
                .fluentPut("question", "[{\"name\":\"门窗\",\"answer\":[\"正常\"]},{\"name\":\"灯光\",\"answer\":[\"异常\"]}]")
                .fluentPut("remark", "备注").fluentPut("video", "/patrol/upload/v.mp4");
    }

    @Test
    void installedDeviceIsFoundByScan() {
        String token = login("安装员");
        String library = point("图书馆");
        String gym = point("体育馆");
        String libraryNo = IdUtil.fastSimpleUUID(), gymNo = IdUtil.fastSimpleUUID();
        ok(install(library, libraryNo, token));
        ok(install(gym, gymNo, token));

        // Scanning by device number returns the point the device was bound to; the second lookup
        // checks that the two bindings are kept apart.
        JSONObject device = ok(get("/app/work/deviceModeDetails?no=" + libraryNo, token));
        assertEquals(library, device.getString("pointId"));
        assertEquals("图书馆", device.getString("pointName"));
        assertEquals("体育馆", ((JSONObject) ok(get("/app/work/deviceModeDetails?no=" + gymNo, token))).getString("pointName"));
        // Reads the database directly to confirm that the installer is the user behind the token.
        assertEquals(userId(token), jdbc.queryForObject("select install_user_id from pt_device_point where no = ?", String.class, gymNo));
    }

    @Test
    void scannedDeviceGivesItsPointQuestions() {
        String token = login("巡更员");
        String pointId = point("教学楼");
        String no = IdUtil.fastSimpleUUID();
        ok(install(pointId, no, token));
        String doors = IdUtil.getSnowflakeNextIdStr(), lights = IdUtil.getSnowflakeNextIdStr(), gone = IdUtil.getSnowflakeNextIdStr();
        // Inserts three questions and links each to the point; the link for the third is written
        // with is_deleted 1.
        for (String[] q : new String[][]{{doors, "门窗是否关好"}, {lights, "灯光是否正常"}, {gone, "已删除的问题"}}) {
            jdbc.update("insert into pt_mode_question (id, is_deleted, create_time, name, type) values (?, 0, now(), ?, '单选')", q[0], q[1]);
            jdbc.update("insert into pt_mode_point_question (id, is_deleted, create_time, point_id, question_id) values (?, ?, now(), ?, ?)",
                    IdUtil.getSnowflakeNextIdStr(), q[0].equals(gone) ? 1 : 0, pointId, q[0]);
        }

        JSONArray questions = ok(get("/app/work/questions?no=" + no, token));
        assertEquals(Set.of("门窗是否关好", "灯光是否正常"), questions.stream().map(q -> ((JSONObject) q).getString("name")).collect(Collectors.toSet()));
        // Exactly two results show that the deleted link is filtered out and that no question is
        // returned twice.
        assertEquals(2, questions.size());
    }

    @Test
    void submittedRecordIsSavedWithTheTokenUser() {
        String token = login("巡更员");
        String pointId = point("食堂");
        ok(post("/app/work/patrol/add", record(pointId), token));
        ok(post("/app/work/patrol/add", record(pointId).fluentPut("statError", "0").fluentPut("remark", "第二次"), token));

        // Keys the rows by remark, so both submissions can be checked at once; two rows with the
        // same remark would make toMap throw.
        Map<Object, Map<String, Object>> rows = jdbc.queryForList("select * from pt_mode_point_record where point_id = ?", pointId)
                .stream().collect(Collectors.toMap(r -> r.get("remark"), r -> r));
        assertEquals(Set.of("备注", "第二次"), rows.keySet());
        Map<String, Object> first = rows.get("备注");
        assertEquals(userId(token), first.get("user_id"));
        assertEquals("tr1", first.get("task_recode_id"));
        assertEquals("t1", first.get("task_id"));
        // The string "1" in the request comes back from the database as the integer 1.
        assertEquals(1, first.get("stat_error"));
        assertEquals("东门", first.get("address"));
        assertEquals("/patrol/upload/v.mp4", first.get("video"));
        // The question column keeps the submitted JSON text, so its second entry can be parsed
        // back out.
        assertEquals("灯光", JSONArray.parseArray((String) first.get("question")).getJSONObject(1).getString("name"));
        assertEquals(0, rows.get("第二次").get("stat_error"));
    }

    @Test
    void pointPageShowsLatestPatrolAndCountFilteredByTime() {
        String token = login("李四");
        String patrolled = point("南门岗亭");
        String idle = point("北门岗亭");
        ok(post("/app/work/patrol/add", record(patrolled), token));
        ok(post("/app/work/patrol/add", record(patrolled), token));

        Map<String, JSONObject> page = points("", token);
        assertEquals("李四", page.get(patrolled).getString("userName"));
        // Two submissions give num 2 and the latest patroller's name, while the unpatrolled point
        // is still listed, with 0 and a null name.
        assertEquals(2, page.get(patrolled).getIntValue("num"));
        assertEquals(0, page.get(idle).getIntValue("num"));
        assertNull(page.get(idle).getString("userName"));

        String today = DateUtil.today();
        // With a time range set, only points that have records inside it are listed, so the idle
        // point is missing altogether.
        Map<String, JSONObject> inRange = points("&startTime=" + today + " 00:00:00&endTime=" + today + " 23:59:59", token);
        assertEquals(2, inRange.get(patrolled).getIntValue("num"));
        assertNull(inRange.get(idle));
        // A range long past contains no records, so even the patrolled point is absent.
        assertNull(points("&startTime=2000-01-01 00:00:00&endTime=2000-01-02 00:00:00", token).get(patrolled));
    }

    Map<String, JSONObject> points(String filter, String token) {
        // Requests pageSize -1 and keys the returned rows by point id for lookup.
        JSONArray data = ok(get("/app/new/point/page?pageSize=-1" + filter, token));
        return data.stream().map(o -> (JSONObject) o).collect(Collectors.toMap(o -> o.getString("id"), o -> o));
    }

    @Test
    void pointRecordPageIsNewestFirstAndPaged() {
        String token = login("王五");
        String pointId = point("实验楼");
        for (String remark : new String[]{"一", "二", "三"}) {
            ok(post("/app/work/patrol/add", record(pointId).fluentPut("remark", remark), token));
        }
        // Moves two records back in time so the order no longer depends on how fast they were
        // inserted: 一 is an hour old, 二 a minute old, and 三 the newest.
        jdbc.update("update pt_mode_point_record set create_time = date_sub(now(), interval 1 hour) where point_id = ? and remark = '一'", pointId);
        jdbc.update("update pt_mode_point_record set create_time = date_sub(now(), interval 1 minute) where point_id = ? and remark = '二'", pointId);

        JSONObject resp = get("/app/new/point/record/page?pageSize=2&pointId=" + pointId, token);
        JSONArray records = ok(resp);
        // Total counts all three records even though the page holds two, and the page shows 三
        // before 二.
        assertEquals(3, resp.getIntValue("total"));
        assertEquals(List.of("三", "二"), records.stream().map(r -> ((JSONObject) r).getString("remark")).collect(Collectors.toList()));
        assertEquals("王五", records.getJSONObject(0).getString("userName"));
    }

    @Test
    void refusals() {
        String token = login("巡更员");
        // A device number that was never bound gives this message.
        assertEquals("设备未绑定此点位", get("/app/work/deviceModeDetails?no=" + IdUtil.fastSimpleUUID(), token).getString("msg"));
        // A record without lnglat is refused by validation.
        assertEquals("请上传经纬度", post("/app/work/patrol/add", record("p").fluentPut("lnglat", null), token).getString("msg"));
        // A request without a token gets code 401, and a user without roles gets 403.
        assertEquals(401, get("/app/work/questions?no=x", null).getIntValue("code"));
        assertEquals(403, get("/app/work/questions?no=x", login("无角色", "")).getIntValue("code"));
    }
}
