/*
 * Stretches or shrinks the duration of the five-argument startScroll by a settable factor. The
 * auto-scroll handler switches the factor around each automatic page step.
 */
package com.brimero.brimero.ui.widget.autoscrollview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {

    private double scrollFactor = 1;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollFactor(double factor) {
        scrollFactor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Factor 2 turns a 250 ms scroll into 500 ms; the product is truncated to int.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
