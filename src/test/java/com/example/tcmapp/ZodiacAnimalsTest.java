/*
 * Drives the zodiac screens under Robolectric and compares their luck text with the entry that
 * AnimalYearLuck gives for the current year. One test builds the animal grid, clicks its first
 * cell and follows the recorded intent to the rat screen. The other builds eight animal screens
 * and checks that initLuckContent writes back exactly what setup showed. Both depend on today's
 * date, so each expected value is worked out at run time.
 */
package com.example.tcmapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.utils.AnimalYearLuck;
import com.example.utils.ChinaDateAndFestivals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class ZodiacAnimalsTest {

    /** The home tile's grid of animals: tapping the rat opens its screen with this year's luck text. */
    @Test
    public void tappingAnAnimalShowsItsLuckForThisYear() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("data", "十二生肖");
        // setup() takes the activity through create, start and resume, so its layout exists before
        // findViewById is called.
        AnimalActivity grid = Robolectric.buildActivity(AnimalActivity.class, new Intent().putExtras(bundle)).setup().get();
        assertEquals("十二生肖", ((TextView) grid.findViewById(R.id.animal_head)).getText().toString());

        GridView animals = grid.findViewById(R.id.animalGird);
        // The cell for position 0 comes straight from the adapter, so the check does not depend on
        // the grid having laid out its children.
        View cell = animals.getAdapter().getView(0, null, animals);
        assertEquals("子鼠", ((TextView) cell.findViewById(R.id.item_text)).getText().toString());
        // The grid's item-click listener runs with position 0. Its startActivity is only recorded
        // by Robolectric, which is why the intent is read back from the shadow below.
        animals.performItemClick(cell, 0, 0);

        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(MiceActivity.class.getName(), started.getComponent().getClassName());
        MiceActivity mice = Robolectric.buildActivity(MiceActivity.class, started).setup().get();
        // Runs the tasks the screen posted to the main looper during setup, so the luck text is in
        // place before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        String pillar = ChinaDateAndFestivals.getCalendarDetail(LocalDate.now().toString(), "yyyy-MM-dd").getcYear();
        // charAt(1) is the earthly branch of the year pillar, which turns on 立春. On 2024-02-03 the
        // key is 子卯 (癸卯), and from 2024-02-04 it is 子辰 (甲辰).
        String expected = AnimalYearLuck.getAnimalYear(mice).get("子" + pillar.charAt(1));
        assertEquals(expected, ((TextView) mice.findViewById(R.id.luck_text)).getText().toString());
    }

    /** The animal screens' own initLuckContent writes the same year's luck into the page's luck view. */
    @Test
    public void theAnimalScreensWriteThisYearsLuckIntoTheirPage() throws Exception {
        Class<?>[] screens = {DogActivity.class, HorseActivity.class, LoongActivity.class, MonkeyActivity.class,
                PigActivity.class, RabbitActivity.class, SheepActivity.class, TigerActivity.class};
        for (Class<?> type : screens) {
            // These screens are built without an intent, and asSubclass fails at once if a listed
            // class is not an Activity.
            Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            TextView luck = screen.findViewById(R.id.luck_text);
            String shown = luck.getText().toString();
            luck.setText("");
            // getMethod only finds a public, no-argument initLuckContent; without one the test
            // fails with NoSuchMethodException. The class's simple name is the assert message, so
            // a failure names the screen.
            type.getMethod("initLuckContent").invoke(screen);
            assertEquals(type.getSimpleName(), shown, luck.getText().toString());
        }
    }
}
