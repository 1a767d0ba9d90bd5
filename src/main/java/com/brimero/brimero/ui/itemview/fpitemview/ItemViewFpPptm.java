/*
 * Shows a home page block of three tappable network images bound to the first three FpInfo entries
 * of the list. findAllViews finds and sizes the images, and init loads each thumbnail and stores
 * the entry on its image's tag. onClick passes the tapped image's entry to
 * FirstPageRouter.openPage.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.manager.FirstPageRouter;
import com.brimero.brimero.ui.itemview.BaseItemView;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.LayoutHelper;

/***
 * 首页 三张图片的板块
 */
public class ItemViewFpPptm extends BaseItemView<FirstPageResult.FpInfos> implements View.OnClickListener {


    private ImageView mImage1;
    private ImageView mImage2;
    private ImageView mImage3;

    public ItemViewFpPptm(Context context) {
        super(context);
    }


    /**
     * Tagging each image with its entry lets the single onClick serve all three images.
     */
    private void setView(FirstPageResult.FpInfo fpInfo, ImageView image) {
        ImageUtils.loadNetworkImage(fpInfo.thumbnail, image);
        image.setTag(fpInfo);
        image.setOnClickListener(this);
    }

    @Override
    public void findAllViews() {

        mImage1 = (ImageView) findViewById(R.id.item_image1);
        mImage2 = (ImageView) findViewById(R.id.item_image2);
        mImage3 = (ImageView) findViewById(R.id.item_image3);


        // The first image uses relative ratio 0.88 and the other two use 0.367.
        LayoutHelper.setRelativeHeightByRatio(getContext(), mImage1, 0.88f);
        LayoutHelper.setRelativeHeightByRatio(getContext(), mImage2, 0.367f);
        LayoutHelper.setRelativeHeightByRatio(getContext(), mImage3, 0.367f);


    }

    @Override
    public void loadImages() {

    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_fp_pptg;
    }

    @Override
    public void init(FirstPageResult.FpInfos data) {

        // At least three entries are required; fewer make List.get throw
        // IndexOutOfBoundsException.
        setView(data.list.get(0), mImage1);
        setView(data.list.get(1), mImage2);
        setView(data.list.get(2), mImage3);
    }

    @Override
    public void onClick(View v) {
        FirstPageResult.FpInfo info = (FirstPageResult.FpInfo) v.getTag();
        FirstPageRouter.openPage(getContext(), info);
    }
}
