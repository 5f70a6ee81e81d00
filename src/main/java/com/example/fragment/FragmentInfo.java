/*
 * Tab 0 of BaseActivity, 基本信息: the person and the birth moment in words. From its arguments
 * (time, name, city, sex, nickname, phone, calender, monthDouble) it shows the person's details,
 * the birth time as entered, the same moment in the solar and the lunar calendar, the solar term
 * and festivals of the birth day, the star sign of the solar date and the zodiac animal of the
 * lunar year. A lunar time ("农历", monthDouble "1" for a leap month) is turned into the solar
 * date first, as FragmentBase does.
 */
package com.example.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.ChineseCalendar;
import com.example.utils.ReadYaml;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentInfo extends Fragment {

    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    /** The sign that begins in each solar month, and the day it begins on. */
    private static final String[] STAR_NAMES = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
    private static final int[] STAR_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_info, container, false);
        Bundle bundle = getArguments();
        String time = bundle.getString("time").trim();
        String calender = bundle.getString("calender").trim();
        String monthDouble = bundle.getString("monthDouble");
        String nick = bundle.getString("nickname");
        String phone = bundle.getString("phone");

        ((TextView) view.findViewById(R.id.name_value)).setText(bundle.getString("name"));
        // As in FragmentBase, the text "null" means no nickname; a chart from the tests tab or a record has no phone either.
        ((TextView) view.findViewById(R.id.nick_value)).setText(nick == null || nick.equals("null") ? "" : nick);
        ((TextView) view.findViewById(R.id.sex_value)).setText(bundle.getString("sex"));
        ((TextView) view.findViewById(R.id.phone_value)).setText(phone == null || phone.equals("null") ? "" : phone);
        ((TextView) view.findViewById(R.id.address_value)).setText(bundle.getString("city"));

        String[] dateAndClock = time.split(" ");
        String[] ymd = dateAndClock[0].split("-");
        boolean leap = calender.equals("农历") && "1".equals(monthDouble);
        ((TextView) view.findViewById(R.id.person_date)).setText(calender + " " + ymd[0] + "-"
                + (leap ? "闰" : "") + ymd[1] + "-" + ymd[2] + " " + dateAndClock[1]);

        Calendar solar = FragmentDetail.solarBirth(time, calender, monthDouble);
        int year = solar.get(Calendar.YEAR);
        int month = solar.get(Calendar.MONTH) + 1;
        int day = solar.get(Calendar.DAY_OF_MONTH);
        int hour = solar.get(Calendar.HOUR_OF_DAY);
        ((TextView) view.findViewById(R.id.west_calender_value))
                .setText(year + "年" + month + "月" + day + "日 " + dateAndClock[1]);

        ChineseCalendar chineseCalendar = new ChineseCalendar();
        int[] lunarDate = chineseCalendar.computeBySolarDate2(year, month - 1, day);
        String[] lunarName = chineseCalendar.getFullLunarName_three(lunarDate[0]).split(" ");
        // 23 and 0 o'clock are both the 子 hour.
        String hourBranch = String.valueOf(BRANCHES.charAt((hour + 1) / 2 % 12));
        ((TextView) view.findViewById(R.id.calender_value))
                .setText(lunarName[0] + "年" + lunarName[1] + lunarName[2] + " " + hourBranch + "时");

        ChinaDateAndFestivals.Element element;
        try {
            element = ChinaDateAndFestivals.getCalendarDetail(year + "-" + month + "-" + day, "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        List<String> days = new ArrayList<>();
        for (String s : new String[]{element.getSolarTerms(), element.solarFestival, element.lunarFestival}) {
            if (!s.isEmpty()) {
                days.add(s);
            }
        }
        ((TextView) view.findViewById(R.id.festival_value)).setText(days.isEmpty() ? "无" : TextUtils.join(" ", days));

        int sign = month - 1;
        if (day < STAR_START_DAYS[sign]) {
            sign = (sign + 11) % 12;
        }
        ((TextView) view.findViewById(R.id.star_value)).setText(STAR_NAMES[sign]);
        // The animal is that of the lunar year.
        String yearBranch = lunarName[3].substring(1);
        ((TextView) view.findViewById(R.id.animal_value)).setText(yearBranch
                + ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/animalData.yaml")).get(yearBranch));
        return view;
    }
}
