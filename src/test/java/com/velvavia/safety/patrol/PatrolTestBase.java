/*
 * Abstract base for the patrol integration tests; each subclass runs against one application
 * context on a random port. login seeds a fresh user in Redis and the core_user table, then drives
 * /index/redirect and takes the token from the redirect. call, get and post send JSON with that
 * token in the token header and return the parsed response body. ok and column then pick values
 * out of those bodies.
 */
package com.velvavia.safety.patrol;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 测试基类：在真实的 MariaDB、Redis 与替身主机上启动程序，经 HTTP 调用接口
 */
@SpringBootTest(classes = PatrolCoreApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class PatrolTestBase {
    @Resource
    protected TestRestTemplate rest;
    @Resource
    protected StringRedisTemplate redis;
    @Resource
    protected JdbcTemplate jdbc;

    /** 新用户：写入 Redis 与 core_user，经 /index/redirect 登录，返回 token */
    protected String login(String name, String roleId) {
        // fastSimpleUUID gives 32 hex characters without dashes, so the user number below is "No"
        // plus the first six, e.g. "No3f2a9c".
        String id = IdUtil.fastSimpleUUID();
        // The Redis value is JSON with id, name and roleId, stored under the key "user:" + id, and
        // written before the redirect that logs in with this id.
        redis.opsForValue().set("user:" + id, JSON.toJSONString(new JSONObject().fluentPut("id", id).fluentPut("name", name).fluentPut("roleId", roleId)));
        jdbc.update("insert into core_user (id, name, no) values (?, ?, ?)", id, name, "No" + id.substring(0, 6));
        String location = redirect("/index/redirect?uniqueId=" + id);
        // The token is everything after the first "token=" in Location. For "/m/#/home?token=abc"
        // it is "abc", and any later "&..." stays attached. A Location without "token=" gives
        // indexOf -1, so the result is the Location minus its first five characters; a null
        // Location throws NullPointerException.
        return location.substring(location.indexOf("token=") + 6);
    }

    /** GET 不跟随跳转，返回 Location */
    protected String redirect(String path) {
        try {
            // The request goes through rest.getRootUri() to reach the random port. A client from
            // HttpClient.newHttpClient() never follows redirects, so the 3xx response and its
            // Location header come back as they are.
            HttpRequest request = HttpRequest.newBuilder(URI.create(rest.getRootUri() + path)).build();
            // The body is discarded. A response without Location yields null.
            return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding()).headers().firstValue("Location").orElse(null);
        } catch (Exception e) {
            // Checked IOException and InterruptedException are rethrown unchecked so that callers
            // need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    protected String login(String name) {
        // Uses the fixed non-empty role id "role".
        return login(name, "role");
    }

    /** token 中的用户 id */
    protected static String userId(String token) {
        // Reads id from the JSON object the token Base64-decodes to. A token that does not decode
        // to such an object throws here instead of returning null.
        return JSON.parseObject(cn.hutool.core.codec.Base64.decodeStr(token)).getString("id");
    }

    protected JSONObject get(String path, String token) {
        return call(HttpMethod.GET, path, null, token);
    }

    protected JSONObject post(String path, Object body, String token) {
        return call(HttpMethod.POST, path, body, token);
    }

    /**
     * A null token sends no token header, which lets tests call as a user who is not logged in.
     * TestRestTemplate does not throw on 4xx or 5xx, so error bodies are still parsed and their
     * code can be checked. An empty body gives null.
     */
    protected JSONObject call(HttpMethod method, String path, Object body, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (token != null) headers.set("token", token);
        String json = body == null ? null : JSON.toJSONString(body);
        return JSON.parseObject(rest.exchange(path, method, new HttpEntity<>(json, headers), String.class).getBody());
    }

    /** 各行的某一列 */
    protected static List<String> column(JSONArray rows, String key) {
        // Every row must be a JSONObject or the cast fails. A row without the key contributes
        // null, e.g. [{"id":"a"},{"name":"b"}] with "id" gives ["a", null].
        return rows.stream().map(r -> ((JSONObject) r).getString(key)).collect(Collectors.toList());
    }

    /** 返回成功时的 data */
    protected static <T> T ok(JSONObject resp) {
        // Checks the body's code field, not the HTTP status. A missing code reads as 0 and fails,
        // and a null response throws NullPointerException.
        if (resp.getIntValue("code") != 200) throw new AssertionError("not ok: " + resp);
        // T comes from the caller's assignment. A mismatch surfaces there as ClassCastException,
        // not here.
        @SuppressWarnings("unchecked") T data = (T) resp.get("data");
        return data;
    }
}
