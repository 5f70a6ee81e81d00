/*
 * Shows one set of characters three times, coloured from a fixed lookup table. onCreateView reads
 * the JSON string extra "lifeData" from the host activity's intent and takes its "year", "month",
 * "date" and "hour" values. For each value, the first character goes into an upper-row TextView
 * and the second into a lower-row TextView. Each character then gets the colour of the colorMap
 * key that contains it. The same four values fill the main grid, the age grid and the friend grid,
 * so all three grids always show the same text and colours.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.tcmapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 查看财富
 */
public class FragmentHouse extends Fragment {
    // 命理规则常量
    private static Map<String, Integer> colorMap = new HashMap<>();
    private static Map<String, String> moneyHouseMap = new HashMap<>();

    static {
        // Keys are groups of characters and values are colour resource ids. Lookup is by
        // String.contains, not by key equality, so 辰 finds the key 丑辰未戌. No character appears in
        // two keys, so the unordered HashMap iteration in onCreateView still gives each character
        // one fixed colour.
        colorMap.put("甲乙", R.color.light_green );
        colorMap.put("丙丁", R.color.button_red );
        colorMap.put("戊己", R.color.light_earth );
        colorMap.put("庚辛", R.color.gold );
        colorMap.put("壬癸", R.color.light_blue );
        colorMap.put("子亥", R.color.light_blue );
        colorMap.put("寅卯", R.color.light_green );
        colorMap.put("巳午", R.color.button_red );
        colorMap.put("申酉", R.color.gold );
        colorMap.put("丑辰未戌", R.color.light_earth );

        moneyHouseMap.put("甲乙", "辰");
        moneyHouseMap.put("丙丁", "丑");
        moneyHouseMap.put("戊己", "辰");
        moneyHouseMap.put("庚辛", "未");
        moneyHouseMap.put("壬癸", "戌");
    }

    // 天盘
    private TextView twoRowYear;
    /**
     * The twoRow* fields are bound to the house_three_row_* views and hold the first character of
     * each value.
     */
    private TextView twoRowMonth;
    private TextView twoRowDate;
    private TextView twoRowHour;
    // 地盘
    private TextView threeRowYear;
    /**
     * The threeRow* fields are bound to the house_four_row_* views and hold the second character
     * of each value.
     */
    private TextView threeRowMonth;
    private TextView threeRowDate;
    private TextView threeRowHour;
    // 年龄-天盘
    private TextView ageSkyYear;
    /**
     * The age grid is bound to house_age_three_row_* (upper) and house_age_five_row_* (lower) and
     * receives the same characters as the main grid.
     */
    private TextView ageSkyMonth;
    private TextView ageSkyDate;
    private TextView ageSkyHour;
    // 年龄-地盘
    private TextView ageLandYear;
    private TextView ageLandMonth;
    private TextView ageLandDate;
    private TextView ageLandHour;
    // 朋友-天盘
    private TextView friendSkyYear;
    /**
     * The friend grid is bound to house_friend_three_row_* and house_friend_four_row_* and repeats
     * the main grid's characters too.
     */
    private TextView friendSkyMonth;
    private TextView friendSkyDate;
    private TextView friendSkyHour;
    // 朋友-地盘
    private TextView friendLandYear;
    private TextView friendLandMonth;
    private TextView friendLandDate;
    private TextView friendLandHour;

    // 解释文本
    private String moneyStr = "财库在命理学中具有重要的意义。拥有多个财库的人通常具有强烈的赚钱能力和理财能力，能够积累和保管大量的财富。然而，财库的存在也可能导致个人在金钱管理上出现问题，如过度消费或投资失误等。因此，了解自己的财库情况，有助于更好地管理个人财务，避免不必要的经济损失。";

    // 提示内容
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    /**
     * Set to alert_content as the last step of onCreateView.
     */
    private TextView alertText;
    private LinearLayout linearLayout;
    private TextView moneyResult;
    private TextView moneyContent;

    /**
     * Requires that the activity intent has extras containing "lifeData", a JSON object whose four
     * values each have at least two characters. A missing extra or key throws
     * NullPointerException. A value that is too short throws ArrayIndexOutOfBoundsException. In
     * either case the fragment is not created.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house, container, false);
        // The data comes from the activity's intent, not from fragment arguments. getExtras()
        // returns null when the intent carries no extras, and the next line would then throw.
        Intent intent = getActivity().getIntent();
        Bundle bundleData = intent.getExtras();
        String lifeData = bundleData.getString("lifeData");
        // Every later get() assumes the keys year, month, date and hour exist. For a missing key,
        // get() returns null and toString() throws.
        JSONObject dataObj = JSON.parseObject(lifeData);

        // Each field is looked up once per inflation and refers to views in this view tree.
        twoRowYear = view.findViewById(R.id.house_three_row_year);
        twoRowMonth = view.findViewById(R.id.house_three_row_month);
        twoRowDate = view.findViewById(R.id.house_three_row_date);
        twoRowHour = view.findViewById(R.id.house_three_row_hour);
        threeRowYear = view.findViewById(R.id.house_four_row_year);
        threeRowMonth = view.findViewById(R.id.house_four_row_month);
        threeRowDate = view.findViewById(R.id.house_four_row_date);
        threeRowHour = view.findViewById(R.id.house_four_row_hour);
        ageSkyYear = view.findViewById(R.id.house_age_three_row_year);
        ageSkyMonth = view.findViewById(R.id.house_age_three_row_month);
        ageSkyDate = view.findViewById(R.id.house_age_three_row_date);
        ageSkyHour = view.findViewById(R.id.house_age_three_row_hour);
        ageLandYear = view.findViewById(R.id.house_age_five_row_year);
        ageLandMonth = view.findViewById(R.id.house_age_five_row_month);
        ageLandDate = view.findViewById(R.id.house_age_five_row_date);
        ageLandHour = view.findViewById(R.id.house_age_five_row_hour);
        friendSkyYear = view.findViewById(R.id.house_friend_three_row_year);
        friendSkyMonth = view.findViewById(R.id.house_friend_three_row_month);
        friendSkyDate = view.findViewById(R.id.house_friend_three_row_date);
        friendSkyHour = view.findViewById(R.id.house_friend_three_row_hour);
        friendLandYear = view.findViewById(R.id.house_friend_four_row_year);
        friendLandMonth = view.findViewById(R.id.house_friend_four_row_month);
        friendLandDate = view.findViewById(R.id.house_friend_four_row_date);
        friendLandHour = view.findViewById(R.id.house_friend_four_row_hour);

        alertText = view.findViewById(R.id.alert_text);

        // 天盘
        String stem = dataObj.get("year").toString();
        // split("") cuts the string into one-character strings, so [0] is the first character. For
        // a year value of 甲子, 甲 goes here and 子 goes to threeRowYear.
        twoRowYear.setText(stem.split("")[0]);
        // Scans the ten colorMap keys and stops at the first key whose text contains the
        // character. For 甲 the key 甲乙 matches and the colour becomes light_green. A character
        // found in no key keeps the layout's default colour.
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                // getColor turns the resource id into an actual colour value, which is what
                // setTextColor expects.
                twoRowYear.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // Second character of the year. With 甲子, 子 matches the key 子亥 and is painted light_blue.
        threeRowYear.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                threeRowYear.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // stem is overwritten for each key, so both characters of a value must be used before the
        // next reassignment.
        stem = dataObj.get("month").toString();
        twoRowMonth.setText(stem.split("")[0]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                twoRowMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // A value with fewer than two characters throws at [1]. The remaining cells and the alert
        // text are then never set.
        threeRowMonth.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                threeRowMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // An empty value splits into a single empty string. Then [0] is "", and contains("") is
        // true for every key, so the colour comes from whichever key the HashMap yields first. The
        // [1] access below then throws.
        stem = dataObj.get("date").toString();
        twoRowDate.setText(stem.split("")[0]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                twoRowDate.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // Second character of the date, coloured the same way.
        threeRowDate.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                threeRowDate.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // The hour pair finishes the main grid.
        stem = dataObj.get("hour").toString();
        twoRowHour.setText(stem.split("")[0]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                twoRowHour.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // Lower hour cell. After this line, all eight main-grid cells are set.
        threeRowHour.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                threeRowHour.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕


        // The age grid rereads year from dataObj and repeats the main grid's steps, so its cells
        // always equal twoRowYear and threeRowYear.
        stem = dataObj.get("year").toString();
        ageSkyYear.setText(stem.split("")[0]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                ageSkyYear.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // Lower age cell, shown in the house_age_five_row_year view.
        ageLandYear.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                ageLandYear.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // Month for the age grid. Its text and colour match twoRowMonth.
        stem = dataObj.get("month").toString();
        ageSkyMonth.setText(stem.split("")[0]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                ageSkyMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        ageLandMonth.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                ageLandMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // Date for the age grid, with the same lookup.
        stem = dataObj.get("date").toString();
        ageSkyDate.setText(stem.split("")[0]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                ageSkyDate.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        ageLandDate.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                ageLandDate.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // Hour for the age grid. The next block fills its lower cell.
        stem = dataObj.get("hour").toString();
        ageSkyHour.setText(stem.split("")[0]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                ageSkyHour.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        ageLandHour.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                ageLandHour.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕


        // The friend grid is a third copy of the same characters and colours, filled in the same
        // year, month, date, hour order.
        stem = dataObj.get("year").toString();
        friendSkyYear.setText(stem.split("")[0]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                friendSkyYear.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        friendLandYear.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                friendLandYear.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // Friend month, from the same "month" value as the other grids.
        stem = dataObj.get("month").toString();
        friendSkyMonth.setText(stem.split("")[0]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                friendSkyMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        friendLandMonth.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                friendLandMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        stem = dataObj.get("date").toString();
        friendSkyDate.setText(stem.split("")[0]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                friendSkyDate.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        friendLandDate.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                friendLandDate.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // Friend hour. This is the last pair read from dataObj.
        stem = dataObj.get("hour").toString();
        friendSkyHour.setText(stem.split("")[0]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[0])) {
                friendSkyHour.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        friendLandHour.setText(stem.split("")[1]);
        for (String str : colorMap.keySet()) {
            if (str.contains(stem.split("")[1])) {
                friendLandHour.setTextColor(getActivity().getResources().getColor(colorMap.get(str)));
                break;
            }
        } // 赋值完毕

        // Runs only if every pair above was filled, because any earlier exception leaves
        // onCreateView.
        alertText.setText(alert_content);
        // Inflated with attachToRoot false. The fragment framework adds the view to the container.
        return view;
    }
}
