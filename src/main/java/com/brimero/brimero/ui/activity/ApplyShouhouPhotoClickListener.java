/*
 * Opens a bottom dialog for adding a photo while fewer than five images are attached, and shows a
 * limit toast once five or more are. The dialog is created on the first click and kept on the
 * activity, so later clicks reuse the same instance.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.util.DialogUtils;

class ApplyShouhouPhotoClickListener implements View.OnClickListener {
    final ApplyShouhouActivity activity;

    ApplyShouhouPhotoClickListener(ApplyShouhouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.imagesView.getImagesCount() < 5) {
            if (activity.photoDialog == null) {
                activity.photoDialog = DialogUtils.createBottomDialog(activity, R.layout.dl_b_take_pic, null, null, null);
            }
            activity.photoDialog.show();
        } else {
            DialogUtils.showShortToast(activity, activity.getString(R.string.not_more_three_images));
        }
    }
}
