package com.example.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Caches a page of information items in the app's external files directory: the file holds one JSON
 * object with the item array under listKey and the server's total under sumKey.
 */
public class JsonUtil {

    public static void writeFile(Context context, String listKey, String sumKey, String jsonArrayText, String total, String fileName) throws IOException {
        JSONObject object = new JSONObject();
        object.put(listKey, JSONArray.parseArray(jsonArrayText));
        object.put(sumKey, total);
        try (FileOutputStream out = new FileOutputStream(new File(context.getExternalFilesDir(null), fileName))) {
            out.write(object.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Returns [0] the cached item array as JSON text and [1] the total; an empty array and "0" when
     * nothing has been cached yet.
     */
    public static String[] readJson(Context context, String listKey, String sumKey, String fileName) {
        File file = new File(context.getExternalFilesDir(null), fileName);
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            JSONObject object = JSONObject.parseObject(new String(bytes, StandardCharsets.UTF_8));
            return new String[]{object.getJSONArray(listKey).toJSONString(), object.getString(sumKey)};
        } catch (IOException e) {
            return new String[]{"[]", "0"};
        }
    }
}
