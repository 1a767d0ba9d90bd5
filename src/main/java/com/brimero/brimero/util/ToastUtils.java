/*
 * Shows a short toast directly; unlike DialogUtils, it neither cancels the previous toast nor
 * switches to the UI thread.
 */
package com.brimero.brimero.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
}
