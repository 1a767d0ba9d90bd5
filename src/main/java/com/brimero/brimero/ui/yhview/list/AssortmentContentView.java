/*
 * Divider-free list that shows eighteen item_assortment_content rows, backed by EmptyModel
 * placeholders that are added and displayed during construction.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.model.EmptyModel;
import com.brimero.brimero.ui.itemview.ItemViewAssortmentContent;

public class AssortmentContentView extends BaseListView {
    public AssortmentContentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each EmptyModel becomes one row, so the row count equals the number of addItem calls.
        // The adapter is already built in the super constructor, so addItem is usable here.
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        addItem(new EmptyModel());
        // Notifies the list once all eighteen items are in.
        refreshAdapter();
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_assortment_content;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewAssortmentContent.class.getName();
    }

}
