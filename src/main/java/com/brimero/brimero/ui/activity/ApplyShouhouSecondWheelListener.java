/*
 * Copies the quantity chosen on a wheel into the activity's number field. The wheel's current item
 * index selects an entry of the counts array that ApplyShouhouInfoCallback fills with "1" up to
 * the quantity.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.wheel.WheelView;
import com.brimero.brimero.util.ClickCallback;

class ApplyShouhouSecondWheelListener implements ClickCallback {
    final ApplyShouhouActivity activity;

    ApplyShouhouSecondWheelListener(ApplyShouhouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Looked up in the clicked view once, then cached on the activity.
        if (activity.countWheel == null) {
            activity.countWheel = (WheelView) v.findViewById(R.id.id_country);
        }
        String count = activity.counts[activity.countWheel.getCurrentItem()];
        activity.numEdit.setText(count);
    }
}
