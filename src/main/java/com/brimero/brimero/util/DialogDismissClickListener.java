/*
 * Runs the callback with the dialog's root view, not the tapped view, and only then dismisses, so
 * the callback can still read the dialog's fields.
 */
package com.brimero.brimero.util;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final View view;
    final Dialog dialog;

    DialogDismissClickListener(ClickCallback clickCallback, View view, Dialog dialog) {
        callback = clickCallback;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onClick(view);
        dialog.dismiss();
    }
}
