/*
 * Reloads DdConternActivity's data by calling its initData each time the callback fires.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.util.ClickCallback;

class DdConternRefreshClickListener implements ClickCallback {
    final DdConternActivity activity;

    DdConternRefreshClickListener(DdConternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initData();
    }
}
