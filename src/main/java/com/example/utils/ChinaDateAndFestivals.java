package com.example.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Gregorian date -> lunar date, stem-branch pillars of year, month and day, the solar term and the
 * festivals of that day. Lunar months come from a table of year facts (LUNAR_INFO), solar terms
 * from ChangeChinese24, the day pillar from the day count.
 */
public class ChinaDateAndFestivals {

    static final String GAN = "甲乙丙丁戊己庚辛壬癸", ZHI = "子丑寅卯辰巳午未申酉戌亥";
    static final int FIRST_YEAR = 1900;

    /**
     * One entry per lunar year from 1900: bits 0-3 the leap month (0 = none), bit 16-m set when
     * month m (1..12) has 30 days (else 29), bit 16 set when the leap month has 30 days. Lunar
     * year 1900 begins on 1900-01-31; each later year begins the day after the previous one ends.
     * 1900..2100 is the standard published table; 2101..2110 were worked out by the same rules
     * (month from the Beijing day of each new moon, 冬至 in month 11, leap month the first without
     * a principal term) and agree with that table wherever both exist from 1929 on, except 2057.
     */
    static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
            0x0d520, 0x0db27, 0x0b5a0, 0x055d0, 0x04db5, 0x049b0, 0x0a4b0, 0x0d4b4, 0x0aa50, 0x0b559, // 2100
            0x06d20};                                                                                 // 2110
    static final int LAST_YEAR = FIRST_YEAR + LUNAR_INFO.length - 1;
    /** START[i]: day (since 1970-01-01) on which lunar year FIRST_YEAR + i begins; one extra at the end. */
    private static final long[] START = new long[LUNAR_INFO.length + 1];

    static {
        START[0] = epochDay(1900, 1, 31);
        for (int i = 0; i < LUNAR_INFO.length; i++) START[i + 1] = START[i] + yearDays(FIRST_YEAR + i);
    }

    private static final String[] LUNAR_FESTIVALS = {"0101春节", "0115元宵节", "0505端午节", "0707七夕",
            "0715中元节", "0815中秋节", "0909重阳节", "1208腊八节", "1223小年"};
    private static final String[] SOLAR_FESTIVALS = {"0101元旦", "0214情人节", "0308妇女节", "0312植树节",
            "0401愚人节", "0501劳动节", "0504青年节", "0601儿童节", "0701建党节", "0801建军节", "0910教师节",
            "1001国庆节", "1225圣诞节"};

    public ChinaDateAndFestivals() {
    }

    /** The leap month of lunar year y (1..12), or 0 when the year has none. */
    public int leapMonth(int y) {
        return leapOf(y);
    }

    /**
     * Details of a Gregorian date given as text in pattern (e.g. "2024-3-5", "yyyy-MM-dd"). The
     * parse is lenient, so day 0 is the last day of the previous month and day 32 rolls into the
     * next month; every field describes the rolled-over date.
     */
    public static Element getCalendarDetail(String date, String pattern) throws ParseException {
        Date d = new SimpleDateFormat(pattern).parse(date);
        Calendar c = new GregorianCalendar();
        c.setTime(d);
        Element e = new Element();
        e.sYear = c.get(Calendar.YEAR);
        e.sMonth = c.get(Calendar.MONTH) + 1;
        e.sDay = c.get(Calendar.DAY_OF_MONTH);
        e.monthDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        e.week = String.valueOf("日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1));
        long day = epochDay(e.sYear, e.sMonth, e.sDay);
        int[] l = lunarOf(day);
        e.lYear = l[0];
        e.lMonth = l[1];
        e.lDay = l[2];
        e.cDay = ganZhi(day + 17);                       // 1970-01-01 was a 辛巳 day (17)
        int y = e.sYear, k = 11;                         // k: latest jie so far, 0 = 小寒 .. 11 = 大雪
        while (k >= 0 && ChangeChinese24.termDay(y, 2 * k) > day) k--;
        if (k < 0) { y--; k = 11; }                      // before 小寒: still the 子 month of last year
        e.cYear = ganZhi((k >= 1 ? y : y - 1) - 4);      // the year turns at 立春 (k = 1)
        e.cMonth = ganZhi(12L * y + k - 24287);          // 12*2024+1 (立春 2024) is 丙寅 (2)
        e.solarTerms = "";
        for (int i = 0; i < 24; i++)
            if (ChangeChinese24.termDay(e.sYear, i) == day) e.solarTerms = ChangeChinese24.TERM_NAMES[i];
        e.solarFestival = festival(SOLAR_FESTIVALS, e.sMonth, e.sDay);
        e.lunarFestival = l[3] == 1 ? "" : festival(LUNAR_FESTIVALS, e.lMonth, e.lDay);
        if (l[3] == 0 && e.lMonth == 12 && e.lDay == monthLen(e.lYear, 12)) e.lunarFestival = "除夕";
        return e;
    }

    private static String festival(String[] table, int m, int d) {
        String key = String.format("%02d%02d", m, d);
        for (String f : table) if (f.startsWith(key)) return f.substring(4);
        return "";
    }

    /** Stem-branch of position n in the sexagenary cycle (0 = 甲子). */
    static String ganZhi(long n) {
        int i = (int) Math.floorMod(n, 60L);
        return "" + GAN.charAt(i % 10) + ZHI.charAt(i % 12);
    }

    static int leapOf(int y) {
        return LUNAR_INFO[y - FIRST_YEAR] & 0xf;
    }

    static int leapDays(int y) {
        return leapOf(y) == 0 ? 0 : (LUNAR_INFO[y - FIRST_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    static int monthLen(int y, int m) {
        return (LUNAR_INFO[y - FIRST_YEAR] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    static int yearDays(int y) {
        return 348 + Integer.bitCount(LUNAR_INFO[y - FIRST_YEAR] & 0xfff0) + leapDays(y);
    }

    /** Lunar {year, month 1..12, day 1..30, 1 if a leap month else 0} of a day since 1970-01-01. */
    static int[] lunarOf(long day) {
        int i = Arrays.binarySearch(START, day);
        if (i < 0) i = -i - 2;
        int y = FIRST_YEAR + i, leap = leapOf(y);
        long off = day - START[i];
        for (int m = 1; ; m++) {
            if (off < monthLen(y, m)) return new int[]{y, m, (int) off + 1, 0};
            off -= monthLen(y, m);
            if (m == leap) {
                if (off < leapDays(y)) return new int[]{y, m, (int) off + 1, 1};
                off -= leapDays(y);
            }
        }
    }

    /** Day since 1970-01-01 of lunar y-m-d; isLeap picks the leap month that follows month m, when the year has one. */
    static long lunarToDay(int y, int m, int d, boolean isLeap) {
        long day = START[y - FIRST_YEAR];
        for (int k = 1; k < m; k++) day += monthLen(y, k) + (k == leapOf(y) ? leapDays(y) : 0);
        if (isLeap && m == leapOf(y)) day += monthLen(y, m);
        return day + d - 1;
    }

    /** Days from 1970-01-01 to the Gregorian date y-m-d. */
    static long epochDay(int y, int m, int d) {
        if (m <= 2) y--;
        long era = Math.floorDiv(y, 400), yoe = y - era * 400;
        long doy = (153L * (m > 2 ? m - 3 : m + 9) + 2) / 5 + d - 1;
        return era * 146097 + yoe * 365 + yoe / 4 - yoe / 100 + doy - 719468;
    }

    /** Everything getCalendarDetail reports about one day. */
    public static class Element {
        /** Gregorian (normalised) and lunar year, month, day; monthDays: length of the Gregorian month. */
        public int sYear, sMonth, sDay, lYear, lMonth, lDay, monthDays;
        /** week: 一..六, 日; cYear/cMonth/cDay: two-character stem-branch pillars; the rest "" when none. */
        public String week, cYear, cMonth, cDay, solarTerms, solarFestival, lunarFestival;

        public int getsYear() { return sYear; }
        public int getsMonth() { return sMonth; }
        public int getsDay() { return sDay; }
        public int getlYear() { return lYear; }
        public int getlMonth() { return lMonth; }
        public int getlDay() { return lDay; }
        public String getWeek() { return week; }
        public String getcYear() { return cYear; }
        public String getcMonth() { return cMonth; }
        public String getcDay() { return cDay; }
        public String getSolarTerms() { return solarTerms; }
    }
}
