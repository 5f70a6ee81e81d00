/*
 * Shows a FragmentMonkey page in a ViewPager and also holds a routine that picks a luck text from
 * today's lunar year. initLuckContent formats the current date, turns it into a lunar-calendar
 * element, takes one character of its year, prefixes it with 申 and looks that pair up in the map
 * from AnimalYearLuck, writing the match into luck. onCreate itself only sets up the pager and the
 * back listener.
 */
package com.example.tcmapp;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentMonkey;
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

// 猴
public class MonkeyActivity extends AppCompatActivity {
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView returnImg;
    /**
     * Static, so the last computed calendar element is shared by every instance of this activity.
     */
    private static ChinaDateAndFestivals.Element element;
    private TextView luck;
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private TextView alert;
    private TextView good;
    private TextView bad;

    private String goodStr = "聪明机智，热情开朗，多才多艺，善良负责，乐于助人，具有进取心，善于把握机会，生性顽强不服输，精力充沛，社交手腕高明。";
    private String badStr = "过度自信，急躁，独立而孤独，狡猾伪善，缺乏耐心和毅力，喜新厌旧，自我中心。";
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_monkey_base);

        View toolBarPositionView = findViewById(R.id.view_status);
        sbu.statusBarClor(this,toolBarPositionView,R.color.second_color);
        StatusBarUiUtil.setCommonUI(this,true);


        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.monkey_pager);
//        预加载的相邻页面数量为1
        mViewPager.setOffscreenPageLimit(1);

        mContents = new ArrayList<>();
        FragmentMonkey fragmentMonkey = new FragmentMonkey();
        mContents.add(fragmentMonkey);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        // 点击返回
        clickReturnImg();
    }

    @SuppressLint("NewApi")
    public void initLuckContent() {
        luck = findViewById(R.id.luck_text);
        // The date parts are filled from java.time on API 26 and up, and from Calendar below that.
        int currentYear = 0;
        int currentMonth = 0;
        int currentDay = 0;
        int currentHour = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime now = LocalDateTime.now();
             currentYear = now.getYear();
             currentMonth = now.getMonthValue();
             currentDay = now.getDayOfMonth();
             currentHour = now.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH) + 1;
            currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        }

        // Parts are joined without zero padding, so month 3 and day 5 end in "-3-5" rather than
        // "-03-05".
        String date = String.valueOf(currentYear)+"-"+String.valueOf(currentMonth)+"-"+String.valueOf(currentDay);
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(date, "yyyy-MM-dd");
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked, so the method stops here instead of going on
            // with an older element.
            throw new RuntimeException(e);
        }

        // 取农历年份中的一个字
        String diZhi = element.getcYear().split("")[1];

        // The lookup key is 申 followed by that character and must match a map key exactly.
        String key_1 = "申"+diZhi;

        Map<String, String> animalYear = AnimalYearLuck.getAnimalYear(this);


        // Linear scan for an exact key; when none matches, luck keeps whatever text it already
        // had.
        for (String key :animalYear.keySet() ) {
            if(key_1.equals(key)){
                luck.setText(AnimalYearLuck.getAnimalYear(this).get(key));
                break;
            }
        }

    }


    // 点击返回
    public void clickReturnImg() {
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
