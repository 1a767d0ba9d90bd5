/*
 * Renders one ordered item from OrderListResult.Orderobject in the item_shangpin_order_detail row,
 * showing its name, price, quantity, image and tax rate. findAllViews caches the child views. init
 * and the three public setters all write to those views, so each of them needs findAllViews to
 * have run first. The setters let a caller change the background, the b_line view's visibility and
 * the tax label's visibility for each row.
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
import com.brimero.brimero.http.resultmodel.OrderListResult.Orderobject;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewProductDd extends BaseItemView<Orderobject> {
    private TextView mPdDesc;
    private TextView mPdPrice;
    private TextView mPdCount;
    private TextView mSuiLv;
    private ImageView mImage;
    private View mBgLayout;
    private View mLine;

    public ItemViewProductDd(Context context) {
        super(context);
    }

    public ItemViewProductDd(Context context, LinearLayout baseLinearLayout,
            ReflectItemAdapter baseAdapter) {
        super(context, baseLinearLayout, baseAdapter);
    }

    /**
     * Needs findAllViews to have run, since mBgLayout is only assigned there.
     */
    public void setBgRes(int resId) {
        mBgLayout.setBackgroundResource(resId);
    }

    public void setLineVisivility(int visivility) {
        mLine.setVisibility(visivility);
    }

    @Override
    public void loadImages() {
    }

    public void setSuiLvTextViewVisivility(int visivility) {
        mSuiLv.setVisibility(visivility);
    }

    @Override
    public void findAllViews() {
        mBgLayout = findViewById(R.id.item_pd_bg_layout);
        mPdDesc = (TextView) findViewById(R.id.shangpinxiangqing__item_desc);
        mPdPrice = (TextView) findViewById(R.id.shangpinxiangqing__item_price);
        mPdCount = (TextView) findViewById(R.id.shangpinxiangqing__item_count);
        mSuiLv = (TextView) findViewById(R.id.shangpinxiangqing__item_suilv);
        mLine = findViewById(R.id.b_line);
        mImage = (ImageView) findViewById(R.id.item_pd_image);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_shangpin_order_detail;
    }

    @Override
    public void init(Orderobject entity) {
        mPdDesc.setText(entity.name);
        PriceFormatter.setYuanText(mPdPrice, entity.price);
        // The quantity follows a multiplication sign, so a quantity of 3 shows ×3.
        mPdCount.setText("×" + entity.quantity);
        // A non-empty thumbnail overwrites image_default on the entity itself, so the entity keeps
        // the thumbnail as its image after this bind. A null or empty thumbnail leaves
        // image_default in use.
        if (entity.thumbnail != null && !entity.thumbnail.equals("")) {
            entity.image_default = entity.thumbnail;
        }
        ImageUtils.loadNetworkImage(entity.image_default, mImage);
        // A null udf_tax shows 0%. Otherwise the value is appended with a percent sign, so a
        // udf_tax of 13 shows 13%.
        mSuiLv.setText("税率"
                + (entity.udf_tax == null ? "0%" : (entity.udf_tax + "%")));
    }

}
