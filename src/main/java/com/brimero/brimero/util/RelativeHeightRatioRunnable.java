/*
 * Applies the same height-from-width rule as the linear variant, for views holding
 * RelativeLayout.LayoutParams; run after layout, a view 400 wide at ratio 0.75 becomes 300 tall.
 */
package com.brimero.brimero.util;

import android.view.View;
import android.widget.RelativeLayout;

final class RelativeHeightRatioRunnable implements Runnable {
    final View view;
    final float ratio;

    RelativeHeightRatioRunnable(View view, float ratio) {
        this.view = view;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        int width = view.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = (int) (width * ratio);
        view.setLayoutParams(layoutParams);
    }
}
