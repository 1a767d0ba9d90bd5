/*
 * Handles a tap on a row of the address list in LocationManageActivity, choosing by
 * targetClassName. When it names DdConternActivity, the chosen LocationInfo is sent back as update
 * 3 and the list closes; otherwise AddLocationActivity opens with that entry.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.resultmodel.LocationListResult;

class LocationManageItemClickListener implements AdapterView.OnItemClickListener {
    final LocationManageActivity activity;

    final String targetClassName;

    LocationManageItemClickListener(LocationManageActivity activity,
                                    String targetClassName) {
        this.activity = activity;
        this.targetClassName = targetClassName;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read from the adapter by position, so the adapter's items must be
        // LocationInfo objects for the cast to hold.
        LocationListResult.LocationInfo locationInfo = (LocationListResult.LocationInfo) activity.locationView.getAdapter().getItem(position);
        if (DdConternActivity.class.getName().equals(targetClassName)) {
            UiUpdateSender.sendUpdateWithData(activity, 3,
                    locationInfo);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, AddLocationActivity.class);
            // has_deaf carries whether the list already has a default address; location_info
            // carries the tapped entry.
            intent.putExtra("has_deaf", activity.locationView.hasDefaultAddr());
            intent.putExtra("location_info", locationInfo);
            activity.startActivity(intent);
        }
    }
}
