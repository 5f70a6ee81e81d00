/*
 * Stand-in for the app's backend (the service behind the service_url string). It is not the real
 * server: a small in-memory replacement written from what the app's callers send and read, so the
 * app's network jobs can run locally and in tests.
 *
 * Every API call is a POST whose reply is a JSON object carrying "code" (the string "200" on
 * success) and "msg" ("success" on success). Calls marked auth read the raw token from the
 * Authorization header. Users, tokens, chart records and feedback live in memory; articles, books,
 * the current app version, images and the update file are read from the data directory.
 *
 * Start: java -cp <fastjson-1.2.83.jar> stubs/server/src/main/java/com/example/server/BackendServer.java [port] [dataDir]
 * (port also from -Dserver.port, default 5000; dataDir from -Dserver.data, default stubs/server/data).
 */
package com.example.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BackendServer {
    static final int INFORMATION_PAGE = 8;
    static final int RECORD_PAGE = 10;

    private final File dataDir;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();

    // users by id, in the order they registered
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> records = new LinkedHashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private int nextUserId = 1;

    // seed data: "recommend", "0", "1", "2" -> articles; book name -> sections
    private final JSONObject articles;
    private final JSONObject books;
    private final String version;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "5000"));
        File data = new File(args.length > 1 ? args[1] : System.getProperty("server.data", "stubs/server/data"));
        start(port, data);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + port + " (data " + data.getAbsolutePath() + ")");
    }

    public static BackendServer start(int port, File dataDir) throws IOException {
        BackendServer server = new BackendServer(port, dataDir);
        server.http.start();
        return server;
    }

    private BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        articles = JSON.parseObject(read(new File(dataDir, "articles.json")));
        books = JSON.parseObject(read(new File(dataDir, "books.json")));
        version = read(new File(dataDir, "version.txt")).trim();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    public void stop() {
        http.stop(0);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JSONObject in = contentType.startsWith("application/x-www-form-urlencoded") ? form(body)
                    : body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
            String token = ex.getRequestHeaders().getFirst("Authorization");
            JSONObject out;
            synchronized (this) {
                out = api(path, in, token);
            }
            reply(ex, "200".equals(out.getString("code")) ? 200 : Integer.parseInt(out.getString("code")), out);
        } catch (RuntimeException e) {
            reply(ex, 500, error("500", "server error: " + e));
        } finally {
            ex.close();
        }
    }

    private JSONObject api(String path, JSONObject in, String token) {
        switch (path) {
            case "/getUserPhone": return getUserPhone(in);
            case "/login": return login(in);
            case "/registerQuery": return registerQuery(in);
            case "/register": return register(in);
            case "/queryInformationNoToken": return information(articles.getJSONArray("recommend"), in);
            case "/queryInformation": return queryInformation(in);
            default: break;
        }
        JSONObject user = token == null ? null : users.get(tokens.get(token));
        if (user == null) {
            JSONObject out = error("401", "token invalid");
            if (path.equals("/getUser")) out.put("data", new JSONObject());
            return out;
        }
        switch (path) {
            case "/getUser": return getUser(in);
            case "/queryIdentify": return success().fluentPut("userIndentify", user.getString("userIndentify"));
            case "/updateUserStatus": return update(in, "userStatus", "userStatus");
            case "/updateUserNick": return update(in, "nickName", "nickname");
            case "/updateUserSex": return update(in, "sex", "sex");
            case "/updateUserTime": return updateTime(in);
            case "/updateUserAddress": return updateAddress(in);
            case "/updateUserPassword": return update(in, "password", "password");
            case "/updateUserPhone": return updatePhone(in);
            case "/addUserContent": return addUserContent(in, user);
            case "/record": return record(in, user);
            case "/queryRecord": return queryRecord(in, user);
            case "/recordExamples": return success().fluentPut("sum", recordsOf(user).size());
            case "/getBookSection": return getBookSection(in);
            case "/getSectionContent": return getSectionContent(in);
            case "/checkApp": return success().fluentPut("version", version);
            default: return error("404", "not found");
        }
    }

    // ---------------------------------------------------------------- users

    private JSONObject findBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JSONObject u : users.values()) {
            if (value.equals(u.getString(field))) return u;
        }
        return null;
    }

    private JSONObject getUserPhone(JSONObject in) {
        JSONObject user = findBy("phone", in.getString("phone"));
        if (user == null) return new JSONObject(true).fluentPut("code", "200").fluentPut("msg", "user not exist");
        return success().fluentPut("data", user.clone());
    }

    // The app sends the phone typed at login as "name".
    private JSONObject login(JSONObject in) {
        JSONObject user = findBy("phone", in.getString("name"));
        if (user == null) return new JSONObject(true).fluentPut("code", "200").fluentPut("msg", "user not exist");
        if (!user.getString("password").equals(in.getString("password"))) return error("400", "password error");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("id"));
        return success().fluentPut("token", token).fluentPut("data", user.clone());
    }

    private JSONObject registerQuery(JSONObject in) {
        if (in.containsKey("name") && findBy("name", in.getString("name")) != null) return error("200", "name exist");
        if (in.containsKey("phone") && findBy("phone", in.getString("phone")) != null) return error("200", "phone exist");
        return success();
    }

    private JSONObject register(JSONObject in) {
        if (findBy("phone", in.getString("phone")) != null) return error("200", "手机号已存在");
        if (findBy("name", in.getString("name")) != null) return error("400", "name exist");
        JSONObject user = new JSONObject(true);
        String id = String.valueOf(nextUserId++);
        user.put("id", id);
        for (String f : new String[]{"name", "nickname", "sex", "time", "calender", "monthDouble",
                "province", "city", "phone", "password", "userStatus"}) {
            user.put(f, in.getString(f) == null ? "" : in.getString(f));
        }
        user.put("userIndentify", newIdentify());
        // nothing in this server makes a user paid
        user.put("monthVip", "0");
        user.put("oneYearVip", "0");
        user.put("threeYearVip", "0");
        users.put(id, user);
        return success();
    }

    private String newIdentify() {
        while (true) {
            String candidate = String.valueOf(10000000 + random.nextInt(90000000));
            if (findBy("userIndentify", candidate) == null) return candidate;
        }
    }

    private JSONObject getUser(JSONObject in) {
        JSONObject user = users.get(in.getString("userId"));
        if (user == null) return error("404", "user not exist").fluentPut("data", new JSONObject());
        return success().fluentPut("data", user.clone());
    }

    private JSONObject update(JSONObject in, String param, String field) {
        JSONObject user = users.get(in.getString("userId"));
        if (user == null) return error("404", "user not exist");
        user.put(field, in.getString(param));
        return success();
    }

    // The birthday screen sends the picker text as-is (a leap month reads "闰5") and no
    // monthDouble; it is stored the way /register stores it: month without 闰, monthDouble "1".
    private JSONObject updateTime(JSONObject in) {
        JSONObject user = users.get(in.getString("userId"));
        if (user == null) return error("404", "user not exist");
        String time = in.getString("time");
        String[] dateClock = time.split(" ");
        String[] ymd = dateClock[0].split("-");
        String monthDouble = "0";
        if (ymd.length == 3 && ymd[1].contains("闰")) {
            monthDouble = "1";
            time = ymd[0] + "-" + ymd[1].replace("闰", "") + "-" + ymd[2] + (dateClock.length > 1 ? " " + dateClock[1] : "");
        }
        user.put("time", time);
        user.put("calender", in.getString("calender"));
        user.put("monthDouble", monthDouble);
        return success();
    }

    private JSONObject updateAddress(JSONObject in) {
        JSONObject user = users.get(in.getString("userId"));
        if (user == null) return error("404", "user not exist");
        user.put("province", in.getString("province"));
        user.put("city", in.getString("city"));
        return success();
    }

    // The phone is the sign-in name, so it stays unique.
    private JSONObject updatePhone(JSONObject in) {
        JSONObject user = users.get(in.getString("userId"));
        if (user == null) return error("404", "user not exist");
        JSONObject owner = findBy("phone", in.getString("phone"));
        if (owner != null && owner != user) return error("400", "phone exist");
        return update(in, "phone", "phone");
    }

    private JSONObject addUserContent(JSONObject in, JSONObject user) {
        feedback.add(new JSONObject(true).fluentPut("userId", user.getString("id")).fluentPut("content", in.getString("content")));
        return success();
    }

    // ---------------------------------------------------------------- chart records

    private List<JSONObject> recordsOf(JSONObject user) {
        return records.computeIfAbsent(user.getString("id"), k -> new ArrayList<>());
    }

    private JSONObject record(JSONObject in, JSONObject user) {
        JSONObject r = new JSONObject(true);
        for (String f : new String[]{"name", "sex", "time", "calender", "city", "monthDouble", "province", "createTime"}) {
            r.put(f, in.getString(f) == null ? "" : in.getString(f));
        }
        recordsOf(user).add(r);
        return success();
    }

    // "size" is the 0-based page index, sent as "0" or as a number.
    private JSONObject queryRecord(JSONObject in, JSONObject user) {
        List<JSONObject> all = recordsOf(user);
        JSONArray page = page(all, pageIndex(in.get("size")), RECORD_PAGE);
        return success().fluentPut("data", page).fluentPut("total", all.size()).fluentPut("sum", page.size());
    }

    private static int pageIndex(Object value) {
        return Integer.parseInt(String.valueOf(value));
    }

    private static JSONArray page(List<?> all, int index, int size) {
        JSONArray out = new JSONArray();
        for (int i = index * size; i < all.size() && i < (index + 1) * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    // ---------------------------------------------------------------- information

    private JSONObject queryInformation(JSONObject in) {
        JSONArray set = articles.getJSONArray(String.valueOf(in.getString("category")));
        if (set == null) {
            return error("400", "category not exist").fluentPut("total", 0).fluentPut("data", new JSONArray());
        }
        return information(set, in);
    }

    // Items as the app reads them: {title, imgUrl:{imgUrls:[..]}, section:{sections:[..]}}.
    private JSONObject information(JSONArray set, JSONObject in) {
        JSONArray items = new JSONArray();
        for (Object o : page(set, pageIndex(in.get("pageNumber")), INFORMATION_PAGE)) {
            JSONObject a = (JSONObject) o;
            items.add(new JSONObject(true)
                    .fluentPut("title", a.getString("title"))
                    .fluentPut("imgUrl", new JSONObject().fluentPut("imgUrls", a.getJSONArray("imgUrls")))
                    .fluentPut("section", new JSONObject().fluentPut("sections", a.getJSONArray("sections"))));
        }
        return success().fluentPut("total", set.size()).fluentPut("data", items);
    }

    // ---------------------------------------------------------------- books

    private JSONObject getBookSection(JSONObject in) {
        JSONArray sections = books.getJSONArray(String.valueOf(in.getString("bookName")));
        if (sections == null) return error("404", "book not exist").fluentPut("sectionSum", 0);
        JSONArray titles = new JSONArray();
        for (Object o : sections) {
            titles.add(new JSONObject().fluentPut("bookSection", ((JSONObject) o).getString("bookSection")));
        }
        return success().fluentPut("sectionSum", sections.size()).fluentPut("data", titles);
    }

    private JSONObject getSectionContent(JSONObject in) {
        JSONArray sections = books.getJSONArray(String.valueOf(in.getString("bookName")));
        if (sections == null) return error("404", "book not exist");
        JSONArray found = new JSONArray();
        for (Object o : sections) {
            if (((JSONObject) o).getString("bookSection").equals(in.getString("bookSection"))) found.add(o);
        }
        if (found.isEmpty()) return error("404", "section not exist");
        return success().fluentPut("data", found);
    }

    // ---------------------------------------------------------------- files

    // GET /image/... and /downloads/... from the data directory.
    private void serveFile(HttpExchange ex, String path) throws IOException {
        File file = new File(dataDir, path);
        boolean inside = file.getCanonicalPath().startsWith(new File(dataDir, "image").getCanonicalPath() + File.separator)
                || file.getCanonicalPath().startsWith(new File(dataDir, "downloads").getCanonicalPath() + File.separator);
        if (!inside || !file.isFile()) {
            reply(ex, 404, error("404", "not found"));
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        // the placeholder images are PNGs whatever their name says
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".apk")
                ? "application/vnd.android.package-archive" : "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---------------------------------------------------------------- plumbing

    private static JSONObject success() {
        return new JSONObject(true).fluentPut("code", "200").fluentPut("msg", "success");
    }

    private static JSONObject error(String code, String msg) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg);
    }

    private static JSONObject form(String body) {
        JSONObject out = new JSONObject(true);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
