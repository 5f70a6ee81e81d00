/*
 * Shows fixed good and bad trait text and a notice, then picks a luck text for the current year.
 * initLuckContent builds a year-month-day string from the clock and passes it to
 * ChinaDateAndFestivals. It then derives a key from the returned year field and looks that key up
 * in the map from AnimalYearLuck.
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

public class FragmentTiger extends Fragment {
     private TextView good;
     private TextView bad;
     private TextView alert;
     private TextView luck;
     private String goodStr = "雄心壮志，朝气蓬勃，积极乐观，勇于开拓；有爱心，很有正义感；敢想敢干。有勇有谋。";
     private String badStr = "自大、不谦虚，不退让，有自以为是的倾向；粗心大意，易动感情，很容易轻信他人。";
     /**
      * Static, so all instances share the last computed calendar element, and every call replaces
      * it.
      */
     private static ChinaDateAndFestivals.Element element;
     private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tigger, container, false);
        this.good = view.findViewById(R.id.good_text);
        this.bad = view.findViewById(R.id.bad_text);
        this.luck = view.findViewById(R.id.luck_text);
        this.alert = view.findViewById(R.id.alert_text);
        good.setText(goodStr);
        bad.setText(badStr);
        alert.setText(alert_content);
        // This call writes to luck, so it must stay after luck is bound above.
        initLuckContent();

        return view;
    }
 public void initLuckContent(){
    LocalDateTime today = null;
    String todayString;
    int year = 0;
    int month = 0;
    int day = 0;
    int hour = 0;
    // LocalDateTime needs API 26. Below that, the parts are read from Calendar instead.
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
     today = LocalDateTime.now();
     year = today.getYear();
     month = today.getMonthValue();
     day = today.getDayOfMonth();
     hour = today.getHour();
    } else {
     Calendar calendar = Calendar.getInstance();
     year = calendar.get(Calendar.YEAR);
     month = calendar.get(Calendar.MONTH) + 1;
     day = calendar.get(Calendar.DAY_OF_MONTH);
     hour = calendar.get(Calendar.HOUR_OF_DAY);
    }
     // The parts are not zero-padded, so month 3 and day 5 end the string in "-3-5".
     todayString = "" + year + "-" + month + "-" + day;
     try {
         element = ChinaDateAndFestivals.getCalendarDetail(todayString,"yyyy-MM-dd");
     } catch (ParseException e) {
         // A parse failure is rethrown unchecked, which ends view creation.
         throw new RuntimeException(e);
     }

     String animalYear = element.getcYear();
     // split("") gives one string per character, so [1] is the second character of the year text.
     // For example, a value "AB" gives "寅B". A value shorter than two characters throws.
     animalYear = "寅" + animalYear.split("")[1];
     // The first matching key wins. If no key matches, luck keeps whatever text the layout gave
     // it.
     for(String key:AnimalYearLuck.getAnimalYear(getContext()).keySet()){
         if(animalYear.equals(key)){
             luck.setText(AnimalYearLuck.getAnimalYear(getContext()).get(key));
             break;
         }
     }
 }



}
