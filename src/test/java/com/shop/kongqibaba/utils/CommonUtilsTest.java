/*
 * Pins formatNum: small numbers get one decimal, larger ones a 万 or 亿 value with at most two
 * decimals.
 */
package com.shop.kongqibaba.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CommonUtilsTest {

    @Test
    public void formatNumTruncatesTenThousandsAndHundredMillionsToTwoPlaces() {
        assertEquals("123.0", CommonUtils.formatNum("123"));
        assertEquals("1.2万", CommonUtils.formatNum("12000.00"));
        // 123456 is 12.3456万; keeping two places without rounding gives 12.34.
        assertEquals("12.34万", CommonUtils.formatNum("123456"));
        assertEquals("2.3亿", CommonUtils.formatNum("230000000"));
    }
}
