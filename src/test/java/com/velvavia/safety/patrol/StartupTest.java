/*
 * Checks that startup registered the patrol authorities and this service with the authority host,
 * then probes one public endpoint and one protected endpoint without a token.
 */
package com.velvavia.safety.patrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvavia.util.config.GlobalConfig;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

/**
 * 程序在真实服务上启动，权限已注册到权限服务，未登录访问受保护接口被拒绝
 */
class StartupTest extends PatrolTestBase {
    @Resource
    GlobalConfig globalConfig;

    @Test
    void startsAndRegistersAuthorities() {
        // Calls the authority host directly at its configured absolute address, bypassing the
        // application, and reads the ids it keeps and the service bodies posted to it.
        JSONObject kept = JSON.parseObject(rest.getRestTemplate().getForObject(globalConfig.getHost() + "/api/authority/list", String.class));
        // containsAll means other registered ids may also be present.
        assertTrue(kept.getJSONArray("data").containsAll(JSON.parseArray("[\"patrol_appList_list\",\"patrol_managerAllocation_task\",\"patrol_managerLedger_ledger\",\"patrol_managerPatrol_bulletin\"]")));
        // The posted service entries are searched as text, so it is enough that the redirect path
        // appears anywhere in them.
        assertTrue(kept.getJSONArray("servers").toJSONString().contains("/patrol/index/redirect"));

        // Both checks read the code in the response body, not the HTTP status: the bulletin page
        // answers 200 without a token, and the questions endpoint answers 401.
        assertEquals(200, get("/app/patrol/bulletin/page", null).getIntValue("code"));
        assertEquals(401, get("/app/work/questions?no=x", null).getIntValue("code"));
    }
}
