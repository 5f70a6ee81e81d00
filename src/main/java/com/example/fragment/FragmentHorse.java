/*
 * Shows fixed trait texts and a luck text chosen for the current year. onCreateView fills three
 * views from constant strings. initLuckContent then formats today's date, asks
 * ChinaDateAndFestivals for calendar details, builds a lookup key from the returned cYear, and
 * shows the matching value from AnimalYearLuck's map.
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
import java.util.Map;

public class FragmentHorse extends Fragment {
    private String goodStr = "有进取心，勇往直前，积极乐观，坦诚可靠，具有强烈的善恶分明和智力敏锐的能力，自由奔放、洒脱，接受新事物，性格开朗，浪漫热情，善于词令，爽朗乐天的人生观，英雄主义精神浓厚，善于演讲。";
    private String badStr = "半途而废、盛气凌人、自制力欠佳、骄傲自大，不愿认错，缺乏灵活性，脾气可能暴躁，需要掌声和称赞，主观独立性强，不接受别人的建议，喜欢随心所欲，讨厌被束缚。";
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。" ;
    private TextView good, bad, luck, alert;
    /**
     * Static, so all instances share the last calendar result; every initLuckContent call
     * overwrites it.
     */
    private static ChinaDateAndFestivals.Element element;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_horse, container, false);
        good = view.findViewById(R.id.good_text);
        bad = view.findViewById(R.id.bad_text);
        luck = view.findViewById(R.id.luck_text);
        alert = view.findViewById(R.id.alert_text);

        good.setText(goodStr);
        bad.setText(badStr);
        alert.setText(alert_content);
        // Runs after luck has been looked up, because it writes into that view.
        initLuckContent();

        return view;
    }

    public void initLuckContent(){
        int year = 0;
        int month = 0;
        int day = 0;
        // java.time needs API 26. On older devices year, month and day come from
        // java.util.Calendar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            LocalDateTime localDateTime = LocalDateTime.now();
            year = localDateTime.getYear();
            month = localDateTime.getMonthValue();
            day = localDateTime.getDayOfMonth();
            localDateTime.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // The parts are not zero-padded; for example, day 5 of month 3 in year Y gives "Y-3-5".
        String time = year + "-" + month + "-" + day;
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(time, "yyyy-MM-dd");
        }catch (ParseException e){
            throw new RuntimeException(e);
        }
        String cYear = element.getcYear();
        // split("") yields one string per character, so index 1 is the second character. For a
        // cYear of "AB", the key becomes 午 followed by "B".
        String nowHorse = "午" + cYear.split("")[1];
        Map<String, ?> horseLuck = AnimalYearLuck.getAnimalYear(getContext());
        // Linear scan for an exact key match. If nothing matches, luck keeps its layout text.
        for(String key: horseLuck.keySet()){
            if (nowHorse.equals(key)){
                // The map is fetched again for the value.
                luck.setText(AnimalYearLuck.getAnimalYear(getContext()).get(key));
                break;
            }
        }
    }
}
