package com.brimero.brimero.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	/**
	 * Accepts exactly eleven digits starting with 13, 15 or 18; spaces or a leading +86 fail the
	 * match.
	 */
	public static boolean isValidPhone(String phone) {
		String regex = "^((13[0-9])|(15[0-9])|(18[0-9]))\\d{8}$";
		return matchesRegex(regex, phone);
	}

	public static boolean matchesRegex(String regex, String source) {
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(source);
		return m.matches();
	}

	public static String formatPrice(String price) {
		if (price == null || price.equals("")) {
			return "";
		}
		double d = Double.parseDouble(price);
		// Non-numeric text throws NumberFormatException; String.format follows the default locale,
		// so the decimal mark may be a comma.
		return String.format("%.2f", d);
	}
}
