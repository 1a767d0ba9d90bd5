/*
 * Shows a home page advertising block of twelve tappable network images, each bound to one FpInfo.
 * findAllViews finds the twelve ImageViews and sets their heights. init binds list entries 0 to 11
 * to images 1 to 12 through setView, and onClick hands the FpInfo stored on the tapped image to
 * FirstPageRouter.openPage. init depends on findAllViews having run.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.manager.FirstPageRouter;
import com.brimero.brimero.ui.itemview.BaseItemView;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.LayoutHelper;

/***
 * 首页 廣告
 */
public class ItemViewFpGg extends BaseItemView<FirstPageResult.FpInfos> implements View.OnClickListener {


    private ImageView mImage1;
    private ImageView mImage2;
    private ImageView mImage3;
    private ImageView mImage4;
    private ImageView mImage5;
    private ImageView mImage6;
    private ImageView mImage7;
    private ImageView mImage8;
    private ImageView mImage9;
    private ImageView mImage10;
    private ImageView mImage11;
    private ImageView mImage12;


    public ItemViewFpGg(Context context) {
        super(context);
    }


    /**
     * Loads the thumbnail into the image, tags the image with its entry and makes this view its
     * click listener; the tag is how onClick, shared by all twelve images, knows which entry was
     * tapped.
     */
    private void setView(FirstPageResult.FpInfo fpInfo, ImageView image, TextView textView) {
        ImageUtils.loadNetworkImage(fpInfo.thumbnail, image);
        image.setTag(fpInfo);
        image.setOnClickListener(this);
    }


    @Override
    public void findAllViews() {

        mImage1 = (ImageView) findViewById(R.id.item_image1);
        mImage2 = (ImageView) findViewById(R.id.item_image2);
        mImage3 = (ImageView) findViewById(R.id.item_image3);
        mImage4 = (ImageView) findViewById(R.id.item_image4);
        mImage5 = (ImageView) findViewById(R.id.item_image5);
        mImage6 = (ImageView) findViewById(R.id.item_image6);
        mImage7 = (ImageView) findViewById(R.id.item_image7);
        mImage8 = (ImageView) findViewById(R.id.item_image8);
        mImage9 = (ImageView) findViewById(R.id.item_image9);
        mImage10 = (ImageView) findViewById(R.id.item_image10);
        mImage11 = (ImageView) findViewById(R.id.item_image11);
        mImage12 = (ImageView) findViewById(R.id.item_image12);


        // Heights come in groups: images 1 to 4 use 0.48, images 5 to 7 use 1.38 and image 8 uses
        // 0.28 with setHeightByRatio, while images 9 to 12 switch to setRelativeHeightByRatio with
        // 1.36, 0.54, 1.1 and 1.1.
        LayoutHelper.setHeightByRatio(getContext(), mImage1, 0.48f);
        LayoutHelper.setHeightByRatio(getContext(), mImage2, 0.48f);
        LayoutHelper.setHeightByRatio(getContext(), mImage3, 0.48f);
        LayoutHelper.setHeightByRatio(getContext(), mImage4, 0.48f);
        LayoutHelper.setHeightByRatio(getContext(), mImage5, 1.38f);
        LayoutHelper.setHeightByRatio(getContext(), mImage6, 1.38f);
        LayoutHelper.setHeightByRatio(getContext(), mImage7, 1.38f);
        LayoutHelper.setHeightByRatio(getContext(), mImage8, 0.28f);
        LayoutHelper.setRelativeHeightByRatio(getContext(), mImage9, 1.36f);
        LayoutHelper.setRelativeHeightByRatio(getContext(), mImage10, 0.54f);
        LayoutHelper.setRelativeHeightByRatio(getContext(), mImage11, 1.1f);
        LayoutHelper.setRelativeHeightByRatio(getContext(), mImage12, 1.1f);
    }

    @Override
    public void loadImages() {

    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_fp_gg;
    }

    @Override
    public void init(FirstPageResult.FpInfos data) {
        // The list needs at least twelve entries in this fixed order; a shorter list makes
        // List.get throw IndexOutOfBoundsException partway through, leaving the later images
        // unbound.
        setView(data.list.get(0), mImage1, null);
        setView(data.list.get(1), mImage2, null);
        setView(data.list.get(2), mImage3, null);
        setView(data.list.get(3), mImage4, null);
        setView(data.list.get(4), mImage5, null);
        setView(data.list.get(5), mImage6, null);
        setView(data.list.get(6), mImage7, null);
        setView(data.list.get(7), mImage8, null);
        setView(data.list.get(8), mImage9, null);
        setView(data.list.get(9), mImage10, null);
        setView(data.list.get(10), mImage11, null);
        setView(data.list.get(11), mImage12, null);
    }

    @Override
    public void onClick(View v) {
        // The tag is an FpInfo here because setView is the only place in this class that registers
        // the listener, and it sets the tag as well.
        FirstPageResult.FpInfo info = (FirstPageResult.FpInfo) v.getTag();
        FirstPageRouter.openPage(getContext(),info);

    }
}
