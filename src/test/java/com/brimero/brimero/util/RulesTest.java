/*
 * Checks the phone check in StringUtils, the yuan formatting in PriceFormatter and the time
 * conversions in DateUtils against fixed inputs. The price test fixes the default locale and the
 * time test fixes the default time zone before they run, so the expected strings hold on any
 * machine.
 */
package com.brimero.brimero.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

/** The rules that the sign-up, order and sale screens rest on. */
public class RulesTest {

    @Test
    public void phoneCheckTakesElevenDigitsWithTheKnownPrefixes() {
        assertTrue(StringUtils.isValidPhone("13812345678"));
        assertTrue(StringUtils.isValidPhone("18900000000"));
        // The length is right here, so only the 14 prefix makes this number fail.
        assertFalse(StringUtils.isValidPhone("14812345678"));
        assertFalse(StringUtils.isValidPhone("1381234567"));
        assertFalse(StringUtils.isValidPhone("138123456789"));
        assertFalse(StringUtils.isValidPhone("13a12345678"));
    }

    @Test
    public void pricesGetTwoDecimalsAndTheYuanSign() {
        Locale.setDefault(Locale.US);
        assertEquals("￥12.00", PriceFormatter.formatYuan("12"));
        assertEquals("￥3.50", PriceFormatter.formatYuan("3.5"));
        assertEquals("￥", PriceFormatter.formatYuan(""));
    }

    @Test
    public void saleTimesInSecondsAreShownInLocalTime() throws Exception {
        // 1700000000 s is 2023-11-14 22:13:20 UTC, and Shanghai's UTC+8 turns that into 06:13:20
        // on the 15th, as the asserts below expect.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        String millis = DateUtils.secondsToMillis("1700000000");
        assertEquals("1700000000000", millis);
        assertEquals("2023-11-15 06:13:20", DateUtils.formatDateTime(millis));
        assertEquals("06:13", DateUtils.formatTime(millis));
        assertEquals("2023.11.15", DateUtils.formatDate(millis));
        // 2024 is a leap year, so the days from Feb 27 to Mar 1 include the 29th, giving three.
        assertEquals(3, DateUtils.daysBetween("2024-02-27", "2024-03-01"));
    }
}
