package com.brimero.brimero.ui.yhview;

import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.util.DialogUtils;

/**
 * Offers the two sources of a new portrait: camera (row 0) and gallery (row 1).
 */
class PortraitClickListener implements View.OnClickListener {
    final MyYhTopView topView;

    PortraitClickListener(MyYhTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onClick(View v) {
        // Built on the first tap and reused afterwards.
        if (topView.portraitDialog == null) {
            topView.portraitDialog = DialogUtils.showListMenu(topView.getContext(),
                    new Integer[] { R.string.take_photo, R.string.photo_gallery },
                    new PortraitMenuClickListener(topView));
        }
        topView.portraitDialog.show();
    }
}
