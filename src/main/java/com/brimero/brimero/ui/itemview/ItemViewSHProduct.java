/*
 * Shows one product of an after-sales order from item_shouhou, with a button whose label,
 * background and clickability follow the product's return request. init binds the product fields,
 * passes the button state to setBtnStatus, then sets the padding. onClick repeats setBtnStatus's
 * branching on the entity kept in the button's tag and starts the matching activity. With no
 * return request the choice rests on sendnum; with a request it rests on the numeric status.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.http.resultmodel.ServiceListResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.activity.ApplyShouhouActivity;
import com.brimero.brimero.ui.activity.TuikuanDescActivity;

public class ItemViewSHProduct extends BaseItemView<ServiceListResult.OrderObject> implements View.OnClickListener {
	private TextView mName;
	private ImageView mImage;
	private TextView mPrice;
	private TextView mCount;
	private TextView mBtn;

	public ItemViewSHProduct(Context context, LinearLayout baseLinearLayout,
			ReflectItemAdapter baseAdapter)
	{
		super(context, baseLinearLayout, baseAdapter);
	}

	@Override
	public void loadImages() {
	}

	@Override
	public void findAllViews() {
		mName = (TextView) findViewById(R.id.sh_pd_name);
		mImage = (ImageView) findViewById(R.id.item_pd_image);
		mPrice = (TextView) findViewById(R.id.sh_pd_price);
		mCount = (TextView) findViewById(R.id.shpu_count);
		mBtn = (TextView) findViewById(R.id.item_ms_btn);
	}

	@Override
	public int getItemLayoutRes() {
		return R.layout.item_shouhou;
	}

	@Override
	public void init(ServiceListResult.OrderObject entity) {

		PriceFormatter.setYuanText(mPrice, entity.product.price);
		mCount.setText("×" + entity.product.quantity);
		mBtn.setTag(entity);
		// setOnClickListener also makes the view clickable. setBtnStatus must therefore run after
		// this line, or statuses that disable the button would not take effect.
		mBtn.setOnClickListener(this);
		mName.setText(entity.product.name);
		ImageUtils.loadNetworkImage(entity.product.image_url, mImage);
		setBtnStatus(entity);
		// Padding is set after setBtnStatus because setBackgroundResource there replaces the
		// padding with the drawable's own. The values 8 and 5 are in dp, so at density 1.5 this
		// gives 12 px horizontally and 7 px vertically, after the int cast truncates 7.5.
		int horizontalPadding = (int) (getResources().getDisplayMetrics().density * 8);
		int verticalPadding = (int) (getResources().getDisplayMetrics().density * 5);
		mBtn.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
	}

	private void setBtnStatus(ServiceListResult.OrderObject order) {
		// With no return request the button stays active. A sendnum of 0 picks the refund-only
		// label, and any other sendnum picks the return-and-refund label.
		if (order.return_product == null)
		{
			setTextClickable(mBtn, true);
			if (order.product.sendnum == 0)
			{
				mBtn.setText("仅退款");
			}
			else
			{
				ViewGroup.LayoutParams p = mBtn.getLayoutParams();
				mBtn.setLayoutParams(p);
				mBtn.setText("退款/退货");
			}
		}
		else
		{
			// status must be a numeric string, or parseInt throws NumberFormatException. Values
			// outside 2 to 7 leave the button's text, background and clickability as an earlier
			// bind set them.
			switch (Integer.parseInt(order.return_product.status))
			{
			case 2:
				setTextClickable(mBtn, false);
				mBtn.setText("审核中");
				break;
			case 3:
				setTextClickable(mBtn, true);
				mBtn.setText("审核通过请填写快递单号");
				break;
			case 4:
				setTextClickable(mBtn, false);
				mBtn.setText("寄件退回中");
				break;

			case 5:
				setTextClickable(mBtn, false);
				mBtn.setText("退款中");
				break;
			case 6:
				setTextClickable(mBtn, false);
				// isport is copied here from the order by ItemViewSHService. A value of 0 picks
				// the full-refund label, and any other value picks the partial-refund label.
				if (order.return_product.isport == 0)
				{
					mBtn.setText("已退款");
				}
				else
				{
					mBtn.setText("部分退款");
				}
				break;
			case 7:
				setTextClickable(mBtn, true);
				mBtn.setText("被拒绝，再次申请");
				break;
			default:
				break;
			}
		}
	}

	private void setTextClickable(TextView mTextView, boolean clickable) {
		mTextView.setBackgroundResource(clickable ? R.drawable.ms_bg
				: R.drawable.ms_bg2);
		mTextView.setClickable(clickable);
	}

	@Override
	public void onClick(View v) {
		ServiceListResult.OrderObject entity = (ServiceListResult.OrderObject) v
				.getTag();
		if (entity.return_product == null)
		{
			if (entity.product.sendnum == 0)
			{
				goToApplyActivity(entity, 0);
			}
			else
			{
				goToApplyActivity(entity, 1);
			}
		}
		else
		{
			// A non-clickable view gets no clicks, so of the statuses only 3 and 7 act. Status 3
			// opens TuikuanDescActivity with the return_id; status 7 reapplies with the same
			// refund-only or return-and-refund choice as a first request.
			switch (Integer.parseInt(entity.return_product.status))
			{
			case 3:
				Intent intent = new Intent(getContext(),
						TuikuanDescActivity.class);
				intent.putExtra("return_id", entity.return_product.return_id);
				getContext().startActivity(intent);
				break;
			case 6:
				if (entity.return_product.isport == 0)
				{
				}
				break;
			case 7:
				if (entity.product.sendnum == 0)
				{
					goToApplyActivity(entity, 0);
				}
				else
				{
					goToApplyActivity(entity, 1);
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * 申请售后
	 * @param entity
	 * @param statusCode 0，仅退款/ 1，退货退款
	 */
	private void goToApplyActivity(ServiceListResult.OrderObject entity, int statusCode) {
		// quantity must parse as an integer for the pd_count extra, or parseInt throws before the
		// activity starts.
		Intent intent = new Intent(getContext(), ApplyShouhouActivity.class);
		intent.putExtra("order_id", entity.product.order_id);
		intent.putExtra("pd_count", Integer.parseInt(entity.product.quantity));
		intent.putExtra("bn", entity.product.bn);
		intent.putExtra("type", statusCode);
		getContext().startActivity(intent);
	}
}
