/*
 * Hosts a one-page ViewPager holding a FragmentChicken, colours the status bar and finishes when
 * the back image is tapped. initLuckContent computes today's calendar detail through
 * ChinaDateAndFestivals and searches the AnimalYearLuck map for a key made of "酉" plus one
 * character of the lunar year string; onCreate does not call it.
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

import com.example.fragment.FragmentChicken;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.AnimalYearLuck;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.StatusBarUiUtil;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChickenActivity extends AppCompatActivity {


    private ImageView returnImg;
    private TextView good, bad, luck, alert;
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    /**
     * Static, so every instance of this activity shares the calendar detail that initLuckContent
     * last stored.
     */
    private static ChinaDateAndFestivals.Element element;

    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private String goodStr = "勇敢、坚定和勤奋，坚持不懈地追求目标，思想坚定果断，且通常具有很好的经济观念，能够坦率地对待他人，性格幽默风趣，善于言辞，能够机智多谋地应对各种情况，具有强烈的专注力和好胜心，对色彩和审美有独到的感觉。";
    private String badStr = "表现出啰唆、心胸狭窄、傲慢自大、性情急躁的特质，他们可能爱慕虚荣、自私刻薄，过于关注自我利益，有时目光短浅、固执己见，难以抗拒诱惑，他们可能难以接受别人的意见和建议，只喜欢听恭维的话。";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_chicken_base);

        View viewStatus = findViewById(R.id.view_status);
        //绑定要处理的id
        sbu.statusBarClor(this, viewStatus, R.color.second_color);

        StatusBarUiUtil.setCommonUI(this, true);
        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.chicken_pager);
        mViewPager.setOffscreenPageLimit(1); // 设置预加载页面数目

        // The pager adapter takes this list, so its single FragmentChicken is the only page.
        mContents = new ArrayList<>();
        FragmentChicken fragmentChicken = new FragmentChicken();
        mContents.add(fragmentChicken);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        mViewPager.setAdapter(adapter);
        clickReturnImg();
    }

    public void initLuckContent() {
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 this block is skipped and the else branch reads the date from Calendar.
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

        // No zero padding is added, so month 11 and day 7 end in "-11-7", which is then parsed
        // against "yyyy-MM-dd".
        String nowDate = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day);
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(nowDate, "yyyy-MM-dd");
        } catch (ParseException e) {
            // A ParseException from the calendar lookup is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
        // The lookup key is "酉" joined with the string at index 1 of the array that split("")
        // returns for getcYear().
        String resultLunDar = "酉" + element.getcYear().split("")[1];
        // The map is fetched again for the matching value; the first equal key wins and the loop
        // breaks, while no match leaves the text unchanged.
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
                // Finishing pops this activity so the previous screen on the back stack shows
                // again.
                ChickenActivity.this.finish();
            }
        });
    }

}
