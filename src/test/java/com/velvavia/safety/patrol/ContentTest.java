/*
 * Drives the bulletin, carousel and emergency-plan endpoints over HTTP, through both the /app and
 * /manager prefixes. Each test tags its rows with a fresh random string and filters on it, so rows
 * left by other runs do not change the assertions. Bulletins and carousel images are expected to
 * be listed by ascending sort value. Emergency plans are expected to be listed only for the user
 * who owns them. The last test reads the refusal message straight from the response for a missing
 * id, a missing field or an unknown row.
 */
package com.velvavia.safety.patrol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * 公告、轮播图与应急预案
 */
class ContentTest extends PatrolTestBase {

    @Test
    void bulletinsAreListedBySortEditedAndDeleted() {
        String token = login("管理员");
        // The tag is stored in remark, and the keyword search on it is expected to return only the
        // two bulletins made here.
        String tag = IdUtil.fastSimpleUUID();
        // Both edit prefixes write to the same list, so the sort values 2 and 1 set through
        // different endpoints still order against each other.
        ok(post("/app/patrol/bulletin/edit", new JSONObject().fluentPut("title", "停电通知").fluentPut("remark", tag).fluentPut("sort", 2), token));
        ok(post("/manager/patrol/bulletin/edit", new JSONObject().fluentPut("title", "消防演练").fluentPut("remark", tag).fluentPut("sort", 1), token));
        // No token is sent, so the app list is expected to answer without a login.
        JSONArray page = ok(get("/app/patrol/bulletin/page?keyword=" + tag, null));
        assertEquals(List.of("消防演练", "停电通知"), column(page, "title"));

        // Index 1 is "停电通知" (sort 2). The whole object goes back with its id, so it is edited
        // rather than added, and sort 0 now puts it before "消防演练" (sort 1).
        ok(post("/manager/patrol/bulletin/edit", page.getJSONObject(1).fluentPut("sort", 0), token));
        assertEquals(List.of("停电通知", "消防演练"), column(ok(get("/manager/patrol/bulletin/page?keyword=" + tag, token)), "title"));

        // Index 0 of the first listing is "消防演练", even though the order has since changed, so the
        // bulletin deleted here is "消防演练".
        ok(post("/app/patrol/bulletin/del", new JSONObject().fluentPut("id", page.getJSONObject(0).getString("id")), token));
        assertEquals(List.of("停电通知"), column(ok(get("/app/patrol/bulletin/page?keyword=" + tag, null)), "title"));
    }

    @Test
    void carouselIsListedBySortEditedAndDeleted() {
        String token = login("管理员");
        String tag = IdUtil.fastSimpleUUID();
        ok(post("/manager/patrol/carousel/edit", new JSONObject().fluentPut("image", "/a" + tag).fluentPut("sort", 2), token));
        ok(post("/app/patrol/carousel/edit", new JSONObject().fluentPut("image", "/b" + tag).fluentPut("sort", 1), token));
        // The list comes back ordered by sort, so "/b" (sort 1) comes before "/a" (sort 2).
        List<JSONObject> mine = carousel(token, tag);
        assertEquals(List.of("/b" + tag, "/a" + tag), mine.stream().map(o -> o.getString("image")).collect(Collectors.toList()));

        // mine.get(1) is the "/a" image. Setting its sort to 0 only reorders it, and the next line
        // deletes "/b" (mine.get(0)), so only "/a" is left.
        ok(post("/app/patrol/carousel/edit", mine.get(1).fluentPut("sort", 0), token));
        ok(post("/manager/patrol/carousel/del", new JSONObject().fluentPut("id", mine.get(0).getString("id")), token));
        assertEquals(List.of("/a" + tag), carousel(token, tag).stream().map(o -> o.getString("image")).collect(Collectors.toList()));
    }

    /**
     * pageSize=-1 asks for every carousel row, because images from other tests share the list.
     * Only images whose path ends in this test's tag are kept, in list order.
     */
    List<JSONObject> carousel(String token, String tag) {
        JSONArray page = ok(get("/app/patrol/carousel/page?pageSize=-1", token));
        return page.stream().map(o -> (JSONObject) o).filter(o -> o.getString("image").endsWith(tag)).collect(Collectors.toList());
    }

    @Test
    void emergencyPlansAreTheUsersOwn() {
        String token = login("巡检员");
        // A second user adds a plan, so the listing below is checked to leave out plans owned by
        // someone else.
        String other = login("其他人");
        ok(post("/app/emergencies/edit", new JSONObject().fluentPut("userId", userId(token)).fluentPut("tile", "火灾预案").fluentPut("address", "实验楼"), token));
        ok(post("/app/emergencies/edit", new JSONObject().fluentPut("userId", userId(token)).fluentPut("tile", "停水预案").fluentPut("address", "宿舍"), token));
        ok(post("/app/emergencies/edit", new JSONObject().fluentPut("userId", userId(other)).fluentPut("tile", "别人的预案"), other));

        JSONArray mine = ok(get("/app/emergencies/page", token));
        // The titles are sorted before comparing, because the test does not depend on the order in
        // which plans are listed.
        assertEquals(List.of("停水预案", "火灾预案"), column(mine, "tile").stream().sorted().collect(Collectors.toList()));
        // "实验" matches only the address "实验楼", so the keyword search is expected to cover the
        // address as well as the title.
        JSONArray fire = ok(get("/app/emergencies/page?keyword=实验", token));
        assertEquals(List.of("火灾预案"), column(fire, "tile"));

        String fireId = fire.getJSONObject(0).getString("id");
        // Passing the id makes this an update of the fire plan, and the search on "疏散" finds it by
        // its new title.
        ok(post("/app/emergencies/edit", new JSONObject().fluentPut("id", fireId).fluentPut("userId", userId(token)).fluentPut("tile", "火灾疏散预案"), token));
        assertEquals(List.of("火灾疏散预案"), column(ok(get("/app/emergencies/page?keyword=疏散", token)), "tile"));
        ok(post("/app/emergencies/del", new JSONObject().fluentPut("id", fireId), token));
        assertEquals(List.of("停水预案"), column(ok(get("/app/emergencies/page", token)), "tile"));
    }

    @Test
    void refusals() {
        String token = login("管理员");
        // Each del endpoint answers "数据不存在" for an unknown id instead of silently succeeding. The
        // message is read directly because ok is not used for failing calls.
        assertEquals("数据不存在", post("/app/patrol/bulletin/del", new JSONObject().fluentPut("id", "none"), token).getString("msg"));
        assertEquals("数据不存在", post("/manager/patrol/carousel/del", new JSONObject().fluentPut("id", "none"), token).getString("msg"));
        assertEquals("数据不存在", post("/app/emergencies/del", new JSONObject().fluentPut("id", "none"), token).getString("msg"));
        assertEquals("请上传id", post("/app/emergencies/del", new JSONObject(), token).getString("msg"));
        assertEquals("请上传标题", post("/manager/patrol/bulletin/edit", new JSONObject().fluentPut("sort", 1), token).getString("msg"));
        assertEquals("请上传图片", post("/app/patrol/carousel/edit", new JSONObject().fluentPut("sort", 1), token).getString("msg"));
        assertEquals("请上传标题", post("/app/emergencies/edit", new JSONObject().fluentPut("userId", userId(token)), token).getString("msg"));
    }
}
