/*
 * Shows a two-row list of sexes (男, 女) with checkboxes, preselects one row from the "sexFlag"
 * intent extra, and on save posts the choice to the server's /updateUserSex endpoint. checkList
 * holds one Boolean per row and index holds the chosen row. The adapter reads checkList when it
 * draws a row, and a row tap updates both checkList and index through checkPosition2, so the two
 * stay in step. onCreate must find the views before it calls init, clickBack and clickSexSave,
 * because those methods attach the adapter and listeners to them.
 */
package com.example.tcmapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.bean.SexItem;
import com.example.utils.StatusBarUiUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SexActivity extends AppCompatActivity {
    private ImageView returnImg;

    /**
     * Checked state per row, indexed like list. init first fills it with false and then sets
     * exactly one entry to true.
     */
    private ArrayList<Boolean> checkList = new ArrayList<>();

    private ListView listView;

    private List<SexItem> mData;

    private MyAdapter myAdapter;

    // 获取性别
    private String sexFlag;

    /**
     * Row currently selected: 0 means 男 and 1 means 女. It starts at the default 0 and is the value
     * the save handler sends.
     */
    private int index;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    /**
     * Row labels. Their order fixes what each position in index and checkList means, so position 0
     * is 男 and position 1 is 女.
     */
    private ArrayList<String> list = new ArrayList<String>() {{
        add("男");
        add("女");
    }};


    private TextView sexSave;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sex);

        // Tints the status-bar placeholder view transparent before the rest of the screen is set
        // up.
        View statusBarView = findViewById(R.id.view_status);
        sbu.statusBarClor(SexActivity.this,statusBarView,R.color.transparent);
        sbu.setCommonUI(SexActivity.this,true);

        //获取性别
        sexFlag = getIntent().getExtras().getString("sexFlag");

        // These lookups must run before init and the click methods, which use these fields
        // directly.
        returnImg = findViewById(R.id.back_img);
        listView = findViewById(R.id.sex_list);
        sexSave = findViewById(R.id.sex_save);

        init();
        clickBack();
        clickSexSave();
    }


    public void init() {
        // Adds one false entry per label, so checkList has size 2 before set is called on index 0
        // or 1.
        for (int i = 0; i < list.size(); i++) {
            checkList.add(false);
        }
        // 初始化性别选中状态
        if (Integer.valueOf(sexFlag) == 0) {

            checkList.set(0,true);
        } else {

            checkList.set(1,true);
            index = 1;
        }
        // The adapter is created only after checkList is filled, because getView reads
        // checkList.get(position).
        myAdapter = new MyAdapter(this, list);
        listView.setAdapter(myAdapter);
    }

    public void clickBack() {
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    // 选中与所点位置相反的一项
    public void checkPosition(int position) {
        // Checks the row opposite to position: 0 leaves row 1 checked and 1 leaves row 0 checked.
        // Any other value changes nothing but still refreshes the list. It does not update index.
        switch (position) {
            case 0:
                checkList.set(0, false);
                checkList.set(1, true);
                break;
            case 1:
                checkList.set(0, true);
                checkList.set(1, false);
                break;
        }
        myAdapter.notifyDataSetChanged();
    }

    // 选择单选男女
    public void checkPosition2(int position) {
        // Checks exactly the tapped row and unchecks the other. The row click listener calls this
        // and then sets index, so the shown check and the saved value agree.
        switch (position) {
            case 0:
                checkList.set(0, true);
                checkList.set(1, false);
                break;
            case 1:
                checkList.set(0, false);
                checkList.set(1, true);
                break;
        }
        // Makes the ListView call getView again so each checkbox shows the new checkList value.
        myAdapter.notifyDataSetChanged();
    }

    // 存储参数
    public void clickSexSave() {
        // The token and user id are read once, when the listener is attached in onCreate, not on
        // each click. Either may be null if it was never stored.
        SharedPreferences sharedPreferences = getSharedPreferences("Token", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", null);
        String userId = sharedPreferences.getString("userId", null);
        // 保存当前界面所选取的性别
        sexSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String finalSex = "";

                // Maps index back to its label: index 0 sends 男 and index 1 sends 女.
                if (index == 0) {
                    finalSex = "男";

                } else if (index == 1) {
                    finalSex = "女";

                }
                // 发送请求
                String finalSex1 = finalSex;
                Thread sexThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            postJsonUpdateSex(token,userId,finalSex1);
                        } catch (IOException e) {
                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
                        }
                    }
                });
                sexThread.start();
            }
        });

    }

    /**
     * 根据输入内容生成JSON字符串类型并进行请求访问
     * @throws IOException
     */
    private void postJsonUpdateSex(String token, String userId, String sex) throws IOException {
        // Builds a JSON body {"userId", "sex"} and posts it to service_url plus "/updateUserSex",
        // sending the token as the Authorization header.
        String url = getString(R.string.service_url) + "/updateUserSex";

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("sex", sex);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient client = new OkHttpClient();
        Headers headers = new Headers.Builder().add("Authorization", token).build();
        // 生产request对象
        Request request = new Request.Builder().headers(headers).post(body).url(url).build();
        // execute() is synchronous and blocks until the response arrives, which is why the save
        // handler calls this method from a worker thread.
        Response response = client.newCall(request).execute();
        String result = response.body().string();
        Map resultM = (Map) JSONObject.parse(result);
        // Success requires "code" to equal the string "200" and "msg" to equal "success". A code
        // parsed as a JSON number becomes an Integer and compares unequal, which gives the failure
        // toast.
        if (resultM.get("code").equals("200") && resultM.get("msg").equals("success")) {
            runOnUiThread(() -> Toast.makeText(this, "更改成功", Toast.LENGTH_LONG).show());
            runOnUiThread(this::finish);
        } else {
            runOnUiThread(() -> Toast.makeText(this, "更改失败", Toast.LENGTH_LONG).show());
        }
    }

    /**
     * Draws one row per label in myList and takes each checkbox state from the outer checkList.
     * getItem returns null and getItemId returns 0, so only the position identifies a row.
     */
    private class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        ArrayList<String> myList;

        public MyAdapter(Context context, ArrayList<String> myList) {
            this.inflater = LayoutInflater.from(context);
            this.myList = myList;
        }

        @Override
        public int getCount() {
            return myList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated and its ViewHolder built only when no recycled view is
            // supplied; a recycled view reuses the holder stored in its tag.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.fragment_sex_item, null);
                holder = new ViewHolder();
                holder.txt = convertView.findViewById(R.id.txt);
                holder.checkBox = convertView.findViewById(R.id.checkBox);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.txt.setText(myList.get(position));
            holder.checkBox.setChecked(checkList.get(position));

            // The listener is reset on every bind because a recycled view may still carry the
            // listener for another position. The final position parameter is what it captures.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPosition2(position);
                    index = position;
                }
            });

            return convertView;
        }

        public final class ViewHolder {
            public TextView txt;
            public CheckBox checkBox;
        }
    }


}
