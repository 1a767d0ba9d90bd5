/*
 * Maps themeStyle to a theme and a color resource; the field starts at 0 and nothing here changes
 * it, so callers get AppTheme1 and main_color.
 */
package com.brimero.brimero.util;

import com.brimero.brimero.R;

public class ThemeHelper {
	private static int themeStyle = 0;

	public static int getThemeStyle() {
		switch (themeStyle) {
        case 1:
            return R.style.AppTheme2;
        case 0:
		default:
            return R.style.AppTheme1;
		}
	}
	
	public static int getThemeColorId() {
		switch (themeStyle) {
	    case 0:
			return R.color.main_color;
		case 1:
			return R.color.second_color;
		default:
			return R.style.AppTheme1;
		}
	}
	
	
}
