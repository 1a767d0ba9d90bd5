/*
 * Shows ItemViewWorldJx rows without pull-to-refresh or dividers, in a list marked by
 * setIsInScorView(true) for placement inside a scrolling parent.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewWorldJx;

public class FpWorldJxView extends BaseListView {

    public FpWorldJxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called with true, as it is in the other fixed lists placed inside a scrolling parent.
        setIsInScorView(true);

    }

    @Override
    public boolean usesPullToRefresh() {

        return false;
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_view_worldjx;
    }

    @Override
    String getItemViewClassname() {
        
        return ItemViewWorldJx.class.getName();
    }

}
