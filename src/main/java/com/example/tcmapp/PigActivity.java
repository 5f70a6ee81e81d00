/*
 * Shows the pig zodiac screen. onCreate colours the status bar, puts a single FragmentPig into a
 * ViewPager through MyFragmentPagerAdapter, and makes the back image close the activity.
 * initLuckContent turns today's date into lunar details with ChinaDateAndFestivals. It then builds
 * a key from 亥 plus one character of the lunar year and copies the matching text from
 * AnimalYearLuck's map into the luck view. The lunar result is kept in a static field, so every
 * instance of this class shares it.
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

import com.example.fragment.FragmentPig;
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

public class PigActivity extends AppCompatActivity {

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
    private String goodStr = "专心致志，比较乐观，诚实真挚，有同情心，助人为乐，很信任他人。";
    private String badStr = "意志不坚定，容易动感情，是一个自我宽容的人，对谎话缺乏辨别能力。";
    private
    StatusBarUiUtil sbu = new StatusBarUiUtil();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pig_base);
        View view = findViewById(R.id.view_status);
        // Paints the status bar placeholder view with second_color before the common window
        // settings are applied.
        sbu.statusBarClor(this,view,R.color.second_color);
        sbu.setCommonUI(this, true);
//        父Fragment的PagerAdapter用法
        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.pig_pager);
        // Keeps one neighbouring page alive on each side. The adapter below holds only one page,
        // so nothing else is ever kept.
        mViewPager.setOffscreenPageLimit(1);
        //一: 初始化数据
        mContents = new ArrayList<>();
        FragmentPig fragmentPig = new FragmentPig();
        // The list holds exactly one fragment, so the pager shows a single page and swiping goes
        // nowhere.
        mContents.add(fragmentPig);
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
        // LocalDateTime needs API 26. On older releases year, month and day are read from
        // Calendar instead.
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
        // currentDate has no zero padding, for example 2024-3-5 for 5 March 2024, and it is handed
        // over with the yyyy-MM-dd pattern.
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(currentDate, "yyyy-MM-dd");

        } catch (ParseException e) {
            // A parse failure is rethrown unchecked and ends this call. The static element then
            // keeps whatever an earlier call stored.
            throw new RuntimeException(e);
        }

        // split("") yields one string per character, so index 1 is the second character of the
        // lunar year text, appended after 亥 to form the lookup key.
        String animalYear = "亥" + element.getcYear().split("")[1];
        // 输出年生肖
        Map<String, ?> animalsYear = AnimalYearLuck.getAnimalYear(this);
        // Only the keys are walked. The matching value is read again through a second
        // getAnimalYear call. The
        // first equal key stops the loop, and with no match the luck text is left unchanged.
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
                // Closes this screen and returns to the previous activity in the back stack.
                finish();
            }
        });
    }
}
