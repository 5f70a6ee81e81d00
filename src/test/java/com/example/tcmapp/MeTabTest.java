/*
 * meTab signs in, stores the server's user JSON in a field and switches MainActivity to the me
 * tab. tap clicks a view and awaits the intent it starts, and open checks that intent's target
 * class before building that screen with it. Tests chain tap and open through several screens,
 * seeding server data first where a screen lists it. The version check fakes package signatures so
 * that the downloaded file passes as an update of this app.
 */
package com.example.tcmapp;

import static android.os.Looper.getMainLooper;
import static com.example.support.Screens.await;
import static com.example.support.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fragment.FragmentRead;
import com.example.support.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The me tab of MainActivity, signed in against the backend stand-in, and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Filled by meTab and read by the tests afterwards, so it is null until meTab has run.
     */
    private JSONObject user;

    /** Signs a user in, starts MainActivity and switches to the me tab. */
    private MainActivity meTab() {
        user = TestServer.signIn(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        // Lets the tab switch and its page creation finish before the caller looks up views.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Taps a view of the activity and returns the activity it starts. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent, so two taps on the same activity return
        // their intents in order.
        Intent started = await(() -> shadowOf(activity).getNextStartedActivity());
        assertNotNull(started);
        return started;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails the test with a clear class mismatch before any wrong screen is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void showsTheIdentityLabel() throws Exception {
        MainActivity main = meTab();
        String label = user.getJSONObject("data").getString("userIndentify");
        TextView shown = main.findViewById(R.id.head_img_content);
        // Waits for both the server's label and a positive width, meaning the text was filled in
        // and laid out.
        assertNotNull(await(() -> label.equals(shown.getText().toString()) && shown.getWidth() > 0 ? true : null));
    }

    @Test
    public void listsTwoSavedRecordsAndReopensOne() throws Exception {
        MainActivity main = meTab();
        String token = user.getString("token");
        // Both records are posted before RecordActivity opens, so its first load contains them.
        // The second uses the other calendar value, monthDouble "1" and an unpadded time.
        TestServer.post("/record", token, JSON.parseObject("{\"name\":\"张三\",\"sex\":\"男\",\"time\":\"1988-03-15 14:20\","
                + "\"calender\":\"公历\",\"city\":\"广州市\",\"monthDouble\":\"0\",\"province\":\"广东省\",\"createTime\":\"2026-01-02 10:00:00\"}"));
        TestServer.post("/record", token, JSON.parseObject("{\"name\":\"李四\",\"sex\":\"女\",\"time\":\"1992-8-20 6:05\","
                + "\"calender\":\"农历\",\"city\":\"杭州市\",\"monthDouble\":\"1\",\"province\":\"浙江省\",\"createTime\":\"2026-01-02 10:05:00\"}"));

        RecordActivity records = open(RecordActivity.class, tap(main, R.id.content_records));
        RecyclerView list = records.findViewById(R.id.recordList);
        // Lets the list bind and lay out its rows, because getChildCount counts only laid-out
        // children.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        // The first posted record must be the first row.
        assertEquals("张三", text(list.getChildAt(0), R.id.record_name));
        assertEquals("1992-8-20 6:05", text(list.getChildAt(1), R.id.record_time));

        // Not awaited, so the row click must start the chart screen synchronously. The record
        // comes back as JSON in the "data" extra.
        list.getChildAt(1).performClick();
        Intent chart = shadowOf(records).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), chart.getComponent().getClassName());
        JSONObject data = JSON.parseObject(chart.getStringExtra("data"));
        assertEquals("李四", data.getString("name"));
        assertEquals("女", data.getString("sex"));
        assertEquals("农历", data.getString("calender"));
        assertEquals("1992-8-20 6:05", data.getString("time"));
        assertEquals("1", data.getString("monthDouble"));
        assertEquals("杭州市", data.getString("city"));
    }

    @Test
    public void feedbackReachesTheServerAndTheBoxClears() throws Exception {
        FeedBackActivity feedback = open(FeedBackActivity.class, tap(meTab(), R.id.connect_us));
        EditText box = feedback.findViewById(R.id.edit_content);

        // An empty box is refused on the device, so the toast is checked at once.
        feedback.findViewById(R.id.user_commit).performClick();
        assertEquals("请输入您的宝贵意见！", ShadowToast.getTextOfLatestToast());

        box.setText("排盘很准");
        feedback.findViewById(R.id.user_commit).performClick();
        assertNotNull(await(() -> "留言提交成功！".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        // The box clears only after the success reply arrives, so its emptiness is polled.
        assertNotNull(await(() -> box.getText().length() == 0 ? true : null));
    }

    @Test
    public void versionInfoAndTheAgreementLinks() throws Exception {
        VersionActivity version = open(VersionActivity.class, tap(meTab(), R.id.version_introduce));
        // The installed version name; the update check below relies on the server offering a
        // different one.
        assertEquals("1.0", text(version, R.id.version));

        SoftActivity soft = open(SoftActivity.class, tap(version, R.id.version_content));
        assertEquals("1.0", text(soft, R.id.code_content));
        // Each tap consumes one intent from SoftActivity, so the two links are checked
        // independently.
        assertEquals(UserLawActivity.class.getName(), tap(soft, R.id.user_law).getComponent().getClassName());
        assertEquals(UserPrivateLawActivity.class.getName(), tap(soft, R.id.user_secret).getComponent().getClassName());
    }

    @Test
    public void versionCheckDownloadsTheNewerVersionFromThisMachine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With storage mounted, getExternalFilesDir returns a usable directory for the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The download must land at this path, which the archive info below and the final byte
        // comparison both use.
        File apk = new File(app.getExternalFilesDir(null), "tuTest.apk");
        // The stand-in's update file is no real package: the package manager is told it is this
        // app, signed with the installed app's key.
        Signature key = new Signature("0102");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{key};
        // The package manager's archive lookup for that path returns this info, naming the same
        // package and key as the installed app.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        VersionActivity version = open(VersionActivity.class, tap(meTab(), R.id.version_introduce));
        VersionCheckActivity check = open(VersionCheckActivity.class, tap(version, R.id.version_check));
        check.findViewById(R.id.check_button).performClick();

        // Server version 1.1 differs from the installed 1.0: the update dialog shows.
        Button update = await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE) : null);
        assertNotNull(update);
        update.performClick();

        // The install intent is started from the application context, so it is read from the
        // application's started-activity queue.
        Intent install = await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The archive is handed over as a content URI under the app's ".provider" authority, not
        // as a file path.
        assertEquals(app.getPackageName() + ".provider", install.getData().getAuthority());
        // basedir falls back to the working directory. The saved file must match the served file
        // byte for byte.
        File served = new File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/server/data/downloads/tuTest.apk");
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void theGuideScreensOpen() throws Exception {
        Intent guideIntent = tap(meTab(), R.id.new_player);
        NewPlayerIntroduce guide = open(NewPlayerIntroduce.class, guideIntent);
        assertEquals("新手指南", text(guide, R.id.head));

        // Three parallel arrays: row i opens screens[i], whose pager has id pagers[i], so all
        // three must stay the same length and order.
        int[] rows = {R.id.content_one, R.id.content_two, R.id.content_three, R.id.content_four, R.id.content_five};
        Class<?>[] screens = {LifeMethod.class, LifeRead.class, LifeWeight.class, LifeDay.class, LifeStar.class};
        int[] pagers = {R.id.life_method_pager, R.id.life_read_pager, R.id.life_weight_pager, R.id.life_day_pager, R.id.life_star_pager};
        for (int i = 0; i < rows.length; i++) {
            // asSubclass throws if an entry is not an Activity.
            Activity screen = open(screens[i].asSubclass(Activity.class), tap(guide, rows[i]));
            ViewPager pager = screen.findViewById(pagers[i]);
            // The screen's simple name is the failure message, so a failing pager names its
            // screen.
            assertTrue(screens[i].getSimpleName(), pager.getChildCount() > 0);
        }
    }

    @Test
    public void theVipRowOpensTheVipOffer() throws Exception {
        VipActivity vip = open(VipActivity.class, tap(meTab(), R.id.vip));
        // Only checks that both offer views are present in the layout.
        assertNotNull(vip.findViewById(R.id.vip_one));
        assertNotNull(vip.findViewById(R.id.vip_two));
    }

    @Test
    public void theSetAndReaderRowsOpenTheProfileAndTheReadPage() throws Exception {
        MainActivity main = meTab();
        Intent profile = tap(main, R.id.set);
        assertEquals(PersonSetActivity.class.getName(), profile.getComponent().getClassName());
        // The set row is not opened here. The test only checks that its intent carries the user's
        // JSON with the phone.
        assertEquals(user.getJSONObject("data").getString("phone"), JSON.parseObject(profile.getStringExtra("data")).getString("phone"));

        // The reader row: FragmentRead shows in ReadActivity's pager; back closes it.
        ReadActivity reader = open(ReadActivity.class, tap(main, R.id.reader));
        ViewPager pager = reader.findViewById(R.id.read_pager);
        // assertSame below requires getItem(0) to return the very fragment attached to the pager,
        // whose view has the pager as parent.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(page instanceof FragmentRead);
        assertSame(pager, page.getView().getParent());
        reader.findViewById(R.id.back_img).performClick();
        // The back image finishes ReadActivity.
        assertTrue(reader.isFinishing());
    }
}
