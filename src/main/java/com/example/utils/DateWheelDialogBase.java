/*
 * The part the two birth-time pickers share: a dialog with a title and five wheels (year, month,
 * day, hour, minute), a close button and a confirm button. The year list is the one
 * CalenderActivity's initYear builds (100 years back to 78 ahead of the current year); the month
 * and day lists come from the subclass, and are rebuilt whenever the year or the month wheel
 * moves. Confirming hands "Y-M-D HH:mm", made of the wheels' texts, to the subclass.
 */
package com.example.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.dialog.OnWheelChangedListener;
import com.example.dialog.WheelView;
import com.example.dialog.adapter.AbstractWheelTextAdapter;
import com.example.tcmapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

abstract class DateWheelDialogBase {

    private static final int TEXT_SIZE = 16;

    private final Activity activity;
    private final Dialog dialog;
    private final TextView titleTv;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dateWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final ArrayList<String> arry_year = new ArrayList<>();
    private ArrayList<String> arry_month = new ArrayList<>();
    private ArrayList<String> arry_date = new ArrayList<>();
    private final ArrayList<String> arry_hour = new ArrayList<>();
    private final ArrayList<String> arry_minute = new ArrayList<>();

    DateWheelDialogBase(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(R.layout.fragment_custom_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTv = dialog.findViewById(R.id.title_tv);
        yearWheel = dialog.findViewById(R.id.year_wv);
        monthWheel = dialog.findViewById(R.id.month_wv);
        dateWheel = dialog.findViewById(R.id.date_wv);
        hourWheel = dialog.findViewById(R.id.hour_wv);
        minuteWheel = dialog.findViewById(R.id.minute_wv);
        dialog.findViewById(R.id.date_choose_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure(arry_year.get(yearWheel.getCurrentItem()) + "-"
                        + arry_month.get(monthWheel.getCurrentItem()) + "-"
                        + arry_date.get(dateWheel.getCurrentItem()) + " "
                        + arry_hour.get(hourWheel.getCurrentItem()) + ":"
                        + arry_minute.get(minuteWheel.getCurrentItem()));
                dialog.dismiss();
            }
        });
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i <= 178; i++) {
            arry_year.add(String.valueOf(year - 100 + i));
        }
        for (int i = 0; i < 24; i++) {
            arry_hour.add(String.format(Locale.ROOT, "%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            arry_minute.add(String.format(Locale.ROOT, "%02d", i));
        }
    }

    /** The month texts of year, in wheel order. */
    abstract ArrayList<String> buildMonths(int year);

    /** The day texts of the month shown as monthText in year. */
    abstract ArrayList<String> buildDays(int year, String monthText);

    /**
     * Among the months of the wheel, the index to keep when the year changes and the month text
     * shown before is not in the new list.
     */
    abstract int fallbackMonthIndex(ArrayList<String> months, String monthText);

    abstract void onSure(String time);

    /**
     * Puts the wheels on the given values; a year outside the list falls back to the current
     * year, a month text not in that year's list to fallbackMonthIndex, a day past the month's
     * end to its last day (the wheel keeps an index within its items).
     */
    void initWheels(int year, String monthText, int day, int hour, int minute) {
        int yearIndex = arry_year.indexOf(String.valueOf(year));
        if (yearIndex < 0) {
            yearIndex = 100;
        }
        setWheel(yearWheel, arry_year, yearIndex);
        int selectedYear = Integer.parseInt(arry_year.get(yearIndex));
        arry_month = buildMonths(selectedYear);
        int monthIndex = arry_month.indexOf(monthText);
        if (monthIndex < 0) {
            monthIndex = fallbackMonthIndex(arry_month, monthText);
        }
        setWheel(monthWheel, arry_month, monthIndex);
        arry_date = buildDays(selectedYear, arry_month.get(monthIndex));
        setWheel(dateWheel, arry_date, day - 1);
        setWheel(hourWheel, arry_hour, hour);
        setWheel(minuteWheel, arry_minute, minute);

        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String monthText = arry_month.get(monthWheel.getCurrentItem());
                arry_month = buildMonths(Integer.parseInt(arry_year.get(newValue)));
                int index = arry_month.indexOf(monthText);
                if (index < 0) {
                    index = fallbackMonthIndex(arry_month, monthText);
                }
                setWheel(monthWheel, arry_month, index);
                updateDays();
            }
        });
        monthWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        });
    }

    /** Rebuilds the day wheel for the selected year and month, keeping the day where it can. */
    private void updateDays() {
        int dayIndex = dateWheel.getCurrentItem();
        arry_date = buildDays(Integer.parseInt(arry_year.get(yearWheel.getCurrentItem())),
                arry_month.get(monthWheel.getCurrentItem()));
        setWheel(dateWheel, arry_date, dayIndex);
    }

    private void setWheel(WheelView wheel, ArrayList<String> items, int current) {
        wheel.setVisibleItems(5);
        wheel.setViewAdapter(new CalendarTextAdapter(activity, items, current));
        wheel.setCurrentItem(current);
    }

    public void setDateDialogTitle(String title) {
        titleTv.setText(title);
    }

    public void showDateChooseDialog() {
        dialog.show();
    }

    private static class CalendarTextAdapter extends AbstractWheelTextAdapter {
        private final ArrayList<String> list;

        CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem) {
            super(context, R.layout.fragment_dialog_item, R.id.tempValue, currentItem, TEXT_SIZE, TEXT_SIZE);
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }
    }
}
