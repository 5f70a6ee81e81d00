/*
 * Opens the sign list screen the way the home tile does, with "星座" as the extra "data", and checks
 * that the list's header shows it. It then taps the tenth row, checks that the intent it starts
 * names SkyScorpionActivity, and builds that screen to check the opening words of its two texts.
 */
package com.example.tcmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarSignsTest {

    /** The home tile's list of signs: a tapped row opens that sign's screen, which shows its texts. */
    @Test
    public void tappingASignOpensItsScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("data", "星座");
        Intent home = new Intent().putExtras(bundle);
        StarActivity list = Robolectric.buildActivity(StarActivity.class, home).setup().get();
        assertEquals("星座", ((TextView) list.findViewById(R.id.star_head)).getText().toString());

        ListView starList = list.findViewById(R.id.starList);
        // Position 9 is the tenth row; its name and date range are checked before it is tapped.
        android.view.View row = starList.getAdapter().getView(9, null, starList);
        assertEquals("天蝎座", ((TextView) row.findViewById(R.id.star_name)).getText().toString());
        assertEquals("10.24-11.22", ((TextView) row.findViewById(R.id.star_time)).getText().toString());
        // The started intent is read right after this, so the row click starts the next screen
        // with no waiting.
        starList.performItemClick(row, 9, 9);

        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(SkyScorpionActivity.class.getName(), started.getComponent().getClassName());
        SkyScorpionActivity sign = Robolectric.buildActivity(SkyScorpionActivity.class, started).setup().get();
        // Idles the main looper so any text set after setup is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) sign.findViewById(R.id.boy_one)).getText().toString().startsWith("冷静"));
        assertTrue(((TextView) sign.findViewById(R.id.girl_one)).getText().toString().startsWith("深沉"));
    }
}
