/*
 * Exercises the main screen's home tab against TestServer. It covers the daily score panel, which
 * expectedScores re-derives from the birth pillars in the app's YAML assets, the feeds seeded from
 * cache files and then paged from the server, the article, emotion and mind screens, and the
 * tiles' started intents. Sign-in or cache writes must come before startHome, because the home
 * screen reads them while it is built. Background work is waited on with await, which keeps
 * polling while its lambda returns null.
 */
package com.example.tcmapp;

import static com.example.support.Screens.await;
import static com.example.support.Screens.fragment;
import static com.example.support.Screens.idle;
import static com.example.support.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.fragment.FragmentGq;
import com.example.fragment.FragmentRecommend;
import com.example.fragment.FragmentSz;
import com.example.fragment.FragmentXl;
import com.example.support.TestServer;
import com.example.utils.JsonUtil;
import com.example.utils.ReadYaml;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * A day's place in the 60-day cycle picks its stem at index cycle % 10 and its branch at index
     * cycle % 12.
     */
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";

    /**
     * The application context is used for sign-in, system services, asset reads and the feed cache
     * files.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signedInStartShowsTodaysScoresFromTheUsersBirth() {
        // TestServer's user: 公历 1990-05-12 08:30, 男. Pillars 庚午 辛巳 丁丑 甲辰; day stem 丁 in
        // 午 临官 90, 巳 帝旺 100, 丁丑 墓 25, 辰 衰 50: 18 + 40 + 5 + 10 = 73, so the >= 45 rows.
        TestServer.signIn(context);
        MainActivity home = startHome();
        // The home screen opens on the first page of the view pager.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.vpager)).getCurrentItem());
        assertScores(home, expectedScores('丁', "男"));

        // A second user: 农历 1985-8-15 22:10 (公历 1985-09-29), 女. Pillars 乙丑 乙酉 辛未 己亥;
        // day stem 辛 in 丑 养 60, 酉 临官 90, 辛未 衰 50, 亥 沐浴 55: 12 + 36 + 10 + 11 = 69.
        JSONObject login = TestServer.signIn(context);
        // String.valueOf gives the same text whether the id is held as a number or as a string.
        String userId = String.valueOf(login.getJSONObject("data").get("id"));
        // The time and sex are changed on the server between the two startHome calls, so the
        // second home screen scores the new birth data.
        TestServer.post("/updateUserTime", login.getString("token"), new JSONObject()
                .fluentPut("userId", userId).fluentPut("time", "1985-8-15 22:10").fluentPut("calender", "农历"));
        TestServer.post("/updateUserSex", login.getString("token"), new JSONObject()
                .fluentPut("userId", userId).fluentPut("sex", "女"));
        assertScores(startHome(), expectedScores('辛', "女"));
    }

    @Test
    public void feedsShowTheCachedFirstPageAndLoadTheNextFromTheServer() throws Exception {
        TestServer.signIn(context);
        // Each call seeds one feed: the recommended feed needs no token and no category, and the
        // other three share one path and differ by category.
        cacheFirstPage("/queryInformationNoToken", null, "recommendInformation", "recommendItemSum", "recommend.json");
        cacheFirstPage("/queryInformation", "1", "starInformation", "starItemSum", "star.json");
        cacheFirstPage("/queryInformation", "0", "animalInformation", "animalItemSum", "animal.json");
        cacheFirstPage("/queryInformation", "2", "liveInformation", "liveItemSum", "live.json");
        MainActivity home = startHome();

        RecyclerView recommend = feed(home, FragmentRecommend.class).findViewById(R.id.recordListOne);
        // Counted right after start, so only the cached first page is present.
        assertEquals(8, recommend.getAdapter().getItemCount());
        for (Class<? extends Fragment> tab : Arrays.asList(FragmentSz.class, FragmentGq.class, FragmentXl.class)) {
            assertEquals(3, ((RecyclerView) feed(home, tab).findViewById(R.id.recordListOne)).getAdapter().getItemCount());
        }

        // Pull up: the ninth recommended item comes from the server's page 1.
        ((SmartRefreshLayout) feed(home, FragmentRecommend.class).findViewById(R.id.record_refresh_layout)).autoLoadMore();
        // Polls until the load-more page has appended exactly one more item.
        await(() -> recommend.getAdapter().getItemCount() == 9 ? true : null);
        // findViewHolderForAdapterPosition returns null for a position that has no bound view, so
        // position 8 is scrolled in and laid out first.
        recommend.scrollToPosition(8);
        idle();
        assertEquals("早睡一小时", text(recommend.findViewHolderForAdapterPosition(8).itemView, R.id.view_txt));

        // Two tabs away the home tab's view is destroyed; back on it, its feeds show in the new view.
        home.findViewById(R.id.tab_medicine).performClick();
        idle();
        home.findViewById(R.id.tab_home).performClick();
        idle();
        // The fragment is looked up again rather than reused, because switching back gives the tab
        // a new view.
        assertTrue(feed(home, FragmentRecommend.class).isAttachedToWindow());
    }

    @Test
    public void tappingAnItemOpensTheArticleWithTitleImagesAndSections() throws Exception {
        TestServer.signIn(context);
        cacheFirstPage("/queryInformationNoToken", null, "recommendInformation", "recommendItemSum", "recommend.json");
        MainActivity home = startHome();
        RecyclerView recommend = feed(home, FragmentRecommend.class).findViewById(R.id.recordListOne);
        recommend.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ModelActivity.class.getName(), intent.getComponent().getClassName());
        ModelActivity article = Robolectric.buildActivity(ModelActivity.class, intent).setup().get();
        // The root view lets the lookups reach every view in the window, not just one layout.
        View page = article.findViewById(R.id.fragment_title).getRootView();
        assertEquals("清晨一杯温水", text(page, R.id.fragment_title));
        // loadedHtml checks the HTML string handed to loadData, not rendered content.
        assertTrue(loadedHtml(page, R.id.fragment_web_view).contains("起床后先喝一小杯温水"));
        assertTrue(loadedHtml(page, R.id.fragment_web_view_two).contains("水温以手背不觉烫为好"));
        // The images arrive asynchronously, so the check polls until both views hold bitmaps.
        await(() -> hasBitmap(page, R.id.fragment_img) && hasBitmap(page, R.id.fragment_img_two) ? true : null);
    }

    @Test
    public void emotionAndMindArticlesShowTheirTextsAndTheServersImages() {
        // Only the server is started here, with no sign-in before these two screens.
        TestServer.start();
        EmotionActivity emotion = Robolectric.buildActivity(EmotionActivity.class).setup().get();
        View page = emotion.findViewById(R.id.emotion_type_pager);
        await(() -> hasBitmap(page, R.id.emotion_img_one) && hasBitmap(page, R.id.emotion_img_two)
                && hasBitmap(page, R.id.emotion_img_three) ? true : null);
        assertTrue(text(page, R.id.emotion_content).contains("16种类型"));
        assertTrue(loadedHtml(page, R.id.emotion_type).contains("愤怒"));
        assertTrue(loadedHtml(page, R.id.emotion_type_four).contains("谦卑"));

        MindActivity mind = Robolectric.buildActivity(MindActivity.class).setup().get();
        View mindPage = mind.findViewById(R.id.mind_pager);
        await(() -> hasBitmap(mindPage, R.id.mind_img_one) && hasBitmap(mindPage, R.id.mind_img_two) ? true : null);
        assertTrue(loadedHtml(mindPage, R.id.mind_type_content).contains("发展心理学"));
        assertTrue(loadedHtml(mindPage, R.id.mind_type_content2).contains("文化心理学"));
    }

    @Test
    public void eachTileStartsItsScreen() {
        JSONObject login = TestServer.signIn(context);
        MainActivity home = startHome();
        assertEquals("十二生肖", clickTile(home, R.id.sx, AnimalActivity.class).getStringExtra("data"));
        assertEquals("星座", clickTile(home, R.id.star, StarActivity.class).getStringExtra("data"));
        clickTile(home, R.id.east_calender, CalenderActivity.class);
        // getIntExtra falls back to 0 here, so reading 1 shows that the extra was set.
        assertEquals(1, clickTile(home, R.id.test, TestActivity.class).getIntExtra("fragment_flag", 0));
        clickTile(home, R.id.emotion, EmotionActivity.class);
        clickTile(home, R.id.heart, MindActivity.class);
        // The birth chart tile fetches the user first and hands it to the chart screen.
        JSONObject user = JSONObject.parseObject(clickTile(home, R.id.bz, BaseActivity.class).getStringExtra("data"));
        assertEquals(login.getJSONObject("data").getString("phone"), user.getString("phone"));
        assertEquals("1990-05-12 08:30", user.getString("time"));
    }

    @Test
    public void aLeapMonthBirthScoresAsItsSolarDate() {
        // 农历 2023-闰2-15 10:00 is 公历 2023-04-05 10:00; the server keeps the month without 闰.
        int[][] scores = new int[2][];
        // Both entries describe the same moment, one as a lunar leap-month date and one as a solar
        // date.
        String[][] births = {{"2023-闰2-15 10:00", "农历"}, {"2023-4-5 10:00", "公历"}};
        for (int i = 0; i < 2; i++) {
            JSONObject login = TestServer.signIn(context);
            TestServer.post("/updateUserTime", login.getString("token"), new JSONObject()
                    .fluentPut("userId", String.valueOf(login.getJSONObject("data").get("id")))
                    .fluentPut("time", births[i][0]).fluentPut("calender", births[i][1]));
            scores[i] = shownScores(startHome());
        }
        // The scores from the lunar entry must equal those from the solar entry.
        assertArrayEquals(scores[1], scores[0]);
    }

    // ---- helpers ----

    /** Starts the main screen as the app does after sign-in, with this app's task in front. */
    private MainActivity startHome() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, MainActivity.class);
        // The task list is set before buildActivity, so anything MainActivity asks ActivityManager
        // during setup sees it.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the main-looper work that setup posted before the activity is handed back.
        idle();
        return controller.get();
    }

    /**
     * Today's scores by the home page's rules for a day stem whose birth chart falls in the
     * "total >= 45" rows: the level of today's day pillar (its own growth stage), scaled by the
     * percentages of the group of today's ten god against the day stem.
     */
    private int[] expectedScores(char dayStem, String sex) {
        LocalDate today = LocalDate.now();
        // floorMod keeps cycle within 0..59 even for days before the reference. For example, cycle
        // 13 gives STEMS index 3 (丁) and BRANCHES index 1 (丑).
        int cycle = (int) Math.floorMod(today.toEpochDay() - LocalDate.of(1949, 10, 1).toEpochDay(), 60); // 甲子 day
        String todayPillar = "" + STEMS.charAt(cycle % 10) + BRANCHES.charAt(cycle % 12);
        Map<String, String> stages = ReadYaml.parseYaml(ReadYaml.readYaml(context, "file/zsTwoData.yaml"));
        Map<String, String> levels = ReadYaml.parseYaml(ReadYaml.readYaml(context, "file/fPageData.yaml"));
        // The pillar maps to a growth stage and the stage to a level. A missing key reaches
        // parseInt as null and throws.
        int level = Integer.parseInt(levels.get(stages.get(todayPillar)));
        // Stems come in pairs per element, so index / 2 yields 0..4. For example, 丁 at index 3
        // gives 1, which is 火.
        int me = STEMS.indexOf(dayStem) / 2, it = cycle % 10 / 2; // elements: 木 火 土 金 水
        int[] p;
        // The branches test the gap between today's element and the day stem's element. A gap of 0
        // is the same element, 1 means it is produced by me, 2 means it is restrained by me, and
        // me == it + 2 means it restrains me. The remaining gap is 4, where today's element
        // produces me.
        if (it == me) p = new int[]{40, 30, 45, 60};                             // 比肩 劫财
        else if (it == (me + 1) % 5) p = new int[]{55, 45, 40, 60};              // 食神 伤官
        else if (it == (me + 2) % 5) p = sex.equals("男") ? new int[]{60, 55, 40, 58} : new int[]{60, 30, 40, 58}; // 财
        else if (me == (it + 2) % 5) p = sex.equals("男") ? new int[]{59, 49, 53, 60} : new int[]{59, 50, 53, 60}; // 官 杀
        else p = new int[]{35, 40, 45, 60};                                      // 印
        int[] scores = new int[4];
        // Integer division truncates, so level 90 with 55% gives 49 + 40 = 89.
        for (int i = 0; i < 4; i++) scores[i] = level * p[i] / 100 + 40;
        return scores;
    }

    private void assertScores(MainActivity home, int[] expected) {
        assertArrayEquals(expected, shownScores(home));
    }

    private int[] shownScores(MainActivity home) {
        // The two arrays pair by index: love, company, money and health each have one text and one
        // progress bar.
        int[] texts = {R.id.love_score, R.id.company_score, R.id.money_score, R.id.heath_score};
        int[] bars = {R.id.progress, R.id.progress_2, R.id.progress_3, R.id.progress_4};
        // A love score showing "0" is treated as not yet filled in.
        await(() -> text(home, R.id.love_score).equals("0") ? null : true);
        int[] shown = new int[4];
        for (int i = 0; i < 4; i++) {
            shown[i] = Integer.parseInt(text(home, texts[i]));
            // Each shown number must also equal its progress bar's value.
            assertEquals(shown[i], ((ProgressBar) home.findViewById(bars[i])).getProgress());
        }
        return shown;
    }

    /** Writes the server's first page into the feed's cache file, as the splash screen does. */
    private void cacheFirstPage(String path, String category, String listKey, String sumKey, String file) throws Exception {
        // Always requests page 0, and adds category only when one is given.
        JSONObject body = new JSONObject().fluentPut("pageNumber", 0);
        if (category != null) body.put("category", category);
        JSONObject page = TestServer.post(path, null, body);
        // Stores the page's item array and total under the feed's two keys in its cache file.
        JsonUtil.writeFile(context, listKey, sumKey, page.getJSONArray("data").toJSONString(), page.getString("total"), file);
    }

    private View feed(MainActivity home, Class<? extends Fragment> type) {
        // The feed fragments are children of FragmentFPage, so the lookup goes through its child
        // fragment manager.
        return fragment(fragment(home.getSupportFragmentManager(), FragmentFPage.class).getChildFragmentManager(), type).getView();
    }

    private Intent clickTile(MainActivity home, int tile, Class<?> screen) {
        home.findViewById(tile).performClick();
        // getNextStartedActivity consumes the recorded intent, and polling covers tiles that start
        // their screen only after a server call.
        Intent started = await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static String loadedHtml(View page, int webViewId) {
        return shadowOf((WebView) page.findViewById(webViewId)).getLastLoadData().data;
    }

    private static boolean hasBitmap(View page, int imageViewId) {
        Object drawable = ((ImageView) page.findViewById(imageViewId)).getDrawable();
        // A null drawable fails instanceof, so this is true only for a BitmapDrawable that holds a
        // bitmap.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null;
    }
}
