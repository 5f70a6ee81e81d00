/*
 * Same flow as the pig fragment, but for the rabbit sign. It shows fixed traits and the
 * disclaimer, then looks up today's luck text in AnimalYearLuck under a key made from "卯" and one
 * character of the calendar year field.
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

public class FragmentRabbit extends Fragment {

    private static String alert_content =  "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    /**
     * Static, so it is shared across instances and overwritten on every initLuckContent call.
     */
    private static ChinaDateAndFestivals.Element element;

    private String goodStr = "热情好客，善解人意，谦虚有礼，知道把握时机，有组织能力。";
    private String badStr = "想得太多，性格过于敏感，虚荣心较重，喜欢攀比，不够坚定，意志力较为薄弱，心太软弱，不够自信。";

    private TextView good;
    private TextView bad;
    private TextView luck;
    private TextView alert;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rabbit, container, false);
        good = root.findViewById(R.id.good_text) ;
        bad = root.findViewById(R.id.bad_text);
        luck = root.findViewById(R.id.luck_text);
        alert = root.findViewById(R.id.alert_text);
        good.setText(goodStr);
        bad.setText(badStr);
        alert.setText(alert_content);
        initLuckContent();
        return root;
    }


    public void initLuckContent() {
        int year = 0, monthValue=0, day=0;
        // The current date is read from LocalDateTime on API level O and above; otherwise from
        // Calendar.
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
        // Built without zero-padding before it is handed to the calendar lookup with the
        // "yyyy-MM-dd" pattern.
        String dateStr = year + "-" + monthValue + "-" + day;
        ChinaDateAndFestivals.Element calenderDetail = null;
        try {
            calenderDetail = ChinaDateAndFestivals.getCalendarDetail(dateStr, "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        element = calenderDetail;
        String[] cYears = element.getcYear().split("");
        // cYears holds the year text split into single characters, and index 1 completes the
        // two-character key.
        String cYear_data = "卯" + cYears[1];
        Set<String> strings = AnimalYearLuck.getAnimalYear(getContext()).keySet();
        // If no key matches, the luck text from the layout is left unchanged.
        for (String key : strings) {
            if (cYear_data.equals(key)) {
                luck.setText(AnimalYearLuck.getAnimalYear(getContext()).get(key));
                break;
            }
        }
    }
}
