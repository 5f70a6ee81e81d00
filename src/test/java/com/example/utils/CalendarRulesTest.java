/*
 * Pins the calendar helpers to fixed dates: the year, month and day pillars with the solar term on
 * the day, leap months converted both ways, the Spring Festival boundary, lenient day parsing and
 * the stored term times. The helpers pillars, lunarName and solar each fold a result into one
 * string, so a single assertEquals covers all its fields.
 */
package com.example.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Map;

import org.junit.Test;

/** The calendar rules the almanac and the charts rest on, checked against published almanac facts. */
public class CalendarRulesTest {

    private static String pillars(String date) throws Exception {
        ChinaDateAndFestivals.Element e = ChinaDateAndFestivals.getCalendarDetail(date, "yyyy-MM-dd");
        // A date with no term ends in a bare trailing space, as in the first assertion below.
        return e.getcYear() + " " + e.getcMonth() + " " + e.getcDay() + " " + e.getSolarTerms();
    }

    private static String lunarName(int y, int m, int d) {
        ChineseCalendar c = new ChineseCalendar();
        // The solar month is passed zero-based, as in java.util.Calendar, so the helper takes a
        // 1-based month and subtracts one; 2024, 2, 10 reaches 10 February.
        return c.getFullLunarName_three(c.computeBySolarDate2(y, m - 1, d)[0]);
    }

    private static String solar(Calendar c) {
        // The month is shifted back to 1-based and nothing is zero-padded, so results read as
        // 2023-3-22.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void yearPillarTurnsOnLichunAndMonthPillarOnEachJie() throws Exception {
        // In 2024 立春 falls on 4 February. On the 3rd the year and month are still 癸卯 and 乙丑; on
        // the 4th they become 甲辰 and 丙寅. The month turns again on 惊蛰 (3 to 5 March), while the day
        // pillar advances every day.
        assertEquals("癸卯 乙丑 丁酉 ", pillars("2024-02-03"));
        assertEquals("甲辰 丙寅 戊戌 立春", pillars("2024-02-04"));
        assertEquals("甲辰 丙寅 丁卯 ", pillars("2024-03-04"));
        assertEquals("甲辰 丁卯 戊辰 惊蛰", pillars("2024-03-05"));
        // Both dates come before that year's 立春, so they take the previous year's pillar: 己卯 for
        // 1999 and 己亥 for 1899.
        assertEquals("己卯 丙子 戊午 ", pillars("2000-01-01"));
        assertEquals("己亥 丁丑 甲辰 ", pillars("1900-01-31"));
    }

    @Test
    public void leapMonthFollowsItsMonth() throws Exception {
        ChinaDateAndFestivals cdf = new ChinaDateAndFestivals();
        // leapMonth gives the month that the leap month follows, or 0 when the year has none.
        assertEquals(2, cdf.leapMonth(2023));
        assertEquals(4, cdf.leapMonth(2020));
        assertEquals(0, cdf.leapMonth(2024));
        // The isLeap flag picks between the two second months of 2023: true gives the leap month's
        // first day (22 March) and false gives the ordinary month (20 February).
        assertEquals("2023-3-22", solar(ChineseCalendar.lunar2Solar(2023, 2, 1, true)));
        assertEquals("2023-2-20", solar(ChineseCalendar.lunar2Solar(2023, 2, 1, false)));
        assertEquals("二〇二三 二月 三十 癸卯", lunarName(2023, 3, 21));
        assertEquals("二〇二三 闰二月 初一 癸卯", lunarName(2023, 3, 22));
        // 2020-5-23 opens the leap fourth month, yet lMonth reads 4, so the month alone does not
        // tell a leap month apart.
        ChinaDateAndFestivals.Element e = ChinaDateAndFestivals.getCalendarDetail("2020-5-23", "yyyy-MM-dd");
        assertEquals("2020-4-1", e.getlYear() + "-" + e.getlMonth() + "-" + e.getlDay());
    }

    @Test
    public void lunarNewYearStartsTheLunarYearNotTheGregorian() throws Exception {
        ChinaDateAndFestivals.Element eve = ChinaDateAndFestivals.getCalendarDetail("2024-2-9", "yyyy-MM-dd");
        // The lunar year changes on 正月初一, not on 1 January. On the eve (2024-2-9) lYear is still
        // 2023, and on 2024-1-15 the year is still 癸卯.
        assertEquals("2023-12-30 除夕", eve.lYear + "-" + eve.lMonth + "-" + eve.lDay + " " + eve.lunarFestival);
        ChinaDateAndFestivals.Element day = ChinaDateAndFestivals.getCalendarDetail("2024-2-10", "yyyy-MM-dd");
        assertEquals("2024-1-1 春节", day.lYear + "-" + day.lMonth + "-" + day.lDay + " " + day.lunarFestival);
        assertEquals("二〇二四 正月 初一 甲辰", lunarName(2024, 2, 10));
        assertEquals("二〇二三 腊月 初五 癸卯", lunarName(2024, 1, 15));
        assertEquals("甲辰", ChineseCalendar.getTraditionalYearName2(2024));
        assertEquals("2024-2-10", solar(ChineseCalendar.lunar2Solar(2024, 1, 1, false)));
    }

    @Test
    public void parseIsLenientForDayZeroAndDayAfterMonthEnd() throws Exception {
        // A day of 0 resolves to the last day of the previous month, and 32 rolls into the next
        // month. monthDays is the length of the resolved month: 29 for February 2024 and 30 for
        // June 1990.
        ChinaDateAndFestivals.Element e = ChinaDateAndFestivals.getCalendarDetail("2024-3-0", "yyyy-MM-dd");
        assertEquals("2024-2-29 四 29", e.getsYear() + "-" + e.getsMonth() + "-" + e.getsDay() + " " + e.getWeek() + " " + e.monthDays);
        e = ChinaDateAndFestivals.getCalendarDetail("1990-05-32", "yyyy-MM-dd");
        assertEquals("1990-6-1 五 30", e.getsYear() + "-" + e.getsMonth() + "-" + e.getsDay() + " " + e.getWeek() + " " + e.monthDays);
    }

    @Test
    public void termTimesAreBeijingTimeInJieOrderWithXiaohanLast() {
        // Each year's array is ordered from 立春 onward, so 小寒 of that January sits last at index 11
        // even though it comes first in the year. Each entry has the form yyyy-MM-dd HH:mm.
        Map<String, String[]> terms = ChangeChinese24.getFestivalData(null);
        assertEquals("2024-02-04 16:27", terms.get("2024")[0]);
        assertEquals("2024-03-05 10:23", terms.get("2024")[1]);
        assertEquals("2024-01-06 04:49", terms.get("2024")[11]);
        // Only 1924 and 2104 are checked for 12 entries, one per jie.
        assertEquals(12, terms.get("1924").length);
        assertEquals(12, terms.get("2104").length);
    }
}
