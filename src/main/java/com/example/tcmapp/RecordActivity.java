/*
 * Lists saved chart records and pages in more of them from the server. onCreate takes a JSON array
 * string and a total count from the Intent, and init turns each record into a RecordItem in mData
 * behind a RecyclerView adapter. Pulling up runs a worker thread that posts the page number to
 * queryRecord; the main thread appends the returned records to the same mData, then refreshes
 * the adapter and advances loadPage. Tapping a record packs its fields into JSON and opens
 * BaseActivity with it.
 */
package com.example.tcmapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.bean.RecordItem;
import com.example.tcmadapter.CustomBaseAdapter;
import com.example.tcmadapter.DefaultStringAdapter;
import com.example.utils.StatusBarUiUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RecordActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TextView records;
    private ImageView returnImg;
    private TextView sumText;
    /**
     * The adapter is built on this list, and later pages are appended to it in place, so it must
     * stay the same instance after init.
     */
    private List<RecordItem> mData = new ArrayList<>();
    private static List<RecordItem> allData = new ArrayList<>();
    private DefaultStringAdapter myAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private JSONArray list;
    /**
     * Total record count as text; it must parse as an integer, since Integer.valueOf is applied to
     * it on every load.
     */
    private String itemSum;
    /**
     * One object is reused for all clicks; each click overwrites the same keys.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Page counter sent to the server. It starts at 1 and rises only on the main thread after a
     * load.
     */
    private int loadPage = 1;
    private int refreshPage = 1;
    /**
     * Last raw response body from queryRecord, kept in a static field shared by every instance.
     */
    private static String resp_str_two;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_page);
        View view = findViewById(R.id.view_status);
        sbu.statusBarClor(this,view,R.color.StatusColor);
        sbu.setCommonUI(this, true);
        returnImg = findViewById(R.id.return_img);
        recyclerView = findViewById(R.id.recordList);
        records = findViewById(R.id.records);
        smartRefreshLayout = findViewById(R.id.record_refresh_layout);
        // Pull-down refresh is off; only pull-up loading is active.
        smartRefreshLayout.setEnableRefresh(false);
        Bundle bundle = getIntent().getExtras();
        // data must be a JSON array in text form, and total its overall size.
        String data = bundle.getString("data");
        itemSum = bundle.getString("total");
        records.setText("排盘记录");
        list = JSONObject.parseArray(data);
        // init creates myAdapter, so it has to run before the item click listener is set below.
        init();
        clickBack();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The token is read from the Token preferences on the main thread before the
                // worker starts; it is null when never stored.
                SharedPreferences spf = getSharedPreferences("Token", Context.MODE_PRIVATE);
                String token = spf.getString("token", null);
                Thread myThread = new Thread(new Runnable() {//创建子线程
                    @Override
                    public void run() {
                        // 在这里写上加载更多的任务
                        int loadCount = loadPage * 10;
                        // Loading stops once the pages seen cover the total. With total 25, page 1
                        // checks 10<25 and fetches, page 2 checks 20<25 and fetches, and page 3
                        // checks 30, so no request is made.
                        if (loadCount < Integer.valueOf(itemSum)) {
                            try {
                                postJsonRecord(token, loadPage);
                            } catch (IOException e) {
                                // A Toast needs a Looper, so it is posted to the main thread.
                                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
                            }
                        }
                        // Adapter and refresh layout are touched only on the main thread, so the
                        // update is posted to the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Shows whatever postJsonRecord's earlier post appended to
                                // mData.
                                myAdapter.notifyDataSetChanged();
                                // Ends the loading indicator after a 1000 ms delay.
                                smartRefreshLayout.finishLoadMore(1000);
                                // 还有未加载的数据时才翻页
                                int loadCount = loadPage * 10;
                                // The same bound is checked again here, so loadPage stops
                                // advancing once the total is reached.
                                if (loadCount < Integer.valueOf(itemSum)) {
                                    loadPage += 1;
                                }

                            }
                        });
                    }
                });
                myThread.start();//启动子线程
            }
        });
        // 点击条目触发事件
        myAdapter.setOnItemClickListener(new CustomBaseAdapter.OnItemClickListener<RecordItem>(){
            @Override
            public void onItemClick(View itemView, RecordItem itemData) {
                // Values come from the tapped RecordItem and are sent as one JSON text under the
                // data extra.
                jsonObject.put("name", itemData.getName());
                jsonObject.put("sex", itemData.getSex());
                jsonObject.put("calender", itemData.getCalender());
                jsonObject.put("city", itemData.getCity());
                jsonObject.put("monthDouble", itemData.getMonthDouble());
                jsonObject.put("time", itemData.getTime());
                // nickname and phone are set to the literal text null, not to a JSON null.
                jsonObject.put("nickname","null");
                jsonObject.put("phone","null");
                final Intent intent = new Intent(RecordActivity.this, BaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", String.valueOf(jsonObject));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void init(){
        mData = new ArrayList<>();
        // Each element is parsed again from its own text into a map. String.valueOf turns any
        // missing key into the text null.
        for (Object o : list) {
            Map<String, Object> record = (Map<String, Object>) JSONObject.parse(o.toString());
            // Only an exact 男 gets the man icon; any other value, including a missing one, gets
            // the woman icon.
            if(String.valueOf(record.get("sex")).equals("男")){
                mData.add(new RecordItem(R.drawable.man, String.valueOf(record.get("name")),
                        String.valueOf(record.get("sex")), String.valueOf(record.get("calender")), String.valueOf(record.get("time")),
                        String.valueOf(record.get("monthDouble")), String.valueOf(record.get("city"))));
            }else{
                mData.add(new RecordItem(R.drawable.woman,String.valueOf(record.get("name")),
                        String.valueOf(record.get("sex")), String.valueOf(record.get("calender")), String.valueOf(record.get("time")),
                        String.valueOf(record.get("monthDouble")), String.valueOf(record.get("city"))));
            }
        }
        // Looks the list up again; it is the same view already stored in onCreate.
        recyclerView = findViewById(R.id.recordList);
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置增加或删除条目的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置Adapter
        myAdapter = new DefaultStringAdapter(R.layout.record_item,mData);
        // From here on the adapter reads mData, so items appended later appear after
        // notifyDataSetChanged.
        recyclerView.setAdapter(myAdapter);
    }

    //post请求json数据
    private void postJsonRecord(String token, int loadPage) throws IOException {
        // The endpoint is the service_url resource followed by /queryRecord.
        String String_url = getString(R.string.service_url) + "/queryRecord";
        OkHttpClient client = new OkHttpClient();
        // json格式
        String param = "";
        try {
            JSONObject paramObj = new JSONObject();
            // The page number is sent under the key size; for example, page 2 gives {"size":2}.
            paramObj.put("size", loadPage);
            param = paramObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(param, MediaType.parse("application/json;charset=utf-8"));
        // The token goes as-is into the Authorization header, with no prefix added.
        Headers headers = new Headers.Builder().add("Authorization",token).build();
        Request request = new Request.Builder()
                .headers(headers)
                .post(body)
                .url(String_url)
                .build();
        Call call = client.newCall(request);
        // execute blocks until the response arrives, which is why this method is called from the
        // worker thread.
        Response response = call.execute();
        // The body can be read only once, so its text is kept in resp_str_two and parsed from
        // there.
        resp_str_two = response.body().string();
        Map result = (Map) JSONObject.parse(resp_str_two);
//        判断请求是否成功
        if (result.get("code").equals("200") && result.get("msg").equals("success")) {
            // Records are decoded the same way as in init and appended to mData on the main
            // thread, where the adapter reads it; the main-thread post later refreshes the list.
            JSONArray list = JSONObject.parseArray(String.valueOf(result.get("data")));
            runOnUiThread(() -> {
                for (Object o : list) {
                    Map<String, Object> record = (Map<String, Object>) JSONObject.parse(o.toString());
                    if(String.valueOf(record.get("sex")).equals("男")){
                        mData.add(new RecordItem(R.drawable.man, String.valueOf(record.get("name")),
                                String.valueOf(record.get("sex")), String.valueOf(record.get("calender")), String.valueOf(record.get("time")),
                                String.valueOf(record.get("monthDouble")), String.valueOf(record.get("city"))));
                    }else{
                        mData.add(new RecordItem(R.drawable.woman, String.valueOf(record.get("name")),
                                String.valueOf(record.get("sex")), String.valueOf(record.get("calender")), String.valueOf(record.get("time")),
                                String.valueOf(record.get("monthDouble")), String.valueOf(record.get("city"))));
                    }
                }
            });
        }else {
            // On failure a toast is posted from this worker thread to the main thread, as on the
            // connection error path.
            runOnUiThread(() -> Toast.makeText(this, "刷新失败", Toast.LENGTH_SHORT).show());
        }


    }
}
