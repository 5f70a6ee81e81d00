/*
 * The lunar birth-time picker: five wheels for lunar year, lunar month, lunar day, hour and minute.
 * The months of a year are "1".."12", with "闰N" after month N when leapMonth(year) is N; the days
 * run to the real length (29 or 30) of the chosen lunar month, measured through
 * ChineseCalendar.lunar2Solar. It opens on the preset {year, month, day, hour, minute} (the month
 * may carry 闰, e.g. "闰4") or, without one, on today's lunar date and the present time, and on
 * confirm passes "Y-M-D HH:mm" (e.g. "1990-闰5-12 08:30") to the caller's DateChooseInterface.
 */
package com.example.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Calendar;

public class ChinaDateChooseWheelViewDialog extends DateWheelDialogBase {

    public interface DateChooseInterface {
        void getDateTime(String time, boolean longTimeChecked);
    }

    private static final String LEAP = "闰";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final DateChooseInterface dateChooseInterface;
    private final ChinaDateAndFestivals chinaDate = new ChinaDateAndFestivals();

    public ChinaDateChooseWheelViewDialog(Activity activity, DateChooseInterface dateChooseInterface) {
        this(activity, dateChooseInterface, null);
    }

    public ChinaDateChooseWheelViewDialog(Activity activity, DateChooseInterface dateChooseInterface, String[] preset) {
        super(activity);
        this.dateChooseInterface = dateChooseInterface;
        if (preset == null) {
            Calendar now = Calendar.getInstance();
            int[] lunar = new ChineseCalendar().computeBySolarDate2(now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            initWheels(lunar[0], (lunar[3] == 1 ? LEAP : "") + lunar[1], lunar[2],
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        } else {
            boolean leap = preset[1].contains(LEAP);
            int month = Integer.valueOf(preset[1].replace(LEAP, "").trim());
            initWheels(Integer.valueOf(preset[0].trim()), (leap ? LEAP : "") + month,
                    Integer.valueOf(preset[2].trim()), Integer.valueOf(preset[3].trim()),
                    Integer.valueOf(preset[4].trim()));
        }
    }

    @Override
    ArrayList<String> buildMonths(int year) {
        int leapMonth = chinaDate.leapMonth(year);
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
            if (i == leapMonth) {
                months.add(LEAP + i);
            }
        }
        return months;
    }

    @Override
    ArrayList<String> buildDays(int year, String monthText) {
        boolean leap = monthText.startsWith(LEAP);
        int month = Integer.parseInt(monthText.replace(LEAP, ""));
        Calendar start = ChineseCalendar.lunar2Solar(year, month, 1, leap);
        Calendar next;
        if (!leap && chinaDate.leapMonth(year) == month) {
            next = ChineseCalendar.lunar2Solar(year, month, 1, true);
        } else if (month == 12) {
            next = ChineseCalendar.lunar2Solar(year + 1, 1, 1, false);
        } else {
            next = ChineseCalendar.lunar2Solar(year, month + 1, 1, false);
        }
        long days = Math.round((next.getTimeInMillis() - start.getTimeInMillis()) / (double) DAY_MILLIS);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /** A leap month the new year lacks falls back to the ordinary month of that number. */
    @Override
    int fallbackMonthIndex(ArrayList<String> months, String monthText) {
        int index = months.indexOf(monthText.replace(LEAP, ""));
        return Math.max(index, 0);
    }

    @Override
    void onSure(String time) {
        dateChooseInterface.getDateTime(time, false);
    }
}
