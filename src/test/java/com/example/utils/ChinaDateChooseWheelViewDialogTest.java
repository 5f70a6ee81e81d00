package com.example.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import com.example.dialog.WheelView;
import com.example.tcmapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChinaDateChooseWheelViewDialogTest {

    @Test
    public void offersLeapMonthsOnlyInLeapYearsAndReturnsTheCallersFormat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> times = new ArrayList<>();
        // As the birth fields reopen it: the preset split from "2023-闰2-30 08:05".
        ChinaDateChooseWheelViewDialog picker = new ChinaDateChooseWheelViewDialog(activity,
                (time, longTimeChecked) -> times.add(time), new String[]{"2023", "闰2", "30", "08", "05"});
        picker.setDateDialogTitle("出生时间");
        picker.showDateChooseDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView year = dialog.findViewById(R.id.year_wv);
        WheelView month = dialog.findViewById(R.id.month_wv);
        WheelView day = dialog.findViewById(R.id.date_wv);

        // 2023's leap second month has 29 days, so day 30 is not offered.
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("2023-闰2-29 08:05", times.get(0));

        // 2024 has no leap month: the third month entry is month 3.
        year.setCurrentItem(year.getCurrentItem() + 1);
        month.setCurrentItem(2);
        day.setCurrentItem(0);
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("2024-3-1 08:05", times.get(1));

        // Back in 2023 the third entry is the leap month again.
        year.setCurrentItem(year.getCurrentItem() - 1);
        month.setCurrentItem(2);
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("2023-闰2-1 08:05", times.get(2));
    }
}
