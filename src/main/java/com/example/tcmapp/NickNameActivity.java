/*
 * Lets the user edit a nickname and send it to the server. onCreate fills the edit box from the
 * "nickName" extra; clickSaved reads the token and user id from the "Token" preferences once, then
 * on each save tap starts a worker thread that posts the new name through postJsonUpdateUser and
 * shows a toast for the outcome and, on success, closes the screen. The worker's
 * result code goes into a one-element array so the anonymous classes can write to it.
 */
package com.example.tcmapp;

import android.content.Context;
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

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//呢称修改
public class NickNameActivity extends AppCompatActivity {
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private ImageView returnImg;
    private TextView saved;
    private EditText nickNmaeEdit;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //        隐藏使用ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_nickname_base);

        View toolBarPositionView = findViewById(R.id.view_status);
        sbu.statusBarClor(this,toolBarPositionView, R.color.transparent);
        StatusBarUiUtil.setCommonUI(this, true);

        // 接收从数据
        Bundle bundle = getIntent().getExtras();
        // A missing "nickName" extra gives null, which leaves the box empty; with no extras at all
        // the Bundle itself is null and this line throws.
        String nickName = bundle.getString("nickName");
        returnImg = findViewById(R.id.back_img);
        nickNmaeEdit = findViewById(R.id.nickname_edit);
        saved = findViewById(R.id.nickname_save);
        nickNmaeEdit.setText(nickName);

        // 保存数据
        clickSaved();
        // 点击返回
        clickBack();
    }

    // 保存数据
    public void clickSaved() {
        // 获取保存在Sharedpreferences对象的数据token
        SharedPreferences sharedPreferences = getSharedPreferences("Token", Context.MODE_PRIVATE);
        // Read once when the listener is set up, not on each tap, so a token stored later is not
        // seen until the activity is recreated; either value is null if never stored.
        String token = sharedPreferences.getString("token", null);
        String userId = sharedPreferences.getString("userId", null);
        int[] code = new int[1];

        saved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nickName = nickNmaeEdit.getText().toString();
                // Only the exact empty string is rejected; a name made of spaces is sent as it is.
                if (nickName.equals("")){
                    Toast.makeText(NickNameActivity.this, "昵称为空！", Toast.LENGTH_SHORT).show();
                }else{
                    // The request runs off the UI thread because OkHttp's execute blocks until the
                    // response arrives.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                code[0] = postJsonUpdateUser(token,userId,nickName);

                            }catch (IOException e){
                                // Toast needs a Looper, so it is posted to the UI thread.
                                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
                            }
                        }
                    }).start();
                }
            }
        });
    }


    private String resp_str_two;
    private Integer postJsonUpdateUser(String token,String userId,String nickName) throws IOException {
        String url = getString(R.string.service_url)+"/updateUserNick";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId",userId);
        jsonObject.put("nickName",nickName);

        // The body is a JSON object with "userId" and "nickName", sent as UTF-8 application/json.
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient client = new OkHttpClient();

        // The stored token is sent in Authorization exactly as saved, with no scheme prefix added.
        Headers headers = new Headers.Builder().add("Authorization", token).build();
        Request request = new Request.Builder().headers(headers).post(requestBody).url(url).build();
        Response response = client.newCall(request).execute();
        resp_str_two = response.body().string();
        // Success needs the code field to equal the string "200" and msg to equal "success"; a
        // numeric 200 counts as failure, and a missing code field makes the check throw.
        Map<String, Object> map = (Map<String, Object>) JSONObject.parse(resp_str_two);
        if (map.get("code").equals("200") && map.get("msg").equals("success")) {
            // Both branches post the toast to the UI thread; 0 stands for success and 1 for failure.
            runOnUiThread(() -> Toast.makeText(this, "更改成功", Toast.LENGTH_LONG).show());
            runOnUiThread(this::finish);
            return 0;
        } else {
            runOnUiThread(() -> Toast.makeText(this, "更改失败", Toast.LENGTH_LONG).show());
            return 1;
        }
    }

    // 点击返回
    public void clickBack() {
        // Leaves without saving; any edit in the box is dropped.
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
