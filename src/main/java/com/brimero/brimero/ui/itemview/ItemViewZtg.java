/*
 * Shows one FpInfo thumbnail in the big_image_item layout, sized to half the screen width. The
 * size is set once in findAllViews, so init only has to load the image.
 */
package com.brimero.brimero.ui.itemview;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.LayoutHelper;
import com.brimero.brimero.util.ScreenUtils;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

/**
 * 专题馆
 */

public class ItemViewZtg extends BaseItemView<FirstPageResult.FpInfo> {
    private ImageView mImage;

    public ItemViewZtg(Context context, LinearLayout mParent, ReflectItemAdapter reflectItemAdapter) {
        super(context, mParent, reflectItemAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.big_image_item;
    }

    @Override
    public void findAllViews() {
        mImage = (ImageView) findViewById(R.id.image);
        // The context is cast to Activity, so any other kind of Context throws ClassCastException
        // here.
        int width = ScreenUtils.getScreenWidth((Activity) getContext());
        // The width is half the screen and the height is 0.54 of that, cut to an int: 1080 pixels
        // gives 540 by 291, since 540 × 0.54 = 291.6.
        LayoutHelper.setSize(getContext(), mImage, width / 2, (int) ((width / 2) * 0.54));
    }

    @Override
    public void init(FirstPageResult.FpInfo fInfo) {
        ImageUtils.loadNetworkImage(fInfo.thumbnail, mImage);
    }

    @Override
    public void loadImages() {
    }

}
