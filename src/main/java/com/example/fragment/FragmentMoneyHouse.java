/*
 * Shows a birth chart's four two-character pillars, each character colored by element, and counts
 * how many of the chart's branches equal the storage branch of the day stem. onCreateView reads
 * the "lifeData" JSON from the hosting activity's intent. It writes the first character of each of
 * year, month, date and hour into the second row of views and the second character into the third
 * row. Each character is tinted by the colorMap key that contains it. The four second characters
 * are then checked against moneyHouseMap's entry for the date's first character, and the tally is
 * shown with fixed explanatory and disclaimer text.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.tcmapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentMoneyHouse extends Fragment {
    private LinearLayout linearLayout;
    private TextView moneyResult,twoRowYear,twoRowMonth,twoRowDate,twoRowHour,threeRowYear,threeRowMonth,
            threeRowDate,threeRowHour,moneyContent,alertText;

    private String moneyStr = "财库在命理学中具有重要的意义。拥有多个财库的人通常具有强烈的赚钱能力和理财能力，能够积累和保管大量的财富。然而，财库的存在也可能导致个人在金钱管理上出现问题，如过度消费或投资失误等。因此，了解自己的财库情况，有助于更好地管理个人财务，避免不必要的经济损失。";
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    /**
     * Maps a group of characters to a color resource. Lookups scan the keys for one that contains
     * a single character. No character appears in two keys, so the HashMap's iteration order does
     * not change which color is picked.
     */
    private static Map<String,Integer> colorMap = new HashMap<>();
    /**
     * Keyed by pairs of stems, and each stem appears in exactly one key, so a lookup by
     * containment finds at most one storage branch.
     */
    private static Map<String,String> moneyHouseMap = new HashMap<>();

    static {
        colorMap.put("甲乙", R.color.light_green);
        colorMap.put("丙丁", R.color.button_red);
        colorMap.put("戊己", R.color.light_earth);
        colorMap.put("庚辛", R.color.gold);
        colorMap.put("壬癸", R.color.light_blue);
        colorMap.put("子亥", R.color.light_blue);
        colorMap.put("寅卯", R.color.light_green);
        colorMap.put("巳午", R.color.button_red);
        colorMap.put("申酉", R.color.gold);
        colorMap.put("丑辰未戌", R.color.light_earth);
        //财库
        moneyHouseMap.put("甲乙","辰");
        moneyHouseMap.put("丙丁","丑");
        moneyHouseMap.put("戊己","辰");
        moneyHouseMap.put("庚辛","未");
        moneyHouseMap.put("壬癸","戌");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.fragment_money_house,viewGroup,false);

        // The activity must have been started with extras holding a "lifeData" string. Its year,
        // month, date and hour values must each have at least two characters. A missing extra, a
        // missing key or a shorter value throws here or at the indexing below.
        Bundle extras = getActivity().getIntent().getExtras();
        JSONObject jsonObject = JSON.parseObject(extras.getString("lifeData"));
        linearLayout = view.findViewById(R.id.main_layout);
        moneyResult = view.findViewById(R.id.money_result);
        twoRowYear = view.findViewById(R.id.money_two_row_year);
        twoRowMonth = view.findViewById(R.id.money_two_row_month);
        twoRowDate = view.findViewById(R.id.money_two_row_date);
        twoRowHour = view.findViewById(R.id.money_two_row_hour);
        threeRowYear = view.findViewById(R.id.money_three_row_year);
        threeRowMonth = view.findViewById(R.id.money_three_row_month);
        threeRowDate = view.findViewById(R.id.money_three_row_date);
        threeRowHour = view.findViewById(R.id.money_three_row_hour);
        moneyContent = view.findViewById(R.id.money_content);
        alertText = view.findViewById(R.id.alert_text);

        String year = jsonObject.get("year").toString();
        // split("") breaks the two-character value into single characters, so index 0 is the first
        // (stem) character and index 1 the second (branch) character.
        twoRowYear.setText(year.split("")[0]);
        Set<String > keys = colorMap.keySet();
        // The first key containing the character sets the color. If no key contains it, the view
        // keeps its layout color. The same lookup repeats for all eight characters below.
        for (String key:keys){
            if (key.contains(year.split("")[0])){
                twoRowYear.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }
        threeRowYear.setText(year.split("")[1]);
        for (String key:keys){
            if (key.contains(year.split("")[1])){
                threeRowYear.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        String month = jsonObject.get("month").toString();
        twoRowMonth.setText(month.split("")[0]);
        for (String key:keys){
            if (key.contains(month.split("")[0])){
                twoRowMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }
        threeRowMonth.setText(month.split("")[1]);
        for (String key:keys){
            if (key.contains(month.split("")[1])){
                threeRowMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        String date = jsonObject.get("date").toString();
        twoRowDate.setText(date.split("")[0]);
        for (String key:keys){
            if (key.contains(date.split("")[0])){
                twoRowDate.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }
        threeRowDate.setText(date.split("")[1]);
        for (String key:keys){
            if (key.contains(date.split("")[1])){
                threeRowDate.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        String hour = jsonObject.get("hour").toString();
        twoRowHour.setText(hour.split("")[0]);
        for (String key:keys){
            if (key.contains(hour.split("")[0])){
                twoRowHour.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }
        threeRowHour.setText(hour.split("")[1]);
        for (String key:keys){
            if (key.contains(hour.split("")[1])){
                threeRowHour.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        // Only the second characters are collected, so the storage branch is compared against the
        // four branches and never against the stems.
        List<String> sizodiacsList = new ArrayList<>();
        sizodiacsList.add(year.split("")[1]);
        sizodiacsList.add(month.split("")[1]);
        sizodiacsList.add(date.split("")[1]);
        sizodiacsList.add(hour.split("")[1]);

        // 取得日元的天干
        String dayStem = date.split("")[0];
        List<String> moneyHouseList = new ArrayList<>();
        // Only one key holds the day stem, so this loop adds matches for a single storage branch.
        // For example, day stem 甲 maps to 辰, and if the month and hour branches are 辰 the list
        // becomes [辰, 辰].
        Iterator<String> iterator = moneyHouseMap.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            if (key.contains(dayStem)){
                for (String s : sizodiacsList){
                    if (s.equals(moneyHouseMap.get(key))){
                        moneyHouseList.add(s);
                    }
                }
            }
        }
        // Tallies each branch, so [辰, 辰] gives {辰=2}. All matches share one branch, so the map
        // holds at most one entry.
        Map<String,Integer> moneyMap = new HashMap<>();
        for (String s : moneyHouseList){
            if (!moneyMap.keySet().contains(s)){
                moneyMap.put(s,1);
            }else {
                moneyMap.put(s,moneyMap.get(s)+1);
            }
        }

        // The map is empty when the day stem is in no key or when none of the four branches equals
        // its storage branch.
        if (moneyMap.size() == 0){
            moneyResult.setText("原局没有财库！");
        }else {

            StringBuilder stringBuilder = new StringBuilder();
            Set<String> moneyKey = moneyMap.keySet();
            // This loop variable shadows the moneyStr field. The field is untouched and is still
            // the text set below. With {辰=2} the result reads 财库：2个辰库.
            for (String moneyStr :moneyKey){
                stringBuilder.append(moneyMap.get(moneyStr) + "个" + moneyStr + "库");
            }
            moneyResult.setText("财库：" + stringBuilder.toString());
        }
        moneyContent.setText(moneyStr);
        alertText.setText(alert_content);

        return view;
    }
}
