/*
 * The solar birth-time picker: five wheels for year, month ("1".."12"), day (the Gregorian length
 * of that month), hour and minute. It opens on the preset {year, month, day, hour, minute} or,
 * without one, on the present moment, and on confirm passes "Y-M-D HH:mm" (e.g. "1990-5-12 08:30")
 * to the caller's DateChooseInterface.
 */
package com.example.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateChooseWheelViewDialog extends DateWheelDialogBase {

    public interface DateChooseInterface {
        void getDateTime(String time, boolean longTimeChecked);
    }

    private final DateChooseInterface dateChooseInterface;

    public DateChooseWheelViewDialog(Activity activity, DateChooseInterface dateChooseInterface) {
        this(activity, dateChooseInterface, null);
    }

    public DateChooseWheelViewDialog(Activity activity, DateChooseInterface dateChooseInterface, Integer[] preset) {
        super(activity);
        this.dateChooseInterface = dateChooseInterface;
        if (preset == null) {
            Calendar now = Calendar.getInstance();
            preset = new Integer[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                    now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
        }
        initWheels(preset[0], String.valueOf(preset[1]), preset[2], preset[3], preset[4]);
    }

    @Override
    ArrayList<String> buildMonths(int year) {
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
        }
        return months;
    }

    @Override
    ArrayList<String> buildDays(int year, String monthText) {
        int days = new GregorianCalendar(year, Integer.parseInt(monthText) - 1, 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    @Override
    int fallbackMonthIndex(ArrayList<String> months, String monthText) {
        return 0;
    }

    @Override
    void onSure(String time) {
        dateChooseInterface.getDateTime(time, false);
    }
}
