/*
 * Shows ItemViewSHProduct rows without pull-to-refresh or touch highlight, in a list marked by
 * setIsInScorView(true) for placement inside a scrolling parent.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewSHProduct;

public class ShouShouListView2 extends BaseListView {

    public ShouShouListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        return R.layout.item_shouhoulist2_view;
    }

    @Override
    String getItemViewClassname() {

        return ItemViewSHProduct.class.getName();
    }

}
