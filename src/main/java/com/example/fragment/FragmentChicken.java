/*
 * Shows a fragment screen with fixed strength and weakness text, a disclaimer, and a luck
 * paragraph picked from today's date. onCreateView inflates the layout, binds four text views and
 * fills three of them from the string fields. It then calls initLuckContent, which needs the luck
 * view already bound. initLuckContent turns the device date into a calendar element, builds a key
 * from a fixed prefix and one character of that element's year text, and shows the matching
 * AnimalYearLuck entry.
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

public class FragmentChicken extends Fragment {
    private TextView good, bad, luck, alert;
    /**
     * Static, so every instance shares one value, and each initLuckContent call overwrites it.
     */
    private static ChinaDateAndFestivals.Element element;
    private String goodStr = "勇敢、坚定和勤奋，坚持不懈地追求目标，思想坚定果断，且通常具有很好的经济观念，能够坦率地对待他人，性格幽默风趣，善于言辞，能够机智多谋地应对各种情况，具有强烈的专注力和好胜心，对色彩和审美有独到的感觉。";
    private String badStr = "表现出唠叨、心胸狭窄、傲慢自大、性情急躁的特质，他们可能爱慕虚荣、自私刻薄，过于关注自我利益，有时目光短浅、固执己见，难以抗拒诱惑，他们可能难以接受别人的意见和建议，只喜欢听恭维的话。";
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_chicken, container, false);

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
        // Month and day are not zero-padded, so 5 March 2024 becomes "2024-3-5".
        String dateStr = year + "-" + month + "-" + day;
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(dateStr, "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // split("") gives one string per character, so year text "ABC" yields index 1 "B" and the
        // key is the prefix plus "B"; text shorter than two characters throws.
        String zodiac = "酉" + element.getcYear().split("")[1];
        // When no key matches, the luck view keeps its layout text; the first equal key ends the
        // loop.
        for(String key: AnimalYearLuck.getAnimalYear(getContext()).keySet()) {
            if(zodiac.equals(key)) {
                luck.setText(AnimalYearLuck.getAnimalYear(getContext()).get(key));
                break;
            }
        }
    }
}
