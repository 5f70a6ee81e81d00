/*
 * Fills a fortune page with fixed trait texts and a disclaimer, then picks a luck text for the
 * current year. initLuckContent turns today's date into text, gets calendar details for it from
 * ChinaDateAndFestivals, and builds a key from a fixed prefix plus the second character of the
 * cYear text. It then shows the AnimalYearLuck entry whose key matches.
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

public class FragmentSheep extends Fragment {

    private TextView alert;
    private TextView good;
    private TextView bad;
    private TextView luck;
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private String goodStr = "性格温和、善良，具有良好的同情心和人际关系能力，他们做事慎重，给人可靠的感觉，具有艺术修养和审美能力，对音乐、绘画、文学等领域感兴趣，他们勤俭持家，善于理财，并且重视家庭和家人。";
    private String badStr = "犹豫不决，容易受到外界因素的影响，在决策或面对挑战时，他们可能需要更多时间思考，有时过于敏感，对小事情也可能产生负面情绪，他们也可能缺乏自信，容易低估自己的能力和价值，在工作和生活中可能过于谦虚或不够果断。";

    /**
     * Static, so it holds the most recent calendar detail across all instances.
     */
    private static ChinaDateAndFestivals.Element element;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sheep,container,false);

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

    public void initLuckContent(){
        String datetime = "";
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        // Below API 26, LocalDateTime cannot be used, so the parts are read from Calendar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
        // Month and day are not zero-padded, so a single-digit month gives one digit; the
        // "yyyy-MM-dd" pattern passed below is paired with this text.
        datetime = String.valueOf(year)+'-'+month+'-'+day;

        try {
            element = ChinaDateAndFestivals.getCalendarDetail(datetime,"yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // split("") breaks the text into single characters, so index 1 is its second character.
        String yearKey = "未"+element.getcYear().split("")[1];

        // The first equal key sets the text and ends the loop; with no match, luck keeps its
        // layout text.
        Set<String> keys = AnimalYearLuck.getAnimalYear(getContext()).keySet();
        for (String key:keys){
            if (yearKey.equals(key)){
                luck.setText(AnimalYearLuck.getAnimalYear(getContext()).get(key));
                break;
            }
        }



    }

}
