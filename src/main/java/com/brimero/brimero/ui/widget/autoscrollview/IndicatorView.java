/*
 * Draws one dot image per banner item and marks one as current. setCount rebuilds the row, and
 * setIndexOn repaints each dot on or off.
 */
package com.brimero.brimero.ui.widget.autoscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimero.brimero.R;

public class IndicatorView extends LinearLayout {

    private int count;
    private ImageView[] dots;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        removeAllViews();

        dots = new ImageView[count];
        // Each dot is 20 by 20 pixels with the _8dp dimension as its left margin; one params
        // object is shared by all dots.
        LayoutParams lp = new LayoutParams(20, 20);
        lp.leftMargin = (int) getResources().getDimension(R.dimen._8dp);
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            dots[i] = view;
            dots[i].setImageResource(R.drawable.badge_dark_off);
            addView(view, lp);
        }
    }

    public void setIndexOn(int index) {
        // An index outside 0..count-1 leaves all dots off, and before any setCount, count is 0, so
        // nothing is touched.
        for (int i = 0; i < count; i++) {
            if (index == i) {
                dots[i].setImageResource(R.drawable.badge_dark_on);
            } else {
                dots[i].setImageResource(R.drawable.badge_dark_off);
            }
        }
    }
}
