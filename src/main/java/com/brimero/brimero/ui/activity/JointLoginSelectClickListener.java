/*
 * Click callback that only closes the JointLoginSelectActivity it was built with, whatever view
 * was clicked.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.util.ClickCallback;

class JointLoginSelectClickListener implements ClickCallback {
    final JointLoginSelectActivity activity;

    JointLoginSelectClickListener(JointLoginSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
