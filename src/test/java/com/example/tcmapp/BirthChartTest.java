package com.example.tcmapp;

import static com.example.support.Screens.fragment;
import static com.example.support.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fragment.FragmentBase;
import com.example.fragment.FragmentDetail;
import com.example.fragment.FragmentInfo;
import com.example.support.Screens;
import com.example.support.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Random;
import java.util.TreeMap;

/**
 * The birth chart (BaseActivity) opened with the "data" FragmentFPage sends after /getUser. The main chart is a man
 * born 2000-01-01 12:00: before 立春, so the year is 己卯; after 大雪, so the month is 丙子; the day 戊午 and, on a 戊 day,
 * the 午 hour 戊午.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthChartTest {

    /** Registers a user born at time and returns the "data" of /getUser, as FragmentFPage gets it. */
    private static JSONObject registeredUser(String time, String calender, String sex) {
        String phone = "15" + String.format("%09d", new Random().nextInt(1_000_000_000));
        JSONObject user = new JSONObject().fluentPut("name", "张" + phone.substring(6)).fluentPut("nickname", "null")
                .fluentPut("sex", sex).fluentPut("time", time).fluentPut("calender", calender).fluentPut("monthDouble", "0")
                .fluentPut("province", "浙江省").fluentPut("city", "杭州市").fluentPut("phone", phone)
                .fluentPut("password", "pw1234").fluentPut("userStatus", "0");
        assertEquals("success", TestServer.post("/register", null, user).getString("msg"));
        JSONObject login = TestServer.post("/login", null, new JSONObject().fluentPut("name", phone).fluentPut("password", "pw1234"));
        return TestServer.post("/getUser", login.getString("token"),
                new JSONObject().fluentPut("userId", login.getJSONObject("data").getString("id"))).getJSONObject("data");
    }

    private static BaseActivity open(JSONObject data) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                new Intent().putExtra("data", String.valueOf(data))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View page(BaseActivity activity, Class<? extends Fragment> type) {
        return fragment(activity.getSupportFragmentManager(), type).getView();
    }

    /** The four pillars as the table shows them. */
    private static String pillars(View page) {
        return text(page, R.id.year_gan) + text(page, R.id.year_zhi) + " " + text(page, R.id.month_gan) + text(page, R.id.month_zhi)
                + " " + text(page, R.id.date_gan) + text(page, R.id.date_zhi) + " " + text(page, R.id.hour_gan) + text(page, R.id.hour_zhi);
    }

    private static Intent tap(BaseActivity activity, View page, int id) {
        page.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theThreeTabsShowTheRegisteredUsersChart() {
        JSONObject data = registeredUser("2000-01-01 12:00", "公历", "男");
        BaseActivity chart = open(data);

        View info = page(chart, FragmentInfo.class);
        assertEquals(data.getString("name"), text(info, R.id.name_value));
        assertEquals("2000年1月1日 12:00", text(info, R.id.west_calender_value));
        assertEquals("一九九九年冬月廿五 午时", text(info, R.id.calender_value));
        assertEquals("元旦 魔羯座 卯兔", text(info, R.id.festival_value) + " " + text(info, R.id.star_value) + " " + text(info, R.id.animal_value));

        View base = page(chart, FragmentBase.class);
        assertEquals("己卯 丙子 戊午 戊午", pillars(base));
        assertEquals("劫财 偏印 日元 比肩", text(base, R.id.year_shishen) + " " + text(base, R.id.month_shishen)
                + " " + text(base, R.id.date_shishen) + " " + text(base, R.id.hour_shishen));
        assertEquals("城头土 涧下水", text(base, R.id.year_nayin) + " " + text(base, R.id.month_nayin));
        // 午 hides two stems (丁己), no branch three: the third hidden-stem row is dropped.
        assertEquals("丁*火 己*土", text(base, R.id.date_cang) + " " + text(base, R.id.date_middle_cang));
        assertEquals(View.VISIBLE, base.findViewById(R.id.third_row_two).getVisibility());
        assertEquals(View.GONE, base.findViewById(R.id.third_row_three).getVisibility());

        View detail = page(chart, FragmentDetail.class);
        assertEquals("己卯 丙子 戊午 戊午", pillars(detail));
        assertEquals("正官 帝旺", text(detail, R.id.year_cang_ten) + " " + text(detail, R.id.date_zhangsheng));
        // A 戊 (earth) day in the 子 (water) month: earth restrains the ruling water.
        assertEquals("囚（失令）", text(detail, R.id.date_strength));
        GridView strip = detail.findViewById(R.id.hlv);
        assertEquals(8, strip.getAdapter().getCount());
    }

    @Test
    public void detailTilesOpenTheAnalysisScreensWithTheChart() {
        // The man the analysis screens' test reads: born 1988-03-15 14:20, 戊辰 乙卯 己巳 辛未, a yang year, so his
        // luck runs forward from 乙卯.
        BaseActivity chart = open(registeredUser("1988-03-15 14:20", "公历", "男"));
        View detail = page(chart, FragmentDetail.class);
        assertEquals("死（失令）", text(detail, R.id.date_strength));
        String yun = text(detail, R.id.yun_gan) + text(detail, R.id.yun_zhi);
        String runYear = text(detail, R.id.run_year_gan) + text(detail, R.id.run_year_zhi);
        String runMonth = text(detail, R.id.run_month_gan) + text(detail, R.id.run_month_zhi);

        Intent house = tap(chart, detail, R.id.house);
        assertEquals(HouseActivity.class.getName(), house.getComponent().getClassName());
        JSONObject life = JSON.parseObject(house.getStringExtra("lifeData"));
        assertEquals("戊辰 乙卯 己巳 辛未 男", life.getString("year") + " " + life.getString("month") + " "
                + life.getString("date") + " " + life.getString("hour") + " " + life.getString("sex"));
        assertEquals(yun + runYear + runMonth, life.getString("yun") + life.getString("runYear") + life.getString("runMonth"));
        assertEquals(MoneyHouseActivity.class.getName(), tap(chart, detail, R.id.money_house).getComponent().getClassName());
        assertEquals(SixRelationActivity.class.getName(), tap(chart, detail, R.id.six_relation).getComponent().getClassName());
        for (int tile : new int[]{R.id.sky, R.id.land}) {
            Intent skyLand = tap(chart, detail, tile);
            assertEquals(SkyLandActivity.class.getName(), skyLand.getComponent().getClassName());
            assertEquals(life, JSON.parseObject(skyLand.getStringExtra("lifeData")));
        }
        Intent luck = tap(chart, detail, R.id.luck_state);
        assertEquals(LuckStateActivity.class.getName(), luck.getComponent().getClassName());
        assertEquals("丙辰#丁巳#戊午#己未#庚申#辛酉#壬戌#癸亥", JSON.parseObject(luck.getStringExtra("luckData")).getString("luckData"));
        assertEquals("戊辰", JSON.parseObject(luck.getStringExtra("otherData")).getString("year"));
    }

    @Test
    public void futureLuckPillarsNeedAVipUser() {
        JSONObject data = registeredUser("1988-03-15 14:20", "公历", "男");
        // The server answers unpaid: the last luck pillar (癸亥, from the 2060s) stays locked.
        BaseActivity unpaid = open(data);
        View detail = page(unpaid, FragmentDetail.class);
        String yun = text(detail, R.id.yun_gan) + text(detail, R.id.yun_zhi);
        GridView strip = detail.findViewById(R.id.hlv);
        strip.performItemClick(strip.getAdapter().getView(7, null, strip), 7, 7);
        assertEquals(yun, text(detail, R.id.yun_gan) + text(detail, R.id.yun_zhi));
        assertEquals("开通会员后可查看以后的大运", ShadowToast.getTextOfLatestToast());

        // Made paid by the test alone.
        BaseActivity paid = open(data.fluentPut("monthVip", "1"));
        detail = page(paid, FragmentDetail.class);
        strip = detail.findViewById(R.id.hlv);
        strip.performItemClick(strip.getAdapter().getView(7, null, strip), 7, 7);
        assertEquals("癸亥", text(detail, R.id.yun_gan) + text(detail, R.id.yun_zhi));
        assertEquals("癸亥", JSON.parseObject(tap(paid, detail, R.id.sky).getStringExtra("lifeData")).getString("yun"));
    }

    @Test
    @Config(qualifiers = "de-rDE") // where the decimal separator is a comma the shares come out the same
    public void breakdownScreensCountTheChartsElementsAndTenGods() {
        BaseActivity chart = open(registeredUser("2000-01-01 12:00", "公历", "男"));
        View base = page(chart, FragmentBase.class);

        Intent five = tap(chart, base, R.id.five_element);
        assertEquals("己卯 丙子 戊午 戊午", five.getStringExtra("lifeContent"));
        FiveElementActivity fiveScreen = Robolectric.buildActivity(FiveElementActivity.class, five).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Stems 土火土土, hidden stems 乙 癸 丁己 丁己: no metal, one wood, one water, three fire, five earth; the legend
        // lists the counts, the slices their shares.
        assertEquals("[ 0金,  1木,  1水,  3火,  5土, , 10.0%, 10.0%, 30.0%, 50.0%]",
                Screens.drawnTexts(fiveScreen.findViewById(R.id.pieChart)).toString());
        assertEquals("日主五行为土，戊为阳土，如高山厚土，需要金/木/水的平衡", text(fiveScreen.getWindow().getDecorView(), R.id.life_two));
        assertEquals("年柱纳音·城头土", text(fiveScreen.getWindow().getDecorView(), R.id.year_na_yin));

        Intent ten = tap(chart, base, R.id.ten_element);
        TenElementActivity tenScreen = Robolectric.buildActivity(TenElementActivity.class, ten).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View tenPage = tenScreen.getWindow().getDecorView();
        assertEquals("年干·劫财 月支·正财 日支·正印", text(tenPage, R.id.year_gan) + " " + text(tenPage, R.id.month_zhi)
                + " " + text(tenPage, R.id.date_zhi));
        // Six ten gods among the stems and hidden stems; 劫财 (己, 己, 己) three times, 正印 (丁, 丁) twice. After the
        // axis' labels 0..100 the chart draws each bar's height (its share of the nine, in percent) above it and its ten god under it.
        List<String> drawn = Screens.drawnTexts(tenScreen.findViewById(R.id.barChart));
        assertEquals("[0, 25, 50, 75, 100]", drawn.subList(0, 5).toString());
        TreeMap<String, String> heights = new TreeMap<>();
        for (int i = 5; i < drawn.size(); i += 2) {
            heights.put(drawn.get(i + 1), drawn.get(i));
        }
        assertEquals("{偏印=11, 劫财=33, 正印=22, 正官=11, 正财=11, 比肩=11}", heights.toString());
    }

    @Test
    public void pillarsTurnAtTheZiHourAndAtTheTermsMoment() {
        // 23:30 is the 子 hour of the next day: 己未, and on a 己 day the hour 甲子.
        BaseActivity late = open(registeredUser("2000-01-01 23:30", "公历", "女"));
        assertEquals("己卯 丙子 己未 甲子", pillars(page(late, FragmentBase.class)));
        assertEquals("己卯 丙子 己未 甲子", pillars(page(late, FragmentDetail.class)));

        // 立春 2000 falls on 02-04 in the evening: the morning still belongs to 己卯 and 丁丑, the night to 庚辰 and 戊寅.
        BaseActivity morning = open(registeredUser("2000-02-04 10:00", "公历", "男"));
        View base = page(morning, FragmentBase.class);
        assertEquals("己卯 丁丑 壬辰 乙巳", pillars(base));
        assertEquals("己卯 丁丑 壬辰 乙巳", pillars(page(morning, FragmentDetail.class)));
        assertEquals("己卯 丁丑 壬辰 乙巳", tap(morning, base, R.id.five_element).getStringExtra("lifeContent"));
        BaseActivity night = open(registeredUser("2000-02-04 22:00", "公历", "男"));
        assertEquals("庚辰 戊寅 壬辰 辛亥", pillars(page(night, FragmentBase.class)));
        assertEquals("庚辰 戊寅 壬辰 辛亥", pillars(page(night, FragmentDetail.class)));

        // A lunar birth time is the same moment as its solar date.
        // Like a chart from the tests tab or a record, it carries the text null for the phone: the row stays empty.
        BaseActivity lunar = open(registeredUser("1999-11-25 12:00", "农历", "男").fluentPut("phone", "null"));
        assertEquals("己卯 丙子 戊午 戊午", pillars(page(lunar, FragmentBase.class)));
        assertEquals("2000年1月1日 12:00", text(page(lunar, FragmentInfo.class), R.id.west_calender_value));
        assertEquals("", text(page(lunar, FragmentInfo.class), R.id.phone_value));
    }

    @Test
    public void luckDirectionAndTheDayMastersStateInTheMonth() {
        // A woman born in a yin (己) year: her luck runs forward from 丙子; the man's of the same moment runs back.
        View woman = page(open(registeredUser("2000-01-01 12:00", "公历", "女")), FragmentDetail.class);
        GridView strip = woman.findViewById(R.id.hlv);
        assertEquals("丁丑", text(strip.getAdapter().getView(0, null, strip), R.id.view_txt).split("\n")[0]);
        View man = page(open(registeredUser("2000-01-01 12:00", "公历", "男")), FragmentDetail.class);
        strip = man.findViewById(R.id.hlv);
        assertEquals("乙亥", text(strip.getAdapter().getView(0, null, strip), R.id.view_txt).split("\n")[0]);

        // In the 寅 (wood) month: a 甲 day is 旺, a 丙 (fire) day 相, a 壬 (water) day 休.
        assertEquals("旺（得令）", text(page(open(registeredUser("2000-02-06 09:00", "公历", "男")), FragmentDetail.class), R.id.date_strength));
        assertEquals("相（得令）", text(page(open(registeredUser("2000-02-08 09:00", "公历", "男")), FragmentDetail.class), R.id.date_strength));
        assertEquals("休（失令）", text(page(open(registeredUser("2000-02-04 22:00", "公历", "男")), FragmentDetail.class), R.id.date_strength));
    }
}
