/*
 * Registers users through RegisterActivity against the test server. The first test fills the form,
 * picks a lunar birth time on the wheel dialog and a city through the address picker, registers,
 * and then reads the stored user back from /getUserPhone to check what the server kept. The second
 * checks the messages from the screen's own checks and from the server, using an already signed-in
 * user's phone and name. The third checks how the lunar picker treats a leap month and a day that
 * does not exist in it.
 */
package com.example.tcmapp;

import static com.example.support.Screens.await;
import static com.example.support.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.dialog.WheelView;
import com.example.support.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Writes straight into the field, as the wheel and picker dialogs would, so no dialog is
     * needed when a value only has to be present.
     */
    private static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewUserWithALunarBirthDateAndACityRegistersAndReturnsToLogin() throws Exception {
        // Only starts the server; this test does not sign in, because the new user does not exist
        // yet.
        TestServer.start();
        // An 11-digit number: "15" plus nine random digits, zero padded, so each run registers a
        // phone that is unlikely to be taken.
        String phone = "15" + String.format("%09d", new Random().nextInt(1_000_000_000));
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = controller.get();
        // The name reuses the last nine digits of the phone, so it is as unlikely to clash as the
        // phone.
        type(activity, R.id.name_edit, "注册" + phone.substring(2));
        type(activity, R.id.nickname_edit, "新人");
        type(activity, R.id.phone_edit, phone);
        type(activity, R.id.password_edit, "pass_123");

        // 农历, then the lunar picker: 2023, leap second month, day 1, 08:30.
        activity.findViewById(R.id.eastCalendarz_bz).performClick();
        activity.findViewById(R.id.birth_date_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.year_wv)).setCurrentItem(2023 - Calendar.getInstance().get(Calendar.YEAR) + 100);
        ((WheelView) dialog.findViewById(R.id.month_wv)).setCurrentItem(2);
        ((WheelView) dialog.findViewById(R.id.date_wv)).setCurrentItem(0);
        ((WheelView) dialog.findViewById(R.id.hour_wv)).setCurrentItem(8);
        ((WheelView) dialog.findViewById(R.id.minute_wv)).setCurrentItem(30);
        dialog.findViewById(R.id.sure_btn).performClick();
        // Leap months are written with 闰 before the month number.
        assertEquals("2023-闰2-1 08:30", text(activity, R.id.birth_date_edit));

        // The address picker opens on 北京市 昌平 and saves it; back on the form the city shows.
        activity.findViewById(R.id.city_edit).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        UserAddressActivityRegister picker = Robolectric.buildActivity(UserAddressActivityRegister.class, pick).setup().get();
        picker.findViewById(R.id.address_save).performClick();
        // Pausing and resuming the register screen lets it show the address the picker saved, as
        // the next assertion checks.
        controller.pause().resume();
        assertEquals("北京市 昌平", text(activity, R.id.city_edit));

        activity.findViewById(R.id.register_confirm).performClick();
        Intent login = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Reads the new user back by phone, with no token, to check the stored fields.
        JSONObject user = TestServer.post("/getUserPhone", null, new JSONObject().fluentPut("phone", phone)).getJSONObject("data");
        // The stored time drops 闰; the leap is kept only as monthDouble "1" on the next line.
        assertEquals("2023-2-1 08:30", user.getString("time"));
        assertEquals("1", user.getString("monthDouble"));
        assertEquals("农历", user.getString("calender"));
        assertEquals("北京市", user.getString("province"));
        assertEquals("昌平", user.getString("city"));
        // No sex was chosen on the form, so this is the value it holds by default.
        assertEquals("男", user.getString("sex"));
        assertEquals("pass_123", user.getString("password"));
    }

    @Test
    public void checksOnTheDeviceAndTheServerShowTheirMessages() throws Exception {
        // signIn's data is a registered user whose phone and name are then reused as taken values.
        JSONObject taken = TestServer.signIn(RuntimeEnvironment.getApplication()).getJSONObject("data");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        // With the form empty the name is checked first, so its message is the one shown.
        activity.findViewById(R.id.register_confirm).performClick();
        assertEquals("用户名不能为空.", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.phone_edit, taken.getString("phone"));
        // Only typing the phone triggers this check; the supplier returns null until the toast
        // matches, so await waits for the server's answer.
        assertNotNull(await(() -> "手机号已存在".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        type(activity, R.id.name_edit, taken.getString("name"));
        assertNotNull(await(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()) ? true : null));

        // A free phone with a taken name: the server refuses it.
        type(activity, R.id.phone_edit, "18" + taken.getString("phone").substring(2));
        type(activity, R.id.nickname_edit, "重名");
        type(activity, R.id.password_edit, "abc123");
        type(activity, R.id.city_edit, "北京市 昌平");
        // Written directly in the picker's own format, so no dialog is opened.
        type(activity, R.id.birth_date_edit, "1990-5-12 08:30");
        activity.findViewById(R.id.register_confirm).performClick();
        // This third message differs from 用户名已存在 above and comes only after register_confirm is
        // pressed.
        assertNotNull(await(() -> "姓名已存在".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
    }

    @Test
    public void theLunarPickerOffersALeapMonthOnlyInItsYear() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Switches the form to 农历, so the birth field opens the lunar picker.
        activity.findViewById(R.id.eastCalendarz_bz).performClick();
        // The birth field reopens the picker on the date it holds.
        type(activity, R.id.birth_date_edit, "2023-闰2-30 08:05");
        activity.findViewById(R.id.birth_date_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView year = dialog.findViewById(R.id.year_wv);

        // 2023's leap second month has 29 days, so day 30 is not offered.
        dialog.findViewById(R.id.sure_btn).performClick();
        // The confirmed date keeps 闰2 but drops day 30 to 29, the last day the wheel offers for
        // that month.
        assertEquals("2023-闰2-29 08:05", text(activity, R.id.birth_date_edit));

        // 2024 has no leap month: the third month entry is month 3.
        year.setCurrentItem(year.getCurrentItem() + 1);
        ((WheelView) dialog.findViewById(R.id.month_wv)).setCurrentItem(2);
        ((WheelView) dialog.findViewById(R.id.date_wv)).setCurrentItem(0);
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("2024-3-1 08:05", text(activity, R.id.birth_date_edit));
    }
}
