/*
 * HeaderGridView that, when flagged through setIsInScorView, measures tall enough for every row
 * rather than scrolling.
 */
package com.brimero.brimero.ui.yhview.grid;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.ui.yhview.HeaderGridView;

public class YhGridView extends HeaderGridView {
    private boolean isInScorView = false;

    public YhGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isInScorView) {
            // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest
            // size that fits. AT_MOST with that size lets the grid report its full content height.
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setIsInScorView(boolean isInScorView) {
        this.isInScorView = isInScorView;
    }
}
