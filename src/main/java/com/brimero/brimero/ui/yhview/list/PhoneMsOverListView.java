/*
 * List view for finished-session phone rows. It replaces the base divider with a gap drawn in the
 * background colour, one small padding high, and turns off row highlighting. It also adds a fixed
 * footer before the adapter is attached.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewPhoneMsOver;

public class PhoneMsOverListView extends BaseListView {

    public PhoneMsOverListView(Context context) {
        super(context);
        // The divider uses the same colour as the list background set below, so rows look
        // separated by empty space rather than a line.
        getListView().setDivider(new ColorDrawable(getContext().getResources().getColor(R.color.c_bg)));
        getListView().setDividerHeight((int) getContext().getResources().getDimension(R.dimen.padding_small));
        getListView().setBackgroundResource(R.color.c_bg);
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    protected boolean isHighlightEnabled() {
        return false;
    }

    @Override
    protected void beforeAdapterSet() {
        // The footer is added in this hook, before setAdapter, because older ListView versions
        // reject footers added after an adapter is set.
        getListView().addFooterView(inflate(getContext(), R.layout.listitem_msover_foot, null));
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.listitem_msover_item;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewPhoneMsOver.class.getName();
    }
}
