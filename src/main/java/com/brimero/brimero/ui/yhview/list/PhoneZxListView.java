/*
 * Shows exactly three rows, built from default-constructed CatInfo objects, in a list without
 * dividers or touch highlight, marked for placement inside a scrolling parent. The row count is
 * fixed by the constructor, and ItemViewPhoneZx draws each row.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult.CatInfo;
import com.brimero.brimero.ui.itemview.ItemViewPhoneZx;

public class PhoneZxListView extends BaseListView {

    public PhoneZxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsInScorView(true);
        // Three objects are added and then shown with a single refreshAdapter call.
        addItem(new CatInfo());
        addItem(new CatInfo());
        addItem(new CatInfo());
        refreshAdapter();
        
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
    int getItemLayoutRes() {
        return R.layout.item_view_phonezxlist;
    }

    @Override
    String getItemViewClassname() {

        return ItemViewPhoneZx.class.getName();
    }

}
