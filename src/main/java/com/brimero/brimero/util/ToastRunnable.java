/*
 * Shows a toast after cancelling the one stored in DialogUtils.toast, so rapid messages replace
 * each other instead of queueing; it is posted through runOnUiThread.
 */
package com.brimero.brimero.util;

import android.app.Activity;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Activity activity;
    final String str;
    final int duration;

    ToastRunnable(Activity activity, String str, int duration) {
        this.activity = activity;
        this.str = str;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (DialogUtils.toast != null) {
            DialogUtils.toast.cancel();
            DialogUtils.toast = null;
        }
        DialogUtils.toast = Toast.makeText(activity, str, duration);
        DialogUtils.toast.show();
    }
}
