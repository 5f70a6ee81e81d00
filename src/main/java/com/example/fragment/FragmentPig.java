/*
 * Shows the fixed traits and disclaimer for the pig sign, then picks a luck text for today.
 * initLuckContent builds today's date string and asks ChinaDateAndFestivals for its calendar
 * detail. It then forms a two-character key from "亥" plus one character of the year field and
 * looks that key up in the AnimalYearLuck map.
 */
package com.example.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;
import com.example.utils.AnimalYearLuck;
import com.example.utils.ChinaDateAndFestivals;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Set;

/**
 * 运势：猪
 *
 */
public class FragmentPig extends Fragment {

    private static String alert_content =  "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    /**
     * Static, so it is shared by every instance and holds the detail from the latest
     * initLuckContent call.
     */
    private static ChinaDateAndFestivals.Element element;

    private String goodStr = "专心致志，比较乐观，诚实真挚，有同情心，助人为乐，很信任他人。";
    private String badStr = "意志不坚定，容易动感情，是一个自我宽容的人，对谎话缺乏辨别能力。";

    private TextView good;
    private TextView bad;
    private TextView luck;
    private TextView alert;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pig, container, false);
        good = root.findViewById(R.id.good_text) ;
        bad = root.findViewById(R.id.bad_text);
        luck = root.findViewById(R.id.luck_text);
        alert = root.findViewById(R.id.alert_text);
        good.setText(goodStr);
        bad.setText(badStr);
        alert.setText(alert_content);
        // Called after the views are bound, because it writes to luck.
        initLuckContent();
        return root;
    }

    //获取本日类容
    public void initLuckContent() {
        int year = 0, monthValue=0, day=0;
        // LocalDateTime needs API level O. Below that, the date parts come from Calendar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            LocalDateTime date = LocalDateTime.now();
            year = date.getYear();
            monthValue = date.getMonthValue();
            day = date.getDayOfMonth();
            int hour = date.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            monthValue = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // The parts are not zero-padded, so month and day may each be a single digit.
        String dateStr = year + "-" + monthValue + "-" + day;
        ChinaDateAndFestivals.Element calenderDetail = null;
        try {
            calenderDetail = ChinaDateAndFestivals.getCalendarDetail(dateStr, "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        element = calenderDetail;
        String cYear = element.getcYear();
        // An empty pattern splits the year text into single characters. The element at index 1 is
        // paired with the branch character to form the lookup key.
        String[] cYears = cYear.split("");
        String cYear_data = "亥" + cYears[1];
        // Scans the keys for an exact match and fetches the map again for the value. If nothing
        // matches, luck keeps the text from its layout.
        Set<String> strings = AnimalYearLuck.getAnimalYear(getContext()).keySet();
        for (String key : strings) {
            if (cYear_data.equals(key)) {
                luck.setText(AnimalYearLuck.getAnimalYear(getContext()).get(key));
                break;
            }
        }
    }

}
