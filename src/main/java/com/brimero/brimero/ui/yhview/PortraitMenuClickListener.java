/*
 * Turns a row tap in the portrait dialog into a TakePhotsHelperActivity launch, closing the dialog
 * first.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.ui.activity.TakePhotsHelperActivity;

/**
 * Row 0 starts TakePhotsHelperActivity with take_photo_type 1 (camera), row 1 with 2 (gallery).
 * The picked image comes back as update 25.
 */
class PortraitMenuClickListener implements AdapterView.OnItemClickListener {
    final MyYhTopView topView;

    PortraitMenuClickListener(MyYhTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        topView.portraitDialog.dismiss();
        Intent intent = new Intent(topView.getContext(), TakePhotsHelperActivity.class);
        // Position 0 becomes type 1 and position 1 becomes type 2.
        intent.putExtra("take_photo_type", position + 1);
        topView.getContext().startActivity(intent);
    }
}
