/*
 * Drives LoginActivity against TestServer: a user is registered and signed in, and its saved
 * preferences are wiped. Each attempt then builds a fresh login screen, fills it and taps login.
 * Checks made on the device are asserted straight after the click, while server replies are
 * awaited through toasts or the started intent. The agreement links are followed into their
 * web-view screens to check the loaded text.
 */
package com.example.tcmapp;

import static com.example.support.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.support.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** A registered user whose "Token" preferences are cleared again, as on a fresh install. */
    private JSONObject registeredUser() {
        // The returned JSON carries both a token and a "data" object with the user's phone and id,
        // which the tests read.
        Context context = RuntimeEnvironment.getApplication();
        JSONObject login = TestServer.signIn(context);
        // commit() writes synchronously, so the cleared preferences are in place before any login
        // screen is built.
        context.getSharedPreferences("Token", Context.MODE_PRIVATE).edit().clear().commit();
        return login;
    }

    private LoginActivity fill(String phone, String password, boolean agreed) {
        // A new screen for every attempt, so no text, checkbox state or pending intent carries
        // over from an earlier try.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account)).setText(phone);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.check_box)).setChecked(agreed);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    private static String toast(String expected) {
        // The supplier yields null until the latest toast equals the expected text, and then
        // yields that text. Callers assert the result is not null.
        return await(() -> expected.equals(ShadowToast.getTextOfLatestToast()) ? expected : null);
    }

    @Test
    public void logInStoresTheTokenAndOpensMain() throws Exception {
        JSONObject user = registeredUser();
        String phone = user.getJSONObject("data").getString("phone");
        // The login succeeding shows that "abc123" is the password the server holds for this user.
        LoginActivity activity = fill(phone, "abc123", true);

        // Awaited because the login reply arrives asynchronously before MainActivity is started.
        Intent main = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getStringExtra("data").contains(phone));
        SharedPreferences sp = activity.getSharedPreferences("Token", Context.MODE_PRIVATE);
        assertNotNull(sp.getString("token", null));
        // Login issues a token different from the one signIn returned, so a plain copy of the old
        // token would fail here.
        assertNotEquals(user.getString("token"), sp.getString("token", null));
        assertEquals(user.getJSONObject("data").getString("id"), sp.getString("userId", null));
        assertEquals(phone, sp.getString("userName", null));
        assertEquals("abc123", sp.getString("userPassword", null));
    }

    @Test
    public void checksOnTheDeviceAndTheServerShowTheirMessages() throws Exception {
        JSONObject user = registeredUser();
        String phone = user.getJSONObject("data").getString("phone");

        // These three refusals are asserted with no wait, so they must be raised synchronously by
        // the click. Because each fill builds a new screen, the latest toast belongs to that
        // attempt.
        fill("", "abc123", true);
        assertEquals("手机号不正确.", ShadowToast.getTextOfLatestToast());
        fill(phone, "", true);
        assertEquals("密码不正确.", ShadowToast.getTextOfLatestToast());
        fill(phone, "abc123", false);
        assertEquals("请勾选协议.", ShadowToast.getTextOfLatestToast());

        // From here the server rejects the request, so the toast comes later and is polled for.
        fill(phone, "wrong12", true);
        assertNotNull(toast("密码错误"));
        fill("19900000000", "abc123", true);
        assertNotNull(toast("用户不存在."));

        // The old token still works on the server even though it was removed from the preferences.
        // Setting userStatus to "1" makes the correct password be refused with its own message.
        TestServer.post("/updateUserStatus", user.getString("token"), new JSONObject()
                .fluentPut("userId", user.getJSONObject("data").getString("id")).fluentPut("userStatus", "1"));
        fill(phone, "abc123", true);
        assertNotNull(toast("用户已注销"));
    }

    @Test
    public void theAgreementLinksOpenTheUserAgreementAndThePrivacyPolicy() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Not awaited, so the link must start its screen synchronously on click.
        login.findViewById(R.id.login_user_law).performClick();
        Intent law = shadowOf(login).getNextStartedActivity();
        UserLawActivity lawScreen = Robolectric.buildActivity(UserLawActivity.class, law).setup().get();
        WebView lawText = lawScreen.findViewById(R.id.law_content);
        // getLastLoadData returns what was passed to loadData, so the agreement HTML must be
        // loaded that way and not by URL.
        assertTrue(shadowOf(lawText).getLastLoadData().data.contains("注册并登录即表示你同意本协议"));

        // The first intent was already consumed, so this call returns only the privacy link's
        // intent.
        login.findViewById(R.id.login_user_private_law).performClick();
        Intent privacy = shadowOf(login).getNextStartedActivity();
        UserPrivateLawActivity privacyScreen = Robolectric.buildActivity(UserPrivateLawActivity.class, privacy).setup().get();
        WebView privacyText = privacyScreen.findViewById(R.id.user_private_law_content_two);
        assertTrue(shadowOf(privacyText).getLastLoadData().data.contains("本政策如有更新"));
    }
}
