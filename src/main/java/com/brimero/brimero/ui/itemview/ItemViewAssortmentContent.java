/*
 * Row view with a fixed layout, item_assortment_content_view, and no bound data: it looks up no
 * children and init ignores its EmptyModel, so every instance looks the same.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.model.EmptyModel;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewAssortmentContent extends BaseItemView<EmptyModel> {


    public ItemViewAssortmentContent(Context context, LinearLayout baseLinearLayout, ReflectItemAdapter baseListAdapter) {
        super(context, baseLinearLayout, baseListAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_assortment_content_view;
    }

    @Override
    public void findAllViews() {

    }

    @Override
    public void init(EmptyModel data) {

    }

    @Override
    public void loadImages() {

    }
}
