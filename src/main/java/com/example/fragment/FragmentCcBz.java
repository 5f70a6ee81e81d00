/*
 * Collects a name, sex, birth date and time (lunar or Gregorian) and a province/city, then submits
 * them to the service's "/record" endpoint with the stored token. The birth field opens one of two
 * wheel-picker dialogs, chosen by the calendar radio buttons and pre-filled from the current text.
 * The city field launches UserAddressActivityTwo, and onResume reads the chosen place back from
 * shared preferences. On submit, a lunar leap-month marker is stripped into a separate flag. An
 * empty name first fetches a count from "/recordExamples" to generate one. Requests run on
 * background threads that share the instance fields, and a successful post opens BaseActivity with
 * the collected jsonObject.
 */
package com.example.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.example.tcmapp.BaseActivity;
import com.example.tcmapp.LoginActivity;
import com.example.tcmapp.R;
import com.example.tcmapp.UserAddressActivityTwo;
import com.example.utils.ChinaDateChooseWheelViewDialog;
import com.example.utils.DateChooseWheelViewDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FragmentCcBz extends Fragment implements View.OnClickListener{
    private String title = "生辰排排看";
    private EditText birth_date_edit;
    private RadioButton eastCalendar;
    private RadioButton westCalendar;
    private EditText name_edit;
    private RadioButton male;
    private RadioButton female;
    private EditText city_edit;
    private Map<String,String> dataMap = new HashMap<>();
    /**
     * Filled on each submit and reused across taps, then passed as a string to BaseActivity; it
     * holds more keys than the posted body, such as nickname and phone.
     */
    JSONObject jsonObject = new JSONObject();
    private String name;
    private String sex;
    private String birthday;
    private String calendar;
    private String city;
    private String province;
    /**
     * 0 after the lunar picker was opened, 1 after the Gregorian one; the radio listeners compare
     * against it to clear a date picked in the other calendar.
     */
    private int calenderFlag;
    /**
     * Preset for the Gregorian picker: year, month, day, hour, minute as integers parsed from the
     * current field text.
     */
    private Integer[] data = new Integer[5];
    /**
     * Preset for the lunar picker, kept as strings so a month carrying the leap marker passes
     * through unchanged.
     */
    private String[] dataTwo = new String[5];
    private String time = "";
    private String nameTemp;
    private Button begin_test;
    /**
     * "1" when the submitted lunar month carried the "闰" marker, otherwise "0".
     */
    private String monthDouble;
    private String url2 = "http://203.0.113.1:5000/record";
    private String createTime;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cc_bz, container, false);
        begin_test = view.findViewById(R.id.begin_test);
        birth_date_edit = view.findViewById(R.id.birth_date_edit);
        eastCalendar = view.findViewById(R.id.eastCalendarz_bz);
        westCalendar = view.findViewById(R.id.westCalendar_bz);
        name_edit = view.findViewById(R.id.name_edit);
        male = view.findViewById(R.id.male_rb);
        female = view.findViewById(R.id.female_rb);
        city_edit = view.findViewById(R.id.city_edit);
        // Focus is disabled so a tap goes to onClick and opens a picker instead of the keyboard.
        birth_date_edit.setFocusable(false);
        birth_date_edit.setFocusableInTouchMode(false);
        birth_date_edit.setOnClickListener(this);
        TextView textView = view.findViewById(R.id.sz_text);
        textView.setText(title);
        textView.setVisibility(View.GONE);
        calenderListener();
        test();
        city_edit.setOnClickListener(this);
        return view;
    }

    /**
     * Switching to the other calendar clears the date field, so text in one picker's format is not
     * later parsed by the other picker.
     */
    private void calenderListener(){
        eastCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(calenderFlag == 1){
                    if(!birth_date_edit.getText().equals("")){
                        birth_date_edit.setText("");
                    }
                }
            }
        });
        westCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(calenderFlag == 0){
                    if(!birth_date_edit.getText().equals("")){
                        birth_date_edit.setText("");
                    }
                }
            }
        });
    }
    /**
     * Walks the ContextWrapper chain down to an Activity; Application and Service are wrappers
     * too, so they are rejected early and return null.
     */
    public static  Activity getActivityFromContext(Context context) {
        if (null == context) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof Application || context instanceof Service) {
            return null;
        }
        // Each step unwraps one layer, e.g. a themed wrapper around an Activity returns that
        // Activity on the first pass; the loop ends with null once a non-wrapper base is reached.
        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.birth_date_edit:

                // The lunar radio chooses ChinaDateChooseWheelViewDialog; otherwise the Gregorian
                // dialog is used.
                if(eastCalendar.isChecked()){
                    calenderFlag = 0;
                    time = String.valueOf(birth_date_edit.getText());
                    // With an empty field the dialog opens with its own default date; otherwise it
                    // is pre-filled from the text.
                    if(time.equals("")){
                        ChinaDateChooseWheelViewDialog dialog1 = new ChinaDateChooseWheelViewDialog(getActivityFromContext(getActivity()),new ChinaDateChooseWheelViewDialog.DateChooseInterface(){
                            @Override
                            public void getDateTime(String timePicker, boolean longTimeChecked) {
                                birth_date_edit.setText(timePicker);
                            }
                        });
                        dialog1.setDateDialogTitle("出生时间");
                        dialog1.showDateChooseDialog();
                    }else{
                        // Expects "date time" separated by one space, e.g. "1990-闰5-3 08:30" gives
                        // dataTwo ["1990","闰5","3","08","30"]; text without a space fails at
                        // time1[1].
                        String[] time1= time.split(" ");
                        String[] ymd = time1[0].split("-");
                        String[] hm = time1[1].split(":");
                        dataTwo[0]=ymd[0];
                        dataTwo[1]=ymd[1];
                        dataTwo[2]=ymd[2];
                        dataTwo[3]=hm[0];
                        dataTwo[4]=hm[1];
                        ChinaDateChooseWheelViewDialog dialog2 = new ChinaDateChooseWheelViewDialog(getActivityFromContext(getActivity()),new ChinaDateChooseWheelViewDialog.DateChooseInterface(){
                            @Override
                            public void getDateTime(String timePicker, boolean longTimeChecked) {
                                birth_date_edit.setText(timePicker);
                            }
                        },dataTwo);
                        dialog2.setDateDialogTitle("出生时间");
                        dialog2.showDateChooseDialog();
                    }
                }else{
                    calenderFlag = 1;
                    time = String.valueOf(birth_date_edit.getText());
                    if(time.equals("")){
                        DateChooseWheelViewDialog dialog3 = new DateChooseWheelViewDialog(getActivityFromContext(getActivity()), new DateChooseWheelViewDialog.DateChooseInterface() {
                            @Override
                            public void getDateTime(String timePicker, boolean longTimeChecked) {
                                birth_date_edit.setText(timePicker);
                            }
                        });

                        dialog3.setDateDialogTitle("出生时间");
                        dialog3.showDateChooseDialog();
                    }else {
                        String[] time1= time.split(" ");
                        String[] ymd = time1[0].split("-");
                        String[] hm = time1[1].split(":");
                        data[0] = Integer.valueOf(ymd[0]);
                        // The leap marker is dropped for the numeric preset, e.g. "闰5" becomes 5,
                        // since Integer.valueOf cannot parse it.
                        if(ymd[1].contains("闰")){
                            data[1]=Integer.valueOf(ymd[1].split("闰")[1]);
                        }else {
                            data[1] = Integer.valueOf(ymd[1]);
                        }
                        data[2] = Integer.valueOf(ymd[2]);
                        data[3] = Integer.valueOf(hm[0]);
                        data[4] = Integer.valueOf(hm[1]);
                        DateChooseWheelViewDialog dialog4 = new DateChooseWheelViewDialog(getActivityFromContext(getActivity()),new DateChooseWheelViewDialog.DateChooseInterface(){
                            @Override
                            public void getDateTime(String timePicker, boolean longTimeChecked) {
                                birth_date_edit.setText(timePicker);
                            }
                        },data);
                        dialog4.setDateDialogTitle("出生时间");
                        dialog4.showDateChooseDialog();
                    }
                }
                break;
            case R.id.city_edit:
                String temp = city_edit.getText().toString().trim();
                // An empty field opens the address screen with a default province and city.
                if(temp.equals("")){
                    Intent intent = new Intent(this.getActivity(), UserAddressActivityTwo.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("province","北京市");
                    bundle.putString("city","昌平");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    // Relies on the "province city" format written by onResume: [0] is the
                    // province and [1] the city.
                    String[] cityList = temp.split(" ");
                    Intent intent = new Intent(this.getActivity(), UserAddressActivityTwo.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("province",cityList[0]);
                    bundle.putString("city",cityList[1]);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * Installs the submit handler; runs once from onCreateView.
     */
    private void test(){
        begin_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date(System.currentTimeMillis());
                createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                // The token comes from the same "Token" preferences file that onResume reads the
                // address from.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Token",Context.MODE_PRIVATE);
                String token = sharedPreferences.getString("token",null);
                // A missing token, or a stored value equal to the literal "token", sends the user
                // to LoginActivity instead of submitting.
                if(token == null || token.equals("token")){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    name = name_edit.getText().toString().trim();
                    String city_temp = city_edit.getText().toString().trim();
                    if (male.isChecked()) {
                        sex = "男";
                    } else {
                        sex = "女";
                    }
                    if (eastCalendar.isChecked()) {
                        calendar = "农历";
                    } else {
                        calendar = "公历";
                    }
                    birthday = birth_date_edit.getText().toString();
                    // sex is always assigned just above, so this check rests on birthday and city.
                    if (!sex.equals("") && !birthday.equals("") && !city_temp.equals("")) {
                        city = city_temp.split(" ")[1];
                        province = city_temp.split(" ")[0];
                        // Only a marker inside the month part is stripped, e.g. "2000-闰4-12 10:05"
                        // becomes "2000-4-12 10:05" with monthDouble "1"; any other date gives "0"
                        // and keeps the text.
                        if (birthday.split(" ")[0].contains("闰")) {
                            String[] temp_birthday = birthday.split(" ");
                            if (temp_birthday[0].split("-")[1].contains("闰")) {
                                monthDouble = "1";
                                birthday = temp_birthday[0].split("-")[0] + "-" +
                                        temp_birthday[0].split("-")[1].split("闰")[1]
                                        + "-" + temp_birthday[0].split("-")[2] + " " +
                                        temp_birthday[1];
                                Log.d("农历时间", birthday);
                            } else {
                                monthDouble = "0";
                            }
                        } else {
                            monthDouble = "0";
                        }

                        jsonObject.put("name", name);
                        jsonObject.put("sex", sex);
                        jsonObject.put("nickname", "null");
                        jsonObject.put("phone", "null");
                        jsonObject.put("city", city);
                        jsonObject.put("time", birthday);
                        jsonObject.put("calender", calendar);
                        jsonObject.put("monthDouble", monthDouble);
                        jsonObject.put("province", province);
                        jsonObject.put("createTime", createTime);
                        // An empty name triggers a lookup of the existing example count before
                        // posting, so a name can be generated.
                        if(name.equals("")) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // getActivity() is called off the main thread here and may be
                                    // null if the fragment has detached by then.
                                    Activity activity = getActivity();
                                    if (activity == null) {
                                        return;
                                    }
                                    String url=activity.getString(R.string.service_url);
                                    url+= "/recordExamples";
                                    // 构建请求体
                                    String postJsonData = "";
                                    try {
                                        JSONObject json = new JSONObject();
                                        // The count request sends an empty JSON object; only the
                                        // Authorization header identifies the user.
                                        postJsonData = json.toString();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // 创建RequestBody对象，指定媒体类型为JSON
                                    RequestBody postBody = RequestBody.create(postJsonData, MediaType.parse("application/json;charset=utf-8"));
                                    // 创建OkHttpClient对象
                                    OkHttpClient client = new OkHttpClient();
                                    //修改请求头
                                    Headers headers = new Headers.Builder()
                                            .add("Authorization",token)
                                            .build();
                                    // 创建Post请求对象
                                    Request request = new Request.Builder()
                                            .headers(headers)
                                            .post(postBody)
                                            .url(url)
                                            .build();

                                    try {
                                        // execute() blocks, which is why this runs on its own
                                        // thread; the reply goes into the static resp_str_two
                                        // shared with postJson.
                                        resp_str_two = client.newCall(request).execute().body().string();
                                    } catch (IOException e) {
                                        showToast("网络不给力");
                                        return;
                                    }
                                    Log.d("服务返回:",resp_str_two);
                                    Map respMap=(Map)JSONObject.parse(resp_str_two);
                                    // The name is the count plus one, e.g. sum 4 gives "案例5"; it
                                    // is written to both the field and jsonObject before the post.
                                    // On any other reply nothing further happens.
                                    if(respMap.get("code").equals("200") && respMap.get("msg").equals("success")){
                                        int i = Integer.parseInt(respMap.get("sum").toString());
                                        name = "案例" + (i+1);
                                        jsonObject.put("name", name);
                                        // A further thread is started for the post, so postJson's
                                        // blocking call stays off the main thread.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    postJson(name, sex, birthday, calendar, city,monthDouble, province, createTime, token);
                                                } catch (IOException e) {
                                                    showToast("网络不给力");
                                                }
                                            }
                                        }).start();
                                    }
                                }
                            }).start();
                        } else{
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        postJson(name, sex, birthday, calendar, city,monthDouble, province, createTime, token);
                                    } catch (IOException e) {
                                        showToast("网络不给力");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    } else {
                        Toast.makeText(getContext(), "请输入出生时间、出生城市、性别。", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    private static String resp_str_two;
    /**
     * Blocking network call, so it must be called from a background thread; its parameters come
     * from the instance fields set in the submit handler.
     */
    private void postJson(String name,String sex, String birthday, String calendar, String city,String monthDouble, String province,String createTime,String token) throws IOException {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        String url = activity.getString(R.string.service_url);
        url = url + "/record";
        Log.d("fragment request url ",url);
        // 构建请求体
        String postJsonData = "";
        try {
            // The posted body carries only these eight keys, while BaseActivity receives the
            // larger jsonObject field.
            JSONObject json = new JSONObject();
            json.put("name", name);
            json.put("sex", sex);
            json.put("time", birthday);
            json.put("calender", calendar);
            json.put("city", city);
            json.put("monthDouble", monthDouble);
            json.put("province", province);
            json.put("createTime",createTime);
            postJsonData = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 创建RequestBody对象，指定媒体类型为JSON
        RequestBody postBody = RequestBody.create(postJsonData, MediaType.parse("application/json;charset=utf-8"));
        // 创建OkHttpClient对象
        OkHttpClient client = new OkHttpClient();
        //修改请求头
        Headers headers = new Headers.Builder()
                .add("Authorization",token)
                .build();
        // 创建Post请求对象
        Request request = new Request.Builder()
                .headers(headers)
                .post(postBody)
                .url(url)
                .build();
        // execute() runs synchronously and body().string() reads the whole reply; an IOException
        // propagates to the calling thread.
        resp_str_two = client.newCall(request).execute().body().string();
        Log.d("请求返回:",resp_str_two);
        Map respMap=(Map)JSONObject.parse(resp_str_two);
            // Success needs the string "200" and msg "success"; any other reply shows "排盘失败".
            if(respMap.get("code").equals("200") && respMap.get("msg").equals("success") )
            {
                activity = getActivity();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, BaseActivity.class);
                Bundle b = new Bundle();
                b.putString("data",String.valueOf(jsonObject));
                intent.putExtras(b);
                startActivity(intent);
            }else{
                // Posted to the main thread, as on the connection-error path, because this runs on
                // a worker thread.
                showToast("排盘失败");
            }

    }

    private void showToast(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs on return from UserAddressActivityTwo, so the city field reflects whatever the
     * preferences now hold.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
        if(sharedPreferences.contains("province")&&sharedPreferences.contains("city")){
            // Joined with a single space, the format that the city click handler and the submit
            // handler split on.
            String temp = sharedPreferences.getString("province",null) + " " +
            sharedPreferences.getString("city",null);
            city_edit.setText(temp);
        }else{
            city_edit.setText("");
        }
    }
}
