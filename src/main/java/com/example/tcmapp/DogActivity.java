/*
 * Shows a dog-themed page. onCreate sets the layout, colours the status bar view and fills a
 * ViewPager with one FragmentDog through MyFragmentPagerAdapter, then makes the back image close
 * the activity. initLuckContent works separately from that setup: it builds today's date, gets its
 * calendar detail from ChinaDateAndFestivals, derives a key from the year text and copies the
 * matching AnimalYearLuck entry into the luck view.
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

import com.example.fragment.FragmentDog;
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

public class DogActivity extends AppCompatActivity {

    private ImageView returnImg;

    private TextView luck, alert, good, bad;

    private ViewPager mViewPager;
    private List<Fragment> mContents;

    /**
     * Static, so the latest calendar detail is shared by every instance of this activity.
     */
    private static ChinaDateAndFestivals.Element element;

    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private String goodStr = "意志坚定，忠诚，同情心强，吃苦耐劳;正义感很强，重人情道义，做事全力以赴;豪爽勇敢，能够正义勇为，做事情谨慎小心，守本份谦虚;生性纯朴正直，诚实友善，为人忠实可靠，值得信任;富同情心，个性坦白无心机。";
    private String badStr = "有盲目倾向性，有时做事碍于面子;生性固执，不愿接受别人给出的意见和建议;依赖心重，容易杞人忧天，冒险逞强，盲目冲动;比较消极悲观，总是把事情往不好的方面想;不切实际，冒险逞强，容易误事。";

    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dog_base);

        View statusView = findViewById(R.id.view_status);
        sbu.statusBarClor(DogActivity.this, statusView, R.color.second_color);
        StatusBarUiUtil.setCommonUI(this, true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.dog_pager);
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();

        // The adapter gets a list with only this fragment, so the pager has exactly one page.
        FragmentDog fragmentDog = new FragmentDog();
        mContents.add(fragmentDog);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        // Must run after returnImg is looked up above, because the listener is attached to that
        // view.
        clickReturnImg();
    }

    public void initLuckContent(){
        luck = findViewById(R.id.luck_text);
        LocalDateTime localDateTime;
        int year = 0,month = 0,day = 0,hour = 0;
        // LocalDateTime exists only from API 26. On older releases the four values are read from
        // Calendar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localDateTime = LocalDateTime.now();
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

        // The parts are not zero padded: month 3 and day 5 give "-3-5", not "-03-05".
        String date = String.valueOf(year)+"-"+String.valueOf(month)+"-"+String.valueOf(day);

        try {
            element = ChinaDateAndFestivals.getCalendarDetail(date,"yyyy-MM-dd");
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked, so the lines below never run with a stale
            // element.
            throw new RuntimeException(e);
        }

        // The entry at index 1 of the year text split by the empty pattern, prefixed with 戌, forms
        // the key compared below.
        String animalAgeTemp = element.getcYear().split("")[1];
        String animalAge = "戌" + animalAgeTemp;

        Map<String,String> animalAgeMap = AnimalYearLuck.getAnimalYear(DogActivity.this);
        Set<String> animalAgeSet = animalAgeMap.keySet();
        // Keys are scanned for an exact match. On a match the text comes from a second
        // getAnimalYear call. If no key matches, the luck text is left unchanged.
        for (String animal_key:animalAgeSet){
            if (animalAge.equals(animal_key)){
                luck.setText(AnimalYearLuck.getAnimalYear(DogActivity.this).get(animal_key));
                break;
            }
        }
    }

    public void clickReturnImg(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DogActivity.this.finish();
            }
        });
    }
}
