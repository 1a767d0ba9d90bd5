/*
 * Tab listener for the phone list screen that refills the grid with the goods of the category at
 * the selected index in the captured list.
 */
package com.brimero.brimero.ui.activity;

import com.brimero.brimero.http.resultmodel.ClassfyResult;
import com.brimero.brimero.ui.widget.TabIndexSelectListener;

import java.util.ArrayList;

class PhoneZxTabSelectListener implements TabIndexSelectListener {

    final PhoneZxActivity activity;
    final ArrayList<ClassfyResult.ClassfyInfo> list;

    PhoneZxTabSelectListener (final PhoneZxActivity activity, final ArrayList<ClassfyResult.ClassfyInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onTabSelected (final int index) {
        // Clearing first makes the grid show only the selected tab's goods; index must be within
        // list, or get throws.
        activity.zxView.getPhoneZxGridView().getAdapter().clear ();
        activity.zxView.getPhoneZxGridView().getAdapter().addAll (list.get (index).goodslist);
        activity.zxView.getPhoneZxGridView().getAdapter().notifyDataSetChanged ();
    }
}
