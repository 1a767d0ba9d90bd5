/*
 * Maps the static selector which to a theme style and a main colour resource: 0 gives AppTheme1
 * and main_color, and 1 gives AppTheme2 and second_color.
 */
package com.brimero.brimero.utils;

import com.brimero.brimero.R;

public class ThemeUtil {

    private static int which = 0;

    public static   int getThemeStyleRes(){
        int argument = R.style.AppTheme1;
        // Any other value of which falls back to AppTheme1.
        switch (which){
            case  0:
                argument = R.style.AppTheme1;
                break;
            case 1:
                argument = R.style.AppTheme2;
                break;
        }
       return argument;
    }

    public static int getThemeMainColorRes(){
        int color =R.style.AppTheme1;
        switch (which){
            case  0:
                color = R.color.main_color;
                break;
            case 1:
                color = R.color.second_color;
                break;
        }
        return color;
    }

}
