/*
 * Shows a short or long Toast at once, without cancelling earlier ones, so toasts queue; unlike
 * DialogUtil, this class does not switch to the UI thread.
 */
package com.brimero.brimero.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void toastShort(Context context, String info){
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, String info){
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }
}
