/*
 * Handles sign-in by phone number and password. onClick sends the register and legal-text taps to
 * their screens and the login tap to login(). login() validates the input with judge() and then
 * calls postJsonGetUser on a worker thread to fetch the account by phone. Depending on the
 * returned code, msg and userStatus, that method either shows a toast or starts another thread
 * running postForm. postForm posts the credentials as a form and, on success, stores the token and
 * user details in the "Token" preferences and opens MainActivity.
 */
package com.example.tcmapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.utils.StatusBarUiUtil;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private String Url2 = "http://203.0.113.10:5000/login_get";
    private String Login_Url2 = "http://203.0.113.10:5000/login";
    private EditText editAccount;
    private EditText editPassword;
    private Button btn_register;
    private Button btn_login;
    private TextView userLaw;
    private TextView userPrivateLaw;
    private CheckBox checkBox;
    private ImageView closeImage;
    /**
     * Static, so the last response body is shared by every instance of this activity and replaced
     * by each request that sets it.
     */
    private static String resp_str_one;
    private static String resp_str_two;//用于执行postForm时获取后端数据
    private long mLastPressTime = 0;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hides the action bar before super.onCreate; the null check covers themes that have no
        // action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide(); //使顶部状态栏消失，简而言之就是去除标题
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_page);//选择使用那个页面
        View view=findViewById(R.id.view_status);
        // Uses the overload that also receives a layout type name, here "RelativeLayout", unlike
        // the three-argument call on the other screens.
        sbu.statusBarClor(this,view,R.color.white, "RelativeLayout");
        StatusBarUiUtil.setCommonUI(this,true);

        editAccount = findViewById(R.id.account);//这里是一个新的id
        editPassword = findViewById(R.id.password);
        btn_register = findViewById(R.id.register);
        btn_login = findViewById(R.id.login);//这里就是按钮的id
        userLaw = findViewById(R.id.login_user_law);
        userPrivateLaw = findViewById(R.id.login_user_private_law);
        checkBox=findViewById(R.id.check_box);
        closeImage=findViewById(R.id.login_close);
        // The close image starts hidden, although clickCloseImg still attaches its finish listener
        // below.
        closeImage.setVisibility(View.INVISIBLE);

        // The activity is the shared listener for these four views; onClick tells them apart by
        // id.
        btn_register.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        userLaw.setOnClickListener(this);
        userPrivateLaw.setOnClickListener(this);

        clickCloseImg();//点关闭，回到主页
    }
    public void clickCloseImg(){
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here, such as the close image with its own listener, fall through with no
        // action.
        switch (view.getId()) {
            case R.id.register://点击注册页面
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);//从登陆页面登陆到注册页面
                startActivity(intent);
                break;
            case R.id.login_user_law:
                Intent intent_law = new Intent(LoginActivity.this, UserLawActivity.class);//从登陆页面登陆到用户条款
                startActivity(intent_law);
                break;
            case R.id.login_user_private_law:
                Intent intent_private_law = new Intent(LoginActivity.this, UserPrivateLawActivity.class);//从登陆页面登陆到用户隐私及其他条例
                startActivity(intent_private_law);
                break;
            case R.id.login:
                login();//去到下面写的login方法执行你想做的事情
                break;
        }
    }

    //点击登陆方法
    private static final long TIME_INTERVAL = 2000;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press is
     * always far outside the 2000 ms TIME_INTERVAL window and only shows the hint.
     */
    private long mBackPressedTime;

    public void login() {
        // The text fields are read here on the UI thread and captured by the worker thread below.
        String userName = editAccount.getText().toString();
        String userPassword = editPassword.getText().toString();
        // judge() shows its own toast on failure, so nothing else happens when it returns false.
        if (judge()) {
            // The request in postJsonGetUser blocks until the server answers, so it runs on a new
            // thread instead of the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        postJsonGetUser(userName,userPassword);
                    } catch (IOException e) {
                        // IOException covers connection and read failures. The toast is posted
                        // back with runOnUiThread because it is raised from the worker thread.
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
                    } catch (Exception e) {
                        // Any other exception from the request or from reading the response is
                        // only printed to the log.
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    public boolean isExist(String userName, String userPassword) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    postForm(userName, userPassword);//用表单提交请求
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return true;
    }

    //定义判断使用的方法
    public boolean judge() {
        // Stays false unless all three checks pass.
        boolean judge = false;
        String phone = editAccount.getText().toString();
        String password = editPassword.getText().toString();
        // Checks run in order: phone, password, agreement box. Only the first failing check shows
        // a toast, so a bad phone with an empty password reports only the phone.
        if (!isValidMobile(phone)) {
            Toast.makeText(this, "手机号不正确.", Toast.LENGTH_SHORT).show();
        } else if (!isValidPassword(password)) {
            Toast.makeText(this, "密码不正确.", Toast.LENGTH_SHORT).show();
        } else if (!checkBox.isChecked()){
            Toast.makeText(this, "请勾选协议.", Toast.LENGTH_SHORT).show();
        }else {
            judge = true;
        }
        return judge;
    }

    //密码，自定义验证密码是否正确
    public boolean isValidPassword(String password) {
        // Rejects null, empty or whitespace-only input before the regex is tried.
        if (password == null || password.trim().isEmpty()) {
            return false;
        }//判断密码框空还是不空
        // Requires 6 to 20 characters from the bracketed class. For example, "abc_123" (7
        // characters) matches, "abc12" (5) is too short, and "abc 1234" fails on the space.
        Pattern pattern = Pattern.compile("^[a-zA-z0-9_]{6,20}$");//利用正则表达式来判断密码格式是不是所希望的格式
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();//验证输入的密码格式是否正确
    }

    //手机号，自定义验证手机格式，是否正确
    public boolean isValidMobile(String mobile) {
        if (mobile == null) {
            return false;
        }
        // Requires exactly 11 digits with a leading 1. An 11-digit string starting with 1 matches;
        // 10 or 12 digits, a different first digit or any non-digit fail, as does the empty
        // string.
        Pattern pattern = Pattern.compile("^1\\d{10}$");
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    //获取后端发送信息的方法
    private String doGet() throws IOException {
        OkHttpClient okHttpClient = new OkHttpClient();//通过builder拿到request请求对象
        // The base address comes from the service_url string resource.
        String url = getString(R.string.service_url) + "/login_get";
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();//build()构建起来
        Call call = okHttpClient.newCall(request);//构建call对象，相当于构建一个任务
        // execute() blocks the calling thread until the full response arrives.
        Response response = call.execute();//对应着当前的任务，并且发送execute()
        // Stores the body in the static resp_str_one and also returns it; body().string() reads
        // the stream once and closes it.
        return resp_str_one = response.body().string();
    }

    @SuppressLint("ShowToast")
    private void postForm(final String account, final String password) throws IOException {
        OkHttpClient okHttpClient = new OkHttpClient();//通过builder拿到request请求对象
        String url = getString(R.string.service_url)+"/login";
        Log.d("login url",url);
        // The name and password are sent form-encoded as the fields "name" and "password".
        RequestBody requestBody = new FormBody.Builder()//相当于表单，（key,value）
                .add("name", account)
                .add("password", password)
                .build();
        Request request = new Request.Builder().post(requestBody).url(url).build();
        Call call = okHttpClient.newCall(request);//构建call对象，相当于构建一个任务
        Response response = call.execute();
        resp_str_two = response.body().string();
        //返回的主要是json，利用fastjson解析网页传过来的字符串json数据
        Map map = (Map) JSONObject.parse(resp_str_two);
        //判断解析后的code值再获取更多的细粒度信息
        if (map.get("msg").equals("user not exist")){
            // The "user not exist" message is checked first; any other msg falls through to the
            // branch that reads data.
            runOnUiThread(() -> Toast.makeText(LoginActivity.this,"用户不存在",Toast.LENGTH_LONG).show());
        }else {
            // data is converted to text and parsed again to get a Map for the id lookup below.
            Map user = (Map) JSONObject.parse(String.valueOf(map.get("data")));
            Map data = (Map) map.get("data");
            // Both values are compared to strings, so the response must carry code as the text
            // "200" and msg as "success"; a numeric 200 would not be equal here.
            if (map.get("code").equals("200") && map.get("msg").equals("success")) {
                //创建一个SharedPreferences
                SharedPreferences sp= getSharedPreferences("Token", Activity.MODE_PRIVATE);
                // Token, userId, userName and userPassword are written into the private "Token"
                // preferences file.
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("token", (String) map.get("token"));
                editor.putString("userId", String.valueOf(user.get("id")));
                editor.putString("userName",account);
                editor.putString("userPassword",password);
                // commit() writes synchronously and returns only after the write, so the values
                // are stored before MainActivity starts; this runs on a worker thread.
                editor.commit();
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                // MainActivity receives the data object in its string form under the key "data".
                bundle.putString("data", String.valueOf(map.get("data")));
                intent.putExtras(bundle);
                startActivity(intent);
                runOnUiThread(() -> Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show());
            } else {
                // Reached when msg is something other than "user not exist", but code and msg are
                // not "200" and "success" together.
                runOnUiThread(() -> Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_LONG).show());
            }
        }
    }

    private void postJsonGetUser(String phone,String password) throws IOException {
        OkHttpClient okHttpClient = new OkHttpClient();//通过builder拿到request请求对象
        String url = getString(R.string.service_url) + "/getUserPhone";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        // Only the phone is sent, as a UTF-8 JSON body; the password is compared in the branches
        // below.
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=utf-8"));
        Request request = new Request.Builder().post(body).url(url).build();
        Call call = okHttpClient.newCall(request);
        Response response = call.execute();//同步，需要在异步中完成这部分的任务
        resp_str_two = response.body().string();
        //返回的主要是json，利用fastjson解析网页传过来的字符串json数据
        Map map = (Map) JSONObject.parse(resp_str_two);
        Map data=(Map) map.get("data");
        // The branches are tested in order. userStatus "1" shows the deregistered toast. Status
        // "0" with a differing password shows the wrong-password toast. "user not exist" shows the
        // not-found toast. Status "0" with a matching password starts the form login. Any other
        // combination shows nothing.
        if (map.get("code").equals("200") && map.get("msg").equals("success") && data.get("userStatus").equals("1")){
            runOnUiThread(() -> Toast.makeText(this, "用户已注销", Toast.LENGTH_LONG).show());
        }else if (map.get("code").equals("200") && map.get("msg").equals("success") && data.get("userStatus").equals("0") && !data.get("password").equals(password)){
            runOnUiThread(() -> Toast.makeText(this, "密码错误", Toast.LENGTH_LONG).show());
        } else if (map.get("code").equals("200") && map.get("msg").equals("user not exist")) {
            runOnUiThread(() -> Toast.makeText(this, "用户不存在.", Toast.LENGTH_LONG).show());
        }else if (map.get("code").equals("200") && map.get("msg").equals("success") && data.get("userStatus").equals("0")){
            // Starts a further thread for postForm, which re-reads both text fields instead of
            // using this method's parameters.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 在子线程中执行你的任务
                    String userName = editAccount.getText().toString();
                    String userPassword = editPassword.getText().toString();
                    try {
                        postForm(userName, userPassword);
                    } catch (IOException e) {
                        // Only IOException is caught here; any other exception ends this thread.
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
                    }
                }
            }).start();
        }
    }

    private void postJson(final String account, final String password) {
        OkHttpClient okHttpClient = new OkHttpClient();//通过builder拿到request请求对象
        String url = getString(R.string.service_url)+"/login";

        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", account);
            jsonObject.put("password", password);
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text is sent with a text/plain media type.
        RequestBody body = RequestBody.create(result, MediaType.parse("text/plain;charset=utf-8"));//得到body主体，第一个参数：相当于要发送的内容，第二个参数是他的类型
        Request request = new Request.Builder().post(body).url(url).build();//在使用build构造request
        Call call = okHttpClient.newCall(request);//构建call对象，相当于构建一个任务
        // enqueue runs the call on OkHttp's own threads, so this method returns at once. The
        // callbacks only log a failure or consume the body.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("result", "failure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body consumes and closes it; the content itself is discarded.
                response.body().string();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // For example, a press at 10000 ms shows the hint and records 10000. A second press at
        // 11500 ms (1500 < 2000) sends the app to the background, while one at 12500 ms shows the
        // hint again.
        if (System.currentTimeMillis() - mBackPressedTime < TIME_INTERVAL) {
            // moveTaskToBack moves the whole task to the background instead of finishing this
            // activity.
            moveTaskToBack(true);// 退出应用
        }else {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mBackPressedTime = System.currentTimeMillis();
        }
    }
}
