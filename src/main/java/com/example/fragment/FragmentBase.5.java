/*
 * Fragment base class with one helper that finds the lunar year, month and day for a moment on the
 * day of one of twelve solar terms. The helper loads a per-year table of term times through
 * ChangeChinese24.getFestivalData. It splits the caller's "date time" string, picks the table
 * column for the named term, and compares only the hour and minute. When the given time is earlier
 * than the term's time, it uses ChinaDateAndFestivals.getCalendarDetail to take the lunar year and
 * month from the previous day and the lunar day from the current day. In every other case it
 * returns null. No state is kept between calls, and every call reloads the table.
 */
package com.example.fragment;
import android.util.Log;

import androidx.fragment.app.Fragment;
import com.example.utils.ChangeChinese24;
import com.example.utils.ChinaDateAndFestivals;

import java.text.ParseException;
import java.util.Map;

/**
 * Subclasses inherit getYearAndMonth. The class has no fields and adds no lifecycle behaviour of
 * its own.
 */
public class FragmentBase extends Fragment {

    /**
     * Returns {lunar year, lunar month, lunar day} only when thisTime is earlier in the day than
     * the named term's clock time. It returns null for equal or later times and for any jieQi
     * outside the twelve handled names. thisTime needs a yyyy-MM-dd date, one space, then a time
     * starting HH:mm. A missing part throws ArrayIndexOutOfBoundsException, and non-numeric fields
     * throw NumberFormatException. ParseException comes from getCalendarDetail.
     */
    public String[] getYearAndMonth(String jieQi, String thisTime) throws ParseException {
        //存放获取的农历年、月、日
        String month[]=new String[3];
        // The table is keyed by the year text and holds one string array per year. getContext() is
        // null for a detached fragment. If a year has no entry, data.get returns null and the
        // indexing inside every case throws NullPointerException.
        Map<String,String[]> data = ChangeChinese24.getFestivalData(getContext());
        //按空格分离成日期和时间两个字符串
        String[] s=thisTime.split(" ");
        //取日期中的年份
        String year = s[0].split("-")[0];
        // Term hour and minute as text, cut from whichever table entry the running case selects.
        String time_shi;
        String time_fen;
        // One holder per case, all starting null. Whichever case runs stores the same year row in
        // its own variable, so the cases differ only in the column index they read.
        String[] bigheat = null;
        String[] xiaoheat = null;
        String[] lichun = null;
        String[] liqiu = null;
        String[] jingzhe = null;
        String[] bangwhite = null;
        String[] hanlu = null;
        String[] lidong = null;
        String[] qingming = null;
        String[] mangzhong = null;
        String[] xiaoshu = null;
        String[] lixia = null;

        //比较节气时间和此时时间的大小
        switch (jieQi) {
            // Reads column 10 of the year row. Example: term at 18:30 and thisTime "2023-12-07
            // 17:45" gives 17 < 18, so the early branch runs. At "2023-12-07 18:30" hour and
            // minute tie, and the case falls through to null.
            case "大雪":
                bigheat = data.get(year);
                // split(" ")[1] drops the entry's date, then split(":") gives the hour at [0] and
                // the minute at [1]. Seconds after a second colon are ignored, and the entry's own
                // date is never compared with thisTime.
                time_shi = bigheat[10].split(" ")[1].split(":")[0];
                time_fen = bigheat[10].split(" ")[1].split(":")[1];

                // The caller's time is cut the same way, so only its hour and minute take part;
                // seconds never decide the result.
                String time_shi1=s[1].split(":")[0];
                String time_fen1=s[1].split(":")[1];
                // parseInt accepts leading zeros, so "08" becomes 8 and the comparisons below are
                // numeric rather than textual.
                int shi = Integer.parseInt(time_shi);
                int fen = Integer.parseInt(time_fen);
                int shi1 = Integer.parseInt(time_shi1);
                int fen1 = Integer.parseInt(time_fen1);

                //此时时间早于节气时间：农历年、月按前一天取，农历日按当天取
                if (shi1 < shi) {
                    // Builds the previous day as text: the day field is parsed, reduced by one and
                    // rejoined without zero padding, so "2023-12-07" becomes "2023-12-6". Year and
                    // month are passed through unchanged, so on the 1st the string carries day 0
                    // and the outcome rests on how getCalendarDetail parses it.
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    // The lunar day comes from the unshifted date, so the returned day always
                    // matches thisTime while year and month come from the day before.
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    // Returning here skips the break. Reaching the break means the time was not
                    // earlier, and control ends at the final return null.
                    return month;

                } else if (shi1 == shi && fen1 < fen) {
                    // Minute tie-break: when the hours are equal, an earlier minute still counts
                    // as before the term, e.g. term 18:30 and time 18:29 gives 29 < 30.
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Reached when thisTime is at or after the term's hour and minute; the method then
                // returns null.
                break;
            case "小寒":

                // Column 11 is the highest index any case reads, so this case needs at least
                // twelve entries in the row; a shorter row throws ArrayIndexOutOfBoundsException.
                xiaoheat = data.get(year);
                time_shi = xiaoheat[11].split(" ")[1].split(":")[0];
                time_fen = xiaoheat[11].split(" ")[1].split(":")[1];


                String time_shi2=s[1].split(":")[0];
                String time_fen2=s[1].split(":")[1];
                // shi2 and fen2 hold the term's values and shi3 and fen3 the caller's. Numbered
                // names pair up differently in each case, so check which pair is which before
                // editing a comparison.
                int shi2 = Integer.parseInt(time_shi);
                int fen2 = Integer.parseInt(time_fen);
                int shi3 = Integer.parseInt(time_shi2);
                int fen3 = Integer.parseInt(time_fen2);

                // Example: term time 05:10 and thisTime "2024-01-06 04:59" gives 4 < 5, so the
                // previous date "2024-01-5" supplies the lunar year and month.
                if (shi3 < shi2) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi3 == shi2 && fen3 < fen2) {
                    // Only reached on an hour tie, e.g. term 05:10 and time 05:09 gives 9 < 10.
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Times at or after the term end here with a null result.
                break;
            case "立春":

                lichun = data.get(year);
                // Column 0 of the year row holds this term's entry.
                time_shi = lichun[0].split(" ")[1].split(":")[0];
                time_fen = lichun[0].split(" ")[1].split(":")[1];

                String time_shi3=s[1].split(":")[0];
                String time_fen3=s[1].split(":")[1];
                int shi4 = Integer.parseInt(time_shi);
                int fen4 = Integer.parseInt(time_fen);
                int shi5 = Integer.parseInt(time_shi3);
                int fen5 = Integer.parseInt(time_fen3);

                // This early branch stores the previous date in a named string and parses with
                // Integer.parseInt instead of Integer.valueOf. Both read the day the same way, so
                // the date passed on matches the other branches.
                if (shi5 < shi4) {
                    String presDate = s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.parseInt(s[0].split("-")[2]) - 1);
                    // Debug log of the derived previous date; it does not affect the result.
                    Log.d("哈哈哈哈哈",presDate);


                    // Example: thisTime "2024-02-04 10:00" with the term at 16:27 gives 10 < 16,
                    // so "2024-02-3" is converted for the lunar year and month.
                    ChinaDateAndFestivals.Element element = ChinaDateAndFestivals.getCalendarDetail(presDate, "yyyy-MM-dd");
                    month[0] = element.getcYear();
                    month[1] = element.getcMonth();

                    // The day element is looked up on the caller's own date, so two
                    // getCalendarDetail calls run per early result.
                    ChinaDateAndFestivals.Element element1 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = element1.getcDay();
                    return month;

                } else if (shi5 == shi4 && fen5 < fen4) {
                    // Equal-hour path. Apart from building the date inline, it returns the same
                    // array the hour branch would for the same date.
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times exit to the final null.
                break;
            case "惊蛰":
                // Debug markers in this case only log and do not change control flow.
                Log.d("jingzhe1", "jingzhe1");
                jingzhe = data.get(year);
                // Column 1 of the year row holds this term's entry.
                time_shi = jingzhe[1].split(" ")[1].split(":")[0];
                time_fen = jingzhe[1].split(" ")[1].split(":")[1];

                String time_shi5=s[1].split(":")[0];
                String time_fen5=s[1].split(":")[1];
                int shi8 = Integer.parseInt(time_shi);
                int fen8 = Integer.parseInt(time_fen);
                int shi9 = Integer.parseInt(time_shi5);
                int fen9= Integer.parseInt(time_fen5);

                // Example: term 04:23 and time 03:50 gives 3 < 4, so the previous day's lunar year
                // and month are used.
                if (shi9 < shi8) {
                    // Logs entry into the early branch; it has no effect on the array returned.
                    Log.d("jingzhe2", "jingzhe2");
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                } else if (shi9 == shi8 && fen9 < fen8) {
                    // Hour tie, e.g. term 04:23 and time 04:10 gives 10 < 23.
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Not earlier, so the result is null.
                break;
            case "清明":
                qingming = data.get(year);
                // Column 2 of the year row holds this term's entry.
                time_shi = qingming[2].split(" ")[1].split(":")[0];
                time_fen = qingming[2].split(" ")[1].split(":")[1];

                String time_shi6=s[1].split(":")[0];
                String time_fen6=s[1].split(":")[1];
                int shi10 = Integer.parseInt(time_shi);
                int fen10 = Integer.parseInt(time_fen);
                int shi11 = Integer.parseInt(time_shi6);
                int fen11= Integer.parseInt(time_fen6);

                // Example: term 09:02 and time 08:59 gives 8 < 9; the date's day field is reduced
                // by one before conversion.
                if (shi11 < shi10) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi11 == shi10 && fen11 < fen10) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case "立夏":
                lixia = data.get(year);
                // Column 3 of the year row holds this term's entry.
                time_shi = lixia[3].split(" ")[1].split(":")[0];
                time_fen = lixia[3].split(" ")[1].split(":")[1];

                String time_shi7=s[1].split(":")[0];
                String time_fen7=s[1].split(":")[1];
                int shi12 = Integer.parseInt(time_shi);
                int fen12 = Integer.parseInt(time_fen);
                int shi13 = Integer.parseInt(time_shi7);
                int fen13= Integer.parseInt(time_fen7);

                // Example: term 13:10 and time "2024-05-05 12:00" gives 12 < 13, so "2024-05-4" is
                // converted.
                if (shi13 < shi12) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi13 == shi12 && fen13 < fen12) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case"芒种":
                mangzhong = data.get(year);
                // Column 4 of the year row holds this term's entry.
                time_shi = mangzhong[4].split(" ")[1].split(":")[0];
                time_fen = mangzhong[4].split(" ")[1].split(":")[1];

                String time_shi9=s[1].split(":")[0];
                String time_fen9=s[1].split(":")[1];
                int shi16 = Integer.parseInt(time_shi);
                int fen16= Integer.parseInt(time_fen);
                int shi17 = Integer.parseInt(time_shi9);
                int fen17= Integer.parseInt(time_fen9);

                // Example: term 20:10 and time 07:30 gives 7 < 20, so the earlier branch is taken
                // even though the gap is many hours.
                if (shi17 < shi16) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi17 == shi16 && fen17 < fen16) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }

                // Equal or later times end in null.
                break;
            case"小暑":
                xiaoshu = data.get(year);
                // Column 5 of the year row holds this term's entry.
                time_shi = xiaoshu[5].split(" ")[1].split(":")[0];
                time_fen = xiaoshu[5].split(" ")[1].split(":")[1];

                String time_shi11=s[1].split(":")[0];
                String time_fen11=s[1].split(":")[1];
                int shi20 = Integer.parseInt(time_shi);
                int fen20= Integer.parseInt(time_fen);
                int shi21 = Integer.parseInt(time_shi11);
                int fen21= Integer.parseInt(time_fen11);

                // Example: term 06:20 and time 06:30 gives equal hours and 30 > 20, so neither
                // branch runs and null is returned.
                if (shi21 < shi20) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi21 == shi20 && fen21 < fen20) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case"立秋":
                liqiu = data.get(year);
                // Column 6 of the year row holds this term's entry.
                time_shi = liqiu[6].split(" ")[1].split(":")[0];
                time_fen = liqiu[6].split(" ")[1].split(":")[1];

                String time_shi13=s[1].split(":")[0];
                String time_fen13=s[1].split(":")[1];
                int shi24 = Integer.parseInt(time_shi);
                int fen24= Integer.parseInt(time_fen);
                int shi25 = Integer.parseInt(time_shi13);
                int fen25= Integer.parseInt(time_fen13);

                // Example: term 16:09 and time 15:00 gives 15 < 16, so the previous day's lunar
                // year and month are returned with today's lunar day.
                if (shi25 < shi24) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi25 == shi24 && fen25 < fen24) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case"白露":
                bangwhite = data.get(year);
                // Column 7 of the year row holds this term's entry.
                time_shi = bangwhite[7].split(" ")[1].split(":")[0];
                time_fen = bangwhite[7].split(" ")[1].split(":")[1];

                String time_shi17=s[1].split(":")[0];
                String time_fen17=s[1].split(":")[1];
                int shi28 = Integer.parseInt(time_shi);
                int fen28= Integer.parseInt(time_fen);
                int shi29 = Integer.parseInt(time_shi17);
                int fen29= Integer.parseInt(time_fen17);

                // Example: term 19:11 and time 19:11 ties on both fields, so neither branch runs
                // and null is returned.
                if (shi29 < shi28) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi29 == shi28 && fen29 < fen28) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case"寒露":
                hanlu = data.get(year);
                // Column 8 of the year row holds this term's entry.
                time_shi = hanlu[8].split(" ")[1].split(":")[0];
                time_fen = hanlu[8].split(" ")[1].split(":")[1];

                // time_shi21 and time_fen12 both come from thisTime's time field, even though
                // their suffixes differ.
                String time_shi21=s[1].split(":")[0];
                String time_fen12=s[1].split(":")[1];
                int shi32 = Integer.parseInt(time_shi);
                int fen32= Integer.parseInt(time_fen);
                int shi33 = Integer.parseInt(time_shi21);
                int fen33= Integer.parseInt(time_fen12);

                // Example: term 10:56 and time 10:55 fails the hour test (10 is not below 10) and
                // passes the minute test below.
                if (shi33 < shi32) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi33 == shi32 && fen33 < fen32) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case"立冬":
                lidong = data.get(year);
                // Column 9 of the year row holds this term's entry.
                time_shi = lidong[9].split(" ")[1].split(":")[0];
                time_fen = lidong[9].split(" ")[1].split(":")[1];

                String time_shi25=s[1].split(":")[0];
                String time_fen25=s[1].split(":")[1];
                int shi36 = Integer.parseInt(time_shi);
                int fen36= Integer.parseInt(time_fen);
                int shi37 = Integer.parseInt(time_shi25);
                int fen37= Integer.parseInt(time_fen25);

                // Example: term 11:20 and time 00:05 gives 0 < 11, so the earlier branch runs.
                if (shi37 < shi36) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi37 == shi36 && fen37 < fen36) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;

        }
        // Null covers unknown term names and every case whose time was not earlier, so callers
        // must check for null before reading the array.
        return null;
    }

}
