/*
 * Signs in so the tab pages can read the token, opens MainActivity, and clicks the four bottom
 * tabs. After each click, the pager must show the page at that tab's index and the tab must have
 * the selected color.
 */
package com.example.tcmapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.example.support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabOfTheBottomBarShowsItsPage() {
        // The app opens MainActivity only once signed in (LoginActivity, WelcomeActivity); the tabs read the token.
        TestServer.signIn(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpager);
        int[] tabs = {R.id.tab_home, R.id.tab_doctor, R.id.tab_medicine, R.id.tab_my};
        // Tab i must map to pager item i. The walk runs from the last tab back to the first.
        for (int i = tabs.length - 1; i >= 0; i--) {
            activity.findViewById(tabs[i]).performClick();
            // Runs the posted pager and style work so both checks see the state after the click.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(activity.getColor(R.color.tab_selected_color), ((TextView) activity.findViewById(tabs[i])).getCurrentTextColor());
        }
    }
}
