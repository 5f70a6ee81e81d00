/*
 * Each test signs a user in and opens PersonSetActivity with the server's current user JSON as its
 * "data" extra, as the me tab's set row does. Editing tests tap a row, pause the settings screen
 * and build the editor from the started intent. They then save, poll the server until it holds the
 * new value, resume the settings screen and wait for the shown field to change. Every throwable
 * that reaches the default uncaught handler during a test is collected, and the list must be empty
 * when the test ends.
 */
package com.example.tcmapp;

import static com.example.support.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.dialog.WheelView;
import com.example.support.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PersonSetActivityTest {

    /**
     * The sign-in result; its token and data.id are used for every server call here.
     */
    private JSONObject login;
    /**
     * Kept as a controller so tests can pause and resume the settings screen around each editor.
     */
    private ActivityController<PersonSetActivity> settings;
    /** What the app's worker threads threw: on a device any of these ends the app. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    /**
     * Restored after each test, so the collecting handler does not outlive it.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    /** A registered, signed-in user, and PersonSetActivity opened as the me tab's set row opens it. */
    @Before
    public void openSettings() throws Exception {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        login = TestServer.signIn(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonSetActivity.class);
        // The extra holds the freshly read server user as a JSON string.
        intent.putExtra("data", String.valueOf(serverUser()));
        settings = Robolectric.buildActivity(PersonSetActivity.class, intent).setup();
        // Awaited until the nickname view can be found, so tests start with the layout in place.
        assertNotNull(await(() -> settings.get().findViewById(R.id.nickname_text)));
    }

    @After
    public void noWorkerThreadCrashed() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        // Copying the lists gives a snapshot, and a failure message that lists each collected
        // throwable.
        assertEquals(new ArrayList<Throwable>(), new ArrayList<>(crashes));
    }

    private JSONObject serverUser() {
        // Reads the user from the server on every call, so polls see the server's current state
        // and not a cached copy.
        return TestServer.post("/getUser", login.getString("token"), new JSONObject()
                .fluentPut("userId", login.getJSONObject("data").getString("id"))).getJSONObject("data");
    }

    private String shown(int id) {
        return ((TextView) settings.get().findViewById(id)).getText().toString();
    }

    /** Taps a row of the settings screen and starts the screen it asks for, covering the settings. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T openRow(int rowId) throws Exception {
        settings.get().findViewById(rowId).performClick();
        // Not awaited, so every row must start its screen synchronously. A row that started
        // nothing would leave next null.
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        // Pausing mimics the editor covering the settings. The later resume is when the tests
        // expect the shown fields to refresh.
        settings.pause();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps save (the screen closes once the server accepts it), waits for the server to hold value, comes back to the settings. */
    private void saveAndReturn(Activity editor, int saveId, String field, String value) throws Exception {
        editor.findViewById(saveId).performClick();
        // The editor finishes only once the server accepts the change.
        assertTrue(await(() -> editor.isFinishing() ? true : null));
        // Polls the server until the field equals the value, and returns that value for the
        // assertion.
        assertEquals(value, await(() -> value.equals(serverUser().getString(field)) ? value : null));
        settings.resume();
    }

    private void assertShown(int id, String text) throws Exception {
        assertEquals(text, await(() -> text.equals(shown(id)) ? text : null));
    }

    private static void drag(WheelView wheel, int items) {
        // h is a fifth of the wheel's height. The finger goes down at 4h and moves up by items
        // rows. For example, height 500 and items 2 give a down at y=400 and a move to y=200.
        int h = wheel.getHeight() / 5;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 4 * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, (4 - items) * h, 0));
        // held still before lifting, so the wheel stops where the finger left it
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1900, MotionEvent.ACTION_MOVE, 10, (4 - items) * h, 0));
        // The lift comes 2 s after the down, at the position the finger was held.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, (4 - items) * h, 0));
    }

    @Test
    public void showsEachFieldOfTheSignedInUser() {
        JSONObject user = serverUser();
        assertEquals(user.getString("userIndentify"), shown(R.id.id_text));
        // These are the values the signed-in user holds on the server. The city row joins province
        // and city with a space.
        assertEquals("小测", shown(R.id.nickname_text));
        assertEquals("男", shown(R.id.sex_text));
        assertEquals("1990-05-12 08:30", shown(R.id.birthday_text));
        assertEquals("广东省 广州市", shown(R.id.city_text));
        assertEquals(user.getString("phone"), shown(R.id.phone_text));
    }

    @Test
    public void changesTheNickname() throws Exception {
        NickNameActivity editor = openRow(R.id.user_nickname);
        EditText edit = editor.findViewById(R.id.nickname_edit);
        assertEquals("小测", edit.getText().toString());
        edit.setText("新昵称");
        saveAndReturn(editor, R.id.nickname_save, "nickname", "新昵称");
        assertShown(R.id.nickname_text, "新昵称");
    }

    @Test
    public void changesTheSex() throws Exception {
        SexActivity editor = openRow(R.id.user_sex);
        ListView list = editor.findViewById(R.id.sex_list);
        // Picks the second entry of the sex list.
        list.getChildAt(1).performClick();
        saveAndReturn(editor, R.id.sex_save, "sex", "女");
        assertShown(R.id.sex_text, "女");
    }

    @Test
    public void changesTheBirthTimeThroughTheDateWheels() throws Exception {
        UserBirthdayActivity editor = openRow(R.id.user_birthday);
        EditText edit = editor.findViewById(R.id.birthday_edit);
        edit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView year = dialog.findViewById(R.id.year_wv);
        // Moving the year wheel one item forward changes 1990 to 1991. The dialog writes the month
        // unpadded but keeps the time as "08:30".
        year.setCurrentItem(year.getCurrentItem() + 1);
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("1991-5-12 08:30", edit.getText().toString());
        saveAndReturn(editor, R.id.time_save, "time", "1991-5-12 08:30");
        assertShown(R.id.birthday_text, "1991-5-12 08:30");
        // The calendar field keeps its value through a date change.
        assertEquals("公历", serverUser().getString("calender"));
    }

    @Test
    public void changesTheAddressOnTheProvinceAndCityWheels() throws Exception {
        UserAddressActivity editor = openRow(R.id.user_city);
        // One row down the province wheel and two down the city wheel select the expected province
        // and city. The server stores them as separate fields.
        drag(editor.findViewById(R.id.wheel_province), 1);
        drag(editor.findViewById(R.id.wheel_city), 2);
        saveAndReturn(editor, R.id.address_save, "city", "桂林");
        assertShown(R.id.city_text, "广西壮族自治区 桂林");
        assertEquals("广西壮族自治区", serverUser().getString("province"));
    }

    @Test
    public void changesThePhone() throws Exception {
        UserPhoneActivity editor = openRow(R.id.user_phone);
        // Nine random digits, zero-padded, after "15" give an 11-digit number; nextInt returning
        // 42 gives "15000000042".
        String phone = "15" + String.format("%09d", new Random().nextInt(1_000_000_000));
        ((EditText) editor.findViewById(R.id.phone_edit)).setText(phone);
        saveAndReturn(editor, R.id.phone_save, "phone", phone);
        assertShown(R.id.phone_text, phone);
    }

    private UserPasswordActivity tryPassword(String old, String fresh, String confirm) throws Exception {
        UserPasswordActivity editor = openRow(R.id.user_password);
        ((EditText) editor.findViewById(R.id.old_password)).setText(old);
        ((EditText) editor.findViewById(R.id.new_password)).setText(fresh);
        ((EditText) editor.findViewById(R.id.confirm_new_password)).setText(confirm);
        // No wait after saving: the settings screen is resumed at once, and the editor may still
        // be open for the caller to inspect.
        editor.findViewById(R.id.password_save).performClick();
        settings.resume();
        return editor;
    }

    private static void assertToast(String text) throws Exception {
        assertEquals(text, await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null));
    }

    @Test
    public void changesThePasswordOnlyWhenTheOldOneAndTheConfirmationMatch() throws Exception {
        // A wrong old password is refused with a toast, and the editor stays open.
        UserPasswordActivity refused = tryPassword("abc12", "xyz789", "xyz789");
        assertToast("原密码错误");
        assertFalse(refused.isFinishing());
        // A confirmation that does not match is refused, and the server keeps the old password.
        tryPassword("abc123", "xyz789", "xyz788");
        assertToast("密码不一致");
        assertEquals("abc123", serverUser().getString("password"));

        UserPasswordActivity editor = tryPassword("abc123", "xyz789", "xyz789");
        // The password screen also shows the user's identity label.
        assertEquals(serverUser().getString("userIndentify"),
                ((TextView) editor.findViewById(R.id.user_identify)).getText().toString());
        assertEquals("xyz789", await(() -> "xyz789".equals(serverUser().getString("password")) ? "xyz789" : null));
        assertTrue(await(() -> editor.isFinishing() ? true : null));
    }

    @Test
    public void logOutClearsTheSavedSignInAndOpensLogin() {
        // Logging out works with no wait: the screen finishes, starts login and clears all four
        // saved keys synchronously.
        settings.get().findViewById(R.id.outSystem).performClick();
        assertTrue(settings.get().isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings.get()).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences sp = settings.get().getSharedPreferences("Token", Context.MODE_PRIVATE);
        for (String key : new String[]{"token", "userId", "userName", "userPassword"}) {
            assertNull(key, sp.getString(key, null));
        }
    }

    @Test
    public void deleteAsksFirstThenMarksTheAccountAndOpensLogin() throws Exception {
        SharedPreferences sp = settings.get().getSharedPreferences("Token", Context.MODE_PRIVATE);
        settings.get().findViewById(R.id.user_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("注销账号提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Choosing no closes the dialog without clearing the token or starting any screen.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(sp.getString("token", null));
        assertNull(shadowOf(settings.get()).getNextStartedActivity());

        settings.get().findViewById(R.id.user_delete).performClick();
        // Choosing yes is confirmed by the server before login starts, so that start is awaited.
        // After it, the token is gone and the server's userStatus is "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(LoginActivity.class.getName(),
                await(() -> shadowOf(settings.get()).getNextStartedActivity()).getComponent().getClassName());
        assertNull(sp.getString("token", null));
        assertEquals("1", serverUser().getString("userStatus"));
    }

    @Test
    public void aRefusedDeleteKeepsTheUserSignedIn() throws Exception {
        SharedPreferences sp = settings.get().getSharedPreferences("Token", Context.MODE_PRIVATE);
        // Replacing the token makes the server refuse the delete. The saved token must then stay,
        // and no screen may start.
        sp.edit().putString("token", "expired").commit();
        settings.get().findViewById(R.id.user_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertToast("注销失败");
        assertEquals("expired", sp.getString("token", null));
        assertNull(shadowOf(settings.get()).getNextStartedActivity());
    }
}
