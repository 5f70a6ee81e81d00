package com.example.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The 24 solar terms, computed from the sun's apparent longitude: a truncated VSOP87 series for the
 * earth (Meeus, Astronomical Algorithms, appendix III), FK5 correction, nutation in longitude and
 * aberration, solved by iteration for the term's longitude, then moved from dynamical time to UT by
 * ΔT. Times are Beijing time (UTC+8), rounded to the minute.
 */
public class ChangeChinese24 {

    /** Term i (0..23) lies at longitude 285° + 15°·i; index 0 is 小寒, the first term of a Gregorian year. */
    static final String[] TERM_NAMES = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};
    /** Years the festival map covers: the years of the lunar table. */
    static final int FIRST_YEAR = ChinaDateAndFestivals.FIRST_YEAR, LAST_YEAR = ChinaDateAndFestivals.LAST_YEAR;
    static final long BEIJING = 8 * 3600_000L, DAY = 86400_000L;

    private static final Map<Integer, long[]> TERMS = new HashMap<>();
    private static Map<String, String[]> festivalData;

    /**
     * Gregorian year ("1990") -> the times of its 12 jie, "yyyy-MM-dd HH:mm" Beijing time, in the
     * order 立春 惊蛰 清明 立夏 芒种 小暑 立秋 白露 寒露 立冬 大雪 小寒; 小寒 is the one in January of
     * that year. Built once and kept.
     */
    public static synchronized Map<String, String[]> getFestivalData(Context context) {
        if (festivalData == null) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Map<String, String[]> map = new LinkedHashMap<>();
            for (int y = FIRST_YEAR; y <= LAST_YEAR; y++) {
                String[] jie = new String[12];
                for (int k = 0; k < 12; k++) jie[k] = f.format(new Date(termMillis(y, (2 * k + 2) % 24)));
                map.put(String.valueOf(y), jie);
            }
            festivalData = map;
        }
        return festivalData;
    }

    /** Instant (epoch milliseconds, whole minutes) of term i (0..23, see TERM_NAMES) of Gregorian year y. */
    static synchronized long termMillis(int y, int i) {
        long[] t = TERMS.get(y);
        if (t == null) {
            t = new long[24];
            for (int k = 0; k < 24; k++) t[k] = solveTerm(y, k);
            TERMS.put(y, t);
        }
        return t[i];
    }

    /** Day (days since 1970-01-01, Beijing calendar) on which term i of year y falls. */
    static long termDay(int y, int i) {
        return Math.floorDiv(termMillis(y, i) + BEIJING, DAY);
    }

    private static long solveTerm(int y, int i) {
        double target = (285 + 15 * i) % 360;
        double jde = 2440587.5 + ChinaDateAndFestivals.epochDay(y, 1, 6) + 15.2184 * i;
        for (int k = 0; k < 20; k++) {
            double d = target - sunLongitude(jde);
            d -= 360 * Math.floor((d + 180) / 360);
            jde += d * 365.2422 / 360;
            if (Math.abs(d) < 1e-8) break;
        }
        double ut = jde - deltaT(y + (jde - 2440587.5 - ChinaDateAndFestivals.epochDay(y, 1, 1)) / 365.25) / 86400;
        return Math.round((ut - 2440587.5) * 1440) * 60000;
    }

    /** Apparent geocentric longitude of the sun, degrees, at Julian ephemeris day jde. */
    static double sunLongitude(double jde) {
        double t = (jde - 2451545.0) / 36525, tau = t / 10, l = 0, p = 1;
        for (double[] s : L) {
            double sum = 0;
            for (int k = 0; k < s.length; k += 3) sum += s[k] * Math.cos(s[k + 1] + s[k + 2] * tau);
            l += sum * p;
            p *= tau;
        }
        double r = 1.00013989 + 0.01670700 * Math.cos(3.0984635 + 6283.07585 * tau)
                + 0.00013956 * Math.cos(3.05525 + 12566.1517 * tau) + 0.00103019 * tau * Math.cos(1.10749 + 6283.07585 * tau);
        l = Math.toDegrees(l / 1e8) + 180 + (-0.09033 + nutation(t) - 20.4898 / r) / 3600;
        return l - 360 * Math.floor(l / 360);
    }

    /** Nutation in longitude, arcseconds (the largest terms of the IAU 1980 series). */
    private static double nutation(double t) {
        double d = Math.toRadians(297.85036 + 445267.111480 * t - 0.0019142 * t * t);
        double m = Math.toRadians(357.52772 + 35999.050340 * t - 0.0001603 * t * t);
        double mm = Math.toRadians(134.96298 + 477198.867398 * t + 0.0086972 * t * t);
        double f = Math.toRadians(93.27191 + 483202.017538 * t - 0.0036825 * t * t);
        double o = Math.toRadians(125.04452 - 1934.136261 * t + 0.0020708 * t * t);
        double sum = 0;
        for (double[] n : NUTATION)
            sum += (n[5] + n[6] * t) * Math.sin(n[0] * d + n[1] * m + n[2] * mm + n[3] * f + n[4] * o);
        return sum / 10000;
    }

    /** ΔT = TT − UT in seconds for a decimal year (Espenak & Meeus polynomials). */
    static double deltaT(double y) {
        double t;
        if (y < 1920) { t = y - 1900; return -2.79 + 1.494119 * t - 0.0598939 * t * t + 0.0061966 * t * t * t - 0.000197 * t * t * t * t; }
        if (y < 1941) { t = y - 1920; return 21.20 + 0.84493 * t - 0.076100 * t * t + 0.0020936 * t * t * t; }
        if (y < 1961) { t = y - 1950; return 29.07 + 0.407 * t - t * t / 233 + t * t * t / 2547; }
        if (y < 1986) { t = y - 1975; return 45.45 + 1.067 * t - t * t / 260 - t * t * t / 718; }
        if (y < 2005) { t = y - 2000; return 63.86 + 0.3345 * t - 0.060374 * t * t + 0.0017275 * t * t * t + 0.000651814 * t * t * t * t + 0.00002373599 * t * t * t * t * t; }
        if (y < 2050) { t = y - 2000; return 62.92 + 0.32217 * t + 0.005589 * t * t; }
        t = (y - 1820) / 100;
        return -20 + 32 * t * t - 0.5628 * (2150 - y);
    }

    /** Rows D, M, M', F, Ω multipliers, then Δψ = a + b·T in 0.0001". */
    private static final double[][] NUTATION = {
            {0, 0, 0, 0, 1, -171996, -174.2}, {-2, 0, 0, 2, 2, -13187, -1.6}, {0, 0, 0, 2, 2, -2274, -0.2},
            {0, 0, 0, 0, 2, 2062, 0.2}, {0, 1, 0, 0, 0, 1426, -3.4}, {0, 0, 1, 0, 0, 712, 0.1},
            {-2, 1, 0, 2, 2, -517, 1.2}, {0, 0, 0, 2, 1, -386, -0.4}, {0, 0, 1, 2, 2, -301, 0},
            {-2, -1, 0, 2, 2, 217, -0.5}, {-2, 0, 1, 0, 0, -158, 0}, {-2, 0, 0, 2, 1, 129, 0.1},
            {0, 0, -1, 2, 2, 123, 0}, {2, 0, 0, 0, 0, 63, 0}, {0, 0, 1, 0, 1, 63, 0.1},
            {2, 0, -1, 2, 2, -59, 0}, {0, 0, -1, 0, 1, -58, -0.1}, {0, 0, 1, 2, 1, -51, 0},
            {-2, 0, 2, 0, 0, 48, 0}, {0, 0, -2, 2, 1, 46, 0}, {2, 0, 0, 2, 2, -38, 0}};

    /** VSOP87 earth longitude series L0..L5: amplitude (1e-8 rad), phase, frequency (rad per millennium). */
    private static final double[][] L = {{
            175347046, 0, 0, 3341656, 4.6692568, 6283.0758500, 34894, 4.62610, 12566.15170,
            3497, 2.7441, 5753.3849, 3418, 2.8289, 3.5231, 3136, 3.6277, 77713.7715,
            2676, 4.4181, 7860.4194, 2343, 6.1352, 3930.2097, 1324, 0.7425, 11506.7698,
            1273, 2.0371, 529.6910, 1199, 1.1096, 1577.3435, 990, 5.233, 5884.927,
            902, 2.045, 26.298, 857, 3.508, 398.149, 780, 1.179, 5223.694,
            753, 2.533, 5507.553, 505, 4.583, 18849.228, 492, 4.205, 775.523,
            357, 2.920, 0.067, 317, 5.849, 11790.629, 284, 1.899, 796.298,
            271, 0.315, 10977.079, 243, 0.345, 5486.778, 206, 4.806, 2544.314,
            205, 1.869, 5573.143, 202, 2.458, 6069.777, 156, 0.833, 213.299,
            132, 3.411, 2942.463, 126, 1.083, 20.775, 115, 0.645, 0.980,
            103, 0.636, 4694.003, 102, 0.976, 15720.839, 102, 4.267, 7.114,
            99, 6.21, 2146.17, 98, 0.68, 155.42, 86, 5.98, 161000.69,
            85, 1.30, 6275.96, 85, 3.67, 71430.70, 80, 1.81, 17260.15,
            79, 3.04, 12036.46, 75, 1.76, 5088.63, 74, 3.50, 3154.69,
            74, 4.68, 801.82, 70, 0.83, 9437.76, 62, 3.98, 8827.39,
            61, 1.82, 7084.90, 57, 2.78, 6286.60, 56, 4.39, 14143.50,
            56, 3.47, 6279.55, 52, 0.19, 12139.55, 52, 1.33, 1748.02,
            51, 0.28, 5856.48, 49, 0.49, 1194.45, 41, 5.37, 8429.24,
            41, 2.40, 19651.05, 39, 6.17, 10447.39, 37, 6.04, 10213.29,
            37, 2.57, 1059.38, 36, 1.71, 2352.87, 36, 1.78, 6812.77,
            33, 0.59, 17789.85, 30, 0.44, 83996.85, 30, 2.74, 1349.87,
            25, 3.16, 4690.48}, {
            628331966747.0, 0, 0, 206059, 2.678235, 6283.075850, 4303, 2.6351, 12566.1517,
            425, 1.590, 3.523, 119, 5.796, 26.298, 109, 2.966, 1577.344,
            93, 2.59, 18849.23, 72, 1.14, 529.69, 68, 1.87, 398.15,
            67, 4.41, 5507.55, 59, 2.89, 5223.69, 56, 2.17, 155.42,
            45, 0.40, 796.30, 36, 0.47, 775.52, 29, 2.65, 7.11,
            21, 5.34, 0.98, 19, 1.85, 5486.78, 19, 4.97, 213.30,
            17, 2.99, 6275.96, 16, 0.03, 2544.31, 16, 1.43, 2146.17,
            15, 1.21, 10977.08, 12, 2.83, 1748.02, 12, 3.26, 5088.63,
            12, 5.27, 1194.45, 12, 2.08, 4694.00, 11, 0.77, 553.57,
            10, 1.30, 6286.60, 10, 4.24, 1349.87, 9, 2.70, 242.73,
            9, 5.64, 951.72, 8, 5.30, 2352.87, 6, 2.65, 9437.76,
            6, 4.67, 4690.48}, {
            52919, 0, 0, 8720, 1.0721, 6283.0758, 309, 0.867, 12566.152,
            27, 0.05, 3.52, 16, 5.19, 26.30, 16, 3.68, 155.42,
            10, 0.76, 18849.23, 9, 2.06, 77713.77, 7, 0.83, 775.52,
            5, 4.66, 1577.34, 4, 1.03, 7.11, 4, 3.44, 5573.14,
            3, 5.14, 796.30, 3, 6.05, 5507.55, 3, 1.19, 242.73,
            3, 6.12, 529.69, 3, 0.31, 398.15, 3, 2.28, 553.57,
            2, 4.38, 5223.69, 2, 3.75, 0.98}, {
            289, 5.844, 6283.076, 35, 0, 0, 17, 5.49, 12566.15,
            3, 5.20, 155.42, 1, 4.72, 3.52, 1, 5.30, 18849.23,
            1, 5.97, 242.73}, {
            114, 3.142, 0, 8, 4.13, 6283.08, 1, 3.84, 12566.15}, {
            1, 3.14, 0}};
}
