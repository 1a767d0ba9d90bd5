/*
 * Deletes the order shown by DdDescActivity when the callback fires. It takes the id from the
 * order_id extra of the activity's launching intent and passes it to deleteOrder.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.util.ClickCallback;

class DdDescOrderClickListener implements ClickCallback {
    final DdDescActivity activity;

    DdDescOrderClickListener(DdDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String orderId = activity.getIntent().getStringExtra("order_id");
        activity.deleteOrder(orderId);
    }
}
