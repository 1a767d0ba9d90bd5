/*
 * Only dismisses its dialog; createDialog attaches it to the cancel id, so no callback runs.
 */
package com.brimero.brimero.util;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
