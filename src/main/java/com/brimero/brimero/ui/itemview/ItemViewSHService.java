/*
 * Shows one after-sales order from item_shouhou_service: the order id, total amount, item count
 * and a status text, with the order's products listed in a nested ShouShouListView2. init first
 * clears the nested list's adapter, then copies the order's isport onto each item's return
 * request. It then adds the items and refreshes the list, and finally maps order_status to a
 * string resource. init writes to views cached by findAllViews, so findAllViews must run first.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.http.resultmodel.ServiceListResult.OrderObject;
import com.brimero.brimero.http.resultmodel.ServiceListResult.ServciceInfo;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.yhview.list.ShouShouListView2;

public class ItemViewSHService extends BaseItemView<ServciceInfo> {
	private TextView mOrderNo;
	private TextView mStatus;
	private TextView mAllCount;
	private TextView mPrice;
	private TextView mPdDesc;
	private ShouShouListView2 mShouhouListView;

	public ItemViewSHService(Context context, LinearLayout baseLinearLayout,
			ReflectItemAdapter baseAdapter)
	{
		super(context, baseLinearLayout, baseAdapter);
	}

	@Override
	public void loadImages() {
	}

	@Override
	public void findAllViews() {
		mShouhouListView = (ShouShouListView2) findViewById(R.id.shouhou_listview);
		mOrderNo = (TextView) findViewById(R.id.shpu_orderno);
		mStatus = (TextView) findViewById(R.id.shpu_status);
		mPdDesc = (TextView) findViewById(R.id.shangpinxiangqing__item_desc);
		mAllCount = (TextView) findViewById(R.id.shpu_all_count);
		mPrice = (TextView) findViewById(R.id.shpu_price);
	}

	@Override
	public int getItemLayoutRes() {
		return R.layout.item_shouhou_service;
	}

	@Override
	public void init(ServciceInfo entity) {
		mOrderNo.setText(entity.order_id);
		PriceFormatter.setYuanText(mPrice, entity.total_amount);
		mAllCount.setText(entity.itemnum);
		// Clearing first stops a previous order's items from staying in the nested list when this
		// row is bound to another order.
		mShouhouListView.getAdapter().clear();
		// The order-level isport is pushed onto each item's return request before the items are
		// added; ItemViewSHProduct uses it to label status 6. goods_items must not be null.
		for (OrderObject o : entity.goods_items)
		{
			if (o.return_product != null)
			{
				o.return_product.isport = entity.isport;
			}
		}
		// The same OrderObject instances that were just given isport are added, so the nested rows
		// see the copied value.
		mShouhouListView.getAdapter().addAll(entity.goods_items);
		// The list is refreshed once, after all items are added, rather than once per item.
		mShouhouListView.refreshAdapter();
		// An order_status other than 2, 3 or 4 shows no status text.
		switch (entity.order_status)
		{
		case 2:
			mStatus.setText(getResources().getString(R.string.shouhou_status_0));
			break;
		case 3:
			mStatus.setText(getResources().getString(R.string.shouhou_status_1));
			break;
		case 4:
			mStatus.setText(getResources().getString(R.string.shouhou_status_111));
			break;
		default:
			mStatus.setText("");
			break;
		}
	}

}
