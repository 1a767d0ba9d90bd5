/*
 * Row for a collected product, a CollectionListResult.CollectionPdInfo: the name, the price and an
 * image from image_default are bound in init into views found once in findAllViews.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.StringUtils;
import com.brimero.brimero.http.resultmodel.CollectionListResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewCollection extends BaseItemView<CollectionListResult.CollectionPdInfo> {

    private ImageView mImage;
    private TextView mDesc;
    private TextView mPrice;

    public ItemViewCollection(Context context, LinearLayout baseLinearLayout, ReflectItemAdapter baseListAdapter) {
        super(context, baseLinearLayout, baseListAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_collection_view;
    }

    @Override
    public void findAllViews() {
        mImage = (ImageView) findViewById(R.id.pd_image);
        mDesc = (TextView) findViewById(R.id.pd_desc);
        mPrice = (TextView) findViewById(R.id.pd_price);
    }

    @Override
    public void init(CollectionListResult.CollectionPdInfo data) {
        mDesc.setText(data.name);
        // The price is formatted by StringUtils.formatPrice and given a fixed prefix symbol here,
        // rather than going through PriceFormatter as the product rows do.
        mPrice.setText("\uffe5" + StringUtils.formatPrice(data.price));
        // The image load starts after the text is set; loadImages stays empty because init already
        // requests the image.
        ImageUtils.loadNetworkImage(data.image_default, mImage);
    }

    @Override
    public void loadImages() {

    }
}
