/*
 * Copies the reason chosen on a wheel into the activity's title field, using the wheel's current
 * item index to pick an entry from the activity's reasons array.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.wheel.WheelView;
import com.brimero.brimero.util.ClickCallback;

class ApplyShouhouFirstWheelListener implements ClickCallback {
    final ApplyShouhouActivity activity;

    ApplyShouhouFirstWheelListener(ApplyShouhouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The wheel is found in the clicked view only on first use, then cached on the activity
        // for later clicks.
        if (activity.reasonWheel == null) {
            activity.reasonWheel = (WheelView) v.findViewById(R.id.id_country);
        }
        String reason = activity.reasons[activity.reasonWheel.getCurrentItem()];
        activity.titleEdit.setText(reason);
    }
}
