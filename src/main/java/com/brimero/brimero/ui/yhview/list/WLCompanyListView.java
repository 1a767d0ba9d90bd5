/*
 * List view that keeps all of BaseListView's behaviour and only supplies its own row layout and
 * the ItemViewWlCompany row class.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewWlCompany;

public class WLCompanyListView extends BaseListView {
    public WLCompanyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.listitem_wl_company;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewWlCompany.class.getName();
    }
}
