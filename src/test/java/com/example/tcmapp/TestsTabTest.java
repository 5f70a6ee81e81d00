/*
 * Drives the four pages of the tests tab in MainActivity: bone weight, day and hour pillars, the
 * saved birth-data chart and the star sign finder. open builds a fresh MainActivity and taps the
 * tab, and page switches to a page by its title and keeps that page fragment's view in the field
 * page. Every helper that reads or writes a view looks it up in that view, so page must be called
 * again after each switch. Dates are written straight into the fields in the wheel dialogs'
 * format, and the tests that reach the server sign in first, except where the login screen itself
 * is expected.
 */
package com.example.tcmapp;

import static com.example.support.Screens.await;
import static com.example.support.Screens.fragment;
import static com.example.support.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.fragment.FragmentCcBz;
import com.example.fragment.FragmentCcCg;
import com.example.fragment.FragmentCcRs;
import com.example.fragment.FragmentCcXz;
import com.example.support.Screens;
import com.example.support.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The tests tab (FragmentTester in MainActivity): bone weight, day and hour, birth-data chart and
 * star sign finder, each reached by the tab and its page title as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class TestsTabTest {
    /**
     * The application context used to sign in and store the token.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by each call to open, so each test works on its own MainActivity.
     */
    private ActivityController<MainActivity> main;
    /**
     * The view of the page fragment last opened; null until page has run.
     */
    private View page;

    @Test
    public void weighsTheBonesOfASolarAndALunarBirth() {
        TestServer.signIn(app);
        open("称骨", FragmentCcCg.class);
        // 公历 1990-5-12 is 庚午年四月十八: 0.9 + 0.9 + 1.8 + 辰时 0.9 liang
        weigh(R.id.male_rb, R.id.westCalendar, "1990-5-12 08:30");
        // The four parts add up to 4.5 liang, shown as 四两五钱.
        assertEquals("四两五钱", text(R.id.result_weight));
        assertTrue(text(R.id.result_text).startsWith("四两五钱"));
        assertTrue(text(R.id.relation_text).length() > 0);
        // 农历 甲子年闰十月初五 未时: 1.2 + 0.8 + 1.6 + 0.8 liang, from the women's texts
        weigh(R.id.female_rb, R.id.eastCalendar, "1984-闰10-5 14:20");
        // 1.2 + 0.8 + 1.6 + 0.8 = 4.4 liang, shown as 四两四钱.
        assertEquals("四两四钱", text(R.id.result_weight));
        assertTrue(text(R.id.result_text).startsWith("四两四钱，骨重中等，持家有方"));
    }

    @Test
    public void boneWeightRules() {
        TestServer.signIn(app);
        open("称骨", FragmentCcCg.class);
        // a whole number of liang is written without 钱: 庚午 0.9 + 二月 0.7 + 初三 0.8 + 丑时 0.6
        weigh(R.id.male_rb, R.id.eastCalendar, "1990-2-3 01:00");
        // 0.9 + 0.7 + 0.8 + 0.6 = 3.0 liang, so 三两 with no 钱.
        assertEquals("三两", text(R.id.result_weight));
        // a leap month weighs as its month: 公历 1990-7-4 is 闰五月十二, like 农历 五月十二
        weigh(R.id.male_rb, R.id.westCalendar, "1990-7-4 12:00");
        assertEquals("四两一钱", text(R.id.result_weight));
        weigh(R.id.male_rb, R.id.eastCalendar, "1990-5-12 12:00");
        // The same 五月十二 given as lunar gives the same weight as the leap-month solar date above.
        assertEquals("四两一钱", text(R.id.result_weight));
        // 23 o'clock is 子时 (1.6) on the same day: 0.9 + 0.9 + 1.8 + 1.6
        weigh(R.id.male_rb, R.id.westCalendar, "1990-5-12 23:10");
        // 0.9 + 0.9 + 1.8 + 1.6 = 5.2 liang.
        assertEquals("五两二钱", text(R.id.result_weight));
    }

    @Test
    public void readsTheDayAndHourOfASolarAndALunarBirth() {
        // There is no sign-in here: this page computes its result without a signed-in user.
        open("日时", FragmentCcRs.class);
        readDayAndHour(R.id.westCalendar, "1990-5-12 10:15");
        assertEquals("庚午 辛巳 丁丑 乙巳", pillars());
        // One group of hidden stems per branch of the four pillars, in year, month, day, hour
        // order.
        assertEquals("丁己 丙庚戊 己癸辛 丙庚戊", hiddenStems());
        assertEquals("马", text(R.id.animal_content));
        assertEquals("丁丑乙巳", text(R.id.day_hour_content));
        assertEquals("六丁日", text(R.id.six_total));
        assertTrue(text(R.id.six_total_content).contains("偏印"));
        assertTrue(text(R.id.total_content).contains("帝旺"));
        assertTrue(text(R.id.detail_content).startsWith("日支丑与时支巳"));
        // 农历 1990 闰五月十二 is 公历 1990-7-4
        readDayAndHour(R.id.eastCalendar, "1990-闰5-12 16:40");
        // The day pillar 庚午 is the one for 1990-7-4, the same day the solar line below shows.
        assertEquals("庚午 壬午 庚午 甲申", pillars());
        assertEquals("1990年7月4日 星期三", text(R.id.west_content));
        assertEquals("丁己 丁己 丁己 庚壬戊", hiddenStems());
        assertEquals("庚日柱", text(R.id.total));
        assertTrue(text(R.id.total_content).contains("临官"));
        assertTrue(text(R.id.detail_content).endsWith("比肩、食神、偏印。"));
    }

    @Test
    public void pillarRules() {
        open("日时", FragmentCcRs.class);
        // a birth at 23 o'clock takes the next day's pillar (1995-12-31 丙申) and 子 hour
        readDayAndHour(R.id.westCalendar, "1995-12-30 23:30");
        assertEquals("乙亥 戊子 丙申 戊子", pillars());
        // on the day of 立春 (2024-2-4 16:27) a birth before the term keeps the old year and month
        readDayAndHour(R.id.westCalendar, "2024-2-4 10:00");
        // At 10:00 the term has not yet begun, so the year stays 癸卯 and the month 乙丑.
        assertEquals("癸卯 乙丑 戊戌 丁巳", pillars());
        assertEquals("乙 己癸辛 戊辛丁 丙庚戊", hiddenStems());
        // 0 o'clock already lies on its day, and 23:30 the evening before moves to it, still before the term
        readDayAndHour(R.id.westCalendar, "2024-2-4 00:30");
        // Both 00:30 on the 4th and 23:30 on the 3rd give 戊戌 and 壬子.
        assertEquals("癸卯 乙丑 戊戌 壬子", pillars());
        readDayAndHour(R.id.westCalendar, "2024-2-3 23:30");
        assertEquals("癸卯 乙丑 戊戌 壬子", pillars());
        readDayAndHour(R.id.westCalendar, "2024-2-4 18:00");
        // At 18:00 the term has begun, so the year and month become 甲辰 and 丙寅 while the day pillar
        // stays 戊戌.
        assertEquals("甲辰 丙寅 戊戌 辛酉", pillars());
    }

    @Test
    public void chartsBirthDataSavesItAndOpensTheChart() {
        // The token is kept to query this user's saved records at the end.
        String token = TestServer.signIn(app).getString("token");
        open("生辰", FragmentCcBz.class);
        // the city comes from the address picker, which opens at the default place
        click(R.id.city_edit);
        Intent picker = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UserAddressActivityTwo.class.getName(), picker.getComponent().getClassName());
        Robolectric.buildActivity(UserAddressActivityTwo.class, picker).setup().get()
                .findViewById(R.id.address_save).performClick();
        // Pausing and resuming MainActivity lets the page show the address the picker saved.
        main.pause().resume();
        assertEquals("北京市 昌平", text(R.id.city_edit));

        // no name: the record is named 案例N, N one more than the records saved so far
        check(R.id.female_rb);
        check(R.id.eastCalendarz_bz);
        setText(R.id.birth_date_edit, "1990-闰5-12 16:40");
        JSONObject chart = chart();
        assertEquals("案例1", chart.getString("name"));
        assertEquals("女", chart.getString("sex"));
        assertEquals("农历", chart.getString("calender"));
        // The saved time has no 闰; monthDouble "1" on the next line marks the leap month.
        assertEquals("1990-5-12 16:40", chart.getString("time"));
        assertEquals("1", chart.getString("monthDouble"));
        assertEquals("昌平", chart.getString("city"));
        assertEquals("北京市", chart.getString("province"));

        // A name is given this time, so the record keeps it instead of a 案例N name.
        setText(R.id.name_edit, "张三");
        check(R.id.male_rb);
        check(R.id.westCalendar_bz);
        setText(R.id.birth_date_edit, "1985-3-8 06:05");
        chart = chart();
        assertEquals("张三", chart.getString("name"));
        assertEquals("公历", chart.getString("calender"));
        // A solar date is saved with monthDouble "0".
        assertEquals("0", chart.getString("monthDouble"));

        JSONArray saved = TestServer.post("/queryRecord", token, new JSONObject().fluentPut("size", 0)).getJSONArray("data");
        // Exactly the two records made above, in the order they were saved.
        assertEquals(2, saved.size());
        assertEquals("案例1", saved.getJSONObject(0).getString("name"));
        assertEquals("1990-5-12 16:40", saved.getJSONObject(0).getString("time"));
        assertEquals("昌平", saved.getJSONObject(0).getString("city"));
        assertEquals("张三", saved.getJSONObject(1).getString("name"));
        assertEquals("男", saved.getJSONObject(1).getString("sex"));
    }

    @Test
    public void findsTheStarSignAndOpensItsScreen() {
        TestServer.signIn(app);
        open("星座", FragmentCcXz.class);
        setText(R.id.birth_date_edit, "1985-3-8 06:05");
        // Each sign starts its own screen with starName and starImg extras, checked by
        // assertStarted.
        assertStarted(DoubleFishActivity.class, "双鱼座", "1");
        // 农历 1984 闰十月初五 is 公历 1984-11-27
        check(R.id.eastCalendar_xz);
        setText(R.id.birth_date_edit, "1984-闰10-5 14:20");
        // The lunar date gives 射手座 only through its solar date, 1984-11-27.
        assertStarted(ShooterHandActivity.class, "射手座", "10");
    }

    @Test
    public void anEmptyBirthDateShowsTheMessage() {
        TestServer.signIn(app);
        open("称骨", FragmentCcCg.class);
        click(R.id.start_test);
        assertEquals("请输入出生时间、性别。", ShadowToast.getTextOfLatestToast());
        // Switches page within the same MainActivity; the result of the last click is read from
        // the latest toast.
        page("日时", FragmentCcRs.class);
        // With only a name the 日时 page still refuses and asks for the name and birthday.
        setText(R.id.name_edit, "张三");
        click(R.id.start_test);
        assertEquals("请输入姓名、生日", ShadowToast.getTextOfLatestToast());
        page("生辰", FragmentCcBz.class);
        click(R.id.begin_test);
        assertEquals("请输入出生时间、出生城市、性别。", ShadowToast.getTextOfLatestToast());
        page("星座", FragmentCcXz.class);
        click(R.id.begin_test);
        assertEquals("请输入出生时间、性别。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutSignInTheStartButtonsOpenLogin() {
        // No sign-in in this test, so each start button opens the login screen instead of
        // computing.
        open("称骨", FragmentCcCg.class);
        click(R.id.start_test);
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        page("生辰", FragmentCcBz.class);
        click(R.id.begin_test);
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        page("星座", FragmentCcXz.class);
        click(R.id.begin_test);
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    /** Starts MainActivity, taps the tests tab, then the page's title. */
    private void open(String title, Class<? extends Fragment> type) {
        // setup runs the activity through create, start and resume, so its views exist for the tab
        // tap.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_doctor).performClick();
        // Lets the tab switch settle before page looks for FragmentTester.
        idle();
        page(title, type);
    }

    private void page(String title, Class<? extends Fragment> type) {
        // FragmentTester is found in MainActivity's fragments; its indicator holds one title view
        // per page.
        FragmentTester tester = fragment(main.get().getSupportFragmentManager(), FragmentTester.class);
        ViewGroup indicator = tester.getView().findViewById(R.id.cece_indicator);
        for (int i = 0; i < indicator.getChildCount(); i++) {
            if (title.equals(((TextView) indicator.getChildAt(i)).getText().toString())) {
                // The loop clicks every child whose text matches, not just the first.
                indicator.getChildAt(i).performClick();
            }
        }
        idle();
        // The page fragment sits in FragmentTester's child manager, not in MainActivity's, so it
        // is found there by its class.
        page = fragment(tester.getChildFragmentManager(), type).getView();
    }

    private void weigh(int sex, int calendar, String birth) {
        // Sex and calendar are radio buttons, chosen by a click as a user would.
        check(sex);
        check(calendar);
        setText(R.id.birthday_edit, birth);
        // click idles after the tap, so the result fields are filled when the test reads them.
        click(R.id.start_test);
    }

    private void readDayAndHour(int calendar, String birth) {
        setText(R.id.name_edit, "张三");
        check(calendar);
        setText(R.id.birthday_edit, birth);
        click(R.id.start_test);
    }

    private String pillars() {
        // Joins year, month, day and hour pillars with single spaces, e.g. "庚午 辛巳 丁丑 乙巳".
        return text(R.id.year) + " " + text(R.id.month) + " " + text(R.id.day) + " " + text(R.id.hour);
    }

    private String hiddenStems() {
        return text(R.id.year_zhi_cang) + " " + text(R.id.month_zhi_cang) + " " + text(R.id.day_zhi_cang) + " " + text(R.id.hour_zhi_cang);
    }

    /** Taps begin_test and waits for the chart screen the page opens after /record; returns its data. */
    private JSONObject chart() {
        click(R.id.begin_test);
        // Saving goes through the server, so the started screen is awaited instead of read at
        // once.
        Intent started = await(() -> shadowOf(main.get()).getNextStartedActivity());
        assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
        // The chart screen gets the saved record as JSON text in the "data" extra.
        return JSON.parseObject(started.getStringExtra("data"));
    }

    private void assertStarted(Class<?> sign, String name, String img) {
        click(R.id.begin_test);
        // The sign screen is awaited, as in chart, before its extras are checked.
        Intent started = await(() -> shadowOf(main.get()).getNextStartedActivity());
        assertEquals(sign.getName(), started.getComponent().getClassName());
        assertEquals(name, started.getStringExtra("starName"));
        assertEquals(img, started.getStringExtra("starImg"));
    }

    private void check(int id) {
        ((RadioButton) page.findViewById(id)).performClick();
    }

    private void click(int id) {
        // The click and the idle keep their order: idling first would leave the click's posted
        // work unrun.
        page.findViewById(id).performClick();
        idle();
    }

    /** What the wheel dialogs write into the date field. */
    private void setText(int id, String value) {
        ((TextView) page.findViewById(id)).setText(value);
    }

    private String text(int id) {
        // Reads from the current page's view, not from the whole activity.
        return Screens.text(page, id);
    }
}
