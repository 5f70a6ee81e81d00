/*
 * Hosts a single FragmentSheep page in a ViewPager under a status bar tinted second_color, and the
 * back image finishes the activity. initLuckContent works out the current zodiac year from today's
 * date and looks up its text in the map from AnimalYearLuck.getAnimalYear. It writes that text
 * into luck, the page's luck_text view, so the page must be shown before the method runs.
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

import com.example.fragment.FragmentSheep;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.AnimalYearLuck;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.StatusBarUiUtil;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SheepActivity extends AppCompatActivity {
    private List<Fragment> mContents;
    private ViewPager mViewPager;
    private ImageView returnImg;
    private TextView luck;
    private TextView good;
    private TextView bad;
    private TextView alert;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    /**
     * Calendar details for the date last computed by initLuckContent. The field is static, so all
     * instances share it.
     */
    private static ChinaDateAndFestivals.Element element;


    private String goodStr = "性格温和、善良，具有良好的同情心和人际关系能力，他们做事慎重，给人可靠的感觉，具有艺术修养和审美能力，对音乐、绘画、文学等领域感兴趣，他们勤俭持家，善于理财，并且重视家庭和家人。";
    private String badStr = "犹豫不决，容易受到外界因素的影响，在决策或面对挑战时，他们可能需要更多时间思考，有时过于敏感，对小事情也可能产生负面情绪，他们也可能缺乏自信，容易低估自己的能力和价值，在工作和生活中可能过于谦虚或不够果断。";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sheep_base);

        View statusBarView = findViewById(R.id.view_status);
        sbu.statusBarClor(SheepActivity.this,statusBarView,R.color.second_color);
        sbu.setCommonUI(SheepActivity.this,true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.sheep_pager);
        // 设置缓存页数为1
        mViewPager.setOffscreenPageLimit(1);

        mContents = new ArrayList<>();
        Fragment fragmentSheep = new FragmentSheep();
        mContents.add(fragmentSheep);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        clickReturnImg();
    }

    public void initLuckContent() {
        luck = findViewById(R.id.luck_text);

        // 获取当前日期
        int Year = 0;
        int Month = 0;
        int Day = 0;

        int Hour = 0;

        // The date parts are filled from java.time on API 26 or later, where it is available, and
        // from Calendar on older devices.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            LocalDateTime localDateTime = LocalDateTime.now();
            Year = localDateTime.getYear();
            Month = localDateTime.getMonthValue();
            Day = localDateTime.getDayOfMonth();
            Hour = localDateTime.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            Year = calendar.get(Calendar.YEAR);
            Month = calendar.get(Calendar.MONTH) + 1;
            Day = calendar.get(Calendar.DAY_OF_MONTH);
            Hour = calendar.get(Calendar.HOUR_OF_DAY);
        }

        // 获取新进入界面的日期
        String dateStr = Year + "-" + Month + "-" + Day;
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(dateStr, "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // split("") breaks the year string into single characters. zodiac[1] is its second
        // character, which is appended to "未" to form the key to look up.
        String[] zodiac = element.getcYear().split("");
        String[] zodiac_strs = AnimalYearLuck.getAnimalYear(SheepActivity.this).keySet().toArray(new String[0]);
        String current_sheep = "未" + zodiac[1];

        // Stops at the first matching key. If no key matches, luck keeps its previous text.
        for (String z : zodiac_strs) {
            if (current_sheep.equals(z)) {
                luck.setText(AnimalYearLuck.getAnimalYear(SheepActivity.this).get(z));
                break;
            }
        }

    }


    /**
     * Attaches the listener that closes the screen when the back image is tapped.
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
