/*
 * Shows a single-page ViewPager holding FragmentTiger with a back image that finishes the
 * activity. initLuckContent builds today's date as a string and asks ChinaDateAndFestivals for its
 * calendar detail. It then forms a lookup key from "寅" plus the second character of the cyclic
 * year and writes the matching entry from AnimalYearLuck's map into the luck text view. onCreate
 * sets up only the pager and the back button.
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

import com.example.fragment.FragmentTiger;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.AnimalYearLuck;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.StatusBarUiUtil;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TigerActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    /**
     * Static, so the last calendar detail looked up is shared by every instance of this activity.
     */
    private static ChinaDateAndFestivals.Element element;
    private TextView luck;
    private TextView good;
    private TextView bad;
    private TextView alert;

    private String goodStr = "雄心壮志，朝气蓬勃，积极乐观，勇于开拓；有爱心，很有正义感；敢想敢干。有勇有谋。";
    private String badStr = "自大、不谦虚，不退让，有自以为是的倾向；粗心大意，易动感情，很容易轻信他人。";
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    private List<Fragment> mContents;
    private ImageView returnImg;
    //状态栏
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_tigger_base);

        //设置黑色字体
        View statusBar = findViewById(R.id.view_status);
        sbu.statusBarClor(this, statusBar, R.color.second_color);
        sbu.setCommonUI(this, true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.tiger_pager);
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();
        FragmentTiger fragmentTiger = new FragmentTiger();
        mContents.add(fragmentTiger);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        mViewPager.setAdapter(adapter);
        clickReturnImg();
    }

    public void initLuckContent(){
        luck = findViewById(R.id.luck_text);
        // Below Android O the LocalDateTime branch is skipped and all four values are read from
        // Calendar instead.
        int y = 0, mon = 0, d = 0, h = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime currentDateTime = LocalDateTime.now();

            y = currentDateTime.getYear();
            mon = currentDateTime.getMonthValue();
            d = currentDateTime.getDayOfMonth();
            h = currentDateTime.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            y = calendar.get(Calendar.YEAR);
            mon = calendar.get(Calendar.MONTH) + 1;
            d = calendar.get(Calendar.DAY_OF_MONTH);
            h = calendar.get(Calendar.HOUR_OF_DAY);
        }

        // Month and day are not zero-padded, so a single-digit month yields one digit here even
        // though the pattern passed is "yyyy-MM-dd".
        String dateString = y + "-" + mon + "-" + d;
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(dateString,"yyyy-MM-dd");
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked, so a bad date ends the call instead of
            // leaving element stale.
            throw new RuntimeException(e);
        }
        String year = element.getcYear();
        // split("") yields one string per character, so index 1 is the second character of the
        // cyclic year; a year string shorter than two characters throws
        // ArrayIndexOutOfBoundsException.
        year = "寅" + year.split("")[1];

        // The map is fetched once for the keys and again on a match; the loop stops at the first
        // equal key, and luck is left unchanged when no key matches.
        for(String key: AnimalYearLuck.getAnimalYear(this).keySet()){
            if(year.equals(key)){
                luck.setText(AnimalYearLuck.getAnimalYear(this).get(key));
                break;
            }
        }

    }

    public void clickReturnImg(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TigerActivity.this.finish();
            }
        });
    }

}
