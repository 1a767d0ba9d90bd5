/*
 * Shows a home page block of five tappable network images, bound in order to the entries of an
 * FpInfos list. findAllViews finds and sizes the five ImageViews and also gathers them into
 * mImages so that init can bind them by index. onClick opens the page for the FpInfo stored on the
 * tapped image through FirstPageRouter.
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
 * 首页 五张图片的板块
 */
public class ItemViewFpDacu extends BaseItemView<FirstPageResult.FpInfos> implements View.OnClickListener {


    private ImageView mImage1;
    private ImageView mImage2;
    private ImageView mImage3;
    private ImageView mImage4;
    private ImageView mImage5;

    /**
     * Slot i holds image i+1; init indexes it by list position, so findAllViews must fill it
     * first.
     */
    private ImageView[] mImages;

    public ItemViewFpDacu(Context context) {
        super(context);
    }

    @Override
    public void findAllViews() {
        mImages = new ImageView[5];

        mImage1 = (ImageView) findViewById(R.id.item_image1);
        mImage2 = (ImageView) findViewById(R.id.item_image2);
        mImage3 = (ImageView) findViewById(R.id.item_image3);
        mImage4 = (ImageView) findViewById(R.id.item_image4);
        mImage5 = (ImageView) findViewById(R.id.item_image5);

        // The first image uses ratio 0.28 and the remaining four use 1.2.
        LayoutHelper.setHeightByRatio(getContext(), mImage1, 0.28f);
        LayoutHelper.setHeightByRatio(getContext(), mImage2, 1.2f);
        LayoutHelper.setHeightByRatio(getContext(), mImage3, 1.2f);
        LayoutHelper.setHeightByRatio(getContext(), mImage4, 1.2f);
        LayoutHelper.setHeightByRatio(getContext(), mImage5, 1.2f);

        mImages[0] = mImage1;
        mImages[1] = mImage2;
        mImages[2] = mImage3;
        mImages[3] = mImage4;
        mImages[4] = mImage5;
    }

    @Override
    public void loadImages() {

    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_fp_dacu;
    }

    @Override
    public void init(FirstPageResult.FpInfos data) {

        // Entry i goes to slot i, so the list order decides which image shows which entry.
        for (int i = 0; i < data.list.size(); i++) {
            ImageUtils.loadNetworkImage(data.list.get(i).thumbnail, mImages[i]);
            mImages[i].setTag(data.list.get(i));
            mImages[i].setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {

        FirstPageResult.FpInfo info = (FirstPageResult.FpInfo) v.getTag();
        FirstPageRouter.openPage(getContext(),info);
    }
}
