/*
 * Hosts a one-page ViewPager holding a FragmentCattle, colours the status bar and finishes when
 * the back image is tapped. initLuckContent builds today's date, gets its calendar detail from
 * ChinaDateAndFestivals, and looks up a text in the AnimalYearLuck map under a key made of "丑"
 * plus one character of the lunar year string; onCreate does not call it.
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

import com.example.fragment.FragmentCattle;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.AnimalYearLuck;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.StatusBarUiUtil;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CattleActivity extends AppCompatActivity {

    private ImageView returnImg;
    private TextView good, bad, luck, alert;
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    /**
     * Static, so the calendar detail last computed by initLuckContent is shared by every instance
     * of this activity.
     */
    private static ChinaDateAndFestivals.Element element;

    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private String goodStr = "勤恳努力，百折不挠，意志坚强，上进心强，有领导力;诚实可靠，责任感强，吃苦耐劳，意志力坚强;关心别人，谦虚谨慎，有正义感勇敢正直;做事谨慎小心，脚踏实地行动缓慢，有稳扎稳打的习性。";
    private String badStr = "消极、自卑，固执自己，不轻易接受别人的意见;做事情比较冲动，按照自己的主观意识去做事;女性较缺乏娇柔，男性缺少浪漫思维，在感情中不善表达，过于古板沉闷，不解风情，让人压抑。";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cattle_base);

        View viewStatus = findViewById(R.id.view_status);
        //绑定要处理的id
        sbu.statusBarClor(this, viewStatus, R.color.second_color);

        StatusBarUiUtil.setCommonUI(this, true);
        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.cattle_pager);
        mViewPager.setOffscreenPageLimit(1); // 设置预加载页面数目

        // The adapter is built from mContents, so the pager shows exactly the fragments in this
        // list, here one.
        mContents = new ArrayList<>();
        FragmentCattle fragmentCattle = new FragmentCattle();
        mContents.add(fragmentCattle);
        MyFragmentPagerAdapter adwith_fragment = new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        mViewPager.setAdapter(adwith_fragment);

        clickReturnImg();
    }

    public void initLuckContent() {
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        // 判断Android 版本是否不低于O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // LocalDateTime needs API 26; below that, the else branch reads the date from Calendar.
            LocalDateTime now = LocalDateTime.now();
            year = now.getYear();
            month = now.getMonthValue();
            day = now.getDayOfMonth();
            hour = now.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        // The parts are joined without zero padding, so month 3 and day 5 end in "-3-5", and the
        // result is parsed with the "yyyy-MM-dd" pattern.
        String nowDate = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day);
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(nowDate, "yyyy-MM-dd");
        } catch (ParseException e) {
            // A date the pattern cannot parse is rethrown unchecked.
            throw new RuntimeException(e);
        }


        // The key is "丑" followed by the string at index 1 of the array that split("") returns for
        // getcYear().
        String resultLunDar = "丑" + element.getcYear().split("")[1];
        // getAnimalYear is called once for the keys and again for the match; the loop stops at the
        // first key equal to resultLunDar, and when none matches nothing is set.
        for (String yearStr : AnimalYearLuck.getAnimalYear(this).keySet()) {
            if (resultLunDar.equals(yearStr)) {
                luck.setText(AnimalYearLuck.getAnimalYear(this).get(yearStr));
                break;
            }
        }

    }

    public void clickReturnImg() {
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this activity returns to whichever screen lies below it on the back
                // stack.
                CattleActivity.this.finish();
            }
        });
    }

}
