/*
 * Shows fixed good and bad trait text for the monkey sign, plus a luck text chosen for the current
 * year. onCreateView fills the trait and disclaimer views, then calls initLuckContent. That method
 * turns today's date into a calendar element and builds a key from 申 and the second character of
 * the element's year value. It then sets the luck view to the matching entry of AnimalYearLuck's
 * map.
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

public class FragmentMonkey extends Fragment {

    private String goodStr = "聪明机智，热情开朗，多才多艺，善良负责，乐于助人，具有进取心，善于把握机会，生性顽强不服输，精力充沛，社交手腕高明。";
    private String badStr = "过度自信，急躁，独立而孤独，狡猾伪善，缺乏耐心和毅力，喜新厌旧，自我中心。";
    private TextView good,bad,luck,alert;
    /**
     * Static, so the most recently computed element is shared by every instance of this fragment.
     */
    private static ChinaDateAndFestivals.Element element;
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_monkey,viewGroup,false);
        good = view.findViewById(R.id.good_text);
        bad = view.findViewById(R.id.bad_text);
        luck = view.findViewById(R.id.luck_text);
        alert = view.findViewById(R.id.alert_text);
        good.setText(goodStr);
        bad.setText(badStr);
        alert.setText(alert_content);
        initLuckContent();
        return view;
    }

    /**
     * 本年生肖运
     */
    public void initLuckContent() {
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        // LocalDateTime needs API 26. Below that the values are read from Calendar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime yDate = LocalDateTime.now();
            year = yDate.getYear();
            month = yDate.getMonthValue();
            day = yDate.getDayOfMonth();
            hour = yDate.getHour();
        } else {
            Calendar cDate = Calendar.getInstance();
            year = cDate.get(Calendar.YEAR);
            month = cDate.get(Calendar.MONTH) + 1;
            day = cDate.get(Calendar.DAY_OF_MONTH);
            hour = cDate.get(Calendar.HOUR_OF_DAY);
        }

        // Month and day are not zero-padded, so single-digit values produce one-digit fields
        // against the yyyy-MM-dd pattern.
        String todayStr = year + "-" + month + "-" + day;
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(todayStr,"yyyy-MM-dd");
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked, ending view creation instead of leaving the
            // luck text blank.
            throw new RuntimeException(e);
        }
        //生肖运,给出猴年内容
        String yearKey = "申" + element.getcYear().split("")[1];
        Set<String> keySet = AnimalYearLuck.getAnimalYear(getContext()).keySet();
        // Needs an exact key match. If no key matches, the luck view keeps its layout text.
        for (String key : keySet){
            if (yearKey.equals(key)){
                luck.setText(AnimalYearLuck.getAnimalYear(getContext()).get(key));
                break;
            }
        }
    }
}
