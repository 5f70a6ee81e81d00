/*
 * Edits the user's birth time in either the 公历 or the 农历 calendar and sends it to the service.
 * onCreate fills the field from the launching intent and checks the radio button named by the
 * calender extra. Tapping the read-only field opens the matching date wheel dialog, seeded with
 * the current text when there is any. Switching radio buttons clears text set up for the other
 * calendar. Save posts the text and the calendar label on a background thread through
 * postJsonUpdateTime, which closes the screen once the server accepts it.
 */
package com.example.tcmapp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.utils.ChinaDateChooseWheelViewDialog;
import com.example.utils.DateChooseWheelViewDialog;
import com.example.utils.StatusBarUiUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//修改出生时间
public class UserBirthdayActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView returnImg;
    private EditText birthdayEdit;
    private RadioButton westCalender;
    private RadioButton eastCalender;
    private TextView timeSave;
    /**
     * Integer parts (year, month, day, hour, minute) handed to the 公历 dialog. The array is reused
     * and overwritten each time the dialog opens.
     */
    private Integer[] data = new Integer[5];
    /**
     * The same five parts kept as text, so a month such as 闰4 reaches the ChinaDate dialog
     * unchanged.
     */
    private String[] dataTwo = new String[5];
    /**
     * 1 means the field was last set up for the 公历 picker and 0 for the ChinaDate picker. The
     * radio listeners use it to decide whether to clear the field.
     */
    private int  calenderFlag;
    private String calender;
    private String time;
    //沉浸式清除背景颜色
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //头文件不要显示
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_birthday);

        /**
         * activity中的状态栏显示样式
         */
        View status=findViewById(R.id.view_status);
        sbu.statusBarClor(this,status, R.color.transparent);
        //statusBar 设置深色字体
        StatusBarUiUtil.setCommonUI(this,true);

        //上级界面传递过来
        Bundle extras = getIntent().getExtras();

        // Both extras are required: calenderStr.equals throws if the calender key is missing.
        String userBirthday = extras.getString("userBirthday");
        String  calenderStr= extras.getString("calender");

        returnImg = findViewById(R.id.back_img);
        birthdayEdit = findViewById(R.id.birthday_edit);
        westCalender = findViewById(R.id.westCalendar);
        eastCalender = findViewById(R.id.eastCalendar);
        timeSave = findViewById(R.id.time_save);
        // Any label other than "公历" selects the eastCalendar button.
        if(calenderStr.equals("公历")){
            westCalender.setChecked(true);
            calenderFlag=1;
        }else {
            eastCalender.setChecked(true);
            calenderFlag=0;
        }

        birthdayEdit.setText(userBirthday);

        // The field is not focusable, so a tap never opens the keyboard. The tap goes to onClick,
        // which shows the date dialog instead.
        birthdayEdit.setFocusable(false);
        birthdayEdit.setFocusableInTouchMode(false);
        birthdayEdit.setOnClickListener(this);

        //点击两个圆选择框发生改变时
        calenderListener();
        clickBack();
        clickTimeSave();



    }

    private void calenderListener(){

        // Choosing eastCalendar while the field is set up for 公历 clears it, so the next dialog
        // does not parse a date written in the other calendar. calenderFlag itself changes only
        // when the field is tapped.
        eastCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(calenderFlag==1){
                    if(!birthdayEdit.getText().equals("")){
                        birthdayEdit.setText("");
                    }

                }
            }
        });

        westCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(calenderFlag==0){
                    if(!birthdayEdit.getText().equals("")){
                        birthdayEdit.setText("");
                    }

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.birthday_edit:

                // The checked button, not calenderFlag, decides which dialog opens. calenderFlag
                // is synced here for the radio listeners.
                if(eastCalender.isChecked()){
                    calenderFlag=0;
                    time=String.valueOf(birthdayEdit.getText());
                    if(time.equals("")){
                        //时间选择器
                        ChinaDateChooseWheelViewDialog chinaDialog = new ChinaDateChooseWheelViewDialog(UserBirthdayActivity.this, new ChinaDateChooseWheelViewDialog.DateChooseInterface() {

                            @Override
                            public void getDateTime(String currentTime, boolean longTimeChecked) {
                              birthdayEdit.setText(currentTime);
                            }
                        });
                        chinaDialog.setDateDialogTitle("出生时间");
                        chinaDialog.showDateChooseDialog();

                    }else {
                        //拼接成出生时间数组
                        String[] date=time.split(" ");
                        String[] date1=date[0].split("-");
                        String[] date2=date[1].split(":");
                        dataTwo[0]=date1[0];
                        dataTwo[1]=date1[1];
                        dataTwo[2]=date1[2];
                        dataTwo[3]=date2[0];
                        dataTwo[4]=date2[1];
                        ChinaDateChooseWheelViewDialog chinaDialog = new ChinaDateChooseWheelViewDialog(UserBirthdayActivity.this, new ChinaDateChooseWheelViewDialog.DateChooseInterface() {
                            @Override
                            public void getDateTime(String currentTime, boolean longTimeChecked) {
                                birthdayEdit.setText(currentTime);
                            }
                        },dataTwo);
                        chinaDialog.setDateDialogTitle("出生时间");
                        chinaDialog.showDateChooseDialog();

                    }
                }else {
                    calenderFlag=1;
                    time=String.valueOf(birthdayEdit.getText());
                    if(time.equals("")){
                        //公历时间选择器
                        DateChooseWheelViewDialog dateDialog = new DateChooseWheelViewDialog(UserBirthdayActivity.this, new DateChooseWheelViewDialog.DateChooseInterface() {
                            @Override
                            public void getDateTime(String currentTime, boolean longTimeChecked) {
                                birthdayEdit.setText(currentTime);
                            }
                        });
                        dateDialog.setDateDialogTitle("出生时间");

                        dateDialog.showDateChooseDialog();

                    }else {
                        //拼接成出生时间数组
                        String[] date=time.split(" ");
                        String[] date1=date[0].split("-");
                        String[] date2=date[1].split(":");
                        data[0]=Integer.valueOf(date1[0]);
                        // A month containing "闰" keeps only the number after it, since
                        // Integer.valueOf cannot parse the mark. For example, "1990-闰4-12 08:30"
                        // becomes 1990, 4, 12, 8, 30.
                        if(date1[1].contains("闰")){
                            String[] date3=date1[1].split("闰");
                            data[1]=Integer.valueOf(date3[1]);
                        }else {
                            data[1]=Integer.valueOf(date1[1]);
                        }

                        data[2]=Integer.valueOf(date1[2]);
                        data[3]=Integer.valueOf(date2[0]);
                        data[4]=Integer.valueOf(date2[1]);
                        DateChooseWheelViewDialog dateDialog = new DateChooseWheelViewDialog(UserBirthdayActivity.this, new DateChooseWheelViewDialog.DateChooseInterface() {
                            @Override
                            public void getDateTime(String currentTime, boolean longTimeChecked) {
                                birthdayEdit.setText(currentTime);
                            }
                        },data);
                        dateDialog.setDateDialogTitle("出生时间");

                        dateDialog.showDateChooseDialog();
                    }

                }
                break;
            default:
                break;
        }

    }
    /**
     * 返回按钮对应操作
     */
    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void clickTimeSave(){
        //用户token
        SharedPreferences sharedPreferences=getSharedPreferences("Token",MODE_PRIVATE);
        String token=sharedPreferences.getString("token",null);
        String userId=sharedPreferences.getString("userId",null);

        timeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // If neither button is checked, calender keeps its earlier value, which starts out
                // null.
                if(westCalender.isChecked()){
                    calender="公历";
                }else if(eastCalender.isChecked()){
                    calender="农历";
                }

                String time= String.valueOf(birthdayEdit.getText());

                // An empty field stops the save with a toast and sends no request.
                if(time.equals("")){
                    Toast.makeText(UserBirthdayActivity.this, "时间为空", Toast.LENGTH_LONG).show();
                    return;
                }
                String finalTime = time;
                // The request runs on its own thread because OkHttp's execute blocks and Android
                // forbids network calls on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            postJsonUpdateTime(token,userId, finalTime,calender);

                        } catch (IOException e) {
                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Posts userId, time and calender as JSON to the service's /updateUserTime path, with the
     * token as the Authorization header. It must run off the main thread.
     */
    private void postJsonUpdateTime(String token,String userId,String time,String  calender) throws IOException {
        String postUrl=getString(R.string.service_url)+"/updateUserTime";
        JSONObject json=new JSONObject();
        json.put("userId",userId);
        json.put("time",time);
        json.put("calender",calender);

        RequestBody body=RequestBody.create(json.toString(),MediaType.parse("application/json;charset=utf-8"));

        OkHttpClient client=new OkHttpClient();
        Headers headers = new Headers.Builder()
                .add("Authorization",token)
                .build();
        Request request=new Request.Builder()
                .headers(headers)
                .post(body)
                .url(postUrl)
                .build();
        Response response=client.newCall(request).execute();
        String result=response.body().string();
        Map<String,String> replyMap= (Map<String, String>) JSONObject.parse(result);
        // Only code "200" together with msg "success" counts as success. Any other reply shows the
        // failure toast.
        if(replyMap.get("code").equals("200")&&replyMap.get("msg").equals("success")){
            runOnUiThread(() -> Toast.makeText(UserBirthdayActivity.this,"更改成功",Toast.LENGTH_LONG).show());
            runOnUiThread(this::finish);
            return;
        }else {
            runOnUiThread(() -> Toast.makeText(UserBirthdayActivity.this,"更改失败",Toast.LENGTH_LONG).show());
        }
    }



}
