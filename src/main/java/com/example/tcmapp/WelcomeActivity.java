/*
 * Splash screen that decides where the user goes next and warms up four cached JSON files. On
 * create, it checks the app's external files directory for recommend.json, star.json, animal.json
 * and live.json, and starts a background download only for each file that is missing. It then
 * reads the saved token from the "Token" preferences into tokenAll and posts a message that the
 * handler receives 6 seconds later. A null or empty token opens LoginActivity; otherwise
 * getHomeTwo replays the stored user name and password against /login on a worker thread and opens
 * MainActivity or LoginActivity from the reply. The download threads are never joined, so
 * navigation can happen while they are still running.
 */
package com.example.tcmapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.utils.JsonUtil;
import com.example.utils.StatusBarUiUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Stays null until onCreate reads the "Token" preferences; the handler treats null and "" the
     * same way, both going to login.
     */
    private String tokenAll = null;
    SharedPreferences preferences;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so handleMessage runs on the UI thread; the message's what value (0) is
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only a non-empty saved token tries automatic login; both other branches call
            // jumpLogin, which starts LoginActivity without finishing this screen.
            if(tokenAll != null) {
                if (!tokenAll.isEmpty()) {
                    try {
                        // getHomeTwo only starts a thread or an intent, so network failures never
                        // reach this catch; they are turned into a toast inside the thread.
                        getHomeTwo();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    jumpLogin();
                }
            } else {
                jumpLogin();
            }
            super.handleMessage(msg);
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        /**
         * 隐藏标题栏
         */
        if (getSupportActionBar() != null) {
            // The action bar is hidden before super.onCreate and setContentView, so the splash
            // layout is drawn without a title bar.
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_page);
        View status_bar_view = findViewById(R.id.view_status);
        sbu.statusBarClor(this,status_bar_view,R.color.white);
        StatusBarUiUtil.setCommonUI(this, true);
        // 获取推荐数据
        File fInformationFile = new File(this.getExternalFilesDir(null), "recommend.json");
        // A file is fetched only when it does not exist yet, so once a download has written it,
        // this screen never refreshes it.
        if (!checkFile(fInformationFile)) {
            try {
                // The call returns as soon as the thread starts; this catch cannot see the
                // request's IOException, which the thread reports as a toast.
                getInformationData();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // 获取星象数据
        File starInformationFile = new File(this.getExternalFilesDir(null), "star.json");
        if (!checkFile(starInformationFile)) {
            try {
                // Downloads category "1" into star.json on its own thread, independent of the
                // other three downloads.
                getStarInformationData();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // 获取动物象数据
        File animalInformationFile = new File(this.getExternalFilesDir(null), "animal.json");
        if (!checkFile(animalInformationFile)) {
            try {
                getAnimalInformationData();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // 获取活动数据
        File liveInformationFile = new File(this.getExternalFilesDir(null), "live.json");
        if (!checkFile(liveInformationFile)) {
            try {
                getLiveInformationData();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * 获取token信息，判断是进行登录还是进行首页
         */
        try {
            // Must run before the delayed message fires, because the handler decides the route
            // from tokenAll; a failure here leaves tokenAll null and sends the user to login.
            preferences = getSharedPreferences("Token", MODE_PRIVATE);
            tokenAll = preferences.getString("token", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * 启动handler处理任务
         */
        handler.sendEmptyMessageDelayed(0,6000);
    }
    /**
     * 检查文件是否存在
     */
    public boolean checkFile(File f_information) {
        // Only existence is checked, so an empty or partially written file counts as already
        // downloaded.
        if (f_information.exists()) {
            return true;
        } else {
            return false;
        }

    }
    /**
     * 跳转到登录界面
     */
    public void jumpLogin() {
        // The bundle is empty, so LoginActivity receives no extras from this screen.
        Intent intent = new Intent(this,LoginActivity.class );
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // 跳转
        startActivity(intent);
    }
    /**
     * 跳转到首页
     */
    public void getHome() {
        // Starts MainActivity with an empty bundle and does not finish this screen; the successful
        // auto-login in postForm builds its own intent carrying the server's data instead.
        Intent intent = new Intent(this,MainActivity.class );
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取主页信息
     */
    public void getHomeTwo() throws IOException {
        /**
         * 获取token信息，判断是进行登录还是进行首页
         */
        preferences = getSharedPreferences("Token", MODE_PRIVATE);
        // Re-reads the preferences instead of using tokenAll; the handler only calls this for a
        // non-empty token, so the null branch below covers a token that was removed in the
        // meantime.
        String token = preferences.getString("token",null);
        String userName = preferences.getString("userName",null);
        String userPassword = preferences.getString("userPassword",null);
        if(token != null){
            // The login request uses OkHttp's blocking execute, which Android forbids on the main
            // thread, so it runs on a new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        postForm(userName,userPassword);
                    } catch (IOException e) {
                        // On a network failure the user only sees a toast and stays on the welcome
                        // screen, because no navigation happens on this path.
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show());
                    }
                }
            }).start();
        } else {
            // Without a token, this path finishes the welcome screen after starting LoginActivity,
            // so back does not return to it.
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 获取推荐数据
     */
    public void getInformationData() throws IOException{
        // Requests only page 0 of the recommendation list, on a separate thread, for the same
        // blocking-call reason as getHomeTwo.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    postJsonInformation(0);
                } catch (IOException e) {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show());
                }
            }
        }).start();
    }
    /**
     * Posts {"pageNumber": n} to the no-token endpoint, saves the returned data array and total to
     * recommend.json, then reads the file back and logs both stored values. It must run off the
     * main thread because execute blocks.
     */
    public void postJsonInformation(int page_number) throws IOException {
        String informationServiceUrl = getString(R.string.service_url) + "/queryInformationNoToken";
        String jsonInformationStr = "";
        try {
            JSONObject jsonObjectInformation = new JSONObject();
            jsonObjectInformation.put("pageNumber", page_number);
            jsonInformationStr = jsonObjectInformation.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody recommendInformationBody = RequestBody.create(jsonInformationStr, MediaType.parse("application/json;charset=utf-8"));
        // 获取客户端 OkHttpClient 客户端对象
        OkHttpClient okHttpClient = new OkHttpClient();
        Headers recommendHeaders = new Headers.Builder().build();
        Request recommendStarSignRequest = new Request.Builder().headers(recommendHeaders).post(recommendInformationBody).url(informationServiceUrl).build();
        okhttp3.Call call5 = okHttpClient.newCall(recommendStarSignRequest);
        Response response5 = call5.execute();
        // The HTTP status code is not checked; whatever body arrives is handed to the JSON parser.
        String postSInformation = response5.body().string();
        Map responseInformationInfo = (Map) JSONObject.parse(postSInformation);
        // String.valueOf on the map value turns a total of 12 into "12" and a missing total into
        // the text "null", which is then stored as is.
        String total = String.valueOf(responseInformationInfo.get("total"));
        // code is compared with the string "200"; if the server sends a JSON number, fastjson
        // yields an Integer, the comparison fails, and the toast branch runs. A missing code key
        // throws NullPointerException, which the caller's IOException catch does not handle.
        if (responseInformationInfo.get("code").equals("200") && responseInformationInfo.get("msg").equals("success")) {
            // The data value is written back to text and parsed as a JSON array before it is
            // stored, so a data value that is not an array fails here.
            JSONArray jsonArrayInformation = JSONObject.parseArray(String.valueOf(responseInformationInfo.get("data")));
            JsonUtil.writeFile(this, "recommendInformation", "recommendItemSum", jsonArrayInformation.toString(), total, "recommend.json");
            // Reads back with the same two keys and file name passed to writeFile; the two array
            // entries are only logged.
            String[] fs = JsonUtil.readJson(this, "recommendInformation", "recommendItemSum", "recommend.json");
            Log.d("information",fs[0]);
            Log.d("sum",fs[1]);

        } else {
            // Toasts must be shown on the UI thread, so the message is posted there from the
            // worker thread.
            runOnUiThread(() -> Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show());
        }

    }
    /**
     * 获取星象图数据
     */
    public void getStarInformationData() throws IOException{
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Category "1" is stored in star.json; the animal download uses "0" and the
                    // live download "2", all at page 0.
                    postJsonStarInformation(0,"1");
                } catch (IOException e) {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show());
                }
            }
        }).start();
    }
    /**
     * Same request and parse path as postJsonInformation, but it calls /queryInformation with a
     * category field, logs the raw reply, and writes star.json without reading it back.
     */
    public void postJsonStarInformation(int page_number,String category) throws IOException {
        String informationServiceUrl = getString(R.string.service_url) + "/queryInformation";
        String jsonInformationStr = "";
        try {
            JSONObject jsonObjectInformation = new JSONObject();
            jsonObjectInformation.put("pageNumber", page_number);
            jsonObjectInformation.put("category", category);
            jsonInformationStr = jsonObjectInformation.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody recommendInformationBody = RequestBody.create(jsonInformationStr, MediaType.parse("application/json;charset=utf-8"));
        // 获取客户端 OkHttpClient 客户端对象
        OkHttpClient okHttpClient = new OkHttpClient();
        Headers recommendHeaders = new Headers.Builder().build();
        Request recommendStarSignRequest = new Request.Builder().headers(recommendHeaders).post(recommendInformationBody).url(informationServiceUrl).build();
        okhttp3.Call call5 = okHttpClient.newCall(recommendStarSignRequest);
        Response response5 = call5.execute();
        String postSInformation = response5.body().string();
        Log.d("star data",postSInformation);
        Map responseInformationInfo = (Map) JSONObject.parse(postSInformation);
        String total = String.valueOf(responseInformationInfo.get("total"));
        if (responseInformationInfo.get("code").equals("200") && responseInformationInfo.get("msg").equals("success")) {
            JSONArray jsonArrayInformation = JSONObject.parseArray(String.valueOf(responseInformationInfo.get("data")));
            JsonUtil.writeFile(this, "starInformation", "starItemSum", jsonArrayInformation.toString(), total, "star.json");
        } else {
            runOnUiThread(() -> Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show());
        }

    }
    /**
     * 获取动物象数据
     */
    public void getAnimalInformationData() throws IOException{
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Category "0" at page 0 is the request whose result is stored in animal.json.
                    postJsonAnimalInformation(0,"0");
                } catch (IOException e) {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show());
                }
            }
        }).start();
    }
    /**
     * Identical to postJsonStarInformation except for the keys and animal.json file passed to
     * JsonUtil.writeFile, and no logging of the raw reply.
     */
    public void postJsonAnimalInformation(int page_number,String category) throws IOException {
        String informationServiceUrl = getString(R.string.service_url) + "/queryInformation";
        String jsonInformationStr = "";
        try {
            JSONObject jsonObjectInformation = new JSONObject();
            jsonObjectInformation.put("pageNumber", page_number);
            jsonObjectInformation.put("category", category);
            jsonInformationStr = jsonObjectInformation.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody recommendInformationBody = RequestBody.create(jsonInformationStr, MediaType.parse("application/json;charset=utf-8"));
        // 获取客户端 OkHttpClient 客户端对象
        OkHttpClient okHttpClient = new OkHttpClient();
        Headers recommendHeaders = new Headers.Builder().build();
        Request recommendStarSignRequest = new Request.Builder().headers(recommendHeaders).post(recommendInformationBody).url(informationServiceUrl).build();
        okhttp3.Call call5 = okHttpClient.newCall(recommendStarSignRequest);
        Response response5 = call5.execute();
        String postSInformation = response5.body().string();
        Map responseInformationInfo = (Map) JSONObject.parse(postSInformation);
        String total = String.valueOf(responseInformationInfo.get("total"));
        if (responseInformationInfo.get("code").equals("200") && responseInformationInfo.get("msg").equals("success")) {
            JSONArray jsonArrayInformation = JSONObject.parseArray(String.valueOf(responseInformationInfo.get("data")));
            JsonUtil.writeFile(this, "animalInformation", "animalItemSum", jsonArrayInformation.toString(), total, "animal.json");
        } else {
            runOnUiThread(() -> Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show());
        }

    }
    /**
     * 获取活动数据
     */
    public void getLiveInformationData() throws IOException{
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Category "2" at page 0 is the request whose result is stored in live.json.
                    postJsonLiveInformation(0,"2");
                } catch (IOException e) {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show());
                }
            }
        }).start();
    }
    /**
     * Identical to postJsonAnimalInformation except that the result is written under the live keys
     * into live.json.
     */
    public void postJsonLiveInformation(int page_number,String category) throws IOException {
        String informationServiceUrl = getString(R.string.service_url) + "/queryInformation";
        String jsonInformationStr = "";
        try {
            JSONObject jsonObjectInformation = new JSONObject();
            jsonObjectInformation.put("pageNumber", page_number);
            jsonObjectInformation.put("category", category);
            jsonInformationStr = jsonObjectInformation.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody recommendInformationBody = RequestBody.create(jsonInformationStr, MediaType.parse("application/json;charset=utf-8"));
        // 获取客户端 OkHttpClient 客户端对象
        OkHttpClient okHttpClient = new OkHttpClient();
        Headers recommendHeaders = new Headers.Builder().build();
        Request recommendStarSignRequest = new Request.Builder().headers(recommendHeaders).post(recommendInformationBody).url(informationServiceUrl).build();
        okhttp3.Call call5 = okHttpClient.newCall(recommendStarSignRequest);
        Response response5 = call5.execute();
        String postSInformation = response5.body().string();
        Map responseInformationInfo = (Map) JSONObject.parse(postSInformation);
        String total = String.valueOf(responseInformationInfo.get("total"));
        if (responseInformationInfo.get("code").equals("200") && responseInformationInfo.get("msg").equals("success")) {
            JSONArray jsonArrayInformation = JSONObject.parseArray(String.valueOf(responseInformationInfo.get("data")));
            JsonUtil.writeFile(this, "liveInformation", "liveItemSum", jsonArrayInformation.toString(), total, "live.json");
        } else {
            runOnUiThread(() -> Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show());
        }

    }
    /**
     * 自动登录API
     */
    private void postForm(String userName, String userPassword) throws IOException {
        // Sends the stored credentials as a form-encoded POST to /login, not as JSON like the
        // download requests.
        String serviceUrl = getString(R.string.service_url) + "/login";
        Log.d("用户名",userName);
        //先创建用户信息
        FormBody formBody = new FormBody.Builder()
                .add("name",userName)
                .add("password",userPassword)
                .build();

        OkHttpClient okHttpClient = new OkHttpClient();
        // 创建一个请求
        Request request = new Request.Builder().post(formBody).url(serviceUrl).build();
        // 创建一个Call
        okhttp3.Call call = okHttpClient.newCall(request);
        // 执行请求
        Response response = call.execute();
        String loginReply = response.body().string();
        Map responseInfo = (Map) JSONObject.parse(loginReply);
        // Uses the same string comparison of code and msg as the downloads, so a numeric code is
        // treated as a rejected login.
        if (responseInfo.get("code").equals("200") && responseInfo.get("msg").equals("success")) {
            // 跳转
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class );
            Bundle bundle = new Bundle();
            // The whole data value is passed to MainActivity as one string extra under "data".
            bundle.putString("data", String.valueOf(responseInfo.get("data")));
            intent.putExtras(bundle);
            startActivity(intent);
            // Calling overridePendingTransition(0, 0) both after startActivity and after finish
            // suppresses the open and close animations, so the splash switches to the home screen
            // without a transition.
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);
        } else {
            // 自动登录被拒（如密码已在别处修改），转到登录界面
            jumpLogin();
            // Unlike the handler's login path, this one finishes the welcome screen, so back from
            // LoginActivity does not return here.
            finish();
        }

    }

}
