/*
 * Plain list of item_dd_product rows with no highlight, measured at full height for a scrolling
 * parent.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewProductDd;

public class DdProdutsView extends BaseListView {

    public DdProdutsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This works because usesPullToRefresh is false, so the list is the YhListView that
        // setIsInScorView casts to.
        setIsInScorView(true);
    }

    @Override
    public boolean usesPullToRefresh() {
        return false;
    }

    @Override
    protected boolean isHighlightEnabled() {
        return false;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_dd_product;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewProductDd.class.getName();
    }

}
