/*
 * Product row that binds a PdListResult.PdInfo into item_assorpd_view: name, image from
 * image_default_s, price and marked price, with the marked price struck through. Views are looked
 * up once in findAllViews and refilled on every init call, so a reused row shows only the newest
 * item's values.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.http.resultmodel.PdListResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewAssorPd extends BaseItemView<PdListResult.PdInfo> {

    private TextView mDesc;
    private ImageView mPdImage;
    private TextView mPrice;
    private TextView mMarkPrice;

    public ItemViewAssorPd(Context context, LinearLayout baseLinearLayout, ReflectItemAdapter baseListAdapter) {
        super(context, baseLinearLayout, baseListAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_assorpd_view;
    }

    @Override
    public void findAllViews() {
        mPdImage = (ImageView) findViewById(R.id.pd_image);
        mDesc = (TextView) findViewById(R.id.pd_desc);
        mPrice = (TextView) findViewById(R.id.pd_price);
        mMarkPrice = (TextView) findViewById(R.id.pd_mark_price);

    }

    @Override
    public void init(PdListResult.PdInfo data) {
        mDesc.setText(data.name);
        // The image is requested here in init rather than in loadImages, which stays empty, so
        // binding a row also starts its image load.
        ImageUtils.loadNetworkImage(data.image_default_s, mPdImage);
        // Both price and mktprice go through the same formatter, so the two amounts are displayed
        // in one format.
        PriceFormatter.setYuanText(mPrice,data.price);
        PriceFormatter.setYuanText(mMarkPrice,data.mktprice);
        // Strike-through is added to the paint's flags. Repeating it on a reused view gives the
        // same result.
        mMarkPrice.getPaint().setFlags(mMarkPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void loadImages() {

    }
}
