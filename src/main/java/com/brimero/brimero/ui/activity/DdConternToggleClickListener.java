/*
 * Recalculates the order total on each click by calling the activity's refreshTotal with false.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

class DdConternToggleClickListener implements View.OnClickListener {
    final DdConternActivity activity;

    DdConternToggleClickListener(DdConternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshTotal(false);
    }
}
