package com.brimero.brimero.util;

public class ThemeHelper {
	/**
	 * Nothing in this class changes it, so both getters return their 0 case.
	 */
	private static int themeStyle = 0;

	public static int getThemeStyle() {
		switch (themeStyle) {
        case 1:
            return 2131296369;
        case 0:
		default:
            return 2131296368;
		}
	}
	
	public static int getLayoutId() {
		switch (themeStyle) {
	    case 0:
			return 2131558433;
		case 1:
			return 2131558451;
		default:
			return 2131296368;
		}
	}
	
	
}
