/*
 * Binds one PdInfo into the shared yrtj_item tile. findAllViews looks up the image, description
 * and price views once and hides the yh_price_layout_id section. init then fills in the title,
 * price and default image each time a product is bound. loadImages has nothing to do, since init
 * already starts the network image load.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.http.resultmodel.ZxtmItemListResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

/**
 * Product tile that reuses yrtj_item with one of its views hidden.
 */
public class ItemViewZxtmItem extends BaseItemView<ZxtmItemListResult.PdInfo> {
    private ImageView mPdImage;
    private TextView mPrice;
    private TextView mDesc;

    public ItemViewZxtmItem(Context context, LinearLayout mParent, ReflectItemAdapter reflectItemAdapter) {
        super(context, mParent, reflectItemAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.yrtj_item;
    }

    @Override
    public void findAllViews() {
        mPdImage = (ImageView) findViewById(R.id.pd_image);
        mDesc = (TextView) findViewById(R.id.desc);
        mPrice = (TextView) findViewById(R.id.pd_price);
        // This is hidden once at lookup and init never shows it again, so every product bound to
        // this view keeps the section gone.
        findViewById(R.id.yh_price_layout_id).setVisibility(View.GONE);

    }

    @Override
    public void init(ZxtmItemListResult.PdInfo fInfo) {
        mDesc.setText(fInfo.title);
        // price is passed to PriceFormatter unchanged. That helper formats the yuan text, as it
        // does in the cart row.
        PriceFormatter.setYuanText(mPrice, fInfo.price);
        ImageUtils.loadNetworkImage(fInfo.image_default_url, mPdImage);
    }

    @Override
    public void loadImages() {
    }

}
