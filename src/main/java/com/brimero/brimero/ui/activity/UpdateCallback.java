/*
 * Reacts to an update-check result only while the main view pager is on position 4.
 */
package com.brimero.brimero.ui.activity;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.fragment.SettingsFragment;
import com.brimero.brimero.util.DialogUtils;

class UpdateCallback
    implements com.umeng.update.UmengUpdateListener {
    final MainActivity activity;

    UpdateCallback(MainActivity ma) {
        activity = ma;
    }

    public void onUpdateReturned(int status, com.umeng.update.UpdateResponse response) {
        // On any other page nothing happens, and dismissLoading is not called either.
        if (activity.viewPager.getCurrentPagePosition() == 4) {
            // Status 1 opens the version dialog of the SettingsFragment at index 4, status 3
            // toasts connect_time_out, and other statuses only close the loading dialog.
            if (status == 1) {
                ((SettingsFragment)activity.viewPager.getViews().get(4)).showVersionDialog();
            } else if (status == 3) {
                DialogUtils.showShortToast(activity, activity.getString(R.string.connect_time_out));
            }
            DialogUtils.dismissLoading();
        }
    }
}
