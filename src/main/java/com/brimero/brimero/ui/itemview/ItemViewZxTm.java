/*
 * Shows one FpInfo image in the zztj_item layout as a full-width picture at a 0.7 height ratio.
 * findAllViews sizes the image once, and init loads image_default_m rather than thumbnail.
 */
package com.brimero.brimero.ui.itemview;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.LayoutHelper;
import com.brimero.brimero.util.ScreenUtils;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewZxTm extends BaseItemView<FirstPageResult.FpInfo> {
    private ImageView mImage;
    private TextView mTitle;
    private TextView mPrice1;
    private TextView mPrice2;

    public ItemViewZxTm(Context context, LinearLayout mParent, ReflectItemAdapter reflectItemAdapter) {
        super(context, mParent, reflectItemAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.zztj_item;
    }

    @Override
    public void findAllViews() {
        mImage = (ImageView) findViewById(R.id.image);
        int width = ScreenUtils.getScreenWidth((Activity) getContext());
        // The height is 70 percent of the screen width, cut to an int: a 1080-pixel screen gives
        // 1080 by 756.
        LayoutHelper.setSize(getContext(), mImage, width, (int) (width * 0.7));

    }

    @Override
    public void init(FirstPageResult.FpInfo fInfo) {
        // This item uses image_default_m, while the other FpInfo items load thumbnail.
        ImageUtils.loadNetworkImage(fInfo.image_default_m, mImage);
    }

    @Override
    public void loadImages() {
    }

}
