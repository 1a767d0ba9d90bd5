/*
 * Click handler for the phone list screen's ad: it opens the ad URL from the captured result in a
 * titled web page, passing the fixed argument 10 and an empty string.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.http.resultmodel.ClassfyResult;
import com.brimero.brimero.util.AppUtils;

class PhoneZxAdClickListener implements View.OnClickListener {
    final PhoneZxActivity activity;
    final ClassfyResult result;

    PhoneZxAdClickListener (final PhoneZxActivity activity, final ClassfyResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onClick (final View v) {
        AppUtils.openWebPageWithTitle (activity, 10, "", result.data.list.adurl);
    }
}
