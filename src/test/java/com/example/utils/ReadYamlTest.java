package com.example.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReadYamlTest {

    @Test
    public void keepsNumericKeysAsIntegersAndValuesAsText() {
        // FragmentCcCg looks the lunar month names up with Integer keys.
        Map<String, String> months = ReadYaml.parseYaml("1: 正月\n11: 冬月\n");
        assertEquals("冬月", months.get(Integer.valueOf(11)));
        // The score and text readers take every value as a String.
        Map<String, String> values = ReadYaml.parseYaml("帝旺: 80\n长生: yes\n沐浴: 2024-01-01\n胎: 1.50\n");
        String score = values.get("帝旺");
        assertEquals(80, Integer.parseInt(score));
        assertEquals("yes", values.get("长生"));
        assertEquals("2024-01-01", values.get("沐浴"));
        assertEquals("1.50", values.get("胎"));
        int weight = ReadYaml.parseYamlInteger("甲子: 12\n").get("甲子");
        assertEquals(12, weight);
        assertTrue(ReadYaml.parseYaml("").isEmpty());
    }
}
