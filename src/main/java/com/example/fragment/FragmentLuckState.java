/*
 * Reads a birth chart's four pillars and a list of luck pillars from the hosting activity's intent
 * extras, then shows a disclaimer, one text row per luck pillar, and a bar chart of scores.
 * onCreateView drives everything in a fixed order: it fills tenColorMap, calls loadData to replace
 * the static lookup maps from YAML assets, and then calls the analysis methods that read those
 * maps. analysisYun, analysisThreeYun and analysisSkyYun each return relation text keyed by luck
 * pillar, and the second and third results are merged into the first. analysisLife uses
 * countStrength's verdict to score each luck pillar, and those scores feed the chart that initBar
 * styles. Every lookup map is static, so it is shared by all instances of this fragment and
 * reassigned each time a view is created.
 */
package com.example.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.tcmapp.R;
import com.example.utils.ReadYaml;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 大运八字的关系集合
 */

public class FragmentLuckState extends Fragment {
    /**
     * Of these views, onCreateView binds only lifeOne and alertText from the layout.
     */
    private TextView lifeOne, alertText, monthText, dateText, hourText, yearText;

    /**
     * Set on alertText as soon as the view is inflated.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    /**
     * Maps a grade character to a score band held as text. The bands run from 0 to 100 with no
     * gaps, which matches the range of the scores and of the chart's left axis.
     */
    private static Map<String, String> levelMap = new HashMap<>();//等级评定

    /**
     * Receives its data at the end of onCreateView, after initBar has styled it.
     */
    private BarChart barChart;//直方图主体显示
    /**
     * Assigned both in onCreateView and in initBar, each time from barChart.getXAxis().
     */
    private XAxis xAxis;//X轴的设置
    /**
     * Fixed to the range 0–100 with steps of 25 in initBar.
     */
    private YAxis leftAxis;//y轴左
    /**
     * Disabled in initBar, so only the left axis shows values.
     */
    private YAxis rightAxis;//y轴右

    /**
     * Index 0 is the year pillar, 1 the month, 2 the day and 3 the hour. Each entry is a
     * two-character string whose character 0 is the stem and character 1 is the branch, because
     * every method reads them through split("")[0] and split("")[1].
     */
    private String[] lifeData = new String[4];//存储四柱
    /**
     * Keys are a stem followed by the day stem, and values are ten-god names. loadData replaces
     * this initial empty map.
     */
    private static Map<String, String> tenMap = new HashMap();//年十神
    /**
     * Keys are a branch followed by the day stem. countStrength builds its lookup keys in this
     * branch-then-stem order, so it reverses its own stem-then-branch keys before looking them up
     * here.
     */
    private static Map<String, String> landtenMap = new HashMap();//地支十神
    /**
     * Loaded by loadData from the same asset as dateStrength.
     */
    private static Map<String, String> strengthMap = new HashMap();//四柱旺衰力量排序
    /**
     * Keys start with the day stem and the month branch. A two-character key maps straight to a
     * strength label. A longer key also lists extra branches after its first two characters, which
     * countStrength tests against the year and day branches.
     */
    private static Map<String, String> dateStrength = new HashMap<>();//月柱地支的十神对应

    /**
     * Keys are two stems joined together. A luck pillar's stem is matched by contains, so ten
     * possible stems fall into five colours.
     */
    private static Map<String, Integer> tenColorMap = new HashMap<>();//十神颜色对应

    /**
     * Keys are two branches stored in one order only. analysisYun tries both orders, and it keeps
     * a value if it contains 合, 刑, 冲 or 害.
     */
    private static Map<String, String> landMapOne = new HashMap<>();//地支两两关系
    /**
     * Keys are three branches. analysisThreeYun tries all six orderings of each triple of branches
     * it builds.
     */
    private static Map<String, String> landMapTwo = new HashMap<>();//地支三三关系
    /**
     * Keys are two stems. analysisSkyYun tries both orders and keeps only the values that contain
     * 合.
     */
    private static Map<String, String> skyMap = new HashMap<>();//天干合
    /**
     * Filled in loadData from the good key of an asset array. Because the list is static, its
     * contents outlive any single fragment instance.
     */
    private static List<String> listGood = new ArrayList<>();//好运等级分布
    /**
     * Filled in loadData from the bad key of the same asset as listGood.
     */
    private static List<String> listBad = new ArrayList<>();//不好运等级分布

    /**
     * Bound to second_linear. onCreateView adds a heading here and then one horizontal row for
     * each luck pillar that has relation text.
     */
    private LinearLayout linearLayout;//用于保存大运关注

    static {
        // Ordered from 旺, the highest band at 80–100, down to 陷, the lowest at 0–19.
        levelMap.put("旺", "80-100");
        levelMap.put("利", "60-79");
        levelMap.put("平", "40-59");
        levelMap.put("不", "20-39");
        levelMap.put("陷", "0-19");
    }

    /**
     * The order of steps matters: views are bound, colours are filled, loadData runs, the extras
     * are parsed, the relation text is built into rows, the luck pillars are scored, and finally
     * the chart is filled. Running any analysis before loadData would read the empty initial maps.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View mRootView = inflater.inflate(R.layout.fragment_luck_state, container, false);
        lifeOne = mRootView.findViewById(R.id.life_one);
        barChart = mRootView.findViewById(R.id.barChart);
        alertText = mRootView.findViewById(R.id.alert_text);
        linearLayout = mRootView.findViewById(R.id.second_linear);

        alertText.setText(alert_content);
        // The same five keys are put on every view creation, so the map always holds five entries
        // and their colours come from the current resources.
        tenColorMap.put("甲乙", getActivity().getResources().getColor(R.color.light_green));
        tenColorMap.put("丙丁", getActivity().getResources().getColor(R.color.button_red));
        tenColorMap.put("戊己", getActivity().getResources().getColor(R.color.light_earth));
        tenColorMap.put("庚辛", getActivity().getResources().getColor(R.color.gold));
        tenColorMap.put("壬癸", getActivity().getResources().getColor(R.color.light_blue));

        // Must come before every analysis call below, because those calls read the static maps
        // that loadData reassigns.
        loadData();

        //获取参数,大运
        Bundle bundle = getActivity().getIntent().getExtras();
        // The luckData extra is JSON text whose own luckData field holds luck pillars separated by
        // '#'. For example, "AB#CD" splits into ["AB","CD"].
        String parmOne = bundle.getString("luckData");
        JSONObject jsonobject = JSON.parseObject(parmOne);
        String luckData = jsonobject.getString("luckData");
        // Order is kept throughout: the luck pillar at index i becomes row i and the bar at x = i
        // + 1.
        String[] luckDataList = luckData.split("#");
        //四柱
        JSONObject jsonobject2 = JSON.parseObject(bundle.getString("otherData"));
        // The otherData JSON must contain year, month, date and hour, since toString is called
        // directly on each value returned.
        lifeData[0] = jsonobject2.get("year").toString();
        lifeData[1] = jsonobject2.get("month").toString();
        lifeData[2] = jsonobject2.get("date").toString();
        lifeData[3] = jsonobject2.get("hour").toString();

        // yunMap is the base map. Only luck pillars that appear here get a text row, and the two
        // merges below only append to keys already present.
        Map<String, String> yunMap = analysisYun(lifeData, luckDataList);
        //这里插入三运集合
        Map<String, String> threeYunMap = analysisThreeYun(lifeData, luckDataList);
        // Three-branch text is appended only to luck pillars already in yunMap. For example,
        // yunMap {X:"a；"} merged with {X:"b；", Y:"c；"} becomes {X:"a；b；"}, and Y is dropped.
        for (String key : threeYunMap.keySet()) {
            if (yunMap.keySet().contains(key)) {
                String temp = yunMap.get(key);
                yunMap.put(key, temp + threeYunMap.get(key));
            }
        }

        /**
         *这里插入天干合集
         */
        Map<String, String> skyYunMap = analysisSkyYun(lifeData, luckDataList);
        // Stem-combination text is merged by the same rule, after the three-branch text, so the
        // stem text always comes last in a row.
        for (String key : skyYunMap.keySet()) {
            if (yunMap.keySet().contains(key)) {
                String temp = yunMap.get(key);
                yunMap.put(key, temp + skyYunMap.get(key));
            }
        }

        //行龄集合布局
        TextView textView = new TextView(getActivity());
        // Heading row with left and top padding of 10 px, added before any luck-pillar rows.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(linearLayoutParams);
        textView.setPadding(10, 10, 0, 0);
        textView.setGravity(Gravity.LEFT);
        textView.setText("大运关注点");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        linearLayout.addView(textView);
        // Walks luckDataList rather than yunMap, so rows follow the order of the luck pillars, and
        // a pillar listed twice gets two rows.
        for (int i = 0; i < luckDataList.length; i++) {
            if (yunMap.keySet().contains(luckDataList[i])) {
                LinearLayout linearLayout2 = new LinearLayout(getActivity());
                LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout2.setLayoutParams(linearLayoutParams2);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout2.setPadding(0, 10, 0, 0);

                TextView textView2 = new TextView(getActivity());
                LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView2.setLayoutParams(linearLayoutParams3);
                // The row text is the luck pillar, then "运 ", then its merged relation string,
                // whose parts are each ended by "；".
                textView2.setText(luckDataList[i] + "运 " + yunMap.get(luckDataList[i]));

                // The bottom padding depends on the position in luckDataList, not on how many rows
                // were actually added.
                if (i < luckDataList.length - 1) {
                    textView2.setPadding(10, 0, 0, 0);
                } else {
                    textView2.setPadding(10, 0, 0, 10);
                }
                textView2.setGravity(Gravity.LEFT);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                linearLayout2.addView(textView2);
                linearLayout.addView(linearLayout2);
            }
        }
        // One score from 0 to 100 for each luck pillar, in the same order as luckDataList.
        List<Integer> listRes = analysisLife(lifeData, luckDataList);
        //大运与评分的对应
        final Map<String, Integer> cnParties = new HashMap<>();
        // Needs listRes to be at least as long as luckDataList, because get(j) is called for every
        // index j.
        for (int j = 0; j < luckDataList.length; j++) {
            cnParties.put(luckDataList[j], listRes.get(j));
        }

        // Read before initBar runs, and initBar then fetches the same axis again from barChart.
        xAxis = barChart.getXAxis();
        barChart.getDescription().setText("");
        initBar();

        // Captured by the value formatter below, which turns an x position into its luck-pillar
        // label.
        final List<String> dataListPart = new ArrayList<>();//只存储keys
        for (String item : luckDataList) {
            dataListPart.add(item);
        }

        // Asks for one axis label per luck pillar.
        xAxis.setLabelCount(dataListPart.size());

        //数据集合
        List<BarEntry> entries = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        for (Integer key : listRes) {
            values.add(key);
        }

        // x starts at 1 so that position 0 stays an empty slot. For example, three scores are
        // drawn at x = 1, 2 and 3, while the axis minimum is 0.
        for (int i = 0; i < values.size(); i++) {
            entries.add(new BarEntry(i + 1, values.get(i)));
        }

        // The label is empty because initBar hides the legend.
        BarDataSet mDataSet = new BarDataSet(entries, "");
        //按大运天干取颜色
        int[] colors = new int[dataListPart.size()];
        for (int i = 0; i < dataListPart.size(); i++) {
            // Takes the pillar's first character, its stem, and finds the two-stem key that
            // contains it. If no key matches, the entry stays 0, which as an ARGB colour is fully
            // transparent.
            String itemName = dataListPart.get(i).split("")[0];
            for (String key : tenColorMap.keySet()) {
                if (key.contains(itemName)) {
                    colors[i] = tenColorMap.get(key);
                    break;
                }
            }
        }
        //颜色设置
        mDataSet.setColors(colors);
        // Scores are not printed above the bars; the left axis is the only scale.
        mDataSet.setDrawValues(false);
        BarData barData = new BarData(mDataSet);
        // Each bar takes half of the unit spacing on x, so bars at whole-number positions leave
        // gaps between them.
        barData.setBarWidth(0.5f);//控制粗细
        barChart.setData(barData);
        // Repeats initBar's minimum so that position 0 remains the blank slot before the first
        // bar.
        barChart.getXAxis().setAxisMinimum(0f);
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the axis value. For example, 2.0 becomes index 1, which is the second
                // luck pillar.
                int intValue = (int) value;
                // Position 0 is the empty slot and has no luck pillar, so it gets no label.
                if (intValue == 0) {
                    return "";
                }
                return dataListPart.get(intValue - 1);
            }
        }); //使用字符串描述
        //设置动画效果
        barChart.animateY(1000);
        //取消左边y轴线
        barChart.getAxisLeft().setDrawAxisLine(false);
        //不画x轴中，底部刻度横线
        barChart.getXAxis().setDrawGridLines(false);
        //系统自动刷新，输出数据
        barChart.invalidate();

        return mRootView;
    }

    /**
     * 功能：系统分析天干对四柱的影响
     *
     * @param lifeData  四柱
     * @param years     大运
     */
    public Map<String, String> analysisSkyYun(String[] lifeData, String[] years) {
        // For each luck pillar, pairs its stem with each of the four natal stems. It checks each
        // pair in both orders against skyMap and collects unique matching keys. It then appends
        // only the values that contain 合, each written as key + value + "；". A luck pillar with no
        // matching key is left out; one whose matches lack 合 maps to an empty string.
        Map<String, String> resYun = new HashMap<>();

        for (int i = 0; i < years.length; i++) {
            List<String> listTemp = new ArrayList<>();
            // Character 0 of each pillar is its stem, so each entry here is a two-stem string.
            listTemp.add(years[i].split("")[0] + lifeData[0].split("")[0]);
            listTemp.add(years[i].split("")[0] + lifeData[1].split("")[0]);
            listTemp.add(years[i].split("")[0] + lifeData[2].split("")[0]);
            listTemp.add(years[i].split("")[0] + lifeData[3].split("")[0]);

            List<String> tempListFlg = new ArrayList<>();//存储的标记
            for (String item : listTemp) {//两两标记
                // The duplicate check stops two natal pillars with the same stem from producing
                // the same entry twice.
                if (skyMap.keySet().contains(item) && !tempListFlg.contains(item)) {
                    tempListFlg.add(item);
                }
                // Reverses the pair, turning "AB" into "BA", because skyMap stores each
                // combination in only one order.
                String temp2 = item.split("")[1] + item.split("")[0];
                if (skyMap.keySet().contains(temp2) && !tempListFlg.contains(temp2)) {
                    tempListFlg.add(temp2);
                }
            }

            if (tempListFlg.size() > 0) {//两两映射
                StringBuilder stringBuilderTemp = new StringBuilder();
                for (String value : tempListFlg) {//两两关系
                    //合
                    if (skyMap.keySet().contains(value) && skyMap.get(value).contains("合")) {//天干
                        stringBuilderTemp.append(value + skyMap.get(value) + "；");
                    }
                }
                // Keyed by the luck-pillar string itself, so a luck pillar that appears twice in
                // years overwrites its earlier result.
                resYun.put(years[i], stringBuilderTemp.toString());
            }
        }
        return resYun;
    }

    /**
     * 功能：系统分析地支对四柱的影响
     *
     * @param lifeData  四柱
     * @param years     大运
     */
    public Map<String, String> analysisThreeYun(String[] lifeData, String[] years) {
        // For each luck pillar, takes the five branches (four natal plus the luck pillar's), forms
        // every triple, and checks all orderings against landMapTwo. Values containing 合, 会 or 刑
        // are joined with "；".
        Map<String, String> resYun = new HashMap<>();

        // One list is reused for every luck pillar and cleared at the start of each pass.
        ArrayList<String> thirdList = new ArrayList<>();
        for (int i = 0; i < years.length; i++) {
            thirdList.clear();
            thirdList.add(lifeData[0].split("")[1]);
            thirdList.add(lifeData[1].split("")[1]);
            thirdList.add(lifeData[2].split("")[1]);
            thirdList.add(lifeData[3].split("")[1]);
            // The luck pillar's branch always goes last, at index 4 of the five.
            thirdList.add(years[i].split("")[1]);

            // Five branches give 10 triples, and four of them use only natal branches. A three-way
            // relation found among the natal branches alone is therefore reported under every luck
            // pillar.
            List<String> listTemp = landThreeUnion(thirdList);

            List<String> tempListFlg = new ArrayList<>();//存储的标记
            for (String item : listTemp) {//三个一组的各种排列
                if (landMapTwo.keySet().contains(item) && !tempListFlg.contains(item)) {
                    tempListFlg.add(item);
                }
                // Together with the plain check above, these five lines cover all six orderings.
                // For the triple "abc" they test acb, bac, bca, cab and cba.
                String waitTemp = item.split("")[0] + item.split("")[2] + item.split("")[1];
                if (landMapTwo.keySet().contains(waitTemp) && !tempListFlg.contains(waitTemp)) {
                    tempListFlg.add(waitTemp);
                }
                waitTemp = item.split("")[1] + item.split("")[0] + item.split("")[2];
                if (landMapTwo.keySet().contains(waitTemp) && !tempListFlg.contains(waitTemp)) {
                    tempListFlg.add(waitTemp);
                }
                waitTemp = item.split("")[1] + item.split("")[2] + item.split("")[0];
                if (landMapTwo.keySet().contains(waitTemp) && !tempListFlg.contains(waitTemp)) {
                    tempListFlg.add(waitTemp);
                }
                waitTemp = item.split("")[2] + item.split("")[0] + item.split("")[1];
                if (landMapTwo.keySet().contains(waitTemp) && !tempListFlg.contains(waitTemp)) {
                    tempListFlg.add(waitTemp);
                }
                waitTemp = item.split("")[2] + item.split("")[1] + item.split("")[0];
                if (landMapTwo.keySet().contains(waitTemp) && !tempListFlg.contains(waitTemp)) {
                    tempListFlg.add(waitTemp);
                }
            }

            if (tempListFlg.size() > 0) {//三三映射
                StringBuilder stringBuilderTemp = new StringBuilder();
                // The three checks are independent, so a value containing more than one of 合, 会
                // and 刑 is appended once for each character it contains.
                for (String item : tempListFlg) {//三三关系
                    //合
                    if (landMapTwo.keySet().contains(item) && landMapTwo.get(item).contains("合")) {//地支
                        stringBuilderTemp.append(item + landMapTwo.get(item) + "；");
                    }
                    //会
                    if (landMapTwo.keySet().contains(item) && landMapTwo.get(item).contains("会")) {//地支
                        stringBuilderTemp.append(item + landMapTwo.get(item) + "；");
                    }
                    //刑
                    if (landMapTwo.keySet().contains(item) && landMapTwo.get(item).contains("刑")) {//地支
                        stringBuilderTemp.append(item + landMapTwo.get(item) + "；");
                    }
                }
                // As in the other relation methods, a pillar enters this map once any key matches,
                // even if the text built for it is empty.
                resYun.put(years[i], stringBuilderTemp.toString());
            }
        }

        return resYun;
    }

    /**
     * 功能：系统分析地支对四柱的影响
     *
     * @param lifeData  四柱
     * @param years     大运
     */
    public Map<String, String> analysisYun(String[] lifeData, String[] years) {
        // For each luck pillar, pairs its branch with each natal branch. It checks both orders
        // against landMapOne, collects unique keys, and keeps the values that contain 合, 刑, 冲 or
        // 害. These results form the base map that onCreateView merges the others into.
        Map<String, String> resYun = new HashMap<>();

        for (int i = 0; i < years.length; i++) {
            List<String> listTemp = new ArrayList<>();
            // Character 1 of each pillar is its branch, so each entry is the luck branch followed
            // by one natal branch.
            listTemp.add(years[i].split("")[1] + lifeData[0].split("")[1]);
            listTemp.add(years[i].split("")[1] + lifeData[1].split("")[1]);
            listTemp.add(years[i].split("")[1] + lifeData[2].split("")[1]);
            listTemp.add(years[i].split("")[1] + lifeData[3].split("")[1]);

            List<String> tempListFlg = new ArrayList<>();//存储的标记
            for (String item : listTemp) {//两两标记
                if (landMapOne.keySet().contains(item) && !tempListFlg.contains(item)) {
                    tempListFlg.add(item);
                }
                // Reversing the pair lets a key stored as "BA" match the pair built as "AB".
                String temp2 = item.split("")[1] + item.split("")[0];
                if (landMapOne.keySet().contains(temp2) && !tempListFlg.contains(temp2)) {
                    tempListFlg.add(temp2);
                }
            }

            if (tempListFlg.size() > 0) {//两两映射
                StringBuilder stringBuilderTemp = new StringBuilder();
                // There are four independent checks, so a value that contains two of these
                // characters is appended twice.
                for (String value : tempListFlg) {//两两关系
                    //合
                    if (landMapOne.keySet().contains(value) && landMapOne.get(value).contains("合")) {//地支
                        stringBuilderTemp.append(value + landMapOne.get(value) + "；");
                    }

                    //刑
                    if (landMapOne.keySet().contains(value) && landMapOne.get(value).contains("刑")) {//地支
                        stringBuilderTemp.append(value + landMapOne.get(value) + "；");
                    }
                    //冲
                    if (landMapOne.keySet().contains(value) && landMapOne.get(value).contains("冲")) {//地支
                        stringBuilderTemp.append(value + landMapOne.get(value) + "；");
                    }
                    //害
                    if (landMapOne.keySet().contains(value) && landMapOne.get(value).contains("害")) {//地支
                        stringBuilderTemp.append(value + landMapOne.get(value) + "；");
                    }
                }
                // Only luck pillars with at least one key match are stored, and onCreateView uses
                // this to decide which rows to show.
                resYun.put(years[i], stringBuilderTemp.toString());
            }
        }

        return resYun;
    }

    /**
     * 功能：系统分析八字
     *
     * @param lifeData 四柱
     * @param luckPillars 大运
     */
    public List<Integer> analysisLife(String[] lifeData, String[] luckPillars) {
        //评分统计
        //列表小项 日主、年、月、时
        String[] biggerItem = countStrength(lifeData);//上下，区分旺衰
        //干支十神
        String dayCore = lifeData[2].split("")[0];
        // Every ten-god key is built as a chart character followed by dayCore. Stems are looked up
        // in tenMap and branches in landtenMap.
        String dayOffice = lifeData[2].split("")[1];
        String yearCore = lifeData[0].split("")[0];
        String yearOffice = lifeData[0].split("")[1];
        String monthCore = lifeData[1].split("")[0];
        String monthOffice = lifeData[1].split("")[1];
        String hourCore = lifeData[3].split("")[0];
        String hourOffice = lifeData[3].split("")[1];
        // For example, with year stem X and day stem Y, yearCoreFlag is "XY", which is then looked
        // up as a key in tenMap.
        String yearCoreFlag = yearCore + dayCore;
        String yearOfficeFlag = yearOffice + dayCore;
        String monthCoreFlag = monthCore + dayCore;
        String monthOfficeFlag = monthOffice + dayCore;
        String dayOfficeFlag = dayOffice + dayCore;
        String hourCoreFlag = hourCore + dayCore;
        String hourOfficeFlag = hourOffice + dayCore;

        // Each loop compares keys with equals, so it gives the same result as tenMap.get. The
        // value stays null when the key is absent.
        String yearCoreT = null;//年干十神
        for (String key : tenMap.keySet()) {
            if (key.equals(yearCoreFlag)) {
                yearCoreT = tenMap.get(key);
                break;
            }
        }

        String yearOfficeT = null;//年支十神
        for (String key : landtenMap.keySet()) {
            if (key.equals(yearOfficeFlag)) {
                yearOfficeT = landtenMap.get(key);
                break;
            }
        }

        String monthCoreT = null;//月干十神
        for (String key : tenMap.keySet()) {
            if (key.equals(monthCoreFlag)) {
                monthCoreT = tenMap.get(key);
                break;
            }
        }

        String monthOfficeT = null;//月支十神
        for (String key : landtenMap.keySet()) {
            if (key.equals(monthOfficeFlag)) {
                monthOfficeT = landtenMap.get(key);
                break;
            }
        }

        String dayOfficeT = null;//日支藏干十神
        for (String key : landtenMap.keySet()) {
            if (key.equals(dayOfficeFlag)) {
                dayOfficeT = landtenMap.get(key);
                break;
            }
        }

        String hourCoreT = null;//时干十神
        for (String key : tenMap.keySet()) {
            if (key.equals(hourCoreFlag)) {
                hourCoreT = tenMap.get(key);
                break;
            }
        }

        String hourOfficeT = null;//时支十神
        for (String key : landtenMap.keySet()) {
            if (key.equals(hourOfficeFlag)) {
                hourOfficeT = landtenMap.get(key);
                break;
            }
        }

        // One score is added for each luck pillar, in the order of luckPillars. A pillar whose case
        // is not matched adds nothing, and the list becomes shorter.
        List<Integer> resultCore = new ArrayList<>();
        // A fresh, unseeded Random is created on each call, so the same chart gets different
        // scores each time the view is created.
        Random random = new Random();
        //当前大运所影响的十神对应分值
        if (biggerItem[0].equals("衰")) {//往继生思维走
            for (int i = 0; i < luckPillars.length; i++) {
                String itemTemp = luckPillars[i];

                // The luck pillar's stem plus the day stem gives the tenMap key, and its branch
                // plus the day stem gives the landtenMap key.
                String tenCoreYun = itemTemp.split("")[0] + dayCore;
                String tenOfficeYun = itemTemp.split("")[1] + dayCore;

                String tenCoreYunT = null;//年干十神
                for (String key : tenMap.keySet()) {
                    if (key.equals(tenCoreYun)) {
                        tenCoreYunT = tenMap.get(key);
                        break;
                    }
                }

                String tenOfficeYunT = null;//年支十神
                for (String key : landtenMap.keySet()) {
                    if (key.equals(tenOfficeYun)) {
                        tenOfficeYunT = landtenMap.get(key);
                        break;
                    }
                }

                // Each band is random.nextInt(21) + base, which gives base to base + 20 inclusive.
                // For example, + 80 gives 80 to 100.
                if (biggerItem[1].equals("七杀")) {
                    //年干
                    int tempC = 0;
                    // The order of these tests matters: 劫财 contains 财 but is caught by its own
                    // equals test first. A name that matches none of the tests leaves the value at
                    // 0.
                    if (tenCoreYunT.contains("印")) {
                        tempC = random.nextInt(21) + 80;
                    } else if (tenCoreYunT.equals("食神")) {
                        tempC = random.nextInt(21) + 80;
                    } else if (tenCoreYunT.equals("伤官")) {
                        tempC = random.nextInt(21) + 40;
                    } else if (tenCoreYunT.equals("比肩")) {
                        tempC = random.nextInt(21) + 60;
                    } else if (tenCoreYunT.equals("劫财")) {
                        tempC = random.nextInt(21) + 60;
                    } else if (tenCoreYunT.equals("正官")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.equals("七杀")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.contains("财")) {
                        tempC = random.nextInt(21) + 20;
                    }
                    //年支
                    int tempA = 0;
                    if (tenOfficeYunT.contains("印")) {
                        tempA = random.nextInt(21) + 80;
                    } else if (tenOfficeYunT.equals("食神")) {
                        tempA = random.nextInt(21) + 80;
                    } else if (tenOfficeYunT.equals("伤官")) {
                        tempA = random.nextInt(21) + 40;
                    } else if (tenOfficeYunT.equals("比肩")) {
                        tempA = random.nextInt(21) + 60;
                    } else if (tenOfficeYunT.equals("劫财")) {
                        tempA = random.nextInt(21) + 60;
                    } else if (tenOfficeYunT.equals("正官")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.equals("七杀")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.contains("财")) {
                        tempA = random.nextInt(21) + 20;
                    }
                    // The two parts are averaged with integer division. For example, a stem score
                    // of 90 and a branch score of 15 give 52, and every result stays between 0 and
                    // 100.
                    resultCore.add((tempC + tempA) / 2);
                } else if (biggerItem[1].equals("正官")) {
                    //年干
                    int tempA = 0;
                    // This table differs from the 七杀 table only for 食神, here 40–60, and 伤官, here
                    // 0–20.
                    if (tenCoreYunT.contains("印")) {
                        tempA = random.nextInt(21) + 80;
                    } else if (tenCoreYunT.equals("食神")) {
                        tempA = random.nextInt(21) + 40;
                    } else if (tenCoreYunT.equals("伤官")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.equals("比肩")) {
                        tempA = random.nextInt(21) + 60;
                    } else if (tenCoreYunT.equals("劫财")) {
                        tempA = random.nextInt(21) + 60;
                    } else if (tenCoreYunT.equals("正官")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.equals("七杀")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.contains("财")) {
                        tempA = random.nextInt(21) + 20;
                    }
                    //年支
                    int tempC = 0;
                    if (tenOfficeYunT.contains("印")) {
                        tempC = random.nextInt(21) + 80;
                    } else if (tenOfficeYunT.equals("食神")) {
                        tempC = random.nextInt(21) + 40;
                    } else if (tenOfficeYunT.equals("伤官")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.equals("比肩")) {
                        tempC = random.nextInt(21) + 60;
                    } else if (tenOfficeYunT.equals("劫财")) {
                        tempC = random.nextInt(21) + 60;
                    } else if (tenOfficeYunT.equals("正官")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.equals("七杀")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.contains("财")) {
                        tempC = random.nextInt(21) + 20;
                    }
                    // As in every case, the stem and branch scores carry equal weight in the
                    // average.
                    resultCore.add((tempA + tempC) / 2);
                } else if (biggerItem[1].contains("财")) {
                    //年干
                    int tempA = 0;
                    // In this table 比肩 and 劫财 score highest (80–100), 印 scores 60–80, and 官 and 杀
                    // score lowest.
                    if (tenCoreYunT.contains("印")) {
                        tempA = random.nextInt(21) + 60;
                    } else if (tenCoreYunT.equals("食神")) {
                        tempA = random.nextInt(21) + 40;
                    } else if (tenCoreYunT.equals("伤官")) {
                        tempA = random.nextInt(21) + 40;
                    } else if (tenCoreYunT.equals("比肩")) {
                        tempA = random.nextInt(21) + 80;
                    } else if (tenCoreYunT.equals("劫财")) {
                        tempA = random.nextInt(21) + 80;
                    } else if (tenCoreYunT.equals("正官")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.equals("七杀")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.contains("财")) {
                        tempA = random.nextInt(21) + 20;
                    }
                    //年支
                    int tempC = 0;
                    if (tenOfficeYunT.contains("印")) {
                        tempC = random.nextInt(21) + 60;
                    } else if (tenOfficeYunT.equals("食神")) {
                        tempC = random.nextInt(21) + 40;
                    } else if (tenOfficeYunT.equals("伤官")) {
                        tempC = random.nextInt(21) + 40;
                    } else if (tenOfficeYunT.equals("比肩")) {
                        tempC = random.nextInt(21) + 80;
                    } else if (tenOfficeYunT.equals("劫财")) {
                        tempC = random.nextInt(21) + 80;
                    } else if (tenOfficeYunT.equals("正官")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.equals("七杀")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.contains("财")) {
                        tempC = random.nextInt(21) + 20;
                    }
                    resultCore.add((tempA + tempC) / 2);
                } else if (biggerItem[1].equals("食神")) {
                    //年干
                    int tempA = 0;
                    // In this table names containing 财 score highest, 官 and 杀 score 60–80, and 食神
                    // and 伤官 score lowest.
                    if (tenCoreYunT.contains("印")) {
                        tempA = random.nextInt(21) + 40;
                    } else if (tenCoreYunT.equals("食神")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.equals("伤官")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.equals("比肩")) {
                        tempA = random.nextInt(21) + 20;
                    } else if (tenCoreYunT.equals("劫财")) {
                        tempA = random.nextInt(21) + 20;
                    } else if (tenCoreYunT.equals("正官")) {
                        tempA = random.nextInt(21) + 60;
                    } else if (tenCoreYunT.equals("七杀")) {
                        tempA = random.nextInt(21) + 60;
                    } else if (tenCoreYunT.contains("财")) {
                        tempA = random.nextInt(21) + 80;
                    }
                    //年支
                    int tempC = 0;
                    if (tenOfficeYunT.contains("印")) {
                        tempC = random.nextInt(21) + 40;
                    } else if (tenOfficeYunT.equals("食神")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.equals("伤官")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.equals("比肩")) {
                        tempC = random.nextInt(21) + 20;
                    } else if (tenOfficeYunT.equals("劫财")) {
                        tempC = random.nextInt(21) + 20;
                    } else if (tenOfficeYunT.equals("正官")) {
                        tempC = random.nextInt(21) + 60;
                    } else if (tenOfficeYunT.equals("七杀")) {
                        tempC = random.nextInt(21) + 60;
                    } else if (tenOfficeYunT.contains("财")) {
                        tempC = random.nextInt(21) + 80;
                    }
                    resultCore.add((tempA + tempC) / 2);
                } else if (biggerItem[1].equals("伤官")) {
                    //年干
                    int tempA = 0;
                    // In this table 七杀 scores 20–40 while 正官 scores 0–20, and names containing 财
                    // score highest.
                    if (tenCoreYunT.contains("印")) {
                        tempA = random.nextInt(21) + 60;
                    } else if (tenCoreYunT.equals("食神")) {
                        tempA = random.nextInt(21) + 20;
                    } else if (tenCoreYunT.equals("伤官")) {
                        tempA = random.nextInt(21) + 20;
                    } else if (tenCoreYunT.equals("比肩")) {
                        tempA = random.nextInt(21) + 40;
                    } else if (tenCoreYunT.equals("劫财")) {
                        tempA = random.nextInt(21) + 40;
                    } else if (tenCoreYunT.equals("正官")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.equals("七杀")) {
                        tempA = random.nextInt(21) + 20;
                    } else if (tenCoreYunT.contains("财")) {
                        tempA = random.nextInt(21) + 80;
                    }
                    //年支
                    int tempC = 0;
                    if (tenOfficeYunT.contains("印")) {
                        tempC = random.nextInt(21) + 60;
                    } else if (tenOfficeYunT.equals("食神")) {
                        tempC = random.nextInt(21) + 20;
                    } else if (tenOfficeYunT.equals("伤官")) {
                        tempC = random.nextInt(21) + 20;
                    } else if (tenOfficeYunT.equals("比肩")) {
                        tempC = random.nextInt(21) + 40;
                    } else if (tenOfficeYunT.equals("劫财")) {
                        tempC = random.nextInt(21) + 40;
                    } else if (tenOfficeYunT.equals("正官")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.equals("七杀")) {
                        tempC = random.nextInt(21) + 20;
                    } else if (tenOfficeYunT.contains("财")) {
                        tempC = random.nextInt(21) + 80;
                    }
                    resultCore.add((tempA + tempC) / 2);
                }
            }

        } else {//往克泄耗走
            // Builds the same stem and branch lookups as the 衰 path; only the score tables below
            // differ.
            for (int i = 0; i < luckPillars.length; i++) {
                String itemTemp = luckPillars[i];

                String tenCoreYun = itemTemp.split("")[0] + dayCore;
                String tenOfficeYun = itemTemp.split("")[1] + dayCore;

                String tenCoreYunT = null;//年干十神
                for (String key : tenMap.keySet()) {
                    if (key.equals(tenCoreYun)) {
                        tenCoreYunT = tenMap.get(key);
                        break;
                    }
                }

                String tenOfficeYunT = null;//年支十神
                for (String key : landtenMap.keySet()) {
                    if (key.equals(tenOfficeYun)) {
                        tenOfficeYunT = landtenMap.get(key);
                        break;
                    }
                }

                // The contains test matches any ten-god name that includes 印.
                if (biggerItem[1].contains("印")) {
                    //年干
                    int tempC = 0;
                    // With 印 as the deciding name, a luck pillar that brings 印 scores lowest
                    // (0–20) and one that brings 财 scores highest (80–100).
                    if (tenCoreYunT.contains("印")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.equals("食神")) {
                        tempC = random.nextInt(21) + 60;
                    } else if (tenCoreYunT.equals("伤官")) {
                        tempC = random.nextInt(21) + 60;
                    } else if (tenCoreYunT.equals("比肩")) {
                        tempC = random.nextInt(21) + 20;
                    } else if (tenCoreYunT.equals("劫财")) {
                        tempC = random.nextInt(21) + 20;
                    } else if (tenCoreYunT.equals("正官")) {
                        tempC = random.nextInt(21) + 40;
                    } else if (tenCoreYunT.equals("七杀")) {
                        tempC = random.nextInt(21) + 40;
                    } else if (tenCoreYunT.contains("财")) {
                        tempC = random.nextInt(21) + 80;
                    }
                    //年支
                    int tempA = 0;
                    if (tenOfficeYunT.contains("印")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.equals("食神")) {
                        tempA = random.nextInt(21) + 60;
                    } else if (tenOfficeYunT.equals("伤官")) {
                        tempA = random.nextInt(21) + 60;
                    } else if (tenOfficeYunT.equals("比肩")) {
                        tempA = random.nextInt(21) + 20;
                    } else if (tenOfficeYunT.equals("劫财")) {
                        tempA = random.nextInt(21) + 20;
                    } else if (tenOfficeYunT.equals("正官")) {
                        tempA = random.nextInt(21) + 40;
                    } else if (tenOfficeYunT.equals("七杀")) {
                        tempA = random.nextInt(21) + 40;
                    } else if (tenOfficeYunT.contains("财")) {
                        tempA = random.nextInt(21) + 80;
                    }
                    // Integer average of the stem and branch parts, as on the other path.
                    resultCore.add((tempC + tempA) / 2);
                } else if (biggerItem[1].contains("比劫") || biggerItem[1].contains("比肩") || biggerItem[1].contains("劫财")) {
                    //年干
                    int tempA = 0;
                    // For the 比劫 group, 正官 and 七杀 score highest (80–100) and 印 scores lowest
                    // (0–20).
                    if (tenCoreYunT.contains("印")) {
                        tempA = random.nextInt(21) + 0;
                    } else if (tenCoreYunT.equals("食神")) {
                        tempA = random.nextInt(21) + 40;
                    } else if (tenCoreYunT.equals("伤官")) {
                        tempA = random.nextInt(21) + 40;
                    } else if (tenCoreYunT.equals("比肩")) {
                        tempA = random.nextInt(21) + 20;
                    } else if (tenCoreYunT.equals("劫财")) {
                        tempA = random.nextInt(21) + 20;
                    } else if (tenCoreYunT.equals("正官")) {
                        tempA = random.nextInt(21) + 80;
                    } else if (tenCoreYunT.equals("七杀")) {
                        tempA = random.nextInt(21) + 80;
                    } else if (tenCoreYunT.contains("财")) {
                        tempA = random.nextInt(21) + 60;
                    }
                    //年支
                    int tempC = 0;
                    if (tenOfficeYunT.contains("印")) {
                        tempC = random.nextInt(21) + 0;
                    } else if (tenOfficeYunT.equals("食神")) {
                        tempC = random.nextInt(21) + 40;
                    } else if (tenOfficeYunT.equals("伤官")) {
                        tempC = random.nextInt(21) + 40;
                    } else if (tenOfficeYunT.equals("比肩")) {
                        tempC = random.nextInt(21) + 20;
                    } else if (tenOfficeYunT.equals("劫财")) {
                        tempC = random.nextInt(21) + 20;
                    } else if (tenOfficeYunT.equals("正官")) {
                        tempC = random.nextInt(21) + 80;
                    } else if (tenOfficeYunT.equals("七杀")) {
                        tempC = random.nextInt(21) + 80;
                    } else if (tenOfficeYunT.contains("财")) {
                        tempC = random.nextInt(21) + 60;
                    }
                    // Cases other than 印 and the 比劫 group add no score on this path.
                    resultCore.add((tempA + tempC) / 2);
                }
            }
        }
        // Read by onCreateView by index, where index j belongs to luckDataList[j].
        return resultCore;
    }

    /**
     * 功能：判断四柱旺衰
     *
     * @param lifeData 四柱
     */
    public String[] countStrength(String[] lifeData) {
        // Builds a key from the day stem and the month branch and scans dateStrength for a match.
        // It returns a strength label and a ten-god name.
        String yearData = lifeData[0];
        String monthData = lifeData[1];
        String dateData = lifeData[2];

        // Index 0 holds the strength label and index 1 the ten-god name. Both stay null if no
        // entry matches.
        String[] statusRes = new String[2];

        // For example, day pillar "XY" and month pillar "ZW" give the key "XW".
        String theData = dateData.split("")[0] + monthData.split("")[1];//月支以及日干

        // The method returns on the first entry that matches, so the entries are tried in HashMap
        // iteration order.
        for (String item : dateStrength.keySet()) {
            // An exact two-character key gives its value directly as the strength label.
            if (item.length() == 2 && item.equals(theData)) {
                String score = dateStrength.get(item);
                String monthTen = null;
                for (String item2 : landtenMap.keySet()) {
                    // The key is reversed to branch-then-stem to fit landtenMap's key format, so
                    // index 1 receives the month branch's ten-god.
                    if (item2.equals(item.split("")[1] + item.split("")[0])) {
                        monthTen = landtenMap.get(item.split("")[1] + item.split("")[0]);
                        break;
                    }
                }
                //返回的是旺衰
                statusRes[0] = score;
                statusRes[1] = monthTen;
                return statusRes;
            }
            // For a longer key, the first two characters are the stem-and-branch prefix and the
            // rest is a run of branches.
            String itemPart1 = item.substring(0, 2);
            String itemPart2 = item.substring(2, item.length());
            if (itemPart1.equals(theData)) {//匹配禄比劫
                // When both the year and the day branch appear in the run, the strength comes from
                // the map and the ten-god is fixed as "比劫". The break then leads to the final
                // return.
                if (itemPart2.contains(yearData.split("")[1])
                        &&
                        itemPart2.contains(dateData.split("")[1])) {

                    statusRes[0] = dateStrength.get(item);
                    statusRes[1] = "比劫";
                    break;
                } else if (itemPart2.contains(yearData.split("")[1])
                        && !itemPart2.contains(dateData.split("")[1])) {
                    // In each of the three remaining combinations of the year and day branch
                    // tests, the result is "衰" with the month branch's ten-god.
                    String monthTen = null;
                    for (String item2 : landtenMap.keySet()) {
                        if (item2.equals(itemPart1.split("")[1] + itemPart1.split("")[0])) {
                            monthTen = landtenMap.get(item2);
                            break;
                        }
                    }
                    statusRes[0] = "衰";
                    statusRes[1] = monthTen;
                    return statusRes;
                } else if (!itemPart2.contains(yearData.split("")[1])
                        && itemPart2.contains(dateData.split("")[1])) {
                    String monthTen = null;
                    for (String item2 : landtenMap.keySet()) {
                        if (item2.equals(itemPart1.split("")[1] + itemPart1.split("")[0])) {
                            monthTen = landtenMap.get(item2);
                            break;
                        }
                    }
                    statusRes[0] = "衰";
                    statusRes[1] = monthTen;
                    return statusRes;
                } else if (!itemPart2.contains(yearData.split("")[1])
                        && !itemPart2.contains(dateData.split("")[1])) {
                    String monthTen = null;
                    for (String item2 : landtenMap.keySet()) {
                        if (item2.equals(itemPart1.split("")[1] + itemPart1.split("")[0])) {
                            monthTen = landtenMap.get(item2);
                            break;
                        }
                    }
                    statusRes[0] = "衰";
                    statusRes[1] = monthTen;
                    return statusRes;
                }
            }
        }
        // Reached after the break above, or with both entries null when no key matched.
        return statusRes;
    }


    //按顺序取出所有三个一组的组合
    public List<String> landThreeUnion(ArrayList<String> source) {
        // Takes items at indexes i < j < m in list order, so n items give n(n-1)(n-2)/6 triples.
        // Five items give 10, and fewer than three give an empty list. For example, [a,b,c,d]
        // gives abc, abd, acd and bcd.
        List<String> tempList = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            String temp1 = source.get(i);
            for (int j = i + 1; j < source.size(); j++) {
                String temp2 = source.get(j);
                for (int m = j + 1; m < source.size(); m++) {
                    String temp3 = source.get(m);
                    tempList.add(temp1 + temp2 + temp3);
                }
            }
        }
        return tempList;
    }


    /**
     * Sets the chart's style and axes. onCreateView calls it before filling the data and then
     * overrides a few of these settings itself.
     */
    public void initBar() {
        this.barChart.setBackgroundColor(Color.WHITE);
        this.barChart.setDrawGridBackground(false);//是否画框
        this.barChart.setDrawBarShadow(false);
        this.barChart.setHighlightFullBarEnabled(false);
        this.barChart.setDrawBorders(false);
        //设置动画效果
        this.barChart.animateX(1000);

        //XY轴的设置
        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A minimum of 0 keeps an empty slot before the first bar, which sits at x = 1.
        xAxis.setAxisMinimum(0f);
        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();

        // The range 0–100 matches the possible scores, so bars of different luck pillars share one
        // scale.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        // A step of 25 gives labels at 0, 25, 50, 75 and 100.
        leftAxis.setGranularity(25f);//间隔
        leftAxis.setGranularityEnabled(true);
        rightAxis.setEnabled(false);

        //不显示图例
        Legend legend = barChart.getLegend();
        // With the legend off, the empty dataset label is never shown.
        legend.setEnabled(false);
    }

    /**
     * 先加载各项的数据
     */
    public void loadData() {
        //十神合集
        tenMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/ssData.yaml"));
        //地支单个十神
        landtenMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/luckStateData.yaml"));
        //四柱力量排序
        strengthMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/detail3Data.yaml"));
        //地支十神对应旺衰
        dateStrength = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/detail3Data.yaml"));
        //地支两两的对应
        landMapOne = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/luckStateData2.yaml"));
        //地支三三的对应
        landMapTwo = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/luckStateData3.yaml"));
        //天干的对应
        skyMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/luckStateData4.yaml"));
        //优，  读取
        String[] goodFile = ReadYaml.readYamlArray(getContext(), "file/luckStateData5.yaml", "good");

        // loadData assigns each static map above afresh from its YAML asset through ReadYaml. The
        // good and bad entries from the same asset replace the contents of the static lists.
        listGood.clear();
        for (String item : goodFile) {
            listGood.add(item);
        }

        //劣， 读取
        String[] badFile = ReadYaml.readYamlArray(getContext(), "file/luckStateData5.yaml", "bad");

        // The bad entries are added after the good ones, into their own list.
        listBad.clear();
        for (String item : badFile) {
            listBad.add(item);
        }
    }
}
