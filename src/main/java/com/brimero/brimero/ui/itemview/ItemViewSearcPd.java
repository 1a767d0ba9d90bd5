/*
 * Fills a search-result row from item_search_pd with a SearchPdInfo's name, small image, price and
 * struck-through market price. findAllViews caches the four views that init writes, so it must run
 * first.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.http.resultmodel.SearchPdListReslut.SearchPdInfo;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewSearcPd extends BaseItemView<SearchPdInfo> {
	private ImageView mPdImage;
	private TextView mDesc;
	private TextView mPrice;
	private TextView mMarkPrice;

	public ItemViewSearcPd(Context context, LinearLayout baseLinearLayout,
			ReflectItemAdapter baseAdapter)
	{
		super(context, baseLinearLayout, baseAdapter);
	}

	@Override
	public void loadImages() {
	}

	@Override
	public void findAllViews() {
		mPdImage = (ImageView) findViewById(R.id.search_pd_image);
		mDesc = (TextView) findViewById(R.id.shangpinxiangqing__item_desc);
		mPrice = (TextView) findViewById(R.id.shangpinxiangqing__item_price);
		mMarkPrice = (TextView) findViewById(R.id.pd_market_price);
	}

	@Override
	public int getItemLayoutRes() {
		return R.layout.item_search_pd;
	}

	@Override
	public void init(SearchPdInfo entity) {
		mDesc.setText(entity.name);
		// price and mktprice both go through PriceFormatter.setYuanText, so the selling price and
		// the market price share one format.
		PriceFormatter.setYuanText(mPrice, entity.price);
		// The small image field, image_default_s, is the one loaded into search_pd_image.
		ImageUtils.loadNetworkImage(entity.image_default_s, mPdImage);
		PriceFormatter.setYuanText(mMarkPrice, entity.mktprice);
		// Strike-through is added to the paint's flags, on every bind because the row may be
		// recycled.
		mMarkPrice.getPaint().setFlags(mMarkPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

}
