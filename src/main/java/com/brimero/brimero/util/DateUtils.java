/*
 * Converts epoch-millisecond strings to formatted text in the device's default time zone, and
 * counts whole days between two yyyy-MM-dd dates.
 */
package com.brimero.brimero.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    // 计算两个时间相隔的天数，输入格式要严格按照：yyyy-MM-dd
    public static int daysBetween(String smdate, String bdate) throws ParseException
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cd = Calendar.getInstance();
        // Each string parses to local midnight; text that does not begin with a yyyy-MM-dd date
        // throws ParseException.
        cd.setTime(sdf.parse(smdate));
        long time1 = cd.getTimeInMillis();
        cd.setTime(sdf.parse(bdate));
        long time2 = cd.getTimeInMillis();
        // The result is bdate minus smdate, truncated toward zero: a bdate two days after smdate
        // gives 2, and the reverse gives -2.
        long between_days=(time2-time1)/(1000*3600*24);
        // Narrowing goes through a string, so a count outside int range throws
        // NumberFormatException instead of wrapping.
        return Integer.parseInt(String.valueOf(between_days));
    }

	public static String formatDateTime(String postTime) {
		String result = "";
		SimpleDateFormat formatter;
		// postTime must be a decimal epoch-millisecond string; parsing sits outside the try, so
		// bad input throws NumberFormatException to the caller, as in the two methods below.
		Date date = new Date(Long.parseLong(postTime));
		try {
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			result = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String formatTime(String postTime) {
		String result = "";
		SimpleDateFormat formatter;
		Date date = new Date(Long.parseLong(postTime));
		try {
			formatter = new SimpleDateFormat("HH:mm");
			result = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	
	public static String formatDate(String postTime) {
		String result = "";
		SimpleDateFormat formatter;
		Date date = new Date(Long.parseLong(postTime));
		try {
			formatter = new SimpleDateFormat("yyyy.MM.dd");
			result = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String secondsToMillis(String seconds) {
		// Appends three zeros as text, so "1500" becomes "1500000"; there is no numeric check, so
		// only whole-second strings convert correctly.
		String millis = seconds + "000";
		return millis;
	}
}
