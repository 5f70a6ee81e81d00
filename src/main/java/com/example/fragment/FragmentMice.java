/*
 * Shows a fixed list of good and bad traits and a disclaimer, plus a luck text chosen from today's
 * date. onCreateView binds the views and fills the fixed texts, then calls initLuckContent. That
 * method builds today's date, gets calendar details from ChinaDateAndFestivals, derives a key from
 * the year text, and shows the matching AnimalYearLuck entry.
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

public class FragmentMice extends Fragment {
    private TextView good;
    private TextView bad;
    private TextView luck;
    private TextView alert;
    private String goodStr = "态度积极，勤奋努力;自尊自爱，自我约束;待人温和," +
            "善于结交适应性强，做事谨慎，善于谋划;性格外向，多情善感;思路清晰。" +
            "第六感强，反应迅速善解人意，多才多艺。";
    private String badStr = "性格多疑，不够真诚;直觉过份自信," +
            "比较性急，欲望方面的利益，有时不顾情面。缺乏胆量、做事魄力不够，缺乏领导能力，缺乏威信。固执已见，本性善良，高傲性格。喜欢投机取巧，喜欢挑剔，心胸不宽广。";
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    /**
     * Static, so every instance of this fragment shares it, and each call to initLuckContent
     * overwrites it.
     */
    private static ChinaDateAndFestivals.Element element;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mice, container, false);
        good = view.findViewById(R.id.good_text);
        bad = view.findViewById(R.id.bad_text);
        luck = view.findViewById(R.id.luck_text);
        alert = view.findViewById(R.id.alert_text);
        good.setText(goodStr);
        bad.setText(badStr);
        alert.setText(alert_content);
        // Must run after luck is assigned above, because the method writes into it.
        initLuckContent();
        return view;
    }

    /**
     * 初始化个运势内容
     */
    public void initLuckContent(){
        int year = 0;
        int month = 0;
        int day = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime localDateTime = LocalDateTime.now();
            year = localDateTime.getYear();
            month = localDateTime.getMonthValue();
            day = localDateTime.getDayOfMonth();
            int hour = localDateTime.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // The parts are not zero-padded, so March 5, 2024 gives "2024-3-5", which is then parsed
        // with the pattern "yyyy-MM-dd".
        String localDateTimeStr = year + "-" + month + "-" + day;
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(localDateTimeStr, "yyyy-MM-dd");
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked, so it aborts view creation instead of leaving
            // luck with its layout text.
            throw new RuntimeException(e);
        }

        String yearStr = element.getcYear();
        // Splitting on the empty string gives one-character strings, so dzList[1] is the second
        // character of the year text, and the key is "子" followed by that character.
        String[] dzList = yearStr.split("");
        String dz = "子" + dzList[1];
        Set<String> animalYearParms = AnimalYearLuck.getAnimalYear(getContext()).keySet();
        // Keys are compared one at a time, and when none equals dz, luck keeps whatever text the
        // layout gave it.
        for(String parm: animalYearParms){
            if(dz.equals(parm)){
                luck.setText(AnimalYearLuck.getAnimalYear(getContext()).get(parm));
                break;
            }
        }
    }
}
