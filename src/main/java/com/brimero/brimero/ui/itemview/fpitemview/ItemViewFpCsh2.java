/*
 * Shows a home page block of eight tappable network images, each bound to one FpInfo of the
 * block's list. findAllViews locates the eight ImageViews and sizes them. init loads entries 0 to
 * 7 into them in order and stores each entry on its image's tag. onClick reads that tag back and
 * lets FirstPageRouter open the matching page, so findAllViews has to run before init.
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

/**
 * 首页 八张图片的板块
 */
public class ItemViewFpCsh2 extends BaseItemView<FirstPageResult.FpInfos> implements View.OnClickListener {

	
	private ImageView mImage1;
	private ImageView mImage2;
	private ImageView mImage3;
	private ImageView mImage4;

	private ImageView mImage5;
	private ImageView mImage6;
	private ImageView mImage7;
	private ImageView mImage8;

	public ItemViewFpCsh2(Context context) {
		super(context);
	}

	/**
	 * Loads the entry's thumbnail and tags the image with the entry, so the shared onClick can
	 * tell which image was tapped.
	 */
	private void setView(FirstPageResult.FpInfo fpInfo, ImageView image, TextView textView){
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
		

		// Images 1 and 5 are sized with the relative helper at 0.88, and the other six with
		// setHeightByRatio at 0.68f*2f, which is 1.36f.
		LayoutHelper.setRelativeHeightByRatio(getContext(),mImage1, 0.88f);
		LayoutHelper.setHeightByRatio(getContext(),mImage2, 0.68f*2f);
		LayoutHelper.setHeightByRatio(getContext(),mImage3, 0.68f*2f);
		LayoutHelper.setHeightByRatio(getContext(),mImage4, 0.68f*2f);

		LayoutHelper.setRelativeHeightByRatio(getContext(),mImage5, 0.88f);
		LayoutHelper.setHeightByRatio(getContext(),mImage6, 0.68f*2f);
		LayoutHelper.setHeightByRatio(getContext(),mImage7, 0.68f*2f);
		LayoutHelper.setHeightByRatio(getContext(),mImage8, 0.68f*2f);

	}

	@Override
	public void loadImages() {

	}

	@Override
	public int getItemLayoutRes() {
		return R.layout.item_fp_csh2;
	}

	@Override
	public void init(FirstPageResult.FpInfos data) {

        // The list must hold at least eight entries; a shorter list makes List.get throw
        // IndexOutOfBoundsException before the later images are bound.
        setView(data.list.get(0), mImage1, null);
        setView(data.list.get(1), mImage2, null);
        setView(data.list.get(2), mImage3, null);
        setView(data.list.get(3), mImage4, null);

        setView(data.list.get(4), mImage5, null);
        setView(data.list.get(5), mImage6, null);
        setView(data.list.get(6), mImage7, null);
        setView(data.list.get(7), mImage8, null);
	}

	@Override
	public void onClick(View v) {
        FirstPageResult.FpInfo info = (FirstPageResult.FpInfo) v.getTag();
        FirstPageRouter.openPage(getContext(),info);

    }
}
