/*
 * Binds a block of three pictures. init loads the thumbnails of the first three entries into three
 * image views and tags each view with its entry. A tap on any of them goes to FirstPageRouter.
 * findAllViews must run before init, because init uses the image fields it sets.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brimero.brimero.R;
import com.brimero.brimero.manager.FirstPageRouter;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.LayoutHelper;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.itemview.BaseItemView;

public class ItemViewFpTssc extends BaseItemView<FirstPageResult.FpInfos> implements View.OnClickListener {

    private ImageView mImage1;
    private ImageView mImage2;
    private ImageView mImage3;

    public ItemViewFpTssc(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_view_fp_tssc;
    }

    @Override
    public void findAllViews() {
        mImage1 = (ImageView) findViewById(R.id.myimageView6);
        mImage2 = (ImageView) findViewById(R.id.myimageView7);
        mImage3 = (ImageView) findViewById(R.id.myimageView8);

        // The first two images share one height ratio and the third gets a larger one. init puts
        // entry 0 in that third, larger image.
        LayoutHelper.setRelativeHeightByRatio(getContext(), mImage1, 0.367f);
        LayoutHelper.setRelativeHeightByRatio(getContext(), mImage2, 0.367f);
        LayoutHelper.setRelativeHeightByRatio(getContext(), mImage3, 0.88f);
    }

    @Override
    public void loadImages() {

    }

    @Override
    public void init(FirstPageResult.FpInfos mFpItemInfo) {
        // Indexes 0 to 2 are read without a size check, so a list with fewer than three entries
        // throws IndexOutOfBoundsException here.
        setView(mFpItemInfo.list.get(0), mImage3);
        setView(mFpItemInfo.list.get(1), mImage1);
        setView(mFpItemInfo.list.get(2), mImage2);
    }

    private void setView(FirstPageResult.FpInfo fpInfo, ImageView image) {
        ImageUtils.loadNetworkImage(fpInfo.thumbnail, image);
        // The tag carries the entry to onClick, which reads it back from the tapped view instead
        // of keeping a separate field.
        image.setTag(fpInfo);
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        FirstPageResult.FpInfo tag = (FirstPageResult.FpInfo)v.getTag();
        FirstPageRouter.openPage(getContext(), tag);
    }
}
