/*
 * Tab 2 of BaseActivity, 专业命盘. From its arguments (time, sex, calender, monthDouble and the
 * three VIP fields; name and nickname are not shown here) it lays out seven columns: the year,
 * month, day and hour pillars of the birth, the luck pillar (大运) picked in the strip below, and
 * this year's and this month's pillars (流年, 流月). Each column shows the stem's ten god against
 * the day stem, the stem and branch, the branch's hidden stems with their ten gods, the nayin, the
 * day stem's twelve stage in the branch and the pillar's own stage (自坐). Below come the day
 * master's state in the month (旺相休囚死), when the luck begins, the strip of luck pillars (hlv)
 * and the tiles that open the analysis screens with the chart.
 *
 * The year and the month turn at the jie (节) instants of ChangeChinese24; the day turns at
 * midnight, 23 o'clock counting to the next day as in FragmentBase; the hour stem follows the day
 * stem. Luck pillars step from the month pillar, forward for a man born in a yang-stem year or a
 * woman born in a yin-stem year and backward otherwise: eight of them, ten years each. They begin
 * after the time from the birth to the next jie (forward) or back to the last one (backward),
 * three days counting as a year, one day as four months and two hours as ten days. Looking at a
 * luck pillar that begins after this year needs a VIP user (monthVip, oneYearVip or threeYearVip
 * "1").
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.example.tcmadapter.DetailHorizontalAdapter;
import com.example.tcmapp.HouseActivity;
import com.example.tcmapp.LuckStateActivity;
import com.example.tcmapp.MoneyHouseActivity;
import com.example.tcmapp.R;
import com.example.tcmapp.SixRelationActivity;
import com.example.tcmapp.SkyLandActivity;
import com.example.utils.ChangeChinese24;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.ChineseCalendar;
import com.example.utils.ReadYaml;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class FragmentDetail extends Fragment {

    private static final String GAN = "甲乙丙丁戊己庚辛壬癸", ZHI = "子丑寅卯辰巳午未申酉戌亥";
    /** The element of each stem and of each branch, and the elements in the order they generate. */
    private static final String GAN_ELEMENT = "木木火火土土金金水水", ZHI_ELEMENT = "水土木木土火火土金金土水";
    private static final String ELEMENTS = "木火土金水";
    /** The day master's state, by (its element - the month's element) in generating order. */
    private static final String[] STATES = {"旺", "相", "死", "囚", "休"};
    private static final TimeZone BEIJING = TimeZone.getTimeZone("GMT+08:00");
    private static final int LUCK_COUNT = 8;
    private static final int CELL_WIDTH_DP = 64;

    /**
     * One row per column (year, month, day, hour, luck, this year, this month): ten god, stem,
     * branch, three hidden stems, their three ten gods, nayin, twelve stage, own stage.
     */
    private static final int[][] COLUMN_IDS = {
            {R.id.year_shishen, R.id.year_gan, R.id.year_zhi, R.id.year_cang, R.id.year_middle_cang, R.id.year_below_cang,
                    R.id.year_cang_ten, R.id.year_middle_cang_ten, R.id.year_below_cang_ten, R.id.year_nayin, R.id.year_zhangsheng, R.id.year_zizuo},
            {R.id.month_shishen, R.id.month_gan, R.id.month_zhi, R.id.month_cang, R.id.month_middle_cang, R.id.month_below_cang,
                    R.id.month_cang_ten, R.id.month_middle_cang_ten, R.id.month_below_cang_ten, R.id.month_nayin, R.id.month_zhangsheng, R.id.month_zizuo},
            {R.id.date_shishen, R.id.date_gan, R.id.date_zhi, R.id.date_cang, R.id.date_middle_cang, R.id.date_below_cang,
                    R.id.date_cang_ten, R.id.date_middle_cang_ten, R.id.date_below_cang_ten, R.id.date_nayin, R.id.date_zhangsheng, R.id.date_zizuo},
            {R.id.hour_shishen, R.id.hour_gan, R.id.hour_zhi, R.id.hour_cang, R.id.hour_middle_cang, R.id.hour_below_cang,
                    R.id.hour_cang_ten, R.id.hour_middle_cang_ten, R.id.hour_below_cang_ten, R.id.hour_nayin, R.id.hour_zhangsheng, R.id.hour_zizuo},
            {R.id.dayun_shishen, R.id.yun_gan, R.id.yun_zhi, R.id.yun_cang, R.id.yun_middle_cang, R.id.yun_below_cang,
                    R.id.yun_cang_ten, R.id.yun_middle_cang_ten, R.id.yun_below_cang_ten, R.id.yun_nayin, R.id.yun_zhangsheng, R.id.yun_zizuo},
            {R.id.run_year_shishen, R.id.run_year_gan, R.id.run_year_zhi, R.id.run_year_cang, R.id.run_year_middle_cang, R.id.run_year_below_cang,
                    R.id.run_year_cang_ten, R.id.run_year_middle_cang_ten, R.id.run_year_below_cang_ten, R.id.run_year_nayin, R.id.run_year_zhangsheng, R.id.run_year_zizuo},
            {R.id.run_month_shishen, R.id.run_month_gan, R.id.run_month_zhi, R.id.run_month_cang, R.id.run_month_middle_cang, R.id.run_month_below_cang,
                    R.id.run_month_cang_ten, R.id.run_month_middle_cang_ten, R.id.run_month_below_cang_ten, R.id.run_month_nayin, R.id.run_month_zhangsheng, R.id.run_month_zizuo},
    };

    /** ssData (stem + day stem -> ten god), cgData (branch -> hidden stems), nyData, zsTwoData. */
    private static Map<String, String> tenMap, cangMap, nayinMap, stageMap;

    private View view;
    private String sex, dayStem, runYear, runMonth;
    /** Year, month, day and hour pillars. */
    private String[] pillars;
    private List<String> luckPillars = new ArrayList<>();
    /** The Gregorian year in which each luck pillar begins. */
    private int[] luckYears = new int[LUCK_COUNT];
    private int currentLuck, selectedLuck;
    private boolean vip;
    private DetailHorizontalAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_table, container, false);
        loadData();

        Bundle bundle = getArguments();
        sex = bundle.getString("sex").trim();
        vip = "1".equals(bundle.getString("monthVip")) || "1".equals(bundle.getString("oneYearVip"))
                || "1".equals(bundle.getString("threeYearVip"));
        Calendar birth = solarBirth(bundle.getString("time").trim(), bundle.getString("calender").trim(),
                bundle.getString("monthDouble"));

        long[] jie = new long[2];
        String[] yearMonth = yearAndMonth(birth.getTimeInMillis(), jie);
        String day = dayPillar(birth);
        dayStem = day.substring(0, 1);
        int hourBranch = (birth.get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12;
        String hour = ReadYaml.readYamlTwoArray(getContext(), "file/syData.yaml", "year")[GAN.indexOf(dayStem) % 5][hourBranch];
        pillars = new String[]{yearMonth[0], yearMonth[1], day, hour};
        for (int i = 0; i < 4; i++) {
            fillColumn(COLUMN_IDS[i], pillars[i], i == 2);
        }

        // 流年 and 流月: the pillars of this moment.
        String[] now = yearAndMonth(System.currentTimeMillis(), new long[2]);
        runYear = now[0];
        runMonth = now[1];
        int thisYear = Calendar.getInstance(BEIJING).get(Calendar.YEAR);
        // Before 立春 the year pillar is still last year's.
        int runYearNumber = ChineseCalendar.getTraditionalYearName2(thisYear).equals(runYear) ? thisYear : thisYear - 1;
        fillColumn(COLUMN_IDS[5], runYear, false);
        fillColumn(COLUMN_IDS[6], runMonth, false);
        text(R.id.one_row_run_year, "流年\n" + runYearNumber);
        text(R.id.one_row_run_month, "流月\n" + runMonth.substring(1) + "月");

        int self = ELEMENTS.indexOf(GAN_ELEMENT.charAt(GAN.indexOf(dayStem)));
        int ruling = ELEMENTS.indexOf(ZHI_ELEMENT.charAt(ZHI.indexOf(pillars[1].substring(1))));
        String state = STATES[(self - ruling + 5) % 5];
        text(R.id.date_strength, state + (state.equals("旺") || state.equals("相") ? "（得令）" : "（失令）"));

        luck(birth, jie, thisYear);

        clickOpen(R.id.house, HouseActivity.class);
        clickOpen(R.id.money_house, MoneyHouseActivity.class);
        clickOpen(R.id.six_relation, SixRelationActivity.class);
        clickOpen(R.id.luck_state, LuckStateActivity.class);
        clickOpen(R.id.sky, SkyLandActivity.class);
        clickOpen(R.id.land, SkyLandActivity.class);
        return view;
    }

    /** The birth moment in the solar calendar, Beijing time; a lunar date is converted first. */
    static Calendar solarBirth(String time, String calender, String monthDouble) {
        String[] dateAndClock = time.split(" ");
        String[] ymd = dateAndClock[0].split("-");
        String[] clock = dateAndClock[1].split(":");
        int year = Integer.parseInt(ymd[0]);
        int month = Integer.parseInt(ymd[1]);
        int day = Integer.parseInt(ymd[2]);
        if (calender.equals("农历")) {
            Calendar solar = ChineseCalendar.lunar2Solar(year, month, day, "1".equals(monthDouble));
            year = solar.get(Calendar.YEAR);
            month = solar.get(Calendar.MONTH) + 1;
            day = solar.get(Calendar.DAY_OF_MONTH);
        }
        Calendar birth = Calendar.getInstance(BEIJING);
        birth.clear();
        birth.set(year, month - 1, day, Integer.parseInt(clock[0]), Integer.parseInt(clock[1]));
        return birth;
    }

    /**
     * The year and month pillars at a moment: those of the last jie at or before it. around gets
     * that jie's instant and the next one's.
     */
    private String[] yearAndMonth(long moment, long[] around) {
        Map<String, String[]> festivals = ChangeChinese24.getFestivalData(getContext());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(BEIJING);
        Calendar calendar = Calendar.getInstance(BEIJING);
        calendar.setTimeInMillis(moment);
        int year = calendar.get(Calendar.YEAR);
        around[0] = Long.MIN_VALUE;
        around[1] = Long.MAX_VALUE;
        String lastJieDay = null;
        try {
            for (int y = year - 1; y <= year + 1; y++) {
                for (String jie : festivals.get(String.valueOf(y))) {
                    long t = format.parse(jie).getTime();
                    if (t <= moment && t > around[0]) {
                        around[0] = t;
                        lastJieDay = jie.split(" ")[0];
                    }
                    if (t > moment && t < around[1]) {
                        around[1] = t;
                    }
                }
            }
            // The jie's own day already belongs to the month it opens.
            ChinaDateAndFestivals.Element element = ChinaDateAndFestivals.getCalendarDetail(lastJieDay, "yyyy-MM-dd");
            return new String[]{element.getcYear(), element.getcMonth()};
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    private String dayPillar(Calendar birth) {
        int day = birth.get(Calendar.DAY_OF_MONTH) + (birth.get(Calendar.HOUR_OF_DAY) == 23 ? 1 : 0);
        try {
            // The parse is lenient, so day 32 is the first of the next month.
            return ChinaDateAndFestivals.getCalendarDetail(birth.get(Calendar.YEAR) + "-"
                    + (birth.get(Calendar.MONTH) + 1) + "-" + day, "yyyy-MM-dd").getcDay();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /** The luck pillars, when they begin, and the strip that picks one for the luck column. */
    private void luck(Calendar birth, long[] jie, int thisYear) {
        boolean yangYear = GAN.indexOf(pillars[0].substring(0, 1)) % 2 == 0;
        boolean forward = yangYear == sex.equals("男");
        long minutes = (forward ? jie[1] - birth.getTimeInMillis() : birth.getTimeInMillis() - jie[0]) / 60000;
        // 3 days (4320 minutes) are a year, a day a third of it (4 months of 360 minutes), 2 hours 10 days.
        int years = (int) (minutes / 4320);
        int months = (int) (minutes % 4320 / 360);
        int days = (int) (minutes % 360 / 12);
        Calendar start = (Calendar) birth.clone();
        start.add(Calendar.YEAR, years);
        start.add(Calendar.MONTH, months);
        start.add(Calendar.DAY_OF_MONTH, days);
        text(R.id.yun_begin_time, "出生后" + years + "年" + months + "个月" + days + "天起运，"
                + start.get(Calendar.YEAR) + "年" + (start.get(Calendar.MONTH) + 1) + "月交运");

        // Position in the sixty-pillar cycle: i = 6 * stem - 5 * branch (mod 60).
        int month = (6 * GAN.indexOf(pillars[1].substring(0, 1)) - 5 * ZHI.indexOf(pillars[1].substring(1)) + 60) % 60;
        List<String> items = new ArrayList<>();
        currentLuck = 0;
        luckPillars.clear();
        for (int j = 0; j < LUCK_COUNT; j++) {
            int k = (month + (forward ? j + 1 : -(j + 1)) + 60) % 60;
            luckPillars.add("" + GAN.charAt(k % 10) + ZHI.charAt(k % 12));
            luckYears[j] = start.get(Calendar.YEAR) + 10 * j;
            items.add(luckPillars.get(j) + "\n" + luckYears[j]);
            if (luckYears[j] <= thisYear) {
                currentLuck = j;
            }
        }

        GridView hlv = view.findViewById(R.id.hlv);
        adapter = new DetailHorizontalAdapter(getActivity(), items, oneRow(hlv, items.size()));
        hlv.setAdapter(adapter);
        hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (position > currentLuck && !vip) {
                    Toast.makeText(getActivity(), "开通会员后可查看以后的大运", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectLuck(position);
            }
        });
        selectLuck(currentLuck);
    }

    /**
     * Lays a strip out as one row of the given number of cells, the grid as wide as all of them,
     * scrolled sideways by its parent. Returns the cell width in pixels.
     */
    static int oneRow(GridView strip, int cells) {
        int cellWidth = (int) (CELL_WIDTH_DP * strip.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = strip.getLayoutParams();
        params.width = cellWidth * cells;
        strip.setLayoutParams(params);
        strip.setColumnWidth(cellWidth);
        strip.setNumColumns(cells);
        return cellWidth;
    }

    private void selectLuck(int position) {
        selectedLuck = position;
        adapter.setSelectPosition(position);
        fillColumn(COLUMN_IDS[4], luckPillars.get(position), false);
        text(R.id.one_row_yun, "大运\n" + luckYears[position]);
    }

    private void fillColumn(int[] ids, String pillar, boolean dayColumn) {
        String stem = pillar.substring(0, 1);
        String branch = pillar.substring(1);
        text(ids[0], dayColumn ? "日元" : tenMap.get(stem + dayStem));
        text(ids[1], stem);
        text(ids[2], branch);
        String hidden = cangMap.get(branch);
        for (int i = 0; i < 3; i++) {
            String h = i < hidden.length() ? hidden.substring(i, i + 1) : "";
            text(ids[3 + i], h);
            text(ids[6 + i], h.isEmpty() ? "" : tenMap.get(h + dayStem));
        }
        text(ids[9], nayinMap.get(pillar));
        text(ids[10], stageMap.get(dayStem + branch));
        text(ids[11], stageMap.get(pillar));
    }

    private void text(int id, String value) {
        ((TextView) view.findViewById(id)).setText(value);
    }

    /** Each tile opens its screen with the chart: lifeData, or luckData and otherData for the luck screen. */
    private void clickOpen(int id, final Class<?> screen) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject chart = new JSONObject();
                chart.put("year", pillars[0]);
                chart.put("month", pillars[1]);
                chart.put("date", pillars[2]);
                chart.put("hour", pillars[3]);
                Bundle bundle = new Bundle();
                if (screen == LuckStateActivity.class) {
                    JSONObject luck = new JSONObject();
                    luck.put("luckData", TextUtils.join("#", luckPillars));
                    bundle.putString("luckData", luck.toJSONString());
                    bundle.putString("otherData", chart.toJSONString());
                } else {
                    chart.put("sex", sex);
                    chart.put("yun", luckPillars.get(selectedLuck));
                    chart.put("runYear", runYear);
                    chart.put("runMonth", runMonth);
                    bundle.putString("lifeData", chart.toJSONString());
                }
                Intent intent = new Intent(getActivity(), screen);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        tenMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/ssData.yaml"));
        cangMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/cgData.yaml"));
        nayinMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/nyData.yaml"));
        stageMap = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(), "file/zsTwoData.yaml"));
    }
}
