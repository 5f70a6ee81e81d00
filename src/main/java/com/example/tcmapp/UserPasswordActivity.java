/*
 * Lets a signed-in user change their password. onCreate takes the account and current password
 * from the Intent extras, shows the account, and wires the back and save clicks. On save, the
 * three fields are checked on a worker thread against the stored password and against each other,
 * and postJsonUpdatePassword runs only when both checks pass. It posts the user id and new
 * password as JSON, with the saved token as the Authorization header, then shows the result as a
 * toast on the UI thread and closes the screen on success.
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

public class UserPasswordActivity extends AppCompatActivity {

    private ImageView returnImg; //返回键
    private TextView identifyTextView; //用户账号
    private EditText oldEditText; //旧密码
    private EditText newEditText; //新密码
    private EditText confirmEditText; //确认新密码
    private TextView savePassword; //保存密码
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    /**
     * Current password from the caller; the typed old password must equal it before any request is
     * sent.
     */
    private String password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_password);
        View statusBarView = findViewById(R.id.view_status);
        sbu.statusBarClor(this, statusBarView, R.color.transparent);
        //设置透明状态栏
        StatusBarUiUtil.setCommonUI(this, true);
        //获取传递过来的用户账号
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The starting Intent must carry extras, since getExtras is dereferenced directly;
        // "userIdentify" and "password" fill the account label and the stored password.
        String userIdentify = bundle.getString("userIdentify");
        password = bundle.getString("password");

        returnImg = findViewById(R.id.back_img);
        identifyTextView = findViewById(R.id.user_identify);
        oldEditText = findViewById(R.id.old_password);
        newEditText = findViewById(R.id.new_password);
        confirmEditText = findViewById(R.id.confirm_new_password);
        savePassword = findViewById(R.id.password_save);

        identifyTextView.setText(userIdentify); //设置用户账号
        clickReturnImg(); //点击返回
        clickSave(); //点击保存
    }

    public void clickSave(){
        // Token and user id are read once, when the listener is installed, so every later click
        // uses the values saved in the "Token" preferences at screen creation.
        SharedPreferences prefs = getSharedPreferences("Token",MODE_PRIVATE);
        String token = prefs.getString("token",null);
        String userId = prefs.getString("userId",null);

        String oldTemp = oldEditText.getText().toString();
        String newTemp = newEditText.getText().toString();
        String confirmTemp = confirmEditText.getText().toString();

        savePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Field text is read on the UI thread at click time, and only the strings are
                // handed to the worker thread.
                String oldTemp = oldEditText.getText().toString();
                String newTemp = newEditText.getText().toString();
                String confirmTemp = confirmEditText.getText().toString();

                // The request uses OkHttp's blocking execute, so it must run off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The old-password check comes first: a wrong old password with mismatched
                        // new entries shows only "原密码错误".
                        if (!password.equals(oldTemp)) {
                            runOnUiThread(() -> Toast.makeText(UserPasswordActivity.this, "原密码错误", Toast.LENGTH_LONG).show());
                        }else if(!newTemp.equals(confirmTemp)) {
                            runOnUiThread(() -> Toast.makeText(UserPasswordActivity.this, "密码不一致", Toast.LENGTH_LONG).show());
                        }
                        // Both conditions are tested again so that the request goes out only when
                        // they both hold; an empty new password typed the same in both fields
                        // still passes.
                        if (password.equals(oldTemp) && newTemp.equals(confirmTemp)){
                            try {
                                postJsonUpdatePassword(token,userId,newTemp);
                            } catch (IOException e) {
                                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
                            }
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
     * Runs on the worker thread and blocks until the server answers, so every UI change goes
     * through runOnUiThread.
     */
    private void postJsonUpdatePassword(String token,String userId, String password) throws IOException {
        // The endpoint is the service_url string resource with the path appended.
        String url = this.getString(R.string.service_url)+"/updateUserPassword";

        JSONObject jsonParam = new JSONObject();
        jsonParam.put("userId", userId);
        jsonParam.put("password", password);

        // The body is a JSON object with "userId" and "password" keys, sent as UTF-8.
        RequestBody body = RequestBody.create(jsonParam.toString(), MediaType.parse("application/json;charset=utf-8"));
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // The token is sent exactly as stored, with no scheme prefix added.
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
        // Success needs "code" to equal the string "200" and "msg" to equal "success"; any other
        // reply counts as failure.
        Map<String,String> map = (Map<String, String>)JSONObject.parse(responseData);
        if(map.get("code").equals("200") && map.get("msg").equals("success")) {
            runOnUiThread(() -> Toast.makeText(this, "修改成功", Toast.LENGTH_LONG).show());
            // The finish is queued after the toast, so both run on the UI thread in that order.
            runOnUiThread(this::finish);
        } else {
            runOnUiThread(() -> Toast.makeText(this, "修改失败", Toast.LENGTH_LONG).show());
        }
    }
}
