/*
 * Single-choice menu list of item_assortment_menu rows on a bg_f0 background. By default it uses
 * the pull-to-refresh layout, with both pulls disabled.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewAssortmentMenu;

public class AssormentMenusView extends BaseListView {

    public AssormentMenusView(Context context, AttributeSet attrs) {
        super(context, attrs);

        getLoadPrView().setBgColorRes(R.color.bg_f0);

        setChoiceModel(ListView.CHOICE_MODE_SINGLE);

        setListviewVerticalScrollBarEnabled(false);

        getListView().setBackgroundResource(R.color.bg_f0);

        // Marks position 0 as checked up front, so the first row shows as selected before any tap.
        getListView().setItemChecked(0, true);
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_assortment_menu;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewAssortmentMenu.class.getName();
    }
}
