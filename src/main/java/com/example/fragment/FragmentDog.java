/*
 * Shows a fragment screen with fixed strength and weakness text, a disclaimer, and a luck
 * paragraph chosen from the current date. onCreateView binds the four text views before calling
 * initLuckContent, because that method writes into the luck view. initLuckContent formats today's
 * date, asks ChinaDateAndFestivals for a calendar element, and joins a fixed prefix with the
 * second character of its year text to form a key. The value stored under that key in the
 * AnimalYearLuck map becomes the luck text.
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

public class FragmentDog extends Fragment {
    private TextView good, bad, luck, alert;
    /**
     * One static value shared across instances; it is replaced on every initLuckContent call.
     */
    private static ChinaDateAndFestivals.Element element;
    private String goodStr = "意志坚定，忠诚，同情心强，吃苦耐劳;正义感很强，重人情道义，做事全力以赴;豪爽勇敢，能够正义勇为，做事情谨慎小心，守本份谦虚;生性纯朴正直，诚实友善，为人忠实可靠，值得信任;富同情心，个性坦白无心机。";
    private String badStr = "有盲目倾向性，有时做事碍于面子;生性固执，不愿接受别人给出的意见和建议;依赖心重，容易杞人忧天，冒险逞强，盲目冲动;比较消极悲观，总是把事情往不好的方面想;不切实际，冒险逞强，容易误事。";
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework, which adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_dog, container, false);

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

    public void initLuckContent() {
        int year = 0;
        int month = 0;
        int day = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime now = LocalDateTime.now();
            year = now.getYear();
            month = now.getMonthValue();
            day = now.getDayOfMonth();
            now.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Parts are joined without padding, so 9 October 2023 becomes "2023-10-9".
        String dateStr = year + "-" + month + "-" + day;
        try {
            // A ParseException is rethrown unchecked, so a bad date string ends view creation with
            // an exception.
            element = ChinaDateAndFestivals.getCalendarDetail(dateStr, "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // For year text "XYZ", split("") yields ["X","Y","Z"] and index 1 gives "Y"; year text
        // under two characters throws here.
        String zodiac = "戌" + element.getcYear().split("")[1];
        for(String key: AnimalYearLuck.getAnimalYear(getContext()).keySet()) {
            if(zodiac.equals(key)) {
                luck.setText(AnimalYearLuck.getAnimalYear(getContext()).get(key));
                break;
            }
        }
    }
}
