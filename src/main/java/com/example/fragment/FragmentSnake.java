/*
 * Shows a zodiac page whose good and bad traits are fixed strings and whose luck text depends on
 * today's date. onCreateView inflates fragment_snake, fills the fixed views, then calls
 * initLuckContent, which converts the current date with ChinaDateAndFestivals and looks up a
 * matching entry in the map from AnimalYearLuck.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentSnake extends Fragment {

    private TextView good;
    private TextView bad;
    private TextView luck;
    private TextView alert;
    private static ChinaDateAndFestivals.Element element;

    private String goodStr="聪明敏锐，冷静沉着，意志坚强，神秘浪漫，知性和感受性强，有特殊才能，财运良好，灵感丰富。";
    private String badStr="多疑冷漠，占有欲强，过于精明，情绪不稳定，嫉妒心重，专一但不易容忍。";
    private static String alert_content="当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view=inflater.inflate(R.layout.fragment_snake, container, false);
        good=view.findViewById(R.id.good_text);
        bad=view.findViewById(R.id.bad_text);
        luck=view.findViewById(R.id.luck_text);
        alert=view.findViewById(R.id.alert_text);
        good.setText(goodStr);
        bad.setText(badStr);
        alert.setText(alert_content);
        initLuckContent();
        return view;
    }

    public void initLuckContent(){
        // Below API 26 LocalDateTime is not used, so Calendar supplies the four values instead;
        // hour is read but not used afterwards.
        int year=0,month=0,day=0,hour=0;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            LocalDateTime localDate = LocalDateTime.now();
            year=localDate.getYear();
            month=localDate.getMonthValue();
            day=localDate.getDayOfMonth();
            hour=localDate.getHour();
        } else {
            Calendar calendar = Calendar.getInstance();
            year=calendar.get(Calendar.YEAR);
            month=calendar.get(Calendar.MONTH)+1;
            day=calendar.get(Calendar.DAY_OF_MONTH);
            hour=calendar.get(Calendar.HOUR_OF_DAY);
        }
        String dateStr=year+"-"+month+"-"+day;
        try {
            // A ParseException is rethrown unchecked, so a date the parser rejects ends view
            // creation with an exception instead of leaving the luck text empty.
            element=ChinaDateAndFestivals.getCalendarDetail(dateStr,"yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // split("") gives one element per character, so index 1 is the second character of
        // getcYear(); it is appended to 巳 to form the lookup key.
        String animalStr="巳"+element.getcYear().split("")[1];
        // Keys are compared one by one; if none equals the key, luck keeps whatever text the
        // layout gave it.
        for(String temp:AnimalYearLuck.getAnimalYear(this.getContext()).keySet()){
            if(animalStr.equals(temp)){
                luck.setText(AnimalYearLuck.getAnimalYear(this.getContext()).get(temp));
                break;
            }
        }
    }
}
