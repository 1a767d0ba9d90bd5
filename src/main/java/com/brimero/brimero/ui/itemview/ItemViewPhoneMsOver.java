/*
 * Binds a PhoneMsResult.GoodInfo to a row built from item_phone_ms_over. The row shows the
 * entity's image, name, promotion price and regular price, and tapping the row's button opens
 * ProductDescActvity for that product. findAllViews caches the child views that init then fills,
 * so init only works after findAllViews has run. init stores the entity as the tag of the button's
 * inner view, and onClick reads the entity back from that tag to build the intent.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.http.resultmodel.PhoneMsResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.activity.ProductDescActvity;
import com.brimero.brimero.ui.widget.YhButton;

public class ItemViewPhoneMsOver extends BaseItemView<PhoneMsResult.GoodInfo> implements View.OnClickListener {
	private TextView mMsPrice;
	private TextView mScPrice;
	private ImageView mImage;
	private TextView mTitle;
	private YhButton mBtn;

	public ItemViewPhoneMsOver(Context context, LinearLayout baseLinearLayout, ReflectItemAdapter baseAdapter) {
		super(context, baseLinearLayout, baseAdapter);
	}

	@Override
	public void loadImages() {
	}

	@Override
	public void findAllViews() {
		mScPrice = (TextView)findViewById(R.id.item_ms_sc_price);
		mMsPrice = (TextView)findViewById(R.id.item_ms_ms_price);
		mImage = (ImageView)findViewById(R.id.item_pd_image);
		mTitle = (TextView)findViewById(R.id.item_ms_title);
		mBtn = (YhButton)findViewById(R.id.item_ms_btn);
	}

	@Override
	public int getItemLayoutRes() {
		return R.layout.item_phone_ms_over;
	}

	@Override
	public void init(PhoneMsResult.GoodInfo entity) {
		ImageUtils.loadNetworkImage(entity.image_default_m, mImage);
		mTitle.setText(entity.name);
		PriceFormatter.setYuanText(mMsPrice, entity.promotion_price);
		PriceFormatter.setYuanText(mScPrice, entity.price);
		// The tag is the only link from a click back to its entity. Each bind replaces it, so a
		// click uses the entity bound last.
		mBtn.getButton().setTag(entity);
		mBtn.setOnBtnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// This relies on the clicked view passed in being the inner button returned by
		// getButton(), since only that view carries the tag.
		PhoneMsResult.GoodInfo entity = (PhoneMsResult.GoodInfo)v.getTag();
		Intent intent = new Intent(getContext(), ProductDescActvity.class);
		intent.putExtra("product_id", entity.product_id);
		getContext().startActivity(intent);
	}
	
}
