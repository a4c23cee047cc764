/*
 * Registers and reads menu authorities through HTTP calls to the host held in GlobalConfig.
 * addRoleAuthority turns one annotation's group path and value, plus a list of point annotations,
 * into flat group, menu and point records linked by parent id, and posts them in a single JSON
 * body. getAuthorities asks the same host for the authority strings granted to a token's user and
 * role. onCreateAfter posts a fixed entry describing this service.
 */
package com.velvavia.safety.patrol.config;

import cn.hutool.core.util.StrUtil;
import cn.hutool.log.LogFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvavia.annotation.role.RoleAuthority;
import com.velvavia.safety.patrol.pojos.CoreRoleAuthority;
import com.velvavia.util.config.GlobalConfig;
import com.velvavia.util.exception.ApiException;
import com.velvavia.util.pojos.TokenBean;
import com.velvavia.util.service.http.OkHttpUtil;
import com.velvavia.util.service.role.TsAuthorityHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PatrolAuthorityHandler implements TsAuthorityHandler {
    @Resource
    GlobalConfig globalConfig;

    @Override
    public void addRoleAuthority(String version, RoleAuthority groupAuthority, List<RoleAuthority> pointAuthorityList) {
        // An annotation with no groups adds nothing, and no request is sent.
        if (groupAuthority.group().length == 0) return;

        String menuPlatform = StrUtil.emptyToDefault(groupAuthority.platform(), "web");
        List<CoreRoleAuthority> list = new ArrayList<>();

        // This seed acts as a virtual root at level 0, so the first group gets level 1. The first
        // group's parent is whatever id a new CoreRoleAuthority holds. Its no is the bare group
        // name while the seed's no is empty.
        CoreRoleAuthority coreRoleAuthority = new CoreRoleAuthority();
        coreRoleAuthority.setLevel(0);

        for (String group : groupAuthority.group()) {
            // Each pass reads the parent id, level and no from the previous record before
            // replacing it, so the groups chain. For groups a,b and service s, the nos are a and
            // a_b, the ids are s_a and s_a_b, and the levels are 1 and 2. The record s_a_b has s_a
            // as its parent.
            String parentId = coreRoleAuthority.getId();
            int level = coreRoleAuthority.getLevel() + 1;
            String no = group;
            if (StrUtil.isNotEmpty(coreRoleAuthority.getNo())) {
                no = StrUtil.join("_", coreRoleAuthority.getNo(), group);
            }

            coreRoleAuthority = new CoreRoleAuthority();
            coreRoleAuthority.setNo(no);
            coreRoleAuthority.setName(group);
            coreRoleAuthority.setService(globalConfig.getService());
            coreRoleAuthority.setType("group");
            coreRoleAuthority.setLevel(level);
            coreRoleAuthority.setPlatform(menuPlatform);
            coreRoleAuthority.setParent(parentId);
            coreRoleAuthority.setVersion(version);
            coreRoleAuthority.setSource("auto");
            coreRoleAuthority.setDeps("[]");
            coreRoleAuthority.setId(StrUtil.join("_", coreRoleAuthority.getService(), coreRoleAuthority.getNo()));
            list.add(coreRoleAuthority);
        }

        CoreRoleAuthority menuAuthority = new CoreRoleAuthority();
        menuAuthority.setNo(StrUtil.join("_", groupAuthority.group(), groupAuthority.value()));
        menuAuthority.setName(groupAuthority.value());
        menuAuthority.setService(globalConfig.getService());
        menuAuthority.setType("menu");
        menuAuthority.setLevel(coreRoleAuthority.getLevel() + 1);
        menuAuthority.setParent(coreRoleAuthority.getId());
        menuAuthority.setPlatform(menuPlatform);
        menuAuthority.setVersion(version);
        menuAuthority.setSource("auto");
        // The menu's deps come from the annotation as a JSON string, while groups always get "[]".
        menuAuthority.setDeps(JSON.toJSONString(groupAuthority.deps()));
        menuAuthority.setId(StrUtil.join("_", menuAuthority.getService(), menuAuthority.getNo()));
        list.add(menuAuthority);

        // Every point hangs directly under the menu at the next level. A point with no platform
        // inherits the menu's, which itself defaults to "web".
        for (RoleAuthority authority : pointAuthorityList) {
            CoreRoleAuthority point = new CoreRoleAuthority();
            point.setNo(StrUtil.join("_", menuAuthority.getNo(), authority.value()));
            point.setName(authority.value());
            point.setService(globalConfig.getService());
            point.setType("point");
            point.setLevel(menuAuthority.getLevel() + 1);
            point.setParent(menuAuthority.getId());
            point.setVersion(version);
            point.setSource("auto");
            point.setDeps(JSON.toJSONString(authority.deps()));
            point.setPlatform(StrUtil.emptyToDefault(authority.platform(), menuPlatform));
            point.setId(StrUtil.join("_", point.getService(), point.getNo()));
            list.add(point);
        }
        // fastjson converts a List to a JSONArray, which makes the cast hold. The records go out
        // under the key authorityList, and the response of the post is not read.
        JSONArray jsonArray = (JSONArray) JSON.toJSON(list);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("authorityList", jsonArray);
        LogFactory.get().info("json" + jsonObject);
        OkHttpUtil.post(globalConfig.getHost() + "/api/authority/add", jsonObject);
    }

    @Override
    public List<String> getAuthorities(TokenBean tokenBean) {
        // The user and role ids from the token are sent as query parameters.
        String url = StrUtil.format("{}/api/authority/owner/menu", globalConfig.getHost());
        Map<String, Object> map = new HashMap<>();
        map.put("userId", tokenBean.getId());
        map.put("roleId", tokenBean.getRoleId());
        String body;
        try {
            body = OkHttpUtil.get(url, map);
        } catch (Exception e) {
            LogFactory.get().info(e);
            throw new ApiException(globalConfig.getHost() + "服务无法访问");
        }
        JSONObject jsonObject = JSON.parseObject(body);
        // The reply is expected to carry the granted authorities as a JSON array of strings in its
        // data field.
        List<String> list = JSON.parseArray(jsonObject.getString("data"), String.class);
        LogFactory.get().info("list" + list);
        return list;
    }

    @Override
    public void onCreateAfter(String version) {
        // Posts a constant id, name, link and ext1 for this service. The version argument is not
        // part of the body.
        String server = globalConfig.getHost() + "/api/authority/server/add";
        JSONObject menu = new JSONObject();
        menu.put("id", "patrol");
        menu.put("name", "校园安全巡更");
        menu.put("link", "/patrol/index/redirect");
        menu.put("ext1", "cure");
        OkHttpUtil.post(server, menu);
    }
}
