/*
 * Binds a PhoneMsResult.GoodInfo to a row built from item_phone_ms_run, showing its image, name,
 * promotion and regular prices and remaining stock. Tapping the button opens ProductDescActvity
 * with the product's product_id. findAllViews caches the child views and sets the button label,
 * and init fills those views with one entity's data, so init must run after findAllViews. The
 * entity travels from init to onClick as the tag of the button's inner view.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.http.resultmodel.PhoneMsResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.activity.ProductDescActvity;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.ui.yhview.list.PhoneMsRunListView;

public class ItemViewPhoneMsRun extends BaseItemView<PhoneMsResult.GoodInfo> implements
	View.OnClickListener
{
	private TextView mMsPrice;
	private TextView mScPrice;
	private ImageView mImage;
	private TextView mTitle;
	private YhButton mBtn;
	private ProgressBar mPdCountProbar;
	private TextView mPdCountText;

	public ItemViewPhoneMsRun(Context context, LinearLayout baseLinearLayout,
			ReflectItemAdapter baseAdapter)
	{
		super(context, baseLinearLayout, baseAdapter);
	}

	@Override
	public void loadImages()
	{

	}

	@Override
	public void findAllViews()
	{
		// The parent layout must be a PhoneMsRunListView, or this cast throws ClassCastException.
		// Its running flag is read once here, so the button label reflects that flag at view
		// lookup, not at each later bind.
		boolean isRunning = ((PhoneMsRunListView)
				getmBaseLinearLayout()).getIsRunning();
		mScPrice = (TextView) findViewById(R.id.item_ms_sc_price);
		mMsPrice = (TextView) findViewById(R.id.item_ms_ms_price);
		mImage = (ImageView) findViewById(R.id.item_pd_image);
		mTitle = (TextView) findViewById(R.id.item_ms_title);
		mBtn = (YhButton) findViewById(R.id.item_ms_btn);
		mPdCountProbar = (ProgressBar) findViewById(R.id.pb_pd_count);
		mPdCountText = (TextView) findViewById(R.id.tv_pd_count);
		if (isRunning)
		{
			// The running state picks one of two fixed labels, and init does not change the label
			// afterwards.
			mBtn.setBtnText("马上抢");
		}
		else
		{
			mBtn.setBtnText("即将开抢");
		}
	}

	@Override
	public int getItemLayoutRes()
	{
		return R.layout.item_phone_ms_run;
	}

	@Override
	public void init(PhoneMsResult.GoodInfo entity)
	{
		
		ImageUtils.loadNetworkImage(entity.image_default_m, mImage);
		mTitle.setText(entity.name);
		PriceFormatter.setYuanText(mMsPrice, entity.promotion_price);
		PriceFormatter.setYuanText(mScPrice, entity.price);
		mBtn.getButton().setTag(entity);
		mBtn.setOnBtnClickListener(this);
		// The stock count sits between a fixed prefix and suffix, so a store of 5 puts the number
		// 5 inside that text.
		mPdCountText.setText("仅剩"+entity.store+"件");
	}

	@Override
	public void onClick(View v)
	{
		// The entity comes from the tag set in init, so the view passed here must be the button's
		// inner view.
		PhoneMsResult.GoodInfo entity = (PhoneMsResult.GoodInfo) v.getTag();
		Intent intent = new Intent(getContext(), ProductDescActvity.class);
		intent.putExtra("product_id", entity.product_id);
		getContext().startActivity(intent);
	}

}
