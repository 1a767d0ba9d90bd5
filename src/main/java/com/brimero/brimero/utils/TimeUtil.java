/*
 * Formats millisecond timestamps, passed as decimal strings, in the default time zone and locale.
 * getJavaTimeLongStr turns a seconds string into milliseconds by appending three zeros, so
 * "1500000000" becomes "1500000000000".
 */
package com.brimero.brimero.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static String formatTime(String longStr){
        // parseLong is outside the try, so a null or non-numeric string throws
        // NumberFormatException to the caller. The catch covers only formatting, and in that case
        // an empty string is returned.
        Date date = new Date(Long.parseLong(longStr));
        SimpleDateFormat sdf;
        String s = "";
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            s = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String formatTimeHHMM(String longStr){
        Date date = new Date(Long.parseLong(longStr));
        SimpleDateFormat sdf;
        String s = "";
        try {
            sdf = new SimpleDateFormat("HH:mm");
            s = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String formatTimeOnlyd(String longStr){
        Date date = new Date(Long.parseLong(longStr));
        SimpleDateFormat sdf;
        String s = "";
        try {
            // Day of month as two digits, for example "05".
            sdf = new SimpleDateFormat("dd");
            s = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String formatTimeD(String longStr){
        Date date = new Date(Long.parseLong(longStr));
        SimpleDateFormat sdf;
        String s = "";
        try {
            sdf = new SimpleDateFormat("yyyy.MM.dd");
            s = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String getJavaTimeLongStr(String longStr){
        // Text concatenation, not arithmetic, so "60" becomes "60000".
        return longStr + "000";
    }
}
