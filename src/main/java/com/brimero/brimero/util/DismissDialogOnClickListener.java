/*
 * Only dismisses its dialog; showConfirmDialog puts it on the text view when no copy callback is
 * given.
 */
package com.brimero.brimero.util;

import android.app.Dialog;
import android.view.View;

final class DismissDialogOnClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
