/*
 * On click, reloads the delivery options by calling loadDeliveryList with the "addr_id" string
 * extra from the intent that started the activity.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

class DeliveryTextClickListener
    implements View.OnClickListener {
    final PeiSongWaySelectActivity activity;

    DeliveryTextClickListener(PeiSongWaySelectActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.loadDeliveryList(activity.getIntent().getStringExtra("addr_id"));
    }
}
