/*
 * Shows fixed good and bad trait text and a notice, then chooses a luck text for today. It builds
 * the current date, gets its lunar details from ChinaDateAndFestivals, forms a key from the lunar
 * year name and looks it up in the map from AnimalYearLuck.
 */
package com.example.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;
import com.example.utils.AnimalYearLuck;
import com.example.utils.ChinaDateAndFestivals;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.Calendar;

public class FragmentLoong extends Fragment {

    private TextView good;

    private TextView bad;

    private TextView luck;

    private TextView alert;

    private String goodStr = "充满活力，积极乐观，有领导才能，富有创造力，慷慨大方。";

    private String badStr = "脾气急躁，自我中心，缺乏耐心，喜欢冒险，缺乏情感支持。";

    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    /**
     * Static, so the latest lunar lookup is shared by all instances and replaced on each
     * initLuckContent call.
     */
    private static ChinaDateAndFestivals.Element element;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_loong, container, false);

        good = view.findViewById(R.id.good_text);

        bad = view.findViewById(R.id.bad_text);

        luck = view.findViewById(R.id.luck_text);

        alert = view.findViewById(R.id.alert_text);

        good.setText(goodStr);
        bad.setText(badStr);
        alert.setText(alert_content);

        // Must run after luck is bound, because the lookup writes into it.
        initLuckContent();

        return view;
    }

    public void initLuckContent() {
        int year = 0;
        int month = 0;

        int day = 0;

        // LocalDateTime needs API 26; on older devices year, month and day are read from Calendar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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

        // Parts are not zero-padded: on 5 March 2024 this gives "2024-3-5", still passed with the
        // pattern yyyy-MM-dd.
        String currentDate = year + "-" + month + "-" + day;

        try {
            element = ChinaDateAndFestivals.getCalendarDetail(currentDate, "yyyy-MM-dd");
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked and ends view creation.
            throw new RuntimeException(e);
        }

        // Lookup key: "辰" followed by the second character of the lunar year name
        String yearKey = "辰" + element.getcYear().split("")[1];

        // Scanning keys for an equal one gives the same value a direct get would; if none matches,
        // luck keeps its layout text.
        for (String key : AnimalYearLuck.getAnimalYear(getContext()).keySet()) {
            if (yearKey.equals(key)) {
                luck.setText(AnimalYearLuck.getAnimalYear(getContext()).get(key));
                break;
            }
        }
    }
}
