/*
 * Shows the dragon screen. onCreate sets up the layout and the status bar, puts one FragmentLoong
 * into a ViewPager through MyFragmentPagerAdapter, and makes the back image finish the activity.
 * initLuckContent reads today's date and converts it with ChinaDateAndFestivals.getCalendarDetail.
 * It then builds a key from "辰" and part of the cyclical year string, and shows the matching
 * AnimalYearLuck entry in luck_text.
 */
package com.example.tcmapp;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentLoong;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.AnimalYearLuck;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.StatusBarUiUtil;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class LoongActivity extends AppCompatActivity {
    private String goodStr = "充满活力，积极乐观，有领导才能，富有创造力，慷慨大方。";
    private String badStr = "脾气急躁，自我中心，缺乏耐心，喜欢冒险，缺乏情感支持。";

    private TextView luck;
    private TextView good;
    private TextView bad;
    /**
     * Static, so the last computed calendar element is shared across instances and replaced on
     * each initLuckContent call.
     */
    private static ChinaDateAndFestivals.Element element;
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private TextView alert;
    private ImageView returnImg;
    private ViewPager mViewPager;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private List<Fragment> mContents;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_loong_base);
        View view=findViewById(R.id.view_status);
        sbu.statusBarClor(this,view,R.color.second_color);
        StatusBarUiUtil.setCommonUI(this,true);
        returnImg= findViewById(R.id.back_img);
        mViewPager= findViewById(R.id.loong_pager);
        // Keeps one neighbouring page alive; with a single fragment, no neighbour exists.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();
        FragmentLoong fragmentOne = new FragmentLoong();//向ViewPager添加需要显示的Fragment
        mContents.add(fragmentOne);
        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(fragmentManager, mContents);
        mViewPager.setAdapter(myAdapter);//设置显示的内容
        // Must run after returnImg is assigned above, since the listener is attached to it.
        clickReturnImg();
    }
    public void initLuckContent(){
        luck = findViewById(R.id.luck_text);
        int year = 0;
        int month = 0;
        int date = 0;
        int hour;
        // LocalDateTime needs API 26 (O). Older devices use Calendar, whose MONTH is zero-based,
        // hence the +1 there.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            LocalDateTime localDateTime = LocalDateTime.now();
            year = localDateTime.getYear();//获取年份
            month = localDateTime.getMonthValue();//获取月份
            date = localDateTime.getDayOfMonth();//获取日
            hour = localDateTime.getHour();//获取当前时间的小时
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            date = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        // Month and day are not zero-padded, so March gives 3 rather than 03; the string is then
        // parsed with the "yyyy-MM-dd" pattern passed below.
        String dateString = year + "-" + month + "-" + date;
        try {
             element = ChinaDateAndFestivals.getCalendarDetail(dateString, "yyyy-MM-dd");//干支日历
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked, so the luck text is never set.
            throw new RuntimeException(e);
        }
        String cYear = element.getcYear();
        String[] split = cYear.split("");
        // The key is "辰" followed by the element at index 1 of the split year string. The loop
        // below compares it with each key, shows the first match, and leaves luck unchanged if
        // none match.
        String s = "辰" + split[1];
        // The map is built from this activity's context on each call.
        Map<String, String> animalYear = AnimalYearLuck.getAnimalYear(this);
        for (String key : animalYear.keySet()){
           if (s.equals(key)){
               luck.setText(animalYear.get(key));
               break;
           }
        }
    }
    public void clickReturnImg(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
