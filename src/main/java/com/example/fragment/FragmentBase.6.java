/*
 * Shared helpers for fragments that show chart data. It counts the days in a month with leap years
 * taken into account, turns a clock hour into a two-hour branch character, and sets click
 * listeners that pass lifeContent to two detail activities. It also fills a set of string lookup
 * maps from YAML assets. The maps are static, so one loadData call updates them for every
 * instance, and each later call replaces them completely.
 */
package com.example.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.example.tcmapp.FiveElementActivity;
import com.example.tcmapp.R;
import com.example.tcmapp.TenElementActivity;
import com.example.utils.ReadYaml;
import java.util.HashMap;
import java.util.Map;

public class FragmentBase extends Fragment {
    public String lifeContent;
    /**
     * Days per month for a common year, indexed from 0. getMonthDays never reads index 1, because
     * it handles February before it reaches this array.
     */
    int[] solarMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private RelativeLayout five_element, ten_element;
    /**
     * String-to-string lookup tables, one per YAML asset. They start empty, and loadData replaces
     * each one with a newly parsed map, so any code that reads them before loadData sees empty
     * maps.
     */
    private static Map<String, String> map_three_ten = new HashMap<>();
    private static Map<String, String> map_four_nayin = new HashMap<>();
    private static Map<String, String> map_five_12 = new HashMap<>();
    private static Map<String, String> tianyi_map = new HashMap<>();
    private static Map<String, String> taiji_map = new HashMap<>();
    private static Map<String, String> wenchang_map = new HashMap<>();
    private static Map<String, String> jinyu_map = new HashMap<>();
    private static Map<String, String> lushen_map = new HashMap<>();
    private static Map<String, String> guoyin_map = new HashMap<>();
    private static Map<String, String> yangren_map = new HashMap<>();
    private static Map<String, String> fuxing_map = new HashMap<>();
    private static Map<String, String> tiande_map = new HashMap<>();
    private static Map<String, String> yuede_map = new HashMap<>();
    private static Map<String, String> tianyi_two_map = new HashMap<>();
    private static Map<String, String> liue_map = new HashMap<>();
    private static Map<String, String> guchen_map = new HashMap<>();
    private static Map<String, String> guasu_map = new HashMap<>();
    private static Map<String, String> xianchi_map = new HashMap<>();
    private static Map<String, String> wangshen_map = new HashMap<>();
    private static Map<String, String> jiesha_map = new HashMap<>();
    private static Map<String, String> zaisha_map = new HashMap<>();
    private static Map<String, String> yima_map = new HashMap<>();
    private static Map<String, String> huagai_map = new HashMap<>();
    private static Map<String, String> jiangxing_map = new HashMap<>();


    /**
     * Returns a solid rectangle in the line_gray color. The radius array follows
     * GradientDrawable.setCornerRadii, which takes eight values: an x/y pair for each corner,
     * starting at top-left and going clockwise.
     */
    private Drawable getRoundedDrawable(float[] radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(this.getResources().getColor(R.color.line_gray));
        drawable.setCornerRadii(radius);
        return drawable;
    }

    /**
     * 得到某月有多少天数（month 从 0 开始）
     */
    public int getMonthDays(int year, int month) {

        // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400. For
        // example, year 8 gives 29, year 100 gives 28 and year 400 gives 29.
        if (month == 1) {
            if (((year % 4 == 0) && !(year % 100 == 0)) || (year % 400 == 0)) {
                return 29;
            } else {
                return 28;
            }
        } else {
            // A month outside 0 to 11 throws ArrayIndexOutOfBoundsException here, because no range
            // check comes before the array read.
            return this.solarMonth[month];
        }
    }

    /**
     * 五行详情点击事件
     */
    public void fiveElementClick() {
        five_element.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FiveElementActivity.class);
                Bundle bundle = new Bundle();
                // lifeContent is read when the click happens, not when the listener is attached,
                // so the activity gets whatever value the field holds at that moment. A null value
                // is stored as null under the "lifeContent" key.
                bundle.putString("lifeContent", lifeContent);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 十神详情点击事件
     */
    public void tenElementClick() {
        ten_element.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as fiveElementClick, with only the target activity changed, so both
                // detail screens get the same "lifeContent" extra.
                Intent intent = new Intent(getActivity(), TenElementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lifeContent", lifeContent);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Each asset is read into a string and then parsed into a map, one after another on the
     * calling thread. Every read passes getContext(), which is null while the fragment is not
     * attached, so call this only after attachment.
     */
    public void loadData() {
        String tyStr = ReadYaml.readYaml(getContext(), "file/tyData.yaml");
        tianyi_map = ReadYaml.parseYaml(tyStr);

        String tjStr = ReadYaml.readYaml(getContext(), "file/tjData.yaml");
        taiji_map = ReadYaml.parseYaml(tjStr);

        String wcStr = ReadYaml.readYaml(getContext(), "file/wcData.yaml");
        wenchang_map = ReadYaml.parseYaml(wcStr);

        String jyStr = ReadYaml.readYaml(getContext(), "file/jyData.yaml");
        jinyu_map = ReadYaml.parseYaml(jyStr);

        String lsStr = ReadYaml.readYaml(getContext(), "file/lsData.yaml");
        lushen_map = ReadYaml.parseYaml(lsStr);

        String gyStr = ReadYaml.readYaml(getContext(), "file/gyData.yaml");
        guoyin_map = ReadYaml.parseYaml(gyStr);

        String yrStr = ReadYaml.readYaml(getContext(), "file/yrData.yaml");
        yangren_map = ReadYaml.parseYaml(yrStr);

        String fxStr = ReadYaml.readYaml(getContext(), "file/fxData.yaml");
        fuxing_map = ReadYaml.parseYaml(fxStr);

        String tdStr = ReadYaml.readYaml(getContext(), "file/tdData.yaml");
        tiande_map = ReadYaml.parseYaml(tdStr);

        String ydStr = ReadYaml.readYaml(getContext(), "file/ydData.yaml");
        yuede_map = ReadYaml.parseYaml(ydStr);

        String tystStr = ReadYaml.readYaml(getContext(), "file/tyTwoData.yaml");
        tianyi_two_map = ReadYaml.parseYaml(tystStr);

        String leStr = ReadYaml.readYaml(getContext(), "file/leData.yaml");
        liue_map = ReadYaml.parseYaml(leStr);

        String gcStr = ReadYaml.readYaml(getContext(), "file/gcData.yaml");
        guchen_map = ReadYaml.parseYaml(gcStr);

        String gsStr = ReadYaml.readYaml(getContext(), "file/gsData.yaml");
        guasu_map = ReadYaml.parseYaml(gsStr);

        String xcStr = ReadYaml.readYaml(getContext(), "file/xcData.yaml");
        xianchi_map = ReadYaml.parseYaml(xcStr);

        String wsStr = ReadYaml.readYaml(getContext(), "file/wsData.yaml");
        wangshen_map = ReadYaml.parseYaml(wsStr);

        String jsStr = ReadYaml.readYaml(getContext(), "file/jsData.yaml");
        jiesha_map = ReadYaml.parseYaml(jsStr);

        String zsStr = ReadYaml.readYaml(getContext(), "file/zsData.yaml");
        zaisha_map = ReadYaml.parseYaml(zsStr);

        String ymStr = ReadYaml.readYaml(getContext(), "file/ymData.yaml");
        yima_map = ReadYaml.parseYaml(ymStr);

        String hgStr = ReadYaml.readYaml(getContext(), "file/hgData.yaml");
        huagai_map = ReadYaml.parseYaml(hgStr);

        String jxStr = ReadYaml.readYaml(getContext(), "file/jxData.yaml");
        jiangxing_map = ReadYaml.parseYaml(jxStr);


        // These last three tables are loaded after the others. Each map is filled on its own, so
        // changing the load order does not change the results.
        String str = ReadYaml.readYaml(this.getContext(), "file/ssData.yaml");
        map_three_ten = ReadYaml.parseYaml(str);

        String str_four_nayin = ReadYaml.readYaml(getContext(), "file/nyData.yaml");
        map_four_nayin = ReadYaml.parseYaml(str_four_nayin);

        String str_five_12 = ReadYaml.readYaml(getContext(), "file/zsTwoData.yaml");
        map_five_12 = ReadYaml.parseYaml(str_five_12);
    }

    /**
     * Maps an hour from 0 to 23 to one of twelve two-hour branches. Each branch covers an odd hour
     * and the even hour after it, while 23 and 0 share the first branch. For example, 13 and 14
     * both give 未, and 23 gives 子. A value outside 0 to 23 matches no branch and returns null, so
     * callers must expect null.
     */
    public String timeToHour(int x) {
        String time = null;
        if (x == 23 || x == 0) {
            time = "子";
        } else if (x == 1 || x == 2) {
            time = "丑";
        } else if (x == 3 || x == 4) {
            time = "寅";
        } else if (x == 5 || x == 6) {
            time = "卯";
        } else if (x == 7 || x == 8) {
            time = "辰";
        } else if (x == 9 || x == 10) {
            time = "巳";
        } else if (x == 11 || x == 12) {
            time = "午";
        } else if (x == 13 || x == 14) {
            time = "未";
        } else if (x == 15 || x == 16) {
            time = "申";
        } else if (x == 17 || x == 18) {
            time = "酉";
        } else if (x == 19 || x == 20) {
            time = "戌";
        } else if (x == 21 || x == 22) {
            time = "亥";
        }
        return time;
    }
}
