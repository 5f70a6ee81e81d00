package com.example.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The luck text of each zodiac animal in each year. A key is the animal's earthly branch followed
 * by the branch of the year pillar ("子午": a Rat person in a Horse year), 12 x 12 = 144 keys.
 * The text follows the traditional relation of the two branches (the animal and the year's
 * Tai Sui): same branch, clash, punishment, harm, six-harmony, three-harmony, break, or none.
 * When a pair holds several relations the first in that order decides. The table is built once
 * in code; the context is not needed for it.
 */
public class AnimalYearLuck {

    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final String[] PUNISH = {"子卯", "寅巳", "巳申", "寅申", "丑戌", "戌未", "丑未"};
    private static final String[] HARM = {"子未", "丑午", "寅巳", "卯辰", "申亥", "酉戌"};
    private static final String[] HARMONY = {"子丑", "寅亥", "卯戌", "辰酉", "巳申", "午未"};
    private static final String[] BREAK = {"子酉", "丑辰", "寅亥", "卯午", "巳申", "未戌"};

    private static Map<String, String> animalYear;

    public static Map<String, String> getAnimalYear(Context context) {
        if (animalYear == null) {
            Map<String, String> map = new HashMap<>();
            for (int a = 0; a < 12; a++) {
                for (int y = 0; y < 12; y++) {
                    map.put("" + BRANCHES.charAt(a) + BRANCHES.charAt(y), luckText(a, y));
                }
            }
            animalYear = map;
        }
        return animalYear;
    }

    private static String luckText(int a, int y) {
        String head = "属" + ANIMALS.charAt(a) + "者逢" + BRANCHES.charAt(y) + ANIMALS.charAt(y) + "年，";
        if (a == y) {
            return head + "本命年值太岁，宜守不宜攻，凡事稳中求进，留心身体与情绪。";
        }
        if (Math.abs(a - y) == 6) {
            return head + "与太岁相冲，变动较多，出行与投资需谨慎，宜以静制动。";
        }
        if (pair(PUNISH, a, y)) {
            return head + "与太岁相刑，压力较大，做事宜按部就班，避免冲动与争执。";
        }
        if (pair(HARM, a, y)) {
            return head + "与太岁相害，易生口舌是非，与人相处宜多包容，少管闲事。";
        }
        if (pair(HARMONY, a, y)) {
            return head + "与太岁六合，贵人相助，人缘和顺，适合推进酝酿已久的计划。";
        }
        if (a % 4 == y % 4) {
            return head + "与太岁三合，运势顺畅，事业与财运皆有进展，可把握机会。";
        }
        if (pair(BREAK, a, y)) {
            return head + "与太岁相破，计划易有波折，守成为上，量入为出。";
        }
        return head + "与太岁无冲无合，运势平稳，踏实努力便有收获。";
    }

    /** Whether the two branches form one of the given pairs, in either order. */
    private static boolean pair(String[] pairs, int a, int y) {
        for (String p : pairs) {
            int i = BRANCHES.indexOf(p.charAt(0));
            int j = BRANCHES.indexOf(p.charAt(1));
            if ((i == a && j == y) || (i == y && j == a)) {
                return true;
            }
        }
        return false;
    }
}
