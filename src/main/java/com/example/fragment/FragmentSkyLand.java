/*
 * Builds a chart screen from a JSON string stored under lifeData in the host activity's intent
 * extras. Seven two-character values (year, month, date, hour, yun, runYear, runMonth) are each
 * split into a first character for the top row and a second character for the bottom row, and each
 * cell is coloured by the colorMap group that contains it. loadData must fill the three static
 * lookup maps first. The characters are then paired by skyUnion or grouped in threes by
 * landThreeUnion, every ordering is looked up in those maps, and each match is rendered as text
 * rows appended under main_layout, followed by a fixed disclaimer banner.
 */
package com.example.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.tcmapp.R;
import com.example.utils.ReadYaml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A Fragment whose work all happens in onCreateView. skyUnion and landThreeUnion only build
 * combination strings. dp2px needs an attached context. loadData reassigns the static maps that
 * the relation searches read.
 */
public class FragmentSkyLand extends Fragment {
    /**
     * Root container found as main_layout. Every dynamically built section is appended to it in
     * the order onCreateView creates them, so reordering those blocks changes the on-screen order.
     */
    private LinearLayout linearLayout;
    /**
     * Maps a group of characters to a colour resource, and a character is matched by finding the
     * key that contains it. No character appears in two keys, so at most one key can match and the
     * unspecified HashMap iteration order cannot change the result. A character outside every key
     * keeps the layout's default text colour.
     */
    private static Map<String,Integer> colorMap = new HashMap<String,Integer>(){{
        put("甲乙", R.color.light_green);
        put("丙丁", R.color.button_red);
        put("戊己", R.color.light_earth);
        put("庚辛", R.color.gold);
        put("壬癸", R.color.light_blue);
        put("子亥", R.color.light_blue);
        put("寅卯", R.color.light_green);
        put("巳午", R.color.button_red);
        put("申酉", R.color.gold);
        put("丑辰未戌", R.color.light_earth);
    }};
    /**
     * Top row: each view shows the first character of the JSON value with the matching name (year,
     * month, date, hour, yun, runYear, runMonth).
     */
    private TextView twoRowYear,twoRowMonth,twoRowDate,twoRowHour,twoRowYun,twoRowRunYear,twoRowRunMonth;
    /**
     * Bottom row: the same seven values, showing their second character.
     */
    private TextView threeRowYear,threeRowMonth,threeRowDate,threeRowHour,threeRowYun,threeRowRunYear,threeRowRunMonth;
    /**
     * Pair lookup for first characters, keyed by two-character strings; the rendering code scans
     * its values for 合 or 克. It is static, so it is shared by every instance and reassigned by
     * loadData on each view creation.
     */
    private static Map<String,String> skyMap = new HashMap<>();
    /**
     * Pair lookup for second characters; the rendering code scans its values for 合, 刑, 冲 and 害.
     */
    private static Map<String,String> landMapOne = new HashMap<>();
    /**
     * Lookup keyed by three-character strings; values are scanned for 合, 会 and 刑 to sort matches
     * into three separate sections.
     */
    private static Map<String,String> landMapTwo = new HashMap<>();
    /**
     * Disclaimer text placed in the banner that always ends the layout.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    /**
     * Inflates the layout, fills both character rows, then derives and shows the relation
     * sections, all synchronously, so the returned view already holds every dynamic child. Each
     * JSON value is indexed at 0 and 1 after split(""). A value shorter than two characters
     * therefore throws ArrayIndexOutOfBoundsException, and a missing key throws
     * NullPointerException from toString().
     */
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sky_land, container, false);

        // The data comes from the host activity's intent, not from fragment arguments, so the
        // activity must be started with a lifeData string extra. With no extras at all, getString
        // is called on null.
        Bundle datas = this.getActivity().getIntent().getExtras();
        // lifeData must parse to a JSON object whose year, month, date, hour, yun, runYear and
        // runMonth fields each stringify to at least two characters.
        JSONObject datasMap = JSON.parseObject(datas.getString("lifeData"));

        // Must be found before any section is built, since every later addView for a section
        // targets this container.
        linearLayout = view.findViewById(R.id.main_layout);

        //天干数组
        twoRowYear = view.findViewById(R.id.two_row_year);
        twoRowMonth = view.findViewById(R.id.two_row_month);
        twoRowDate = view.findViewById(R.id.two_row_date);
        twoRowHour = view.findViewById(R.id.two_row_hour);
        twoRowYun = view.findViewById(R.id.two_row_yun);
        twoRowRunYear = view.findViewById(R.id.two_row_run_year);
        twoRowRunMonth = view.findViewById(R.id.two_row_run_month);
        //地支数组
        threeRowYear = view.findViewById(R.id.three_row_year);
        // All fourteen cell ids must exist in fragment_sky_land; a missing one leaves a null field
        // that fails at its setText call below.
        threeRowMonth = view.findViewById(R.id.three_row_month);
        threeRowDate = view.findViewById(R.id.three_row_date);
        threeRowHour = view.findViewById(R.id.three_row_hour);
        threeRowYun = view.findViewById(R.id.three_row_yun);
        threeRowRunYear = view.findViewById(R.id.three_row_run_year);
        threeRowRunMonth = view.findViewById(R.id.three_row_run_month);

        // Must run before the relation searches, which read skyMap, landMapOne and landMapTwo.
        // Until it runs, those fields hold the empty initial maps or whatever a previous call
        // loaded.
        loadData();

        //生辰的年天干
        String yearStr = datasMap.get("year").toString();
        // Index 0 is taken as the first character. For a value "XY", the top cell shows X and the
        // bottom cell, filled further down, shows Y.
        twoRowYear.setText(yearStr.split("")[0]);
        // Colour lookup: walk the colorMap keys and stop at the first one containing the
        // character. If none contains it, setTextColor is never called. The same loop is repeated
        // for each of the fourteen cells.
        Iterator yearIter = colorMap.keySet().iterator();
        while (yearIter.hasNext()){
            String key = yearIter.next().toString();
            // contains matches substrings, so a single character matches a four-character key just
            // as it matches a two-character key.
            if(key.contains(yearStr.split("")[0])){
                twoRowYear.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        //生辰的年地支
        threeRowYear.setText(yearStr.split("")[1]);
        // Bottom cell for the same value, using the same search on index 1.
        Iterator yearTwoIter = colorMap.keySet().iterator();
        while (yearTwoIter.hasNext()){
            String key = yearTwoIter.next().toString();
            if(key.contains(yearStr.split("")[1])){
                threeRowYear.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        //生辰的月天干
        String monthStr = datasMap.get("month").toString();
        // Month, date and hour follow the year pattern exactly: first character to the top row,
        // second to the bottom row, each coloured on its own.
        twoRowMonth.setText(monthStr.split("")[0]);
        Iterator monthIter = colorMap.keySet().iterator();
        while (monthIter.hasNext()){
            String key = monthIter.next().toString();
            if(key.contains(monthStr.split("")[0])){
                twoRowMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        //生辰的月地支
        threeRowMonth.setText(monthStr.split("")[1]);
        Iterator monthTwoIter = colorMap.keySet().iterator();
        while (monthTwoIter.hasNext()){
            String key = monthTwoIter.next().toString();
            if(key.contains(monthStr.split("")[1])){
                threeRowMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        //生辰的日天干
        String dateStr = datasMap.get("date").toString();
        twoRowDate.setText(dateStr.split("")[0]);
        Iterator dateIter = colorMap.keySet().iterator();
        while (dateIter.hasNext()){
            String key = dateIter.next().toString();
            if(key.contains(dateStr.split("")[0])){
                twoRowDate.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        //生辰的日地支
        threeRowDate.setText(dateStr.split("")[1]);
        Iterator dateTwoIter = colorMap.keySet().iterator();
        while (dateTwoIter.hasNext()){
            String key = dateTwoIter.next().toString();
            if(key.contains(dateStr.split("")[1])){
                threeRowDate.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        //生辰的时天干
        String hourStr = datasMap.get("hour").toString();
        twoRowHour.setText(hourStr.split("")[0]);
        Iterator hourIter = colorMap.keySet().iterator();
        while (hourIter.hasNext()){
            String key = hourIter.next().toString();
            if(key.contains(hourStr.split("")[0])){
                twoRowHour.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        //生辰的时地支
        threeRowHour.setText(hourStr.split("")[1]);
        Iterator hourTwoIter = colorMap.keySet().iterator();
        while (hourTwoIter.hasNext()){
            String key = hourTwoIter.next().toString();
            if(key.contains(hourStr.split("")[1])){
                threeRowHour.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        //生辰的运天干、地支
        String yunStr = datasMap.get("yun").toString();
        // yun, runYear and runMonth are displayed like the four birth values, but they also serve
        // as the running values in the comparisons below.
        twoRowYun.setText(yunStr.split("")[0]);
        Iterator yunIter = colorMap.keySet().iterator();
        while (yunIter.hasNext()){
            String key = yunIter.next().toString();
            if(key.contains(yunStr.split("")[0])){
                twoRowYun.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }
        // The second character of yun goes to the bottom row and is coloured by the same key
        // search.
        threeRowYun.setText(yunStr.split("")[1]);
        Iterator yunTwoIter = colorMap.keySet().iterator();
        while (yunTwoIter.hasNext()){
            String key = yunTwoIter.next().toString();
            if(key.contains(yunStr.split("")[1])){
                threeRowYun.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        //生辰的运年天干、地支
        String runYearStr = datasMap.get("runYear").toString();
        twoRowRunYear.setText(runYearStr.split("")[0]);
        Iterator runYearIter = colorMap.keySet().iterator();
        while (runYearIter.hasNext()){
            String key = runYearIter.next().toString();
            if(key.contains(runYearStr.split("")[0])){
                twoRowRunYear.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }
        threeRowRunYear.setText(runYearStr.split("")[1]);
        Iterator runYearTwoIter = colorMap.keySet().iterator();
        while (runYearTwoIter.hasNext()){
            String key = runYearTwoIter.next().toString();
            if(key.contains(runYearStr.split("")[1])){
                threeRowRunYear.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        //生辰的运月天干、地支
        String runMonthStr = datasMap.get("runMonth").toString();
        twoRowRunMonth.setText(runMonthStr.split("")[0]);
        Iterator runMonthIter = colorMap.keySet().iterator();
        while (runMonthIter.hasNext()){
            String key = runMonthIter.next().toString();
            if(key.contains(runMonthStr.split("")[0])){
                twoRowRunMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }
        threeRowRunMonth.setText(runMonthStr.split("")[1]);
        Iterator runMonthTwoIter = colorMap.keySet().iterator();
        while (runMonthTwoIter.hasNext()){
            String key = runMonthTwoIter.next().toString();
            if(key.contains(runMonthStr.split("")[1])){
                threeRowRunMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(key)));
                break;
            }
        }

        //天干冲合
        ArrayList<String> sky = new ArrayList();
        // First characters of the four birth values, in the order year, month, date, hour.
        // skyUnion turns these into every pair within the birth values.
        sky.add(yearStr.split("")[0]);
        sky.add(monthStr.split("")[0]);
        sky.add(dateStr.split("")[0]);
        sky.add(hourStr.split("")[0]);

        List<String> skyOne = new ArrayList();
        // The yun first character is paired with each birth first character, yun first. These four
        // pairs are used directly without skyUnion, so yun is not paired with runYear or runMonth
        // in this list.
        skyOne.add(yunStr.split("")[0] + yearStr.split("")[0]);
        skyOne.add(yunStr.split("")[0] + monthStr.split("")[0]);
        skyOne.add(yunStr.split("")[0] + dateStr.split("")[0]);
        skyOne.add(yunStr.split("")[0] + hourStr.split("")[0]);

        List<String> skyTwo = new ArrayList();
        // The same four pairings, led by the runYear first character.
        skyTwo.add(runYearStr.split("")[0] + yearStr.split("")[0]);
        skyTwo.add(runYearStr.split("")[0] + monthStr.split("")[0]);
        skyTwo.add(runYearStr.split("")[0] + dateStr.split("")[0]);
        skyTwo.add(runYearStr.split("")[0] + hourStr.split("")[0]);

        List<String> skyThree = new ArrayList();
        // The same four pairings, led by the runMonth first character.
        skyThree.add(runMonthStr.split("")[0] + yearStr.split("")[0]);
        skyThree.add(runMonthStr.split("")[0] + monthStr.split("")[0]);
        skyThree.add(runMonthStr.split("")[0] + dateStr.split("")[0]);
        skyThree.add(runMonthStr.split("")[0] + hourStr.split("")[0]);

        ArrayList<String> skyFour = new ArrayList();
        // The three running first characters, which skyUnion pairs among themselves for the last
        // row of the section.
        skyFour.add(yunStr.split("")[0]);
        skyFour.add(runYearStr.split("")[0]);
        skyFour.add(runMonthStr.split("")[0]);

        //两两组合
        List<String> skyOneFinal = skyUnion(sky);
        // Three inputs give three pairs: yun+runYear, yun+runMonth, runYear+runMonth.
        List<String> skyTwoFinal = skyUnion(skyFour);


        // One result list per row of the first section. copySky holds pairs within the birth
        // values, copySkyOne to copySkyThree hold yun, runYear and runMonth against them, and
        // copySkyFour holds pairs among the running values. Each list holds skyMap keys in
        // first-found order with no duplicates.
        List<String> copySky = new ArrayList();
        List<String> copySkyOne = new ArrayList();
        List<String> copySkyTwo = new ArrayList();
        List<String> copySkyThree = new ArrayList();
        List<String> copySkyFour = new ArrayList();
        //寻找冲合关系
        for (String skyStr:skyOneFinal) {
            // A pair is kept as written if skyMap has it. The list check drops repeats, such as
            // when two birth values share a first character and produce the same pair twice.
            if (skyMap.keySet().contains(skyStr) && !copySky.contains(skyStr)){
                copySky.add(skyStr);
            }
            // The reversed pair is also tried, because skyMap keys have a fixed character order
            // while pair order here follows position. For a pair XY, both XY and YX are checked,
            // and both are kept if both are keys. A pair of identical characters reverses to
            // itself and is deduplicated.
            String newSkyStr = skyStr.split("")[1] + skyStr.split("")[0];
            if (skyMap.keySet().contains(newSkyStr) && !copySky.contains(newSkyStr)){
                copySky.add(newSkyStr);
            }
        }
        // The next loops repeat the forward-and-reversed search on the other pair lists, each into
        // its own result list so the rows stay separate.
        for (String skyStr:skyOne) {
            if (skyMap.keySet().contains(skyStr) && !copySkyOne.contains(skyStr)){
                copySkyOne.add(skyStr);
            }
            String newSkyStr = skyStr.split("")[1] + skyStr.split("")[0];
            if (skyMap.keySet().contains(newSkyStr) && !copySkyOne.contains(newSkyStr)){
                copySkyOne.add(newSkyStr);
            }
        }
        for (String skyStr:skyTwo) {
            if (skyMap.keySet().contains(skyStr) && !copySkyTwo.contains(skyStr)){
                copySkyTwo.add(skyStr);
            }
            String newSkyStr = skyStr.split("")[1] + skyStr.split("")[0];
            if (skyMap.keySet().contains(newSkyStr) && !copySkyTwo.contains(newSkyStr)){
                copySkyTwo.add(newSkyStr);
            }
        }
        for (String skyStr:skyThree) {
            if (skyMap.keySet().contains(skyStr) && !copySkyThree.contains(skyStr)){
                copySkyThree.add(skyStr);
            }
            String newSkyStr = skyStr.split("")[1] + skyStr.split("")[0];
            if (skyMap.keySet().contains(newSkyStr) && !copySkyThree.contains(newSkyStr)){
                copySkyThree.add(newSkyStr);
            }
        }
        // Pairs among the three running values go to copySkyFour, which feeds the last stem row.
        for (String skyStr:skyTwoFinal) {
            if (skyMap.keySet().contains(skyStr) && !copySkyFour.contains(skyStr)){
                copySkyFour.add(skyStr);
            }
            String newSkyStr = skyStr.split("")[1] + skyStr.split("")[0];
            if (skyMap.keySet().contains(newSkyStr) && !copySkyFour.contains(newSkyStr)){
                copySkyFour.add(newSkyStr);
            }
        }

        //生辰的地支冲合
        ArrayList<String> land = new ArrayList();
        // Second characters of the birth values, in the same order as the first-character list.
        // The search below mirrors the first-character search but looks pairs up in landMapOne.
        land.add(yearStr.split("")[1]);
        land.add(monthStr.split("")[1]);
        land.add(dateStr.split("")[1]);
        land.add(hourStr.split("")[1]);

        List<String> landOne = new ArrayList();
        // As in skyOne, the running value's character comes first in each of the four pairs.
        landOne.add(yunStr.split("")[1] + yearStr.split("")[1]);
        landOne.add(yunStr.split("")[1] + monthStr.split("")[1]);
        landOne.add(yunStr.split("")[1] + dateStr.split("")[1]);
        landOne.add(yunStr.split("")[1] + hourStr.split("")[1]);

        List<String> landTwo = new ArrayList();
        landTwo.add(runYearStr.split("")[1] + yearStr.split("")[1]);
        landTwo.add(runYearStr.split("")[1] + monthStr.split("")[1]);
        landTwo.add(runYearStr.split("")[1] + dateStr.split("")[1]);
        landTwo.add(runYearStr.split("")[1] + hourStr.split("")[1]);

        List<String> landThree = new ArrayList();
        landThree.add(runMonthStr.split("")[1] + yearStr.split("")[1]);
        landThree.add(runMonthStr.split("")[1] + monthStr.split("")[1]);
        landThree.add(runMonthStr.split("")[1] + dateStr.split("")[1]);
        landThree.add(runMonthStr.split("")[1] + hourStr.split("")[1]);

        ArrayList<String> landFour = new ArrayList();
        landFour.add(yunStr.split("")[1]);
        landFour.add(runYearStr.split("")[1]);
        landFour.add(runMonthStr.split("")[1]);

        //两两组合
        List<String> landOneFinal = skyUnion(land);
        List<String> landTwoFinal = skyUnion(landFour);

        // Result lists for the five rows of the second-character section, parallel to the five
        // lists of the first section.
        List<String> copyLand = new ArrayList();
        List<String> copyLandOne = new ArrayList();
        List<String> copyLandTwo = new ArrayList();
        List<String> copyLandThree = new ArrayList();
        List<String> copyLandFour = new ArrayList();
        //寻找冲合关系
        for (String landStr:landOneFinal) {
            // The same forward check against landMapOne, with duplicate suppression.
            if (landMapOne.keySet().contains(landStr) && !copyLand.contains(landStr)){
                copyLand.add(landStr);
            }
            // The reversed pair is checked too, so a key stored in either order is found; e.g. the
            // pair XY also finds the key YX.
            String landTwoStr = landStr.split("")[1] + landStr.split("")[0];
            if (landMapOne.keySet().contains(landTwoStr) && !copyLand.contains(landTwoStr)){
                copyLand.add(landTwoStr);
            }
        }
        for (String landStr:landOne) {
            if (landMapOne.keySet().contains(landStr) && !copyLandOne.contains(landStr)){
                copyLandOne.add(landStr);
            }
            String landTwoStr = landStr.split("")[1] + landStr.split("")[0];
            if (landMapOne.keySet().contains(landTwoStr) && !copyLandOne.contains(landTwoStr)){
                copyLandOne.add(landTwoStr);
            }
        }
        for (String landStr:landTwo) {
            if (landMapOne.keySet().contains(landStr) && !copyLandTwo.contains(landStr)){
                copyLandTwo.add(landStr);
            }
            String landTwoStr = landStr.split("")[1] + landStr.split("")[0];
            if (landMapOne.keySet().contains(landTwoStr) && !copyLandTwo.contains(landTwoStr)){
                copyLandTwo.add(landTwoStr);
            }
        }
        for (String landStr:landThree) {
            if (landMapOne.keySet().contains(landStr) && !copyLandThree.contains(landStr)){
                copyLandThree.add(landStr);
            }
            String landTwoStr = landStr.split("")[1] + landStr.split("")[0];
            if (landMapOne.keySet().contains(landTwoStr) && !copyLandThree.contains(landTwoStr)){
                copyLandThree.add(landTwoStr);
            }
        }
        for (String landStr:landTwoFinal) {
            if (landMapOne.keySet().contains(landStr) && !copyLandFour.contains(landStr)){
                copyLandFour.add(landStr);
            }
            String landTwoStr = landStr.split("")[1] + landStr.split("")[0];
            if (landMapOne.keySet().contains(landTwoStr) && !copyLandFour.contains(landTwoStr)){
                copyLandFour.add(landTwoStr);
            }
        }

        // Created unconditionally so the row blocks below can add to it, but attached to the
        // screen only when at least one of the five lists is non-empty. Every row block also
        // requires a non-empty list, so rows never go into a detached container.
        LinearLayout skyLayout = new LinearLayout(getActivity());
        // One title and one rounded container cover the whole first section, shown only if any of
        // the five searches found something.
        if (copySky.size() > 0 || copySkyOne.size() > 0 || copySkyTwo.size() > 0 || copySkyThree.size() > 0 || copySkyFour.size() > 0){
            TextView twoRowTitle = new TextView(getActivity());
            // FILL_PARENT is the older name of MATCH_PARENT, and both give full width.
            twoRowTitle.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            twoRowTitle.setText("天干合克");
            twoRowTitle.setPadding(20,0,0,0);
            twoRowTitle.setGravity(Gravity.LEFT);
            // Section titles use 15sp and row text below uses 13sp.
            twoRowTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            linearLayout.addView(twoRowTitle);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins and paddings in the pair sections are raw pixel values not passed through
            // dp2px, so their physical size depends on screen density.
            layoutParams.topMargin = 10;
            skyLayout.setLayoutParams(layoutParams);
            skyLayout.setOrientation(LinearLayout.VERTICAL);
            skyLayout.setGravity(Gravity.CENTER_VERTICAL);
            skyLayout.setPadding(10,10,10,10);
            skyLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.corner_ten_element));
            linearLayout.addView(skyLayout);
        }

        // Row for pairs found within the birth values. Each row is a horizontal LinearLayout
        // holding a single TextView.
        if (copySky.size() > 0){
            LinearLayout oneRowLayout = new LinearLayout(getActivity());
            oneRowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            oneRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            oneRowLayout.setGravity(Gravity.CENTER_VERTICAL);

            StringBuilder oneText = new StringBuilder();
            Iterator oneIter = copySky.iterator();
            while (oneIter.hasNext()){
                String mapStr = oneIter.next().toString();
                // A value containing 合 is shown as the key followed by the value; e.g. key XY with
                // value abc becomes "XYabc；".
                if (skyMap.keySet().contains(mapStr) && skyMap.get(mapStr).contains("合")){
                    String bnStr = mapStr + skyMap.get(mapStr) + "；";
                    oneText = oneText.append(bnStr);
                }
                // A value containing 克 is interleaved as key[0], value[0], value[1], key[1],
                // value[2]. For key XY and value abc the text is "XabYc；", so the value needs at
                // least three characters. The two checks are independent, so a value containing
                // both markers contributes two entries.
                if (skyMap.keySet().contains(mapStr) && skyMap.get(mapStr).contains("克")){
                    String bnStr = mapStr.split("")[0] + skyMap.get(mapStr).split("")[0] + skyMap.get(mapStr).split("")[1] + mapStr.split("")[1] + skyMap.get(mapStr).split("")[2] + "；";
                    oneText.append(bnStr);
                }
            }

            TextView oneRowText = new TextView(getActivity());
            oneRowText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Each entry ends with a full-width semicolon, so the row text ends with one. The
            // prefix names which comparison the row shows.
            oneRowText.setText("原局：" + oneText.toString());
            oneRowText.setPadding(30,0,0,0);
            oneRowText.setGravity(Gravity.LEFT);
            oneRowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            oneRowLayout.addView(oneRowText);
            skyLayout.addView(oneRowLayout);

        }

        if (copySkyOne.size() > 0){
            LinearLayout twoRowLayout = new LinearLayout(getActivity());
            twoRowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            twoRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            twoRowLayout.setGravity(Gravity.CENTER_VERTICAL);
            // Rows after the first get 10px top padding to separate them, while the first row of
            // this section has none.
            twoRowLayout.setPadding(0,10,0,0);

            StringBuilder twoText = new StringBuilder();
            Iterator twoIter = copySkyOne.iterator();
            while (twoIter.hasNext()){
                String mapStr = twoIter.next().toString();
                if (skyMap.keySet().contains(mapStr) && skyMap.get(mapStr).contains("合")){
                    String bnStr = mapStr + skyMap.get(mapStr) + "；";
                    twoText.append(bnStr);
                }
                if (skyMap.keySet().contains(mapStr) && skyMap.get(mapStr).contains("克")){
                    String bnStr = mapStr.split("")[0] + skyMap.get(mapStr).split("")[0] + skyMap.get(mapStr).split("")[1] + mapStr.split("")[1] + skyMap.get(mapStr).split("")[2] + "；";
                    twoText.append(bnStr);
                }
            }

            TextView twoRowText = new TextView(getActivity());
            twoRowText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Same rendering as the first row, fed by the yun comparisons. The rows for runYear
            // and runMonth below repeat this with their own lists and prefixes.
            twoRowText.setText("大运原局：" + twoText.toString());
            twoRowText.setPadding(30,0,0,0);
            twoRowText.setGravity(Gravity.LEFT);
            twoRowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            twoRowLayout.addView(twoRowText);
            skyLayout.addView(twoRowLayout);

        }

        if (copySkyTwo.size() > 0){
            LinearLayout threeRowLayout = new LinearLayout(getActivity());
            threeRowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            threeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            threeRowLayout.setGravity(Gravity.CENTER_VERTICAL);
            threeRowLayout.setPadding(0,10,0,0);

            StringBuilder threeText = new StringBuilder();
            Iterator threeIter = copySkyTwo.iterator();
            while (threeIter.hasNext()){
                String mapStr = threeIter.next().toString();
                if (skyMap.keySet().contains(mapStr) && skyMap.get(mapStr).contains("合")){
                    String bnStr = mapStr + skyMap.get(mapStr) + "；";
                    threeText.append(bnStr);
                }
                if (skyMap.keySet().contains(mapStr) && skyMap.get(mapStr).contains("克")){
                    String bnStr = mapStr.split("")[0] + skyMap.get(mapStr).split("")[0] + skyMap.get(mapStr).split("")[1] + mapStr.split("")[1] + skyMap.get(mapStr).split("")[2] + "；";
                    threeText.append(bnStr);
                }
            }

            TextView threeRowText = new TextView(getActivity());
            threeRowText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            threeRowText.setText("流年原局：" + threeText.toString());
            threeRowText.setPadding(30,0,0,0);
            threeRowText.setGravity(Gravity.LEFT);
            threeRowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            threeRowLayout.addView(threeRowText);
            skyLayout.addView(threeRowLayout);

        }

        if (copySkyThree.size() > 0){
            LinearLayout fourRowLayout = new LinearLayout(getActivity());
            fourRowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            fourRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            fourRowLayout.setGravity(Gravity.CENTER_VERTICAL);
            fourRowLayout.setPadding(0,10,0,0);

            StringBuilder fourText = new StringBuilder();
            Iterator fourIter = copySkyThree.iterator();
            while (fourIter.hasNext()){
                String mapStr = fourIter.next().toString();
                if (skyMap.keySet().contains(mapStr) && skyMap.get(mapStr).contains("合")){
                    String bnStr = mapStr + skyMap.get(mapStr) + "；";
                    fourText.append(bnStr);
                }
                if (skyMap.keySet().contains(mapStr) && skyMap.get(mapStr).contains("克")){
                    String bnStr = mapStr.split("")[0] + skyMap.get(mapStr).split("")[0] + skyMap.get(mapStr).split("")[1] + mapStr.split("")[1] + skyMap.get(mapStr).split("")[2] + "；";
                    fourText.append(bnStr);
                }
            }

            TextView fourRowText = new TextView(getActivity());
            fourRowText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            fourRowText.setText("流月原局：" + fourText.toString());
            fourRowText.setPadding(30,0,0,0);
            fourRowText.setGravity(Gravity.LEFT);
            fourRowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            fourRowLayout.addView(fourRowText);
            skyLayout.addView(fourRowLayout);

        }

        // Last row of the first section, for pairs among yun, runYear and runMonth only.
        if (copySkyFour.size() > 0){
            LinearLayout fiveRowLayout = new LinearLayout(getActivity());
            fiveRowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            fiveRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            fiveRowLayout.setGravity(Gravity.CENTER_VERTICAL);
            fiveRowLayout.setPadding(0,10,0,0);

            StringBuilder fiveText = new StringBuilder();
            Iterator fiveIter = copySkyFour.iterator();
            while (fiveIter.hasNext()){
                String mapStr = fiveIter.next().toString();
                if (skyMap.keySet().contains(mapStr) && skyMap.get(mapStr).contains("合")){
                    String bnStr = mapStr + skyMap.get(mapStr) + "；";
                    fiveText.append(bnStr);
                }
                if (skyMap.keySet().contains(mapStr) && skyMap.get(mapStr).contains("克")){
                    String bnStr = mapStr.split("")[0] + skyMap.get(mapStr).split("")[0] + skyMap.get(mapStr).split("")[1] + mapStr.split("")[1] + skyMap.get(mapStr).split("")[2] + "；";
                    fiveText.append(bnStr);
                }
            }

            TextView fiveRowText = new TextView(getActivity());
            fiveRowText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            fiveRowText.setText("大运流年流月：" + fiveText.toString());
            fiveRowText.setPadding(30,0,0,0);
            fiveRowText.setGravity(Gravity.LEFT);
            fiveRowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            fiveRowLayout.addView(fiveRowText);
            skyLayout.addView(fiveRowLayout);

        }

        // Like skyLayout, this container is always created but attached only when a list of this
        // section is non-empty.
        LinearLayout landLayout = new LinearLayout(getActivity());

        // This title gets 20px top padding, unlike the first section's title, which sets it apart
        // from the container above.
        if (copyLand.size() > 0 || copyLandOne.size() > 0 || copyLandTwo.size() > 0 || copyLandThree.size() > 0 || copyLandFour.size() > 0){
            TextView copyLandTitle = new TextView(getActivity());
            copyLandTitle.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            copyLandTitle.setText("地支刑冲");
            copyLandTitle.setPadding(20,20,0,0);
            copyLandTitle.setGravity(Gravity.LEFT);
            copyLandTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            linearLayout.addView(copyLandTitle);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 10;
            landLayout.setLayoutParams(layoutParams);
            landLayout.setOrientation(LinearLayout.VERTICAL);
            landLayout.setGravity(Gravity.CENTER_VERTICAL);
            landLayout.setPadding(10,10,10,10);
            landLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.corner_ten_element));
            linearLayout.addView(landLayout);
        }

        // Unlike the first section, the first row here also gets 10px top padding.
        if (copyLand.size() > 0){
            LinearLayout lOneRowLayout = new LinearLayout(getActivity());
            lOneRowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lOneRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            lOneRowLayout.setGravity(Gravity.CENTER_VERTICAL);
            lOneRowLayout.setPadding(0,10,0,0);

            StringBuilder lOneText = new StringBuilder();
            Iterator lOneIter = copyLand.iterator();
            while (lOneIter.hasNext()){
                String mapStr = lOneIter.next().toString();
                // Every marker renders the same way, key then value. The four checks are separate
                // ifs, so a value containing two markers, such as both 刑 and 冲, is appended twice.
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("合")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lOneText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("刑")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lOneText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("冲")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lOneText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("害")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lOneText.append(bnStr);
                }
            }

            TextView lOneRowText = new TextView(getActivity());
            lOneRowText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Prefixes and row order match the first section: birth values, then yun, runYear and
            // runMonth against them, then the running values among themselves.
            lOneRowText.setText("原局：" + lOneText.toString());
            lOneRowText.setPadding(30,0,0,0);
            lOneRowText.setGravity(Gravity.LEFT);
            lOneRowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            lOneRowLayout.addView(lOneRowText);
            landLayout.addView(lOneRowLayout);
        }

        if (copyLandOne.size() > 0){
            LinearLayout lTwoRowLayout = new LinearLayout(getActivity());
            lTwoRowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lTwoRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            lTwoRowLayout.setGravity(Gravity.CENTER_VERTICAL);
            lTwoRowLayout.setPadding(0,10,0,0);

            StringBuilder lTwoText = new StringBuilder();
            Iterator lTwoIter = copyLandOne.iterator();
            while (lTwoIter.hasNext()){
                String mapStr = lTwoIter.next().toString();
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("合")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lTwoText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("刑")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lTwoText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("冲")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lTwoText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("害")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lTwoText.append(bnStr);
                }
            }

            TextView lTwoRowText = new TextView(getActivity());
            lTwoRowText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lTwoRowText.setText("大运原局：" + lTwoText.toString());
            lTwoRowText.setPadding(30,0,0,0);
            lTwoRowText.setGravity(Gravity.LEFT);
            lTwoRowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            lTwoRowLayout.addView(lTwoRowText);
            landLayout.addView(lTwoRowLayout);
        }

        if (copyLandTwo.size() > 0){
            LinearLayout lThreeRowLayout = new LinearLayout(getActivity());
            lThreeRowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lThreeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            lThreeRowLayout.setGravity(Gravity.CENTER_VERTICAL);
            lThreeRowLayout.setPadding(0,10,0,0);

            StringBuilder lThreeText = new StringBuilder();
            Iterator lThreeIter = copyLandTwo.iterator();
            while (lThreeIter.hasNext()){
                String mapStr = lThreeIter.next().toString();
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("合")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lThreeText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("刑")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lThreeText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("冲")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lThreeText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("害")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lThreeText.append(bnStr);
                }
            }

            TextView lThreeRowText = new TextView(getActivity());
            lThreeRowText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lThreeRowText.setText("流年原局：" + lThreeText.toString());
            lThreeRowText.setPadding(30,0,0,0);
            lThreeRowText.setGravity(Gravity.LEFT);
            lThreeRowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            lThreeRowLayout.addView(lThreeRowText);
            landLayout.addView(lThreeRowLayout);
        }

        if (copyLandThree.size() > 0){
            LinearLayout lFourRowLayout = new LinearLayout(getActivity());
            lFourRowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lFourRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            lFourRowLayout.setGravity(Gravity.CENTER_VERTICAL);
            lFourRowLayout.setPadding(0,10,0,0);

            StringBuilder lFourText = new StringBuilder();
            Iterator lFourIter = copyLandThree.iterator();
            while (lFourIter.hasNext()){
                String mapStr = lFourIter.next().toString();
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("合")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lFourText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("刑")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lFourText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("冲")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lFourText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("害")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lFourText.append(bnStr);
                }
            }

            TextView lFourRowText = new TextView(getActivity());
            lFourRowText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lFourRowText.setText("流月原局：" + lFourText.toString());
            lFourRowText.setPadding(30,0,0,0);
            lFourRowText.setGravity(Gravity.LEFT);
            lFourRowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            lFourRowLayout.addView(lFourRowText);
            landLayout.addView(lFourRowLayout);

        }

        // Last row of the second section, built from pairs among the three running second
        // characters.
        if (copyLandFour.size() > 0){
            LinearLayout lFiveRowLayout = new LinearLayout(getActivity());
            lFiveRowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lFiveRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            lFiveRowLayout.setGravity(Gravity.CENTER_VERTICAL);
            lFiveRowLayout.setPadding(0,10,0,0);

            StringBuilder lFiveText = new StringBuilder();
            Iterator lFiveIter = copyLandFour.iterator();
            while (lFiveIter.hasNext()){
                String mapStr = lFiveIter.next().toString();
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("合")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lFiveText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("刑")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lFiveText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("冲")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lFiveText.append(bnStr);
                }
                if (landMapOne.keySet().contains(mapStr) && landMapOne.get(mapStr).contains("害")){
                    String bnStr = mapStr + landMapOne.get(mapStr) + "；";
                    lFiveText.append(bnStr);
                }
            }

            TextView lFiveRowText = new TextView(getActivity());
            lFiveRowText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lFiveRowText.setText("大运流年流月：" + lFiveText.toString());
            lFiveRowText.setPadding(30,0,0,0);
            lFiveRowText.setGravity(Gravity.LEFT);
            lFiveRowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            lFiveRowLayout.addView(lFiveRowText);
            landLayout.addView(lFiveRowLayout);

        }

        //地支合
        ArrayList<String> landArrList = new ArrayList();
        // Second characters of all seven values, the birth values first and then yun, runYear and
        // runMonth, so a triple may mix birth and running values.
        landArrList.add(yearStr.split("")[1]);
        landArrList.add(monthStr.split("")[1]);
        landArrList.add(dateStr.split("")[1]);
        landArrList.add(hourStr.split("")[1]);
        landArrList.add(yunStr.split("")[1]);
        landArrList.add(runYearStr.split("")[1]);
        landArrList.add(runMonthStr.split("")[1]);

        // Seven inputs give C(7,3) = 35 triples, each in input order.
        List<String> landAllUnion = landThreeUnion(landArrList);

        // copyLandUnionFinal collects every matching ordering once. landHe, landHui and landXing
        // then split it by the marker found in the value.
        List<String> copyLandUnionFinal = new ArrayList();
        List<String> landHe = new ArrayList<>();
        List<String> landHui = new ArrayList<>();
        List<String> landXing = new ArrayList<>();
        //寻找冲合关系
        for (String landStr:landAllUnion) {
            // Keys in landMapTwo have a fixed order, so all six orderings of the three characters
            // are tried: abc here, then acb, bac, bca, cab and cba below. For example, a triple
            // PQR matches a key RPQ at the cab step.
            if (landMapTwo.keySet().contains(landStr) && !copyLandUnionFinal.contains(landStr)){
                copyLandUnionFinal.add(landStr);
            }
            // When two or three characters are equal, several orderings collapse to the same
            // string, and the list check keeps only one.
            String landOneStr = landStr.split("")[0] + landStr.split("")[2] + landStr.split("")[1];
            if (landMapTwo.keySet().contains(landOneStr) && !copyLandUnionFinal.contains(landOneStr)){
                copyLandUnionFinal.add(landOneStr);
            }
            String landTwoStr = landStr.split("")[1] + landStr.split("")[0] + landStr.split("")[2];
            if (landMapTwo.keySet().contains(landTwoStr) && !copyLandUnionFinal.contains(landTwoStr)){
                copyLandUnionFinal.add(landTwoStr);
            }
            String landThreeStr = landStr.split("")[1] + landStr.split("")[2] + landStr.split("")[0];
            if (landMapTwo.keySet().contains(landThreeStr) && !copyLandUnionFinal.contains(landThreeStr)){
                copyLandUnionFinal.add(landThreeStr);
            }
            String landFourStr = landStr.split("")[2] + landStr.split("")[0] + landStr.split("")[1];
            if (landMapTwo.keySet().contains(landFourStr) && !copyLandUnionFinal.contains(landFourStr)){
                copyLandUnionFinal.add(landFourStr);
            }
            String landFiveStr = landStr.split("")[2] + landStr.split("")[1] + landStr.split("")[0];
            if (landMapTwo.keySet().contains(landFiveStr) && !copyLandUnionFinal.contains(landFiveStr)){
                copyLandUnionFinal.add(landFiveStr);
            }
        }

        // A key is added to every list whose marker its value contains, so one entry may appear in
        // more than one section.
        for (String copyStr:copyLandUnionFinal) {
            if (landMapTwo.keySet().contains(copyStr) && landMapTwo.get(copyStr).contains("合")){
                landHe.add(copyStr);
            }
            if (landMapTwo.keySet().contains(copyStr) && landMapTwo.get(copyStr).contains("会")){
                landHui.add(copyStr);
            }
            if (landMapTwo.keySet().contains(copyStr) && landMapTwo.get(copyStr).contains("刑")){
                landXing.add(copyStr);
            }
        }

        // Each of the three triple sections gets its own title and container, added directly to
        // linearLayout in the order 合, 会, 刑 and only when its list is non-empty.
        if (landHe.size() > 0){
            TextView copyLandUnionTitle = new TextView(getActivity());
            copyLandUnionTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            copyLandUnionTitle.setText("地支三合");
            copyLandUnionTitle.setPadding(20,20,0,0);
            copyLandUnionTitle.setGravity(Gravity.LEFT);
            copyLandUnionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            linearLayout.addView(copyLandUnionTitle);

            LinearLayout copyUnionLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams copyUnionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins here go through dp2px, unlike the pair sections; e.g. 5dp on a 480dpi screen
            // becomes 15px.
            copyUnionParams.topMargin = dp2px(5);
            copyUnionLayout.setLayoutParams(copyUnionParams);
            copyUnionLayout.setOrientation(LinearLayout.HORIZONTAL);
            copyUnionLayout.setGravity(Gravity.CENTER_VERTICAL);
            copyUnionLayout.setPadding(10,10,10,10);
            copyUnionLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.corner_ten_element));

            // Entries are the key, then the value, then a full-width semicolon, in the order they
            // were found.
            StringBuilder copyUnionStr = new StringBuilder();
            Iterator copyUnionIter = landHe.iterator();
            while (copyUnionIter.hasNext()){
                String copyStr = copyUnionIter.next().toString();
                if (landMapTwo.keySet().contains(copyStr)){
                    String copyUnionStr2 = copyStr + landMapTwo.get(copyStr) + "；";
                    copyUnionStr = copyUnionStr.append(copyUnionStr2);
                }

            }

            TextView copyUnionText = new TextView(getActivity());
            copyUnionText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            copyUnionText.setText("三合：" + copyUnionStr.toString());
            copyUnionText.setPadding(30,0,0,0);
            copyUnionText.setGravity(Gravity.LEFT);
            copyUnionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            copyUnionLayout.addView(copyUnionText);

            linearLayout.addView(copyUnionLayout);
        }

        // Same layout as the 合 section, fed by landHui.
        if (landHui.size() > 0){
            TextView landHuiTitle = new TextView(getActivity());
            landHuiTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            landHuiTitle.setText("地支三会");
            landHuiTitle.setPadding(20,20,0,0);
            landHuiTitle.setGravity(Gravity.LEFT);
            landHuiTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            linearLayout.addView(landHuiTitle);

            LinearLayout landHuiLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams landHuiParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            landHuiParams.topMargin = dp2px(5);
            landHuiLayout.setLayoutParams(landHuiParams);
            landHuiLayout.setOrientation(LinearLayout.HORIZONTAL);
            landHuiLayout.setGravity(Gravity.CENTER_VERTICAL);
            landHuiLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.corner_ten_element));
            landHuiLayout.setPadding(10,10,10,10);

            StringBuilder landHuiStr = new StringBuilder();
            Iterator landHuiIter = landHui.iterator();
            while (landHuiIter.hasNext()){
                String copyStr = landHuiIter.next().toString();
                if (landMapTwo.keySet().contains(copyStr)){
                    String landHuiStr2 = copyStr + landMapTwo.get(copyStr) + "；";
                    landHuiStr = landHuiStr.append(landHuiStr2);
                }

            }

            TextView landHuiText = new TextView(getActivity());
            landHuiText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            landHuiText.setText("三会：" + landHuiStr.toString());
            landHuiText.setPadding(30,0,0,0);
            landHuiText.setGravity(Gravity.LEFT);
            landHuiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            landHuiLayout.addView(landHuiText);

            linearLayout.addView(landHuiLayout);
        }

        // Same layout again, fed by landXing.
        if (landXing.size() > 0){
            TextView landXingTitle = new TextView(getActivity());
            landXingTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            landXingTitle.setText("地支三刑");
            landXingTitle.setPadding(20,20,0,0);
            landXingTitle.setGravity(Gravity.LEFT);
            landXingTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            linearLayout.addView(landXingTitle);

            LinearLayout landXingLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams landXingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            landXingParams.topMargin = dp2px(5);
            landXingLayout.setLayoutParams(landXingParams);
            landXingLayout.setOrientation(LinearLayout.HORIZONTAL);
            landXingLayout.setGravity(Gravity.CENTER_VERTICAL);
            landXingLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.corner_ten_element));
            landXingLayout.setPadding(10,10,10,10);

            StringBuilder landXingStr = new StringBuilder();
            Iterator landXingIter = landXing.iterator();
            while (landXingIter.hasNext()){
                String copyStr = landXingIter.next().toString();
                if (landMapTwo.keySet().contains(copyStr)){
                    String landXingStr2 = copyStr + landMapTwo.get(copyStr) + "；";
                    landXingStr = landXingStr.append(landXingStr2);
                }

            }

            TextView landXingText = new TextView(getActivity());
            landXingText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            landXingText.setText("三刑：" + landXingStr.toString());
            landXingText.setPadding(30,0,0,0);
            landXingText.setGravity(Gravity.LEFT);
            landXingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            landXingLayout.addView(landXingText);

            linearLayout.addView(landXingLayout);
        }


        // The disclaimer banner is added unconditionally as the last child, after all sections.
        RelativeLayout alertLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams alertLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertLayoutParams.topMargin = dp2px(20);
        alertLayout.setLayoutParams(alertLayoutParams);
        alertLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.line_gray));

        TextView alertText = new TextView(getActivity());
        RelativeLayout.LayoutParams alertTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertTextParams.rightMargin = dp2px(10);
        alertTextParams.leftMargin = dp2px(10);
        alertTextParams.topMargin = dp2px(10);
        alertTextParams.bottomMargin = dp2px(10);
        // The text is centred in the banner.
        alertTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        alertText.setLayoutParams(alertTextParams);
        alertText.setGravity(Gravity.CENTER);
        // The one-argument setTextSize uses sp units, matching the explicit COMPLEX_UNIT_SP calls
        // elsewhere.
        alertText.setTextSize(10);
        alertText.setText(alert_content);
        alertLayout.addView(alertText);

        linearLayout.addView(alertLayout);


        // The view is returned fully built, and this class defers no work to later lifecycle
        // callbacks.
        return view;
    }

    /**
     * Converts dp to pixels by scaling with densityDpi over DENSITY_DEFAULT (160). At 480dpi the
     * scale is 3, so 5dp becomes 15.5 and then 15, and 20dp becomes 60.5 and then 60. Adding 0.5
     * before the int cast rounds positive results to the nearest pixel. getContext() returns null
     * once the fragment is detached, so this must only be called while attached. Each call logs
     * its result.
     */
    public int dp2px(float dpValue){
        float scale = (float)getContext().getResources().getDisplayMetrics().densityDpi / (float)DisplayMetrics.DENSITY_DEFAULT;// 获取手机屏幕像素密度
        int pxValue = (int) ((dpValue * scale) + 0.5f);
        Log.d("dp to px", String.valueOf(pxValue));
        return pxValue;// 四舍五入
    }

    /**
     * Returns every unordered pair of list elements as a concatenated string, i before j, in
     * nested-loop order. n inputs give n(n-1)/2 pairs, so an empty or one-element list gives an
     * empty result. Equal elements are not merged.
     */
    public List<String> skyUnion(ArrayList<String> sky){
        List<String> newSky = new ArrayList<>();

        //两两组合
        for (int i = 0 ; i < sky.size() ; i++){
            for (int j = i+1; j < sky.size() ; j++){
                // Only this one ordering is produced; callers check the reversed pair themselves.
                String skyStr = sky.get(i) + sky.get(j);
                newSky.add(skyStr);

            }
        }

        return newSky;
    }

    /**
     * Returns every i<j<k combination of the elements, concatenated in input order: n(n-1)(n-2)/6
     * results, and an empty list for fewer than three inputs. Only input order is produced, so
     * callers must try the other five orderings themselves.
     */
    public List<String> landThreeUnion(ArrayList<String> land){
        List<String> newLand = new ArrayList<>();

        //三三组合
        for (int i = 0 ; i < land.size() ; i++){
            for (int j = i+1; j < land.size() ; j++){
                // For seven inputs the loops run i from 0 to 4, giving 15+10+6+3+1 = 35 triples.
                for (int k = j+1; k < land.size(); k++){
                    String skyStr = land.get(i) + land.get(j) + land.get(k);
                    newLand.add(skyStr);
                }
            }
        }

        return newLand;
    }

    /**
     * Reassigns the three static maps from YAML files read through ReadYaml: first-character
     * pairs, second-character pairs and three-character groups, in that order. The fields are
     * static, so a reload in one instance changes the maps every instance sees. It needs a
     * context, so it must run while the fragment is attached, as it does from onCreateView.
     */
    protected void loadData(){
        skyMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/skyLandData.yaml"));
        landMapOne = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/skyLandData2.yaml"));
        landMapTwo = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/skyLandData3.yaml"));
    }

}
