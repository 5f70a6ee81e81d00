/*
 * Drives the calendar screen under Robolectric at a fixed 360x640dp size. It first checks the
 * opening header and grid size against the system clock. It then steps back one month per click
 * until a fixed month shows, and reads the grid's items and the panel that a cell tap fills in.
 */
package com.example.tcmapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.example.bean.RecyclerItem;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CalenderActivityTest {

    /** Opened as the home tile opens it, stepped back to February 2024, a tap on the 10th fills the panel. */
    @Test
    public void showsTheMonthAndTheTappedDaysLunarDateAndPillars() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalenderActivity.class);
        CalenderActivity activity = Robolectric.buildActivity(CalenderActivity.class, intent).setup().get();
        TextView header = activity.findViewById(R.id.year_month_text);
        GridView grid = activity.findViewById(R.id.gridView);
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", header.getText().toString());
        // The grid count is leading blanks plus days in the month. DayOfWeek runs from Monday=1 to
        // Sunday=7, so % 7 gives a Sunday-first week: a month starting on Sunday gets 0 blanks,
        // and one starting on Wednesday gets 3.
        assertEquals(today.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + today.lengthOfMonth(), grid.getAdapter().getCount());

        // The header is checked before each click, and the loop stops after 1200 clicks at most. A
        // header that never matches therefore ends the loop, and the count assertion below fails
        // instead.
        for (int i = 0; i < 1200 && !header.getText().toString().equals("2024年2月"); i++) {
            activity.findViewById(R.id.back_img).performClick();
        }
        // Runs the work the clicks queued on the main looper before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        // 2024-02-01 is a Thursday: four blanks, then 29 days; the 4th is 立春, the 10th 春节.
        assertEquals(33, grid.getAdapter().getCount());
        // An item's position is blanks + day - 1, so day 4 after four blanks sits at 7.
        RecyclerItem lichun = (RecyclerItem) grid.getAdapter().getItem(4 + 3);
        assertEquals("4 立春", lichun.getWestContent() + " " + lichun.getEastContent());
        RecyclerItem chunjie = (RecyclerItem) grid.getAdapter().getItem(4 + 9);
        assertEquals("10 春节", chunjie.getWestContent() + " " + chunjie.getEastContent());

        // getChildAt(13) is the view at adapter position 13 only while the grid's first visible
        // position is 0.
        grid.performItemClick(grid.getChildAt(13), 13, 13);
        assertEquals("一月初一", ((TextView) activity.findViewById(R.id.east_date)).getText().toString());
        // The comparison is exact, including the two spaces after each pillar and at the end.
        assertEquals("甲辰年  丙寅月  甲辰日  ", ((TextView) activity.findViewById(R.id.three_zhu)).getText().toString());
    }
}
