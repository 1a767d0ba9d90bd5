/*
 * Binds one product record to a grid cell. The base class uses the layout named by
 * getItemLayoutRes, findAllViews caches the image, name and price views, and init fills them from
 * a GoodInfo. The first price view is drawn struck through and shows the market price, while the
 * second shows the selling price, so the pair reads as an old price and a current price. The first
 * name view is hidden, and the name goes only into the second.
 */
package com.brimero.brimero.ui.itemview.itemviewgrid;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.ClassfyResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.itemview.BaseItemView;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.PriceFormatter;

public class ItemViewPhoneZx extends BaseItemView<ClassfyResult.GoodInfo> {
    private TextView mName2;
    private ImageView mImage;
    private TextView mPrice2;
    private TextView mPrice1;
    private TextView mName1;

    public ItemViewPhoneZx(Context context, LinearLayout grid_layout, ReflectItemAdapter reflectItemAdapter) {
        super(context, grid_layout, reflectItemAdapter);
    }

    @Override
    public void findAllViews() {
        mImage = (ImageView) findViewById(R.id.image);
        mName1 = (TextView) findViewById(R.id.name1);
        mName2 = (TextView) findViewById(R.id.name2);
        mPrice1 = (TextView) findViewById(R.id.price1);
        mPrice2 = (TextView) findViewById(R.id.price2);
        // OR-ing the strike-through bit into the current paint flags keeps the flags already set
        // instead of replacing them.
        mPrice1.getPaint().setFlags(mPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_brimero_grid_phone_zx;
    }

    /**
     * Left empty because init already starts the network image load.
     */
    @Override
    public void loadImages() {

    }

    @Override
    public void init(ClassfyResult.GoodInfo item) {
        ImageUtils.loadNetworkImage(item.image_default, mImage);
        mName2.setText(item.name);
        mName1.setVisibility(View.GONE);

        PriceFormatter.setYuanText(mPrice1, item.mktprice);
        PriceFormatter.setYuanText(mPrice2, item.price);

    }
}
