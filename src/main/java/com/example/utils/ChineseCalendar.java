package com.example.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Conversions between Gregorian and lunar dates, on the lunar table of ChinaDateAndFestivals.
 * computeBySolarDate2 remembers the lunar date it found; getFullLunarName_three names it.
 */
public class ChineseCalendar {

    private static final String DIGITS = "〇一二三四五六七八九";
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};

    private int lunarMonth, lunarDay;
    private boolean leap;

    public ChineseCalendar() {
    }

    /** Gregorian date of lunar y-m-d; isLeapMonth means the leap month that follows month m. */
    public static Calendar lunar2Solar(int lunarYear, int lunarMonth, int lunarDay, boolean isLeapMonth) {
        long day = ChinaDateAndFestivals.lunarToDay(lunarYear, lunarMonth, lunarDay, isLeapMonth);
        Calendar c = new GregorianCalendar();
        c.clear();
        c.set(1970, Calendar.JANUARY, 1 + (int) day);
        return c;
    }

    /**
     * Finds the lunar date of Gregorian year-(month+1)-day (month counted from 0) and keeps it.
     * Returns {lunar year, lunar month 1..12, lunar day, 1 if a leap month else 0}.
     */
    public int[] computeBySolarDate2(int year, int month, int day) {
        int[] l = ChinaDateAndFestivals.lunarOf(ChinaDateAndFestivals.epochDay(year, month + 1, day));
        lunarMonth = l[1];
        lunarDay = l[2];
        leap = l[3] == 1;
        return l;
    }

    /**
     * The lunar date last found, in lunar year y (the [0] of computeBySolarDate2), as four tokens
     * joined by spaces: year digits "二〇二四", month "正月".."冬月" "腊月" (leap: "闰四月"),
     * day "初一".."三十", year stem-branch "甲辰".
     */
    public String getFullLunarName_three(int y) {
        StringBuilder digits = new StringBuilder();
        for (char ch : String.valueOf(y).toCharArray()) digits.append(DIGITS.charAt(ch - '0'));
        return digits + " " + (leap ? "闰" : "") + MONTHS[lunarMonth - 1] + "月 " + dayName(lunarDay)
                + " " + getTraditionalYearName2(y);
    }

    /** Stem-branch of lunar year y, e.g. 2024 -> "甲辰". */
    public static String getTraditionalYearName2(int y) {
        return ChinaDateAndFestivals.ganZhi(y - 4);
    }

    private static String dayName(int d) {
        if (d == 10) return "初十";
        if (d == 20) return "二十";
        if (d == 30) return "三十";
        return TENS[d / 10] + DIGITS.charAt(d % 10);
    }
}
