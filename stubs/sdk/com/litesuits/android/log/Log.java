/*
 * Stand-in for the litesuits library's com.litesuits.android.log.Log (not served by any registry):
 * only d(tag, msg), which the app calls; it writes to android.util.Log.
 */
package com.litesuits.android.log;

public final class Log {

    private Log() {
    }

    public static int d(String tag, String msg) {
        return android.util.Log.d(tag, msg);
    }
}
