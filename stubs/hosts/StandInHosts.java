/*
 * Stand-in hosts for the patrol service, JDK only: `java stubs/hosts/StandInHosts.java [port]` (default 18080).
 * - The authority server (a plain sign-in stand-in): keeps the authorities posted to /api/authority/add and the
 *   service posted to /api/authority/server/add; /api/authority/owner/menu?userId=&roleId= answers
 *   {"data":[every kept id]} for a user with a role id and {"data":[]} for one without.
 *   GET /api/authority/list answers {"data":[kept ids],"servers":[posted services]} so that tests can look.
 * - The map geocoder: /geocode?address= answers {"location":"lng,lat"} for an address listed in addresses.txt
 *   beside this file, and {"location":null} for any other.
 * Not the real servers.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInHosts {
    private static final Set<String> AUTHORITY_IDS = new LinkedHashSet<>();
    private static final List<String> SERVERS = new ArrayList<>();
    private static final Map<String, String> ADDRESSES = new HashMap<>();
    /** 权限列表中每个权限的 id */
    private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path addresses = Path.of(System.getProperty("addresses", "stubs/hosts/addresses.txt"));
        for (String line : Files.readAllLines(addresses)) {
            String[] parts = line.split("\t");
            if (!line.startsWith("#") && parts.length == 2) ADDRESSES.put(parts[0].trim(), parts[1].trim());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/authority/add", ex -> {
            Matcher m = ID.matcher(body(ex));
            synchronized (AUTHORITY_IDS) {
                while (m.find()) AUTHORITY_IDS.add(m.group(1));
            }
            reply(ex, "{\"code\":200}");
        });
        server.createContext("/api/authority/server/add", ex -> {
            String body = body(ex);
            synchronized (SERVERS) {
                SERVERS.add(body);
            }
            reply(ex, "{\"code\":200}");
        });
        server.createContext("/api/authority/owner/menu", ex -> {
            String roleId = query(ex).get("roleId");
            reply(ex, "{\"data\":" + (roleId == null || roleId.isEmpty() ? "[]" : ids()) + "}");
        });
        server.createContext("/api/authority/list", ex -> {
            synchronized (SERVERS) {
                reply(ex, "{\"data\":" + ids() + ",\"servers\":[" + String.join(",", SERVERS) + "]}");
            }
        });
        server.createContext("/geocode", ex -> {
            String location = ADDRESSES.get(query(ex).getOrDefault("address", "").trim());
            reply(ex, "{\"location\":" + (location == null ? "null" : "\"" + location + "\"") + "}");
        });
        server.start();
        System.out.println("stand-in hosts on 127.0.0.1:" + port);
    }

    private static String ids() {
        synchronized (AUTHORITY_IDS) {
            List<String> quoted = new ArrayList<>();
            for (String id : AUTHORITY_IDS) quoted.add("\"" + id + "\"");
            return "[" + String.join(",", quoted) + "]";
        }
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void reply(HttpExchange ex, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
