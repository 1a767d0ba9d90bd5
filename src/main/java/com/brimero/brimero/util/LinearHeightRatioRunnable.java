/*
 * Sets a view's height to its current width times ratio, for views holding
 * LinearLayout.LayoutParams: width 720 at ratio 0.5 gives 360, and an unmeasured view gets height
 * 0.
 */
package com.brimero.brimero.util;

import android.view.View;
import android.widget.LinearLayout;

final class LinearHeightRatioRunnable implements Runnable {
    final View view;
    final float ratio;

    LinearHeightRatioRunnable(View view, float ratio) {
        this.view = view;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        int width = view.getWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = (int) (width * ratio);
        view.setLayoutParams(layoutParams);
    }
}
