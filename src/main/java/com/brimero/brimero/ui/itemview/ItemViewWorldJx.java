/*
 * Shows one FpInfo thumbnail in the pd_image_item layout as a square image as wide as the screen.
 * The size is fixed once in findAllViews, and init only loads the image.
 */
package com.brimero.brimero.ui.itemview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.LayoutHelper;
import com.brimero.brimero.util.ScreenUtils;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

/**
 * 全球精选
 */

public class ItemViewWorldJx extends BaseItemView<FirstPageResult.FpInfo> {
    private ImageView mImage;

    public ItemViewWorldJx(Context context, LinearLayout mParent, ReflectItemAdapter reflectItemAdapter) {
        super(context, mParent, reflectItemAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.pd_image_item;
    }

    @Override
    public void findAllViews() {
        mImage = (ImageView) findViewById(R.id.image);
        // The context is cast to Activity, so building this item from any other kind of Context
        // throws ClassCastException.
        int width = ScreenUtils.getScreenWidth((Activity) getContext());
        Log.d("width",width+"");
        // Width and height are both the screen width: on a 1080-pixel screen the image is 1080 by
        // 1080.
        LayoutHelper.setSize(getContext(), mImage, width, width);
    }

    @Override
    public void init(FirstPageResult.FpInfo fInfo) {
        ImageUtils.loadNetworkImage(fInfo.thumbnail, mImage);
    }

    @Override
    public void loadImages() {
    }

}
