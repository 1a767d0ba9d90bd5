/*
 * Product list of item_sortment_pd rows on a bg_f0 background, using the pull-to-refresh layout
 * whose pulls BaseListView leaves disabled.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewAssorPd;

public class AssortPdsView extends BaseListView {

    public AssortPdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getListView().setBackgroundResource(R.color.bg_f0);
        // BaseListView turns off clipToPadding, so this general_margin top gap scrolls away with
        // the rows instead of staying fixed.
        getListView()
                .setPadding(0,
                        getResources().getDimensionPixelSize(
                                R.dimen.general_margin), 0, 0);

        getLoadPrView().setBgColorRes(R.color.bg_f0);

    }

    @Override
    public boolean usesPullToRefresh() {
        return true;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_sortment_pd;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewAssorPd.class.getName();
    }

}
