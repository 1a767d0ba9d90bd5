package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.PdDescResult;
import com.brimero.brimero.util.PriceFormatter;

/**
 * 商品详情价格
 */
public class PddescPriceView extends LinearLayout {
	private TextView priceTitle;
	private TextView price;
	private TextView marketPrice;

	public PddescPriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_pddesc_price, this);
		priceTitle = (TextView) findViewById(R.id.price1_title_id);
		price = (TextView) findViewById(R.id.price_id);
		marketPrice = (TextView) findViewById(R.id.shichang_price_id);
	}

	/**
	 * Shows the price the page sells at, picked as ProductDescActvity picks it: wap_price over
	 * price, and activity_price under its pricelabel when both are present. The market price is
	 * struck through.
	 */
	public void setData(PdDescResult.PdDescInfo info) {
		String sellPrice = info.wap_price != null ? info.wap_price : info.price;
		if (info.pricelabel != null && info.activity_price != null) {
			priceTitle.setText(info.pricelabel);
			sellPrice = info.activity_price;
		} else {
			priceTitle.setText(getResources().getString(R.string.brimero_price));
		}
		PriceFormatter.setYuanText(price, sellPrice);
		marketPrice.setText(getResources().getString(R.string.shichang_price)
				+ PriceFormatter.formatYuan(info.mktprice));
		marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}
}
