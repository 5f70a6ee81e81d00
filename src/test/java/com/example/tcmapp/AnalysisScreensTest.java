package com.example.tcmapp;

import static com.example.support.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.support.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The analysis screens, started with the extras the birth chart's professional page sends. The chart is a man's,
 * born 1988-03-15 at 14:20: year 戊辰, month 乙卯 (after 惊蛰), day 己巳, hour 辛未 (the 未 hour of a 己 day).
 * Born in a yang year, his luck pillars run forward from the month: 丙辰 丁巳 戊午 己未 庚申 辛酉 壬戌 癸亥; in
 * March 2024 he is in 戊午, the year is 甲辰 and the month 丁卯.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisScreensTest {
    private static final String PILLARS = "\"year\":\"戊辰\",\"month\":\"乙卯\",\"date\":\"己巳\",\"hour\":\"辛未\"";

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Every text under a view, one per line. */
    private static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void houseAndMoneyHouseShowThePillarsAndTheDayStemsWealthStore() {
        Intent intent = new Intent().putExtra("lifeData", "{" + PILLARS + "}");
        HouseActivity house = start(HouseActivity.class, intent);
        assertEquals("戊", text(house, R.id.house_three_row_year));
        assertEquals("巳", text(house, R.id.house_four_row_date));
        assertEquals("未", text(house, R.id.house_friend_four_row_hour));
        assertEquals(house.getResources().getColor(R.color.light_earth),
                ((TextView) house.findViewById(R.id.house_age_three_row_year)).getCurrentTextColor());

        // A 己 day stores its wealth in 辰, and the year branch is 辰.
        MoneyHouseActivity money = start(MoneyHouseActivity.class, intent);
        assertEquals("财库：1个辰库", text(money, R.id.money_result));
    }

    @Test
    public void sixRelationsNameTheTenGodsAndTheRelativesTheyStandFor() {
        Intent intent = new Intent().putExtra("lifeData", "{" + PILLARS + ",\"sex\":\"男\"}");
        SixRelationActivity six = start(SixRelationActivity.class, intent);
        // Seen from the day stem 己: 戊 is 劫财, 乙 七杀, 辛 食神; the branches by their main hidden stem.
        assertEquals("劫财", text(six, R.id.six_relation_ten_two_row_year));
        assertEquals("七杀", text(six, R.id.six_relation_ten_two_row_month));
        assertEquals("食神", text(six, R.id.six_relation_ten_two_row_hour));
        assertEquals("正印", text(six, R.id.six_relation_ten_five_row_date));
        // 辰 hides 戊 乙 癸; for a man with a yin day stem, 劫财 is a brother and 七杀 a daughter.
        assertEquals("年柱：年干为劫财，六亲为兄弟，年支为劫财七杀偏财，六亲为兄弟女儿父亲。",
                text(six, R.id.year_ten_six_relation_content));
        assertTrue(text(six, R.id.date_six_relation_content).startsWith("日柱：日干代表自己，日支代表丈夫、妻子，日支为"));
        assertTrue(text(six, R.id.hour_six_relation_content).startsWith("时柱：时干代表长子、长女，时干为食神，"));
    }

    @Test
    public void skyAndLandListTheCombinationsAndClashesWithTheRunningPeriods() {
        Intent intent = new Intent().putExtra("lifeData",
                "{" + PILLARS + ",\"yun\":\"戊午\",\"runYear\":\"甲辰\",\"runMonth\":\"丁卯\"}");
        SkyLandActivity skyLand = start(SkyLandActivity.class, intent);
        assertEquals("甲", text(skyLand, R.id.two_row_run_year));
        String shown = allText(skyLand.findViewById(R.id.main_layout));
        assertTrue(shown, shown.contains("原局：乙木克己土；辛金克乙木；\n"));
        assertTrue(shown, shown.contains("流年原局：甲木克戊土；甲己合化土；\n"));
        assertTrue(shown, shown.contains("大运原局：午未合化土；\n"));
        assertTrue(shown, shown.contains("流年原局：辰辰自刑；卯辰相害；\n"));
        assertTrue(shown, shown.contains("地支三会\n三会：巳午未会火方；\n"));
    }

    @Test
    public void luckPeriodsShowTheirRelationsAndOneScoreEach() {
        Intent intent = new Intent()
                .putExtra("luckData", "{\"luckData\":\"丙辰#丁巳#戊午#己未#庚申#辛酉#壬戌#癸亥\"}")
                .putExtra("otherData", "{" + PILLARS + "}");
        LuckStateActivity luck = start(LuckStateActivity.class, intent);
        String rows = allText(luck.findViewById(R.id.second_linear));
        assertTrue(rows, rows.startsWith("大运关注点\n丙辰运 辰辰自刑；卯辰相害；丙辛合化水；\n"));
        assertTrue(rows, rows.contains("\n癸亥运 巳亥相冲；亥卯未合木局；戊癸合化火；\n"));
        assertTrue(rows, !rows.contains("丁巳运"));
        // Born in the 卯 month, the 己 day stem is weak and 七杀 rules the month: every luck pillar is scored, and the
        // chart draws a bar for each, its pillar under it (after the axis' labels 0..100).
        assertEquals("[0, 25, 50, 75, 100, 丙辰, 丁巳, 戊午, 己未, 庚申, 辛酉, 壬戌, 癸亥]",
                Screens.drawnTexts(luck.findViewById(R.id.barChart)).toString());
    }

    @Test
    public void yearStripSelectsThisYearAndMarksTheComingOnes() {
        YearStateActivityTest years = start(YearStateActivityTest.class, new Intent());
        GridView strip = years.findViewById(R.id.hlv);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        View current = strip.getAdapter().getView(1, null, strip);
        assertEquals(String.valueOf(thisYear), ((TextView) current.findViewById(R.id.view_txt)).getText().toString());
        assertEquals(years.getResources().getColor(R.color.gold),
                ((TextView) current.findViewById(R.id.view_txt)).getCurrentTextColor());
        assertNull(((ImageView) current.findViewById(R.id.view_img)).getDrawable());

        View next = strip.getAdapter().getView(2, null, strip);
        assertEquals(String.valueOf(thisYear + 1), ((TextView) next.findViewById(R.id.view_txt)).getText().toString());
        assertNotNull(((ImageView) next.findViewById(R.id.view_img)).getDrawable());

        strip.performItemClick(next, 2, 2);
        assertEquals(years.getResources().getColor(R.color.gold),
                ((TextView) strip.getAdapter().getView(2, null, strip).findViewById(R.id.view_txt)).getCurrentTextColor());
    }
}
