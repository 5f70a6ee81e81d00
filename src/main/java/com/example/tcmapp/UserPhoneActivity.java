/*
 * Lets the user edit their phone number. onCreate fills the field from the "phone" extra and wires
 * the back and save clicks. On save, a worker thread passes the field text to postJsonUpdatePhone.
 * That method posts it as JSON together with the user id, using the token from the "Token"
 * preferences as the Authorization header, and closes the screen on success. The number is not
 * checked before sending, so an empty field goes out as an empty string.
 */
package com.example.tcmapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.utils.StatusBarUiUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UserPhoneActivity extends AppCompatActivity {
    private ImageView returnImg; //返回键
    private TextView phoneSave; //保存按钮
    private EditText phoneEdit; //电话输入框
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_phone);
        View statusBarView = findViewById(R.id.view_status);
        sbu.statusBarClor(this, statusBarView,R.color.transparent);
        //设置透明状态栏
        StatusBarUiUtil.setCommonUI(this, true);

        phoneEdit = findViewById(R.id.phone_edit);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras is dereferenced directly, so the Intent must carry extras; the "phone" value
        // prefills the field.
        String phone = bundle.getString("phone");
        phoneEdit.setText(phone);

        returnImg = findViewById(R.id.back_img);
        phoneSave = findViewById(R.id.phone_save);

        clickReturnImg();
        clickSave();
    }

    private void clickSave(){
        // Token and user id are captured once here and shared by every later click.
        SharedPreferences prefs = getSharedPreferences("Token",MODE_PRIVATE);
        String token = prefs.getString("token",null);
        String userId = prefs.getString("userId",null);
        phoneSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read on the UI thread at click time; the worker thread gets only the
                // string.
                String phoneTemp = phoneEdit.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            postJsonUpdatePhone(token,userId,phoneTemp);
                        } catch (IOException e) {
                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
                        }
                    }
                }).start();
            }
        });

    }

    /**
     * 点击返回图标，返回上一级页面
     */
    public void clickReturnImg(){
        returnImg.setOnClickListener(new View.OnClickListener() {//返回上一级界面
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Blocks the worker thread until the reply arrives. The request has the same shape as the
     * password update, differing only in the path and the "phone" key.
     */
    private void postJsonUpdatePhone(String token,String userId, String phone) throws IOException {
        String url = this.getString(R.string.service_url)+"/updateUserPhone";

        JSONObject jsonParam = new JSONObject();
        jsonParam.put("userId", userId);
        jsonParam.put("phone", phone);

        RequestBody body = RequestBody.create(jsonParam.toString(), MediaType.parse("application/json;charset=utf-8"));
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();

        Headers headers = new Headers.Builder()
                .add("Authorization",token)
                .build();
        Request request = new Request.Builder()
                .headers(headers)
                .post(body)
                .url(url)
                .build();

        Call call = mOkHttpClient.newCall(request);
        Response response = call.execute();
        String responseData = response.body().string();
        Map<String,String> map = (Map<String, String>)JSONObject.parse(responseData);
        // Success needs "code" to equal the string "200" and "msg" to equal "success"; any other
        // reply shows "设置失败" and keeps the screen open.
        if(map.get("code").equals("200") && map.get("msg").equals("success")) {
            runOnUiThread(() -> Toast.makeText(this, "设置成功", Toast.LENGTH_LONG).show());
            runOnUiThread(this::finish);
        } else {
            runOnUiThread(() -> Toast.makeText(this, "设置失败", Toast.LENGTH_LONG).show());
        }
    }

}
