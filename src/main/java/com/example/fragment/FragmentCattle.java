/*
 * Shows two fixed descriptive texts and a disclaimer, then picks a luck text for today.
 * initLuckContent builds today's date, converts it through ChinaDateAndFestivals, and builds a key
 * from "丑" plus one character of the resulting year text. It then looks that key up in the map
 * from AnimalYearLuck. The calendar result is kept in a static field shared by every instance.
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

public class FragmentCattle extends Fragment {
    private TextView good;
    private TextView bad;
    private TextView luck;
    private TextView alert;
    private String goodStr="勤奋努力，百折不挠，意志坚强，上进心强，有领导力;诚实可靠，责任感强，吃苦耐劳，意志力坚强;关心别人，谦虚谨慎，有正义感勇敢正直;做事谨慎小心，脚踏实地行动缓慢，有稳扎稳打的习性。";
    private String badStr="消极、自卑，固执自己，不轻易接受别人的意见;做事情比较冲动，按照自己的主观意识去做事;女性较缺乏娇柔，男性缺少浪漫思维，在感情中不善表达，过于古板沉闷，不解风情，让人压抑。";
    private static String alert_content ="当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    /**
     * Static, so the last computed calendar detail is shared across all instances of this
     * fragment.
     */
    private static ChinaDateAndFestivals.Element element;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cattle, container, false);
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
     * Called from onCreateView after luck is bound, because it writes into that view.
     */
    public void initLuckContent(){
        int year = 0;
        int month = 0;
        int day = 0;
        // Below API 26 the three parts come from Calendar instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            LocalDateTime date = LocalDateTime.now();
            year = date.getYear();
            month = date.getMonthValue();
            day = date.getDayOfMonth();
            date.getHour();
        } else {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
            day = cal.get(Calendar.DAY_OF_MONTH);
        }
        // Parts are not zero-padded, so 5 March becomes "y-3-5" rather than "y-03-05".
        String c_date=year+"-"+month+"-"+day;
        try {
            this.element=ChinaDateAndFestivals.getCalendarDetail(c_date,"yyyy-MM-dd");
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked, so it aborts view creation.
            throw new RuntimeException(e);
        }
        // split("") yields one string per character, so [1] is the second character of getcYear();
        // for a year text "ABC" the key is "丑B".
        String nianzhi = "丑"+element.getcYear().split("")[1];

        // If no key matches, luck keeps whatever text the layout gave it.
        for (String item:AnimalYearLuck.getAnimalYear(getContext()).keySet()){
            if(nianzhi.equals(item)){
                luck.setText(AnimalYearLuck.getAnimalYear(getContext()).get(item));
                break;
            }
        }
    }
}
