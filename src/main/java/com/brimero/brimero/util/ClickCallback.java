/*
 * Receives a view when a dialog click fires; the DialogUtils listeners pass either the dialog's
 * root view or the tapped view.
 */
package com.brimero.brimero.util;

import android.view.View;

public interface ClickCallback {
    public void onClick(View v);
}
