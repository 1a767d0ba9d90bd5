/*
 * Three-column grid whose cells BaseGridView's adapter builds from item_assortment_gridview2 and
 * ItemViewAssortmentContent2. It is measured at full height so it can sit inside a scrolling
 * parent.
 */
package com.brimero.brimero.ui.yhview.grid;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewAssortmentContent2;

public class AssortmentContentView2 extends BaseGridView {

    public AssortmentContentView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        getGridView().setNumColumns(3);
        // The row gap is twice general_margin and the bottom padding is once, so an 8px margin
        // gives 16px between rows over 8px of padding.
        getGridView().setVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.general_margin) * 2);
        final int paddingBottom = getResources().getDimensionPixelSize(R.dimen.general_margin);
        getGridView().setPadding(0, 0, 0, paddingBottom);

        setIsInScorView(true);
        refresh();
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_assortment_gridview2;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewAssortmentContent2.class.getName();
    }

}
