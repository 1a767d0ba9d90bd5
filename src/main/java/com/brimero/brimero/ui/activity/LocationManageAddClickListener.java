/*
 * Click listener that forwards every click to initGestureDetector on the LocationManageActivity it
 * holds.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

class LocationManageAddClickListener implements View.OnClickListener {
    final LocationManageActivity activity;

    LocationManageAddClickListener(LocationManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initGestureDetector();
    }
}
