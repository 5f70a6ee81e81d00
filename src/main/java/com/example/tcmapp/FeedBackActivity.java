/*
 * Lets a logged-in user send a feedback message to the server. onCreate shows the app's
 * versionName and attaches the back and submit listeners. clickCommit reads the saved token and
 * userId once, when it sets the listener. On each tap it either opens LoginActivity, warns about
 * empty input, or starts a worker thread. That thread calls postJsonContent, which posts the text
 * as JSON with the token as the Authorization header and shows a success or failure toast.
 */
package com.example.tcmapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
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

public class FeedBackActivity extends AppCompatActivity {

    private TextView softVersion;
    private ImageView returnImg;
    private EditText editContent;
    private Button buttonCommit;
    private String content;

    /**
     * Static, so it keeps the last response body across instances; only postJsonContent writes it.
     */
    private static String resp_str_two = null;

    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_feedback);

        View statusView = findViewById(R.id.view_status);
        sbu.statusBarClor(FeedBackActivity.this, statusView, R.color.transparent);
        StatusBarUiUtil.setCommonUI(this, true);

        returnImg = findViewById(R.id.back_img);
        editContent = findViewById(R.id.edit_content);
        buttonCommit = findViewById(R.id.user_commit);
        softVersion = findViewById(R.id.feedback_version);
        String version = "版本号:" + getVersionName();
        softVersion.setText(version);

        clickCommit();
        clickBack();
    }

    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.this.finish();
            }
        });
    }

    /**
     * Returns the versionName of this app's own package. NameNotFoundException
     * is rethrown unchecked.
     */
    private String getVersionName(){
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        String versionName;
        try{
            packageInfo = packageManager.getPackageInfo(this.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        versionName = packageInfo.versionName;
        return versionName;
    }

    public void clickCommit(){
        // These values are read once, when the listener is installed. A token stored later is not
        // seen until this activity is created again.
        SharedPreferences sp = FeedBackActivity.this.getSharedPreferences("Token",Context.MODE_PRIVATE);
        String token = sp.getString("token",null);
        String userId = sp.getString("userId",null);

        buttonCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no stored token means the user is not logged in
                if (token == null || token.equals("token")){
                    FeedBackActivity.this.startActivity(new Intent(FeedBackActivity.this,LoginActivity.class));
                }else {
                    content = editContent.getText().toString();

                    // Only an exactly empty string is rejected, so text made of spaces alone is
                    // still sent.
                    if (content.equals("")){
                        // On the main thread a Looper already exists, so the else branch runs
                        // there. The prepare-and-loop branch covers a thread without one.
                        if (Looper.myLooper() == null){
                            Looper.prepare();
                            Toast.makeText(FeedBackActivity.this,"请输入您的宝贵意见！",Toast.LENGTH_SHORT).show();
                            Looper.loop();
                        }else {
                            Toast.makeText(FeedBackActivity.this,"请输入您的宝贵意见！",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Any I/O failure, including a timeout or an unknown host, and a
                                // reply that is not the expected JSON show the network toast.
                                try {
                                    FeedBackActivity.this.postJsonContent(token, content, userId);
                                } catch (IOException | RuntimeException e) {
                                    // A Toast needs a Looper, so it is posted to the UI thread.
                                    runOnUiThread(() -> Toast.makeText(FeedBackActivity.this.getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show());
                                }
                            }
                        };
                        // postJsonContent blocks on the network call, so it runs on a new thread
                        // instead of the main thread.
                        new Thread(runnable).start();
                    }
                }
            }
        });
    }

    private void postJsonContent(String token,String content,String userId) throws IOException {

        String post_url = FeedBackActivity.this.getString(R.string.service_url)+"/addUserContent";
        // Stays empty if building the JSON throws, and then an empty body is posted.
        String json_content = "";
        try {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("content", content);
            // The body is a JSON object with the fields userId and content.
            json_content = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(json_content, MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient okHttpClient = new OkHttpClient();
        // The stored token is sent as the Authorization value as it is, with no scheme prefix
        // added here.
        Headers headers = new Headers.Builder().add("Authorization",token).build();
        final Request request = new Request.Builder().headers(headers).post(requestBody).url(post_url).build();
        Call call = okHttpClient.newCall(request);

        // execute() blocks until the response arrives, which is why this must run off the main
        // thread.
        Response response = call.execute();
        resp_str_two = response.body().string();
        Map<String,Object> resp_map = (Map<String, Object>) com.alibaba.fastjson.JSONObject.parse(resp_str_two);
        // Both values are compared as strings: code must equal "200" and msg must equal "success".
        // Any other result, including a code that parses as a number, shows the failure toast.
        if (resp_map.get("code").equals("200") && resp_map.get("msg").equals("success")){
            // This runs on the worker thread, so the toast is posted to the UI thread.
            editContent.post(() -> editContent.setText(""));
            runOnUiThread(() -> Toast.makeText(FeedBackActivity.this,"留言提交成功！",Toast.LENGTH_SHORT).show());
        }else {
            runOnUiThread(() -> Toast.makeText(FeedBackActivity.this,"留言提交失败！",Toast.LENGTH_SHORT).show());
        }
    }
}
