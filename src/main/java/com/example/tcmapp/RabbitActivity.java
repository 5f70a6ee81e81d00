/*
 * Shows the rabbit zodiac screen with the same structure as the other zodiac pages. onCreate sets
 * up the status bar, hosts one FragmentRabbit in a ViewPager through MyFragmentPagerAdapter, and
 * binds the back image to finish. initLuckContent converts today's date to lunar details via
 * ChinaDateAndFestivals. It looks up the key 卯 plus one lunar-year character in AnimalYearLuck's
 * map and writes the match into the luck view. The lunar details live in a static field shared
 * across all instances.
 */
package com.example.tcmapp;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentRabbit;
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
import java.util.Set;

public class RabbitActivity extends AppCompatActivity {

    private TextView luck;
    private TextView good;
    private TextView bad;
    private TextView alert;
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    // 轮播页设置
    private ImageView returnImg;
    private List<Fragment> mContents;
    private ViewPager mViewPager;

    private static ChinaDateAndFestivals.Element element;
    private String goodStr = "热情好客，善解人意，谦虚有礼，知道把握时机，有组织能力。";
    private String badStr = "想得太多，性格过于敏感，虚荣心较重，喜欢攀比，不够坚定，意志力较为薄弱，心太软弱，不够自信。";

    private
    StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rabbit_base);

        View view = findViewById(R.id.view_status);
        // Paints the status bar placeholder with second_color; setCommonUI then applies the shared
        // window settings for this screen.
        sbu.statusBarClor(this,view,R.color.second_color);
       sbu.setCommonUI(this, true);

//        父Fragment的PagerAdapter用法
        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.rabbit_pager);
        // Keeps one neighbouring page alive on each side, though the adapter below only ever holds
        // one page.
        mViewPager.setOffscreenPageLimit(1);
        //一: 初始化数据
        mContents = new ArrayList<>();
        FragmentRabbit fragmentRabbit = new FragmentRabbit();
        // Only a single fragment is added, so the pager has exactly one page.
        mContents.add(fragmentRabbit);
        //二: 绑定 fragment 适配器
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        mViewPager.setAdapter(myFragmentPagerAdapter);

        clickReturnImg();
    }

    public void initLuckContent() {
        luck = findViewById(R.id.luck_text);
        int year = 0;
        int month = 0;
        int day = 0;
        // LocalDateTime requires API 26. Below that, year, month and day are read from Calendar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime now = LocalDateTime.now();
            year = now.getYear();
            month = now.getMonthValue();
            day = now.getDayOfMonth();
            int hour = now.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // 获取当天的农历信息
        String currentDate = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day);
        // The date string, for example 2024-3-5, carries no zero padding and is parsed with the
        // yyyy-MM-dd pattern.
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(currentDate, "yyyy-MM-dd");

        } catch (ParseException e) {
            // Parse errors are rethrown unchecked, ending the call. The static element keeps any
            // earlier value.
            throw new RuntimeException(e);
        }

        // split("") gives one string per character, so index 1 is the lunar year's second
        // character. Prefixed with 卯, it forms the key searched for below.
        String animalYear = "卯" + element.getcYear().split("")[1];
        // 输出年生肖
        Map<String, ?> animalsYear = AnimalYearLuck.getAnimalYear(this);
        // The keys are scanned for an exact match, and the value is then fetched again with a
        // fresh getAnimalYear call. The loop stops at the first match,
        // and luck is left untouched when nothing matches.
        Set<String> keys = animalsYear.keySet();
        for (String year_animal : keys) {
            if (animalYear.equals(year_animal)) {
                luck.setText(AnimalYearLuck.getAnimalYear(this).get(year_animal));
                break;
            }
        }
    }

    public void clickReturnImg() {
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity so the previous screen in the back stack is shown again.
                finish();
            }
        });
    }
}
