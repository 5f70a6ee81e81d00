/*
 * Shows one FragmentSnake page in a ViewPager with a back image that finishes the activity, and
 * holds a routine that looks up a luck text for the current year. initLuckContent formats today's
 * date and asks ChinaDateAndFestivals for a calendar element. It then prefixes the element's year
 * text and matches it against the keys from AnimalYearLuck, writing the matching value into luck.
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

import com.example.fragment.FragmentSnake;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.AnimalYearLuck;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.StatusBarUiUtil;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SnakeActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private ImageView returnImg;

    private TextView bad,good,alert,luck;
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private String goodStr = "聪明敏锐，冷静沉着，意志坚强，神秘浪漫，知性和感受性强，有特殊才能，财运良好，灵感丰富。";
    private String badStr = "多疑冷漠，占有欲强，过于精明，情绪不稳定，嫉妒心重，专一但不易容忍。";
    /**
     * Static, so the most recent calendar element is shared by all instances of the activity.
     */
    private static ChinaDateAndFestivals.Element element ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_snake_base);

        View viewStatus = findViewById(R.id.view_status);
        sbu.statusBarClor(this,viewStatus,R.color.second_color);
        StatusBarUiUtil.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.snake_pager);
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();

        FragmentSnake fragmentSnake = new FragmentSnake();

        mContents.add(fragmentSnake);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),mContents));

        clickReturnImg();

    }

    public void initLuckContent(){

        // Below Android O, LocalDateTime is unavailable, so the four values are read from Calendar
        // instead.
        int year = 0,month = 0,day = 0,hour = 0;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime localDateTime = LocalDateTime.now();
            year = localDateTime.getYear();
            month = localDateTime.getMonthValue();
            day = localDateTime.getDayOfMonth();
            hour = localDateTime.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        // Parts are not zero-padded, so month 3 and day 5 end in -3-5 rather than -03-05; hour is
        // read but not used.
        String date = String.valueOf(year) + "-" + String.valueOf(month)+ "-"+String.valueOf(day);

        try {
            element = ChinaDateAndFestivals.getCalendarDetail(date,"yyyy-MM-dd");
        } catch (ParseException e) {
            // A ParseException is rethrown unchecked, so a date the parser rejects ends the call
            // with an exception.
            throw new RuntimeException(e);
        }
        // The key is the fixed prefix plus the piece at index 1 of getcYear() split on an empty
        // pattern, which is a single character of that year text.
        String animalYear = "巳" + element.getcYear().split("")[1];

        // getAnimalYear is called again to fetch the value on a hit; if no key matches, the loop
        // ends and luck keeps its previous text.
        for(String key : AnimalYearLuck.getAnimalYear(SnakeActivity.this).keySet()){
            if(animalYear.equals(key)){
                luck.setText(AnimalYearLuck.getAnimalYear(SnakeActivity.this).get(key));
                break;
            }
        }
    }

    public void clickReturnImg(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
