/*
 * Shows a single-page ViewPager screen with a back image that closes the activity, and can also
 * work out a lunar-calendar year entry for today and look up text for it. onCreate inflates the
 * layout, tints the status-bar stub through StatusBarUiUtil, gives the pager one FragmentHorse and
 * then wires the back image, which must already be found. initLuckContent reads today's date, asks
 * ChinaDateAndFestivals for its calendar detail, stores it in the static element field and writes
 * the matching AnimalYearLuck text into luck, the page's luck_text view, so the page must be shown
 * before that method runs.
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

import com.example.fragment.FragmentHorse;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.AnimalYearLuck;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.StatusBarUiUtil;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HorseActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView  returnImg;
    private static String alert_content = "\u5f53\u524d\u5185\u5bb9\u4e3a\u514d\u8d39\u5185\u5bb9\uff0c\u4ec5\u4f9b\u60a8\u5728\u5a31\u4e50\u4e2d\u63a2\u7d22\u79d8\u5bc6\uff0c\u4e0d\u662f\u4e13\u4e1a\u7684\u6d4b\u8bc4\uff0c\u6ca1\u6709\u4efb\u4f55\u4ef7\u503c\u8bc4\u5224\uff0c\u6ca1\u6709\u4efb\u4f55\u73b0\u5b9e\u6307\u5bfc\u610f\u4e49\u3002";
    /**
     * Static, so one value is shared by every instance of this activity and each initLuckContent
     * call replaces it.
     */
    private static ChinaDateAndFestivals.Element element;
    private TextView alert;
    private TextView bad;
    private TextView good;
    private TextView luck;
    private String goodStr = "\u6709\u8fdb\u53d6\u5fc3\uff0c\u52c7\u5f80\u76f4\u524d\uff0c\u79ef\u6781\u4e50\u89c2\uff0c\u5766\u8bda\u53ef\u9760\uff0c\u5177\u6709\u5f3a\u70c8\u7684\u5584\u6076\u5206\u660e\u548c\u667a\u529b\u654f\u9510\u7684\u80fd\u529b\uff0c\u81ea\u7531\u5954\u653e\u3001\u6d12\u8131\uff0c\u63a5\u53d7\u65b0\u4e8b\u7269\uff0c\u6027\u683c\u5f00\u6717\uff0c\u6d6a\u6f2b\u70ed\u60c5\uff0c\u5584\u4e8e\u8bcd\u4ee4\uff0c\u723d\u6717\u4e50\u5929\u7684\u4eba\u751f\u89c2\uff0c\u82f1\u96c4\u4e3b\u4e49\u7cbe\u795e\u6d53\u539a\uff0c\u5584\u4e8e\u6f14\u8bb2\u3002";
    private String badStr = "\u534a\u9014\u800c\u5e9f\u3001\u76db\u6c14\u51cc\u4eba\u3001\u81ea\u5236\u529b\u6b20\u4f73\u3001\u9a84\u50b2\u81ea\u5927\uff0c\u4e0d\u613f\u8ba4\u9519\uff0c\u7f3a\u4e4f\u7075\u6d3b\u6027\uff0c\u813e\u6c14\u53ef\u80fd\u66b4\u8e81\uff0c\u9700\u8981\u638c\u58f0\u548c\u79f0\u8d5e\uff0c\u4e3b\u89c2\u72ec\u7acb\u6027\u5f3a\uff0c\u4e0d\u63a5\u53d7\u522b\u4eba\u7684\u5efa\u8bae\uff0c\u559c\u6b22\u968f\u5fc3\u6240\u6b32\uff0c\u8ba8\u538c\u88ab\u675f\u7f1a\u3002";
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_horse_base);

        View stub = findViewById(R.id.view_status);
        // The stub is a view from fragment_horse_base; if the layout lacks view_status,
        // findViewById returns null and that null is what the helper receives.
        sbu.statusBarClor(this,stub, R.color.second_color);

        sbu.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
         // 获取ViewPager
        mViewPager = findViewById(R.id.horse_pager);

        // 设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(1);

        // 添加页面
        mContents = new ArrayList<>();
        // The list holds only this fragment, so the pager has a single page and the offscreen
        // limit of 1 keeps nothing extra.
        FragmentHorse fragmentHorse = new FragmentHorse();
        mContents.add(fragmentHorse);

        // 设置适配器
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        // Must come after returnImg is looked up, because the listener is attached to that view.
        clickReturnImg();


    }

    /**
     * Builds a "year-month-day" string from unpadded numbers, for example 2024-3-5, and passes it
     * to getCalendarDetail with the pattern "yyyy-MM-dd".
     */
    public void initLuckContent() {
        luck = findViewById(R.id.luck_text);

        int year = 0;
        int month = 0;
        int date = 0;

        // LocalDateTime needs API 26; on older devices year, month and date are read from Calendar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime localDateTime = LocalDateTime.now();
            year = localDateTime.getYear();
            month = localDateTime.getMonthValue();
            date = localDateTime.getDayOfMonth();
            localDateTime.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            date = calendar.get(Calendar.DAY_OF_MONTH);
        }
        String dataTime = String.valueOf(year)+"-"+String.valueOf(month)+"-"+String.valueOf(date);
        // A ParseException is rethrown unchecked, so a date the parser rejects propagates to the
        // caller as a RuntimeException and the lookup below never runs.
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(dataTime, "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

    //      年份天干地支转生肖
        String yearStr = element.getcYear();
        // split("") yields one string per character, so index 1 is the second character of the
        // year text; for "ABC" it gives "B". A year text shorter than two characters throws
        // ArrayIndexOutOfBoundsException. The escaped prefix plus that character is the key
        // searched for below.
        String cnStr2  = "\u5348"+yearStr.split("")[1];
        // Compares each key for an exact match and stops at the first; when nothing matches, luck
        // keeps its previous text. getAnimalYear is called again to read the value.
        for(String key : AnimalYearLuck.getAnimalYear(this).keySet()){
            if(cnStr2.equals(key)){

                luck.setText(AnimalYearLuck.getAnimalYear(this).get(key));
                break;
            }
        }


    }

    /**
     * Installs the tap handler once from onCreate; each tap calls finish() on this activity.
     */
    public void clickReturnImg() {

        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
