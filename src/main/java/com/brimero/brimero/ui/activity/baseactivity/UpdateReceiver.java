/*
 * Forwards "update_ui_action" broadcasts to the owning BaseActivity, passing the int extra
 * "update_ui_which_key" (or -1 when absent) to handleUpdate.
 */
package com.brimero.brimero.ui.activity.baseactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UpdateReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    UpdateReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("update_ui_action")) {

            // -1 matches no case in handleUpdate, so a broadcast without the key does nothing.
            int msgType = intent.getIntExtra("update_ui_which_key", -1);
            activity.handleUpdate(msgType, intent);
        }
    }
}
