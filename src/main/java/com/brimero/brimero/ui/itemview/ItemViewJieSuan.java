/*
 * Fills one settlement line from a `RegionModel`: a title, a price and an optional description.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.model.RegionModel;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewJieSuan extends BaseItemView<RegionModel> {
    private TextView mDesc;
    private TextView mPrice;
    private TextView mTitle;

    public ItemViewJieSuan(Context context, LinearLayout baseListView, ReflectItemAdapter adapter) {
        super(context, baseListView, adapter);
    }

    @Override
    public void findAllViews() {
        mDesc = (TextView) findViewById(R.id.desc);
        mPrice = (TextView) findViewById(R.id.price);
        mTitle = (TextView) findViewById(R.id.title);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_layout_jiesuan;
    }

    @Override
    public void init(RegionModel cartInfo) {
        // The title comes from the `code` field and the price text from the `label` field.
        mTitle.setText(cartInfo.getCode());
        mPrice.setText(cartInfo.getLabel());
        // A null or empty `parentCode` hides the description row; any other value is shown there.
        if (cartInfo.getParentCode()==null||cartInfo.getParentCode().equals("")) {
            mDesc.setVisibility(GONE);
        } else {
            mDesc.setVisibility(VISIBLE);
            mDesc.setText(cartInfo.getParentCode());
        }
    }

    @Override
    public void loadImages() {
    }
}
