/*
 * Checks WelcomeActivity's start-up against the test server. Without a token it caches four JSON
 * files into the external files folder and, once its delay is over, opens the login screen. With a
 * token saved by signIn it logs in again on its own and opens MainActivity, then finishes. When
 * the saved password no longer matches the server it opens the login screen instead.
 */
package com.example.tcmapp;

import static android.os.Looper.getMainLooper;
import static com.example.support.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.example.support.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void startServer() {
        // Every test here needs the server, even the one without a sign-in.
        TestServer.start();
    }

    @Test
    public void withoutTokenCachesTheFeedsAndOpensLoginAfterTheSplash() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        File dir = activity.getExternalFilesDir(null);
        for (String name : new String[]{"recommend.json", "star.json", "animal.json", "live.json"}) {
            // Each file is awaited on its own, and its name is used as the assertion message.
            assertTrue(name, await(() -> new File(dir, name).exists() ? true : null));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds in, nothing has been started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // One more second passes, and the login screen has been started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withSavedTokenLogsInAgainAndOpensMain() throws Exception {
        TestServer.signIn(RuntimeEnvironment.getApplication());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Idles past the delay, then waits for the login to the server to finish and start the
        // next screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent main = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // finish() follows startActivity on the worker thread that logged in
        assertTrue(await(() -> activity.isFinishing() ? true : null));
    }

    @Test
    public void savedPasswordChangedElsewhereOpensLogin() throws Exception {
        TestServer.signIn(RuntimeEnvironment.getApplication());
        // Replaces the saved password in the "Token" preferences, so the automatic login is
        // refused. commit writes it before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("Token", Context.MODE_PRIVATE)
                .edit().putString("userPassword", "changed1").commit();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent login = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
