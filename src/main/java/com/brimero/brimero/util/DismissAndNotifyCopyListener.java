/*
 * Dismisses its dialog, then passes the tapped view to a ClickCallback; showConfirmDialog attaches
 * it to the text view when a copy callback is given.
 */
package com.brimero.brimero.util;

import android.app.Dialog;
import android.view.View;

final class DismissAndNotifyCopyListener implements View.OnClickListener {
    final Dialog dialog;
    final ClickCallback callback;

    DismissAndNotifyCopyListener(Dialog dialog, ClickCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onClick(v);
    }
}
