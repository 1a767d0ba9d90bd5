/*
 * Order detail screen: onCreate posts the "order_id" extra to the order detail endpoint.
 * bindDetail fills the address, status buttons, price breakdown, creation time and product list
 * from a DdDetailInfo. The stored order status decides what the left and right buttons do in
 * onClick: cancel, review, logistics, after-sale, delete or pay. Cancel and delete confirmations
 * use dialogs created on first use, and cancelOrder and deleteOrder post requests whose callbacks
 * receive the order id.
 */
package com.brimero.brimero.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.util.StringUtils;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.DdDetailResult;
import com.brimero.brimero.http.resultmodel.OrderListResult;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.ItemMenu;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.ui.yhview.DdStatusView;
import com.brimero.brimero.ui.yhview.LocationView;
import com.brimero.brimero.ui.yhview.list.DdProdutsView;
import com.brimero.brimero.ui.yhview.list.JieSuanView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DdDescActivity extends BaseActivity implements View.OnClickListener {

	private DdStatusView statusView;
	private DdProdutsView productsView;
	private JieSuanView settlementView;
	private YhButton leftButton;
	private YhButton rightButton;
	private TextView totalPriceText;
	private LocationView addressView;
	private TextView createTimeText;
	
	/**
	 * Last bound order detail, null until bindDetail runs; the buttons and buildGoodsJson read it.
	 */
	DdDetailResult.DdDetailInfo detail;
	/**
	 * Copy of detail.order_status that selects the button actions.
	 */
	private int orderStatus;
	/**
	 * Cancel and delete dialogs are built on first use and then reused.
	 */
	Dialog cancelDialog;
	private Dialog confirmDialog;
	
	@Override
	protected void initData() {
		setTitleText(getResources().getString(R.string.dd_desc_title));
	}
	
	public void onWlClick(View v) {
		Intent intent = new Intent(this, WlInfoActivity.class);
		intent.putExtra("order_id", getIntent().getStringExtra("order_id"));

		startActivity(intent);
	}
	
	public void onPayClick(View v) {
		
	}
	
	public void onCancleDdClick(View v) {
		
	}
	
	@Override
	protected void handleUpdate(int action, Intent intent) {
		super.handleUpdate(action, intent);
		// Action 18 carries an order id. If it matches this screen's order and details are loaded,
		// the status is set to 5 locally and the screen is rebound without a new request.
		if (action == 18) {
			String orderId = (String) UiUpdateSender.readUpdateData(intent);
			if (getIntent().getStringExtra("order_id").equals(orderId) && detail != null) {
				detail.order_status = 5;
				bindDetail(detail);
			}
		}
	}
	
	/**
	 * Stores the detail and refreshes each section from it; the status view configures both
	 * buttons from the status and order id.
	 */
	void bindDetail(DdDetailResult.DdDetailInfo detail) {
		
		this.detail = detail;
		
		addressView.showAddressInfo(detail.consignee.name, detail.consignee.mobile, detail.consignee.zip, detail.consignee.addr);
		
		//订单总状态
		orderStatus = detail.order_status;
		
		//总金额
		String amount = detail.total_amount;
		
		statusView.bindStatus(leftButton, rightButton, orderStatus, detail.order_id);
		
		//支付金额
		((ItemMenu) findViewById(R.id.itemMenu_amount)).setText("支付金额：￥" + StringUtils.formatPrice(amount));
		
		//金额明细
		settlementView.setData(new String[]{detail.cost_item, detail.cost_shipping, detail.total_customs_tax, detail.pmt_order , detail.total_amount});

		PriceFormatter.setYuanText(totalPriceText, detail.total_amount);
		
		//下单时间
		createTimeText.setText(detail.createtime);
		
		// The product list is replaced only when the detail has goods; a null or empty list leaves
		// the items already shown. Each goods item is copied into the Orderobject form the list
		// adapter takes.
		if (detail.goods_items != null && detail.goods_items.size() > 0) {
			ArrayList<OrderListResult.Orderobject> list = new ArrayList<OrderListResult.Orderobject>();
			for (int i = 0; i < detail.goods_items.size(); i++) {
				DdDetailResult.GoodItemInfo item = detail.goods_items.get(i);
				
				OrderListResult.Orderobject obj = new OrderListResult.Orderobject();
				obj.name = item.name;
				obj.quantity = item.quantity;
				obj.price = item.price;
				obj.thumbnail = item.thumbnail_pic;
				obj.udf_tax = item.udf_tax;
				list.add(obj);
			}
			
			productsView.getAdapter().clear();
			productsView.getAdapter().addAll(list);
			productsView.getAdapter().notifyDataSetChanged();
		}
	}
	
	@Override
	protected void findViews() {
		super.findViews();
		createTimeText = (TextView) findViewById(R.id.createTimeText);
		totalPriceText = (TextView) findViewById(R.id.total_price_text);
		settlementView = (JieSuanView) findViewById(R.id.desc_settlement_view);
		leftButton = (YhButton) findViewById(R.id.leftButton);
		rightButton = (YhButton) findViewById(R.id.rightButton);
		leftButton.getButton().setOnClickListener(this);
		rightButton.getButton().setOnClickListener(this);
		productsView = (DdProdutsView) findViewById(R.id.productsView);
		statusView = (DdStatusView) findViewById(R.id.statusView);
		addressView = (LocationView) findViewById(R.id.addressView);
		addressView.setIconGoVisivility(View.GONE);
	}
	
	
	
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		// Both buttons' inner views share the id btn, so the case only narrows to them and an
		// identity comparison picks left or right.
		case R.id.btn:
			if (v == leftButton.getButton()) {
				
				// Left button: status 1 cancels, 4 opens the review screen with the goods JSON,
				// and 3 opens logistics; other statuses do nothing.
				if (orderStatus == 1) {
					//取消订单
					if (cancelDialog == null) {
						// The OK view is rewired to the cancel-order listener right after
						// creation; this happens once, since the dialog is reused.
						cancelDialog = DialogUtils.showSelectDialog(this, null, new DdDescEmptyClickListener(this));
						
						TextView confirm = (TextView) cancelDialog.findViewById(R.id.ok);
						confirm.setOnClickListener(new DdDescCancelOrderClickListener(this));
					}
					cancelDialog.show();
					
				} else if (orderStatus == 4) {
					//跳转到评价界面
					Intent intent = new Intent(this, PingJiaActivity.class);
					intent.putExtra(PingJiaActivity.orderIdExtra, getIntent().getStringExtra("order_id"));
					intent.putExtra(PingJiaActivity.goodsJsonExtra, buildGoodsJson());

					startActivity(intent);
				} else if (orderStatus == 3) {
					//物流信息
					Intent intent = new Intent(this, WlInfoActivity.class);
					intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
					startActivity(intent);
				}
			} else if (v == rightButton.getButton()) {
				
				// Right button: statuses 2 to 4 open after-sale with the first goods item's bn, 6
				// asks to delete, and 1 opens payment with the order total.
				if (orderStatus == 2 || orderStatus == 3 || orderStatus == 4) {
					//申请售后
					Intent intent = new Intent(this, ApplyShouhouActivity.class);
					intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
					intent.putExtra("bn", detail.goods_items.get(0).bn);
					startActivity(intent);
					
				} else if (orderStatus == 6) {
					//删除订单
					if (confirmDialog == null) {
						confirmDialog = DialogUtils.showMessageDialog(this, new DdDescOrderClickListener(this), getString(R.string.delete_order_title));
					}
					
					confirmDialog.show();
				} else if (orderStatus == 1) {
					//去支付
					Intent intent = new Intent(this, SelectPayWayActivity.class);
					intent.putExtra(SelectPayWayActivity.extraOrderId, getIntent().getStringExtra("order_id"));
					intent.putExtra(SelectPayWayActivity.extraMoney, detail.total_amount);

					startActivity(intent);
				}
			}
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Posts the cancel request; reason_desc is added only when the reason is not the empty string.
	 */
	final void cancelOrder(String orderId, String reasonType, String reason) {
		
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		
		params.put("uuid", UserSession.getInstance(this).getUuid());
		params.put("order_id", orderId);
		params.put("reason_type", reasonType);
		
		if (!"".equals(reason)) {
	    	params.put("reason_desc", reason);
		}

		HttpRequestManager
			.getInstance(this)
			.post("https://www.shop.example/index.php/apprestful/order/docancel", 
					params, 
					new DdDescCancelOrderCallback(this, orderId));
	}
	
	/**
	 * 构建传给评价界面的商品列表JSON
	 * @return
	 * 
	 */
	private String buildGoodsJson() {

		// Builds one object per goods item with name, image, goods id and product id under
		// PingJiaActivity's key names; an item whose put throws is left out.
		JSONArray jsonArray = new JSONArray();
		
		for (DdDetailResult.GoodItemInfo item : detail.goods_items) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put(PingJiaActivity.goodsNameExtra, item.name);
				jsonObject.put(PingJiaActivity.imageUrlExtra, item.thumbnail_pic);
				jsonObject.put(PingJiaActivity.goodsIdExtra, item.goods_id);
				jsonObject.put(PingJiaActivity.productIdExtra, item.product_id);
				
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return jsonArray.toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_desc_layout);
		
		//获取到订单界面的订单ID
		String orderId = getIntent().getStringExtra("order_id");
		
		// The detail is requested once per creation, right after the layout is set.
		loadOrderDetail(orderId);
	}

	private void loadOrderDetail(String orderId) {
		
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		
		params.put("uuid", UserSession.getInstance(this).getUuid());
		params.put("order_id", orderId);
		
		HttpRequestManager.getInstance(this)
		.post("https://www.shop.example/index.php/apprestful/order/detail", params, new DdDescDetailCallback(this));
	}
	
	/**
	 * Posts the delete request; the callback is given the order id.
	 */
	final void deleteOrder(String orderId) {
		
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		
		params.put("uuid", UserSession.getInstance(this).getUuid());
		params.put("order_id", orderId);
		
		HttpRequestManager
		.getInstance(this)
		.post("https://www.shop.example/index.php/apprestful/order/dodelete", 
				params, 
				new DdDescDeleteOrderCallback(this, orderId));
	}
}
