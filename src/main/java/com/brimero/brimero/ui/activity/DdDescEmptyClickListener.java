/*
 * Click callback for DdDescActivity whose onClick does nothing.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.util.ClickCallback;

class DdDescEmptyClickListener implements ClickCallback {
    final DdDescActivity activity;

    DdDescEmptyClickListener(DdDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
