package com.example.support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.server.BackendServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Test support: runs the backend stand-in (stubs/server) in-process on 127.0.0.1:5000, the
 * service_url the app calls, and signs a fresh user in the way LoginActivity does.
 */
public final class TestServer {
    private static final String URL = "http://127.0.0.1:5000";
    private static final String STARTED = "tcmapp.test.server.started";

    private TestServer() {
    }

    /**
     * Starts the server once per JVM. Robolectric loads test classes in more than one class
     * loader, so the marker is a system property and the lock the interned STARTED string.
     */
    public static void start() {
        synchronized (STARTED) {
            if (System.getProperty(STARTED) != null) return;
            File data = new File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/server/data");
            // Test runs of other checkouts on this machine use the same port: wait until it is free.
            for (int second = 0; ; second++) {
                try {
                    BackendServer.start(5000, data);
                    break;
                } catch (BindException e) {
                    if (second == 1200) throw new IllegalStateException("127.0.0.1:5000 stayed in use for 20 minutes", e);
                    if (second == 0) System.err.println("TestServer: 127.0.0.1:5000 is in use; waiting for it");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        throw new IllegalStateException(ie);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            System.setProperty(STARTED, "true");
        }
    }

    /** POSTs a JSON body (a JSONObject, or null for an empty body) to path; token, if not null, goes raw in Authorization. */
    public static JSONObject post(String path, String token, JSONObject body) {
        return send(path, token, "application/json;charset=utf-8", body == null ? "" : body.toJSONString());
    }

    /**
     * Registers a new user (unique phone and name, password "abc123", 公历 1990-05-12 08:30, 男,
     * 广东省 广州市), logs in, and writes the "Token" preferences exactly as LoginActivity does
     * (token, userId, userName = phone, userPassword). Returns the /login reply: "token" and
     * "data" (the user, with "id", "phone", "password", ...).
     */
    public static JSONObject signIn(Context context) {
        start();
        Random random = new Random();
        for (int attempt = 0; attempt < 20; attempt++) {
            String phone = "13" + String.format("%09d", random.nextInt(1_000_000_000));
            String password = "abc123";
            JSONObject user = new JSONObject()
                    .fluentPut("name", "测试" + phone.substring(5)).fluentPut("sex", "男")
                    .fluentPut("time", "1990-05-12 08:30").fluentPut("calender", "公历")
                    .fluentPut("city", "广州市").fluentPut("password", password)
                    .fluentPut("nickname", "小测").fluentPut("phone", phone).fluentPut("monthDouble", "0")
                    .fluentPut("province", "广东省").fluentPut("userStatus", "0");
            if (!"success".equals(post("/register", null, user).getString("msg"))) continue;
            JSONObject login = send("/login", null, "application/x-www-form-urlencoded",
                    "name=" + phone + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8));
            SharedPreferences sp = context.getSharedPreferences("Token", Activity.MODE_PRIVATE);
            sp.edit()
                    .putString("token", login.getString("token"))
                    .putString("userId", String.valueOf(login.getJSONObject("data").get("id")))
                    .putString("userName", phone)
                    .putString("userPassword", password)
                    .commit();
            return login;
        }
        throw new IllegalStateException("could not register a test user");
    }

    private static JSONObject send(String path, String token, String contentType, String body) {
        start();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(URL + path).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            if (token != null) conn.setRequestProperty("Authorization", token);
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
