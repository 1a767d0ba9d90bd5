/*
 * Callback for the region wheel picker on AddLocationActivity: it copies the wheel's current
 * location text into areaEdit and sets isNew.
 */
package com.brimero.brimero.ui.activity;

import android.util.Log;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.LocationWheelView;
import com.brimero.brimero.util.ClickCallback;

class ProvinceSelectListener
    implements ClickCallback {
    final AddLocationActivity activity;

    ProvinceSelectListener(AddLocationActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The wheel is looked up in the clicked view once and cached on the activity; later clicks
        // reuse it, whatever view they pass.
        if(activity.provinceWheel == null)
        {
            activity.provinceWheel = (LocationWheelView)view.findViewById(R.id.location_wheel_id);
        }
        String location = activity.provinceWheel.getCurrentLocation();
        Log.d("location", activity.provinceWheel.getCurrentRegion());
        activity.areaEdit.setText(location);
        activity.isNew = true;
    }
}
