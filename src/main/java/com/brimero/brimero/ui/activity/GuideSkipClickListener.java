/*
 * Closes the guide screen on click, skipping any remaining pages.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

class GuideSkipClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideSkipClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.finish();
    }

}
