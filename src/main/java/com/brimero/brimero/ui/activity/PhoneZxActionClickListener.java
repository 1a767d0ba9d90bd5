/*
 * Click handler that asks the phone list screen to load a column for the key and value captured at
 * construction; it keeps no other state.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

class PhoneZxActionClickListener implements View.OnClickListener {
    final PhoneZxActivity activity;
    final String key;
    final String value;

    PhoneZxActionClickListener (final PhoneZxActivity activity, final String key, final String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onClick (final View v) {
        activity.loadColumn (key, value);
    }
}
