/*
 * Dismisses its dialog first, then hands the tapped view to a ClickCallback; showConfirmDialog
 * attaches it to the OK button.
 */
package com.brimero.brimero.util;

import android.app.Dialog;
import android.view.View;

final class DismissAndNotifyListener implements View.OnClickListener {
    final Dialog dialog;
    final ClickCallback callback;

    DismissAndNotifyListener(Dialog dialog, ClickCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onClick(v);
    }
}
