/*
 * Reads four two-character strings (year, month, date and hour) and a sex value from the hosting
 * activity's intent. It splits each string into its first and second character and fills a grid of
 * TextViews with those characters, their colors and table lookups. loadData must run first,
 * because it replaces the static lookup maps with data read through ReadYaml, and every later
 * lookup, including tenPage, reads those maps. The first character of the date string is the
 * reference for every lookup: each key is some character followed by it. Two sets of sentences are
 * built with StringBuilder, the second translated through one of four maps chosen by sex and by
 * whether the date's first character is in sunList or moonList.
 */
package com.example.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.tcmapp.R;
import com.example.utils.ReadYaml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All lookup tables are static, so every instance shares them and each onCreateView call reloads
 * them. The TextView fields belong to one instance and are bound again on every onCreateView call
 * before anything is written to them.
 */
public class FragmentSixRelation extends Fragment {
    /**
     * Holds the year, month, date and hour strings at indexes 0 to 3. tenPage depends on this
     * order and treats index 2 as the string whose first character ends every key.
     */
    private String[] dataStr = new String[4];
    /**
     * Maps a group of characters to a color resource id, and a character is colored by finding the
     * key that contains it. No character appears in two keys, so HashMap iteration order cannot
     * change which color is chosen.
     */
    private static Map<String, Integer> colorMap = new HashMap<>();
    /**
     * sunList and moonList each hold five characters and share none. Membership of the date's
     * first character in one of them selects which relation map is used.
     */
    private static List<String> sunList;
    private static List<String> moonList;
    /**
     * Keyed by two characters, a pillar character followed by the date's first character. It is an
     * empty placeholder until loadData assigns the parsed map.
     */
    private static Map<String, String> tenMap;
    /**
     * Keys have the same shape as tenMap's, but tenPage looks them up only with each string's
     * second character, for the fifth row.
     */
    private static Map<String, String> tenLandMap;
    /**
     * The four relation maps take a value produced by tenMap and return the text appended after
     * it. Exactly one of them is read per view, chosen by the sex value and the date's first
     * character.
     */
    private static Map<String, String> manSunMap;
    private static Map<String, String> manMoonMap;
    private static Map<String, String> womanSunMap;
    private static Map<String, String> womanMoonMap;
    /**
     * Maps a single second character to an array of characters; each element is joined with the
     * date's first character and looked up in tenMap. loadData reinserts the same keys on every
     * call, so entries are overwritten, never duplicated.
     */
    private static Map<String, String[]> cangMap;
    /**
     * Fixed notice text, set into alertText at the end of onCreateView on every path.
     */
    private static String alert_content;


    /**
     * The top grid's second and third rows show the first and second character of each string,
     * colored through colorMap.
     */
    private TextView twoRowYear;
    private TextView twoRowMonth;
    private TextView twoRowDate;
    private TextView twoRowHour;

    private TextView threeRowYear;
    private TextView threeRowMonth;
    private TextView threeRowDate;
    private TextView threeRowHour;

    /**
     * Row two of the lower grid has no date cell, because tenPage computes tenMap results only for
     * the year, month and hour first characters.
     */
    private TextView twoRowYearText;
    private TextView twoRowMonthText;
    private TextView twoRowHourText;

    /**
     * Rows three and four repeat the first and second characters of all four strings, colored the
     * same way as the top grid.
     */
    private TextView threeRowYearText;
    private TextView threeRowMonthText;
    private TextView threeRowDateText;
    private TextView threeRowHourText;

    private TextView fourRowYearText;
    private TextView fourRowMonthText;
    private TextView fourRowDateText;
    private TextView fourRowHourText;

    /**
     * Row five shows tenLandMap results for each string's second character paired with the date's
     * first character, including the date's own second character.
     */
    private TextView fiveRowYearText;
    private TextView fiveRowMonthText;
    private TextView fiveRowDateText;
    private TextView fiveRowHourText;

    /**
     * Receive the sentences built from tenMap and cangMap for each of the four strings,
     * independent of the sex value.
     */
    private TextView yearSixRelationText;
    private TextView monthSixRelationText;
    private TextView dateSixRelationText;
    private TextView hourSixRelationText;

    /**
     * Receive the relation sentences from whichever of the four sex and date branches runs. None
     * of them is written when no branch matches.
     */
    private TextView yearTenSixRelationText;
    private TextView monthTenSixRelationText;
    private TextView dateTenSixRelationText;
    private TextView hourTenSixRelationText;

    private TextView alertText;

    static {
        colorMap.put("甲乙", R.color.light_green);
        colorMap.put("丙丁", R.color.button_red);
        colorMap.put("戊己", R.color.light_earth);
        colorMap.put("庚辛", R.color.gold);
        colorMap.put("壬癸", R.color.light_blue);
        // These keys group second characters and reuse the same five color resources as the
        // first-character groups above, so one containment scan colors both kinds.
        colorMap.put("子亥", R.color.light_blue);
        colorMap.put("寅卯", R.color.light_green);
        colorMap.put("巳午", R.color.button_red);
        colorMap.put("申酉", R.color.gold);
        colorMap.put("丑辰未戌", R.color.light_earth);

        // Order within each list does not matter to the code, which only calls contains on them.
        sunList = new ArrayList<>();
        moonList = new ArrayList<>();
        sunList.add("甲");
        sunList.add("丙");
        sunList.add("戊");
        sunList.add("庚");
        sunList.add("壬");
        moonList.add("乙");
        moonList.add("丁");
        moonList.add("己");
        moonList.add("辛");
        moonList.add("癸");

        // These are placeholders only. loadData assigns new map objects to every field here except
        // cangMap, which it fills in place.
        tenMap = new HashMap<>();
        tenLandMap = new HashMap<>();
        manSunMap = new HashMap<>();
        manMoonMap = new HashMap<>();
        womanSunMap = new HashMap<>();
        womanMoonMap = new HashMap<>();
        cangMap = new HashMap<>();

        alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because a fragment returns its view and the fragment manager
        // attaches it to the container.
        View view = inflater.inflate(R.layout.fragment_six_relation, container, false);
        // The input arrives as a JSON string under the lifeData extra of the activity's intent,
        // not through fragment arguments.
        Bundle bundle = getActivity().getIntent().getExtras();
        JSONObject json = JSON.parseObject(bundle.getString("lifeData"));
        // Each get(...).toString() throws NullPointerException if the key is absent, since
        // JSONObject.get returns null for a missing key. dataStr keeps the raw strings for
        // tenPage, which runs after the sentences are built.
        dataStr[0] = json.get("year").toString();
        dataStr[1] = json.get("month").toString();
        dataStr[2] = json.get("date").toString();
        dataStr[3] = json.get("hour").toString();
        // Every view must be bound here before loadData and tenPage, since both the sentences and
        // tenPage write into these fields.
        twoRowYear = view.findViewById(R.id.six_relation_two_row_year);
        twoRowMonth = view.findViewById(R.id.six_relation_two_row_month);
        twoRowDate = view.findViewById(R.id.six_relation_two_row_date);
        twoRowHour = view.findViewById(R.id.six_relation_two_row_hour);

        threeRowYear = view.findViewById(R.id.six_relation_three_row_year);
        threeRowMonth = view.findViewById(R.id.six_relation_three_row_month);
        threeRowDate = view.findViewById(R.id.six_relation_three_row_date);
        threeRowHour = view.findViewById(R.id.six_relation_three_row_hour);

        twoRowYearText = view.findViewById(R.id.six_relation_ten_two_row_year);
        twoRowMonthText = view.findViewById(R.id.six_relation_ten_two_row_month);
        twoRowHourText = view.findViewById(R.id.six_relation_ten_two_row_hour);

        threeRowYearText = view.findViewById(R.id.six_relation_ten_three_row_year);
        threeRowMonthText = view.findViewById(R.id.six_relation_ten_three_row_month);
        threeRowDateText = view.findViewById(R.id.six_relation_ten_three_row_date);
        threeRowHourText = view.findViewById(R.id.six_relation_ten_three_row_hour);

        fourRowYearText = view.findViewById(R.id.six_relation_ten_four_row_year);
        fourRowMonthText = view.findViewById(R.id.six_relation_ten_four_row_month);
        fourRowDateText = view.findViewById(R.id.six_relation_ten_four_row_date);
        fourRowHourText = view.findViewById(R.id.six_relation_ten_four_row_hour);

        fiveRowYearText = view.findViewById(R.id.six_relation_ten_five_row_year);
        fiveRowMonthText = view.findViewById(R.id.six_relation_ten_five_row_month);
        fiveRowDateText = view.findViewById(R.id.six_relation_ten_five_row_date);
        fiveRowHourText = view.findViewById(R.id.six_relation_ten_five_row_hour);

        yearSixRelationText = view.findViewById(R.id.year_six_relation_content);
        monthSixRelationText = view.findViewById(R.id.month_six_relation_content);
        dateSixRelationText = view.findViewById(R.id.date_six_relation_content);
        hourSixRelationText = view.findViewById(R.id.hour_six_relation_content);

        yearTenSixRelationText = view.findViewById(R.id.year_ten_six_relation_content);
        monthTenSixRelationText = view.findViewById(R.id.month_ten_six_relation_content);
        dateTenSixRelationText = view.findViewById(R.id.date_ten_six_relation_content);
        hourTenSixRelationText = view.findViewById(R.id.hour_ten_six_relation_content);

        // alertText is filled only after all branches below have run.
        alertText = view.findViewById(R.id.alert_text);

        // loadData must run before any lookup below. Until it does, tenMap, cangMap and the
        // relation maps are the empty placeholders created in the static block.
        loadData();
        String sex = json.get("sex").toString();
        String year = json.get("year").toString();
        // The code takes indexes 0 and 1 of split("") as the first and second characters of each
        // string, both here and in every key below.
        twoRowYear.setText(year.split("")[0]);
        // Scans colorMap for the key containing the character and stops at the first hit, which is
        // the only possible hit. With no match the text keeps its current color, and getColor
        // turns the stored resource id into a color value.
        for (String s : colorMap.keySet()) {
            if (s.contains(year.split("")[0])) {
                twoRowYear.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }
        // The second character is matched against the same map. Second-character groups such as 子亥
        // are separate keys from the first-character groups, so one map serves both.
        threeRowYear.setText(year.split("")[1]);
        for (String s : colorMap.keySet()) {
            if (s.contains(year.split("")[1])) {
                threeRowYear.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }
        String month = json.get("month").toString();
        // Month, date and hour repeat the set-text-then-color pattern on their own top-grid cells.
        twoRowMonth.setText(month.split("")[0]);
        for (String s : colorMap.keySet()) {
            if (s.contains(month.split("")[0])) {
                twoRowMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }
        threeRowMonth.setText(month.split("")[1]);
        for (String s : colorMap.keySet()) {
            if (s.contains(month.split("")[1])) {
                threeRowMonth.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }
        String date = json.get("date").toString();
        twoRowDate.setText(date.split("")[0]);
        for (String s : colorMap.keySet()) {
            if (s.contains(date.split("")[0])) {
                twoRowDate.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }
        threeRowDate.setText(date.split("")[1]);
        for (String s : colorMap.keySet()) {
            if (s.contains(date.split("")[1])) {
                threeRowDate.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }
        String hour = json.get("hour").toString();
        twoRowHour.setText(hour.split("")[0]);
        for (String s : colorMap.keySet()) {
            if (s.contains(hour.split("")[0])) {
                twoRowHour.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }
        threeRowHour.setText(hour.split("")[1]);
        for (String s : colorMap.keySet()) {
            if (s.contains(hour.split("")[1])) {
                threeRowHour.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }

        // year
        String key1 = year.split("")[0] + date.split("")[0];
        // key1 joins the year's first character with the date's first character, so year 甲子 and
        // date 丙寅 give 甲丙. The keySet loop with equals returns what tenMap.get(key1) would. If no
        // key matches, result1 stays null and string concatenation writes the text null into the
        // sentence.
        String result1 = null;
        for (String key: tenMap.keySet()) {
            if (key.equals(key1)) {
                result1 = tenMap.get(key);
                break;
            }
        }
        // Starts empty so that a second character absent from cangMap produces no lookups, and the
        // label is followed directly by the closing punctuation.
        String[] array1 = new String[0];
        // key2 is the year's second character alone, for example 子 for 甲子.
        String key2 = year.split("")[1];
        for (String key: cangMap.keySet()) {
            if (key.equals(key2)) {
                array1 = cangMap.get(key);
                break;
            }
        }
        // Each cangMap element is paired with the date's first character and looked up in tenMap.
        // Matches are kept in array order and unmatched keys are skipped, so the list can be
        // shorter than the array. For an array {a, b} and date 丙寅 the keys are a丙 and b丙.
        List<String> list = new ArrayList<>();
        for (String s : array1) {
            String key_1 = s + date.split("")[0];
            for (String key: tenMap.keySet()) {
                if (key.equals(key_1)) {
                    list.add(tenMap.get(key));
                    break;
                }
            }
        }
        // The sentence holds a fixed label, the tenMap result for the first character, then every
        // list value appended with no separator between them.
        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder1.append("年柱：");
        stringBuilder1.append("年干代表父亲、父亲家族，年干为" + result1 + "，");
        stringBuilder1.append("年支代表母亲、母亲家族，年支为");
        for (String s : list) {
            stringBuilder1.append(s);
        }
        stringBuilder1.append("。");
        yearSixRelationText.setText(stringBuilder1.toString());

        // month
        String key3 = month.split("")[0] + date.split("")[0];
        // The month sentence uses the same two lookups with the month's characters, and only the
        // fixed text and target view differ.
        String result3 = null;
        for (String key: tenMap.keySet()) {
            if (key.equals(key3)) {
                result3 = tenMap.get(key);
                break;
            }
        }
        String[] array3 = new String[0];
        String key4 = month.split("")[1];
        for (String key: cangMap.keySet()) {
            if (key.equals(key4)) {
                array3 = cangMap.get(key);
                break;
            }
        }
        // Each block uses its own list, so values from the year's lookups never leak into the
        // month's sentence.
        List<String> list2 = new ArrayList<>();
        for (String s : array3) {
            String key_1 = s + date.split("")[0];
            for (String key: tenMap.keySet()) {
                if (key.equals(key_1)) {
                    list2.add(tenMap.get(key));
                    break;
                }
            }
        }
        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append("月柱：");
        stringBuilder3.append("月干代表父亲、哥哥、姐姐，月干为" + result3 + "，");
        stringBuilder3.append("月支代表母亲、弟弟、妹妹，月支为");
        for (String s : list2) {
            stringBuilder3.append(s);
        }
        stringBuilder3.append("。");
        monthSixRelationText.setText(stringBuilder3.toString());

        // date
        String[] array5 = new String[0];
        // There is no first-character lookup here, because the date's first character is the
        // reference that every key ends with. Only the date's second-character cangMap entries are
        // resolved.
        String key6 = date.split("")[1];
        for (String key: cangMap.keySet()) {
            if (key.equals(key6)) {
                array5 = cangMap.get(key);
                break;
            }
        }
        List<String> list3 = new ArrayList<>();
        for (String s : array5) {
            String key_1 = s + date.split("")[0];
            for (String key: tenMap.keySet()) {
                if (key.equals(key_1)) {
                    list3.add(tenMap.get(key));
                    break;
                }
            }
        }
        // This sentence holds no result for a first character; only the list values follow the
        // fixed text.
        StringBuilder stringBuilder5 = new StringBuilder();
        stringBuilder5.append("日柱：");
        stringBuilder5.append("日干代表自己，");
        stringBuilder5.append("日支代表丈夫、妻子，日支为");
        for (String s : list3) {
            stringBuilder5.append(s);
        }
        stringBuilder5.append("。");
        dateSixRelationText.setText(stringBuilder5.toString());

        // hour
        String key7 = hour.split("")[0] + date.split("")[0];
        // The hour block matches the year block, using the hour's characters and writing to
        // hourSixRelationText.
        String result7 = null;
        for (String key: tenMap.keySet()) {
            if (key.equals(key7)) {
                result7 = tenMap.get(key);
                break;
            }
        }
        String[] array7 = new String[0];
        String key8 = hour.split("")[1];
        for (String key: cangMap.keySet()) {
            if (key.equals(key8)) {
                array7 = cangMap.get(key);
                break;
            }
        }
        List<String> list4 = new ArrayList<>();
        for (String s : array7) {
            String key_1 = s + date.split("")[0];
            for (String key: tenMap.keySet()) {
                if (key.equals(key_1)) {
                    list4.add(tenMap.get(key));
                    break;
                }
            }
        }
        StringBuilder stringBuilder7 = new StringBuilder();
        stringBuilder7.append("时柱：");
        stringBuilder7.append("时干代表长子、长女，时干为" + result7 + "，");
        stringBuilder7.append("时支代表次子、次女，时支为");
        for (String s : list4) {
            stringBuilder7.append(s);
        }
        stringBuilder7.append("。");
        hourSixRelationText.setText(stringBuilder7.toString());

        // Called after loadData and after dataStr is filled, so tenPage reads the loaded maps and
        // the same four strings used above.
        tenPage(dataStr);

        // Logs the raw sex value under the tag sex.
        Log.d("sex", sex);

        // At most one branch runs: sex must equal one of two fixed characters, and the date's
        // first character is in sunList or moonList, which share no element. Any other sex value,
        // or a first character in neither list, leaves the four relation TextViews unwritten. The
        // branches differ only in which relation map they read, and this one reads manSunMap.
        if (sex.equals("男") && sunList.contains(date.split("")[0])) {
            // year
            String key_1 = year.split("")[0] + date.split("")[0];
            // result_1 repeats the year lookup already done for result1, and here it feeds the
            // relation map.
            String result_1 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_1)) {
                    result_1 = tenMap.get(key);
                    break;
                }
            }
            String[] array_1 = new String[0];
            String key_2 = year.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_2)) {
                    array_1 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_1 = new ArrayList<>();
            for (String s : array_1) {
                String key_3 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_3)) {
                        list_1.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_1 = new StringBuilder();
            stringBuilder_1.append("年柱：");
            // The tenMap result is itself the key into manSunMap, so each value is translated
            // twice: the pair of characters becomes a tenMap value, and that value becomes
            // relation text.
            stringBuilder_1.append("年干为" + result_1 + "，六亲为" + manSunMap.get(result_1));
            stringBuilder_1.append("，");
            // The list values are written twice, first as they are and then each translated
            // through manSunMap in the same order.
            stringBuilder_1.append("年支为");
            for (String s : list_1) {
                stringBuilder_1.append(s);
            }
            stringBuilder_1.append("，六亲为");
            for (String s : list_1) {
                stringBuilder_1.append(manSunMap.get(s));
            }
            stringBuilder_1.append("。");
            yearTenSixRelationText.setText(stringBuilder_1.toString());

            // month
            String key_4 = month.split("")[0] + date.split("")[0];
            // The month lookup repeats the pattern with the month's characters and writes to
            // monthTenSixRelationText.
            String result_4 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_4)) {
                    result_4 = tenMap.get(key);
                    break;
                }
            }
            String[] array_4 = new String[0];
            String key_5 = month.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_5)) {
                    array_4 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_4 = new ArrayList<>();
            for (String s : array_4) {
                String key_6 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_6)) {
                        list_4.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_4 = new StringBuilder();
            stringBuilder_4.append("月柱：");
            stringBuilder_4.append("月干为" + result_4 + "，六亲为" + manSunMap.get(result_4));
            stringBuilder_4.append("，");
            stringBuilder_4.append("月支为");
            for (String s : list_4) {
                stringBuilder_4.append(s);
            }
            stringBuilder_4.append("，六亲为");
            for (String s : list_4) {
                stringBuilder_4.append(manSunMap.get(s));
            }
            stringBuilder_4.append("。");
            monthTenSixRelationText.setText(stringBuilder_4.toString());

            // date
            String[] array_7 = new String[0];
            // The date's first character gets no relation text here. The sentence names it with
            // fixed text and translates only the list built from the date's second character.
            String key_9 = date.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_9)) {
                    array_7 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_7 = new ArrayList<>();
            for (String s : array_7) {
                String key_10 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_10)) {
                        list_7.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_7 = new StringBuilder();
            stringBuilder_7.append("日柱：");
            stringBuilder_7.append("日干表示日主，");
            stringBuilder_7.append("日支为");
            for (String s : list_7) {
                stringBuilder_7.append(s);
            }
            stringBuilder_7.append("，六亲为");
            for (String s : list_7) {
                stringBuilder_7.append(manSunMap.get(s));
            }
            stringBuilder_7.append("。");
            dateTenSixRelationText.setText(stringBuilder_7.toString());

            // hour
            String key_10 = hour.split("")[0] + date.split("")[0];
            // The hour lookup repeats the pattern with the hour's characters and writes to
            // hourTenSixRelationText, which ends this branch.
            String result_10 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_10)) {
                    result_10 = tenMap.get(key);
                    break;
                }
            }
            String[] array_10 = new String[0];
            String key_11 = hour.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_11)) {
                    array_10 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_10 = new ArrayList<>();
            for (String s : array_10) {
                String key_12 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_12)) {
                        list_10.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_10 = new StringBuilder();
            stringBuilder_10.append("时柱：");
            stringBuilder_10.append("时干为" + result_10 + "，六亲为" + manSunMap.get(result_10));
            stringBuilder_10.append("，");
            stringBuilder_10.append("时支为");
            for (String s : list_10) {
                stringBuilder_10.append(s);
            }
            stringBuilder_10.append("，六亲为");
            for (String s : list_10) {
                stringBuilder_10.append(manSunMap.get(s));
            }
            stringBuilder_10.append("。");
            hourTenSixRelationText.setText(stringBuilder_10.toString());

        } else if (sex.equals("男") && moonList.contains(date.split("")[0])) {
            // year
            String key_1 = year.split("")[0] + date.split("")[0];
            // This branch is taken when sex matches the first fixed character and the date's first
            // character is in moonList. It repeats the steps of the branch above exactly, except
            // that every translation reads manMoonMap.
            String result_1 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_1)) {
                    result_1 = tenMap.get(key);
                    break;
                }
            }
            String[] array_1 = new String[0];
            String key_2 = year.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_2)) {
                    array_1 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_1 = new ArrayList<>();
            for (String s : array_1) {
                String key_3 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_3)) {
                        list_1.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_1 = new StringBuilder();
            stringBuilder_1.append("年柱：");
            // manMoonMap replaces manSunMap both for the first-character result and for each list
            // value below.
            stringBuilder_1.append("年干为" + result_1 + "，六亲为" + manMoonMap.get(result_1));
            stringBuilder_1.append("，");
            stringBuilder_1.append("年支为");
            for (String s : list_1) {
                stringBuilder_1.append(s);
            }
            stringBuilder_1.append("，六亲为");
            for (String s : list_1) {
                stringBuilder_1.append(manMoonMap.get(s));
            }
            stringBuilder_1.append("。");
            yearTenSixRelationText.setText(stringBuilder_1.toString());

            // month
            String key_4 = month.split("")[0] + date.split("")[0];
            String result_4 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_4)) {
                    result_4 = tenMap.get(key);
                    break;
                }
            }
            String[] array_4 = new String[0];
            // The month's second character selects the cangMap array, as in every other branch.
            String key_5 = month.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_5)) {
                    array_4 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_4 = new ArrayList<>();
            for (String s : array_4) {
                String key_6 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_6)) {
                        list_4.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_4 = new StringBuilder();
            stringBuilder_4.append("月柱：");
            stringBuilder_4.append("月干为" + result_4 + "，六亲为" + manMoonMap.get(result_4));
            stringBuilder_4.append("，");
            stringBuilder_4.append("月支为");
            for (String s : list_4) {
                stringBuilder_4.append(s);
            }
            stringBuilder_4.append("，六亲为");
            for (String s : list_4) {
                stringBuilder_4.append(manMoonMap.get(s));
            }
            stringBuilder_4.append("。");
            monthTenSixRelationText.setText(stringBuilder_4.toString());

            // date
            String[] array_7 = new String[0];
            // As in the other branches, the date sentence translates only the date's
            // second-character list.
            String key_9 = date.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_9)) {
                    array_7 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_7 = new ArrayList<>();
            for (String s : array_7) {
                String key_10 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_10)) {
                        list_7.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_7 = new StringBuilder();
            stringBuilder_7.append("日柱：");
            stringBuilder_7.append("日干表示日主，");
            stringBuilder_7.append("日支为");
            for (String s : list_7) {
                stringBuilder_7.append(s);
            }
            stringBuilder_7.append("，六亲为");
            for (String s : list_7) {
                stringBuilder_7.append(manMoonMap.get(s));
            }
            stringBuilder_7.append("。");
            dateTenSixRelationText.setText(stringBuilder_7.toString());

            // hour
            String key_10 = hour.split("")[0] + date.split("")[0];
            // The hour sentence closes this branch. Its values pass through manMoonMap like the
            // rest of the branch.
            String result_10 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_10)) {
                    result_10 = tenMap.get(key);
                    break;
                }
            }
            String[] array_10 = new String[0];
            String key_11 = hour.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_11)) {
                    array_10 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_10 = new ArrayList<>();
            for (String s : array_10) {
                String key_12 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_12)) {
                        list_10.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_10 = new StringBuilder();
            stringBuilder_10.append("时柱：");
            stringBuilder_10.append("时干为" + result_10 + "，六亲为" + manMoonMap.get(result_10));
            stringBuilder_10.append("，");
            stringBuilder_10.append("时支为");
            for (String s : list_10) {
                stringBuilder_10.append(s);
            }
            stringBuilder_10.append("，六亲为");
            for (String s : list_10) {
                stringBuilder_10.append(manMoonMap.get(s));
            }
            stringBuilder_10.append("。");
            hourTenSixRelationText.setText(stringBuilder_10.toString());

        } else if (sex.equals("女") && sunList.contains(date.split("")[0])) {
            // year
            String key_1 = year.split("")[0] + date.split("")[0];
            // This branch is taken when sex matches the second fixed character and the date's
            // first character is in sunList. It runs the same steps, translating through
            // womanSunMap.
            String result_1 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_1)) {
                    result_1 = tenMap.get(key);
                    break;
                }
            }
            String[] array_1 = new String[0];
            String key_2 = year.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_2)) {
                    array_1 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_1 = new ArrayList<>();
            for (String s : array_1) {
                String key_3 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_3)) {
                        list_1.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_1 = new StringBuilder();
            stringBuilder_1.append("年柱：");
            // The first-character result and, below, each list value are looked up in womanSunMap.
            stringBuilder_1.append("年干为" + result_1 + "，六亲为" + womanSunMap.get(result_1));
            stringBuilder_1.append("，");
            stringBuilder_1.append("年支为");
            for (String s : list_1) {
                stringBuilder_1.append(s);
            }
            stringBuilder_1.append("，六亲为");
            for (String s : list_1) {
                stringBuilder_1.append(womanSunMap.get(s));
            }
            stringBuilder_1.append("。");
            yearTenSixRelationText.setText(stringBuilder_1.toString());

            // month
            String key_4 = month.split("")[0] + date.split("")[0];
            String result_4 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_4)) {
                    result_4 = tenMap.get(key);
                    break;
                }
            }
            String[] array_4 = new String[0];
            // The month's second character selects its cangMap array, and each element is joined
            // with the date's first character.
            String key_5 = month.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_5)) {
                    array_4 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_4 = new ArrayList<>();
            for (String s : array_4) {
                String key_6 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_6)) {
                        list_4.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_4 = new StringBuilder();
            stringBuilder_4.append("月柱：");
            stringBuilder_4.append("月干为" + result_4 + "，六亲为" + womanSunMap.get(result_4));
            stringBuilder_4.append("，");
            stringBuilder_4.append("月支为");
            for (String s : list_4) {
                stringBuilder_4.append(s);
            }
            stringBuilder_4.append("，六亲为");
            for (String s : list_4) {
                stringBuilder_4.append(womanSunMap.get(s));
            }
            stringBuilder_4.append("。");
            monthTenSixRelationText.setText(stringBuilder_4.toString());

            // date
            String[] array_7 = new String[0];
            // Again only the date's second-character list is translated.
            String key_9 = date.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_9)) {
                    array_7 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_7 = new ArrayList<>();
            for (String s : array_7) {
                String key_10 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_10)) {
                        list_7.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_7 = new StringBuilder();
            stringBuilder_7.append("日柱：");
            stringBuilder_7.append("日干表示日主，");
            stringBuilder_7.append("日支为");
            for (String s : list_7) {
                stringBuilder_7.append(s);
            }
            stringBuilder_7.append("，六亲为");
            for (String s : list_7) {
                stringBuilder_7.append(womanSunMap.get(s));
            }
            stringBuilder_7.append("。");
            dateTenSixRelationText.setText(stringBuilder_7.toString());

            // hour
            String key_10 = hour.split("")[0] + date.split("")[0];
            // The hour block ends the womanSunMap branch.
            String result_10 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_10)) {
                    result_10 = tenMap.get(key);
                    break;
                }
            }
            String[] array_10 = new String[0];
            String key_11 = hour.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_11)) {
                    array_10 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_10 = new ArrayList<>();
            for (String s : array_10) {
                String key_12 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_12)) {
                        list_10.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_10 = new StringBuilder();
            stringBuilder_10.append("时柱：");
            stringBuilder_10.append("时干为" + result_10 + "，六亲为" + womanSunMap.get(result_10));
            stringBuilder_10.append("，");
            stringBuilder_10.append("时支为");
            for (String s : list_10) {
                stringBuilder_10.append(s);
            }
            stringBuilder_10.append("，六亲为");
            for (String s : list_10) {
                stringBuilder_10.append(womanSunMap.get(s));
            }
            stringBuilder_10.append("。");
            hourTenSixRelationText.setText(stringBuilder_10.toString());

        } else if (sex.equals("女") && moonList.contains(date.split("")[0])) {
            // year
            String key_1 = year.split("")[0] + date.split("")[0];
            // This branch is taken when sex matches the second fixed character and the date's
            // first character is in moonList. It runs the same steps, translating through
            // womanMoonMap.
            String result_1 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_1)) {
                    result_1 = tenMap.get(key);
                    break;
                }
            }
            String[] array_1 = new String[0];
            String key_2 = year.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_2)) {
                    array_1 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_1 = new ArrayList<>();
            for (String s : array_1) {
                String key_3 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_3)) {
                        list_1.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_1 = new StringBuilder();
            stringBuilder_1.append("年柱：");
            // The first-character result and each list value below are looked up in womanMoonMap.
            stringBuilder_1.append("年干为" + result_1 + "，六亲为" + womanMoonMap.get(result_1));
            stringBuilder_1.append("，");
            stringBuilder_1.append("年支为");
            for (String s : list_1) {
                stringBuilder_1.append(s);
            }
            stringBuilder_1.append("，六亲为");
            for (String s : list_1) {
                stringBuilder_1.append(womanMoonMap.get(s));
            }
            stringBuilder_1.append("。");
            yearTenSixRelationText.setText(stringBuilder_1.toString());

            // month
            String key_4 = month.split("")[0] + date.split("")[0];
            String result_4 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_4)) {
                    result_4 = tenMap.get(key);
                    break;
                }
            }
            String[] array_4 = new String[0];
            // The month's second character selects its cangMap array exactly as in the other
            // branches.
            String key_5 = month.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_5)) {
                    array_4 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_4 = new ArrayList<>();
            for (String s : array_4) {
                String key_6 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_6)) {
                        list_4.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_4 = new StringBuilder();
            stringBuilder_4.append("月柱：");
            stringBuilder_4.append("月干为" + result_4 + "，六亲为" + womanMoonMap.get(result_4));
            stringBuilder_4.append("，");
            stringBuilder_4.append("月支为");
            for (String s : list_4) {
                stringBuilder_4.append(s);
            }
            stringBuilder_4.append("，六亲为");
            for (String s : list_4) {
                stringBuilder_4.append(womanMoonMap.get(s));
            }
            stringBuilder_4.append("。");
            monthTenSixRelationText.setText(stringBuilder_4.toString());

            // date
            String[] array_7 = new String[0];
            // As before, only the date's second-character list gets relation text.
            String key_9 = date.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_9)) {
                    array_7 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_7 = new ArrayList<>();
            for (String s : array_7) {
                String key_10 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_10)) {
                        list_7.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_7 = new StringBuilder();
            stringBuilder_7.append("日柱：");
            stringBuilder_7.append("日干表示日主，");
            stringBuilder_7.append("日支为");
            for (String s : list_7) {
                stringBuilder_7.append(s);
            }
            stringBuilder_7.append("，六亲为");
            for (String s : list_7) {
                stringBuilder_7.append(womanMoonMap.get(s));
            }
            stringBuilder_7.append("。");
            dateTenSixRelationText.setText(stringBuilder_7.toString());

            // hour
            String key_10 = hour.split("")[0] + date.split("")[0];
            // The hour block ends the last branch. If none of the four branches matched, execution
            // reaches the notice directly.
            String result_10 = null;
            for (String key: tenMap.keySet()) {
                if (key.equals(key_10)) {
                    result_10 = tenMap.get(key);
                    break;
                }
            }
            String[] array_10 = new String[0];
            String key_11 = hour.split("")[1];
            for (String key: cangMap.keySet()) {
                if (key.equals(key_11)) {
                    array_10 = cangMap.get(key);
                    break;
                }
            }
            List<String> list_10 = new ArrayList<>();
            for (String s : array_10) {
                String key_12 = s + date.split("")[0];
                for (String key: tenMap.keySet()) {
                    if (key.equals(key_12)) {
                        list_10.add(tenMap.get(key));
                        break;
                    }
                }
            }
            StringBuilder stringBuilder_10 = new StringBuilder();
            stringBuilder_10.append("时柱：");
            stringBuilder_10.append("时干为" + result_10 + "，六亲为" + womanMoonMap.get(result_10));
            stringBuilder_10.append("，");
            stringBuilder_10.append("时支为");
            for (String s : list_10) {
                stringBuilder_10.append(s);
            }
            stringBuilder_10.append("，六亲为");
            for (String s : list_10) {
                stringBuilder_10.append(womanMoonMap.get(s));
            }
            stringBuilder_10.append("。");
            hourTenSixRelationText.setText(stringBuilder_10.toString());

        }


        // Set on every path, after whichever branch ran.
        alertText.setText(alert_content);
        // Returns the inflated view so the fragment manager can attach it.
        return view;
    }


    /**
     * Fills the lower grid from str, which must hold year, month, date and hour in that order.
     * The *Gan variables hold each string's first character and the *Zhi variables its second. It
     * reads tenMap, tenLandMap and colorMap, so loadData must have run first, and getActivity()
     * must be non-null for the color lookups.
     */
    public void tenPage(String[] str) {
        // year
        String yearGan = str[0].split("")[0];
        String yearZhi = str[0].split("")[1];

        // month
        String monthGan = str[1].split("")[0];
        String monthZhi = str[1].split("")[1];

        // hour
        String hourGan = str[3].split("")[0];
        String hourZhi = str[3].split("")[1];

        // date
        String dateGan = str[2].split("")[0];
        String dateZhi = str[2].split("")[1];

        // ten1 to ten3 pair the year, month and hour first characters with the date's first
        // character for row two. For str {甲子, 丙寅, 戊辰, 庚午} this gives ten1 甲戊, ten2 丙戊 and ten3 庚戊.
        String ten1 = yearGan + dateGan;
        String ten2 = monthGan + dateGan;
        String ten3 = hourGan + dateGan;

        // ten4 to ten7 pair every second character, including the date's own, with the date's
        // first character for row five. With the same input, ten4 is 子戊 and ten6 is 辰戊.
        String ten4 = yearZhi + dateGan;
        String ten5 = monthZhi + dateGan;
        String ten6 = dateZhi + dateGan;
        String ten7 = hourZhi + dateGan;

        // As in onCreateView, each loop returns what get on the key would. If no key matches, the
        // cell is not written.
        for (String s : tenMap.keySet()) {
            if (s.equals(ten1)) {
                twoRowYearText.setText(tenMap.get(s));
                break;
            }
        }

        for (String s : tenMap.keySet()) {
            if (s.equals(ten2)) {
                twoRowMonthText.setText(tenMap.get(s));
                break;
            }
        }

        for (String s : tenMap.keySet()) {
            if (s.equals(ten3)) {
                twoRowHourText.setText(tenMap.get(s));
                break;
            }
        }

        // three row
        // year
        threeRowYearText.setText(yearGan);
        // Rows three and four show the characters themselves, colored by the colorMap group that
        // contains them. Because no character sits in two groups, the break after the first match
        // cannot skip a better one.
        for (String s : colorMap.keySet()) {
            if (s.contains(yearGan)) {
                threeRowYearText.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }
        // month
        threeRowMonthText.setText(monthGan);
        for (String s : colorMap.keySet()) {
            if (s.contains(monthGan)) {
                threeRowMonthText.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }

        // date
        threeRowDateText.setText(dateGan);
        for (String s : colorMap.keySet()) {
            if (s.contains(dateGan)) {
                threeRowDateText.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }

        // hour
        threeRowHourText.setText(hourGan);
        for (String s : colorMap.keySet()) {
            if (s.contains(hourGan)) {
                threeRowHourText.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }

        // four row
        // year
        fourRowYearText.setText(yearZhi);
        // Row four colors second characters through the second-character groups of the same map.
        for (String s : colorMap.keySet()) {
            if (s.contains(yearZhi)) {
                fourRowYearText.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }
        // month
        fourRowMonthText.setText(monthZhi);
        for (String s : colorMap.keySet()) {
            if (s.contains(monthZhi)) {
                fourRowMonthText.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }

        // date
        fourRowDateText.setText(dateZhi);
        for (String s : colorMap.keySet()) {
            if (s.contains(dateZhi)) {
                fourRowDateText.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }

        // hour
        fourRowHourText.setText(hourZhi);
        for (String s : colorMap.keySet()) {
            if (s.contains(hourZhi)) {
                fourRowHourText.setTextColor(getActivity().getResources().getColor(colorMap.get(s)));
                break;
            }
        }

        // five row
        for (String s : tenLandMap.keySet()) {
            // Row five reads tenLandMap instead of tenMap. Unlike row two, it has a date cell,
            // filled from ten6.
            if (s.equals(ten4)) {
                fiveRowYearText.setText(tenLandMap.get(s));
                break;
            }
        }

        for (String s : tenLandMap.keySet()) {
            if (s.equals(ten5)) {
                fiveRowMonthText.setText(tenLandMap.get(s));
                break;
            }
        }

        for (String s : tenLandMap.keySet()) {
            if (s.equals(ten6)) {
                fiveRowDateText.setText(tenLandMap.get(s));
                break;
            }
        }

        for (String s : tenLandMap.keySet()) {
            if (s.equals(ten7)) {
                fiveRowHourText.setText(tenLandMap.get(s));
                break;
            }
        }

    }


    /**
     * Replaces six static maps with new ones parsed through ReadYaml from files under file/, and
     * fills cangMap with one array per listed second character. Because the fields are static, a
     * call from any instance replaces the maps that every instance reads. Each read passes
     * getContext(), which is available while onCreateView runs.
     */
    public void loadData() {
        // tenMap and tenLandMap come from different files, even though their keys are built the
        // same way.
        tenMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/ssData.yaml"));
        tenLandMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/detailData.yaml"));
        // The four relation maps come from separate files, and onCreateView reads exactly one of
        // them per view.
        manSunMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/sixRelationData.yaml"));
        manMoonMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/sixRelationData2.yaml"));
        womanSunMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/sixRelationData3.yaml"));
        womanMoonMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/sixRelationData4.yaml"));
        // cgArrayData.yaml is read once per key, twelve reads in all, each returning the array
        // stored under that key. A second character not listed here has no cangMap entry, so its
        // sentences list nothing after the label.
        cangMap.put("子", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "子"));
        cangMap.put("丑", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "丑"));
        cangMap.put("寅", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "寅"));
        cangMap.put("卯", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "卯"));
        cangMap.put("辰", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "辰"));
        cangMap.put("巳", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "巳"));
        cangMap.put("午", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "午"));
        cangMap.put("未", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "未"));
        cangMap.put("申", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "申"));
        cangMap.put("酉", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "酉"));
        cangMap.put("戌", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "戌"));
        cangMap.put("亥", ReadYaml.readYamlArray(getContext(), "file/cgArrayData.yaml", "亥"));

    }
}
