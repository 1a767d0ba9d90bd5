package com.brimero.brimero.ui.activity;

import android.util.Log;
import android.view.View;

import com.brimero.brimero.ui.widget.LocationWheelView;
import com.brimero.brimero.util.ClickCallback;

class ProvinceSelectListener
    implements ClickCallback {
    final AddLocationActivity activity;

    ProvinceSelectListener(AddLocationActivity ala1) {
        activity = ala1;
    }

    public void onClick(View view) {
        // The wheel is looked up once from the clicked view and then cached on the activity.
        if(activity.provinceWheel == null)
        {
            activity.provinceWheel = (LocationWheelView)view.findViewById(0x7f0e00e3);
        }
        String s = activity.provinceWheel.getCurrentLocation();
        Log.d("location", activity.provinceWheel.getCurrentRegion());
        activity.areaEdit.setText(s);
        // Marks the area as newly picked.
        activity.isNew = true;
    }
}
