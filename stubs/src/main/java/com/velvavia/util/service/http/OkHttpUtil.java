/* Stand-in for the maker's framework (com.velvavia), written from this project's calls: not the real library. */
package com.velvavia.util.service.http;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** http 请求 */
public class OkHttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String get(String url, Map<String, Object> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        params.forEach((k, v) -> builder.addQueryParameter(k, v == null ? "" : v.toString()));
        return execute(new Request.Builder().url(builder.build()).get().build());
    }

    public static String post(String url, JSONObject body) {
        RequestBody requestBody = RequestBody.create(body.toJSONString(), MediaType.get("application/json; charset=utf-8"));
        return execute(new Request.Builder().url(url).post(requestBody).build());
    }

    private static String execute(Request request) {
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(request.url() + " " + response.code());
            }
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
