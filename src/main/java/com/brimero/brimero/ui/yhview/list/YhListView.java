/*
 * ListView with a white background. When told it sits inside a scroll view, it measures itself
 * tall enough to lay out every row, so it stops scrolling on its own and lets the outer view
 * scroll.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.brimero.brimero.R;

public class YhListView extends ListView {

    /**
     * Off by default, so the list measures normally until setIsInScorView(true) is called before
     * layout.
     */
    private boolean isInScrollView = false;

    public YhListView(Context context) {
        super(context);
        setBackgroundResource(R.color.c_white);
    }

    public YhListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.c_white);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inside a scroll view, measure at full height so every row is shown
        if (isInScrollView) {
            // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, whose top two
            // bits hold the mode. With AT_MOST, the list measures to the sum of its rows.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setIsInScorView(boolean isInScrollView) {
        this.isInScrollView = isInScrollView;
    }
}
