/*
 * The lunar birth-time picker: five wheels for lunar year, lunar month, lunar day, hour and minute.
 * The months of a year are "1".."12", with "闰N" after month N when the year's leap month is N; the
 * days run to the length (29 or 30) of the chosen lunar month in ChinaDateAndFestivals' table. It
 * opens on the preset {year, month, day, hour, minute} (the month may carry 闰, e.g. "闰4") or,
 * without one, on today's lunar date and the present time, and on confirm passes "Y-M-D HH:mm"
 * (e.g. "1990-闰5-12 08:30") to the caller's DateChooseInterface.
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

    private final DateChooseInterface dateChooseInterface;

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
        int leapMonth = ChinaDateAndFestivals.leapOf(year);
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
        int days = leap ? ChinaDateAndFestivals.leapDays(year) : ChinaDateAndFestivals.monthLen(year, month);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /** A leap month the new year lacks falls back to the ordinary month of that number. */
    @Override
    int fallbackMonthIndex(ArrayList<String> months, String monthText) {
        return months.indexOf(monthText.replace(LEAP, ""));
    }

    @Override
    void onSure(String time) {
        dateChooseInterface.getDateTime(time, false);
    }
}
