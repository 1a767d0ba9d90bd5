/*
 * Checkout screen that builds its product list from the "pd_json" extra and then asks the server
 * for the real total. The "activity_from" extra picks the path: a match with ProductDescActvity
 * means a single quick-buy item, and a match with MainActivity means checked cart items. initData
 * shows a locally computed total first, then requests the server total and the default receiver.
 * Address, delivery method and coupon choices arrive through handleUpdate and are kept in addrId,
 * deliveryId and couponCode, which every total and order request sends. An order can be submitted
 * only once addrId is non-empty.
 */
package com.brimero.brimero.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.ClickCallback;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.LocationListResult;
import com.brimero.brimero.http.resultmodel.OrderListResult;
import com.brimero.brimero.http.resultmodel.PeiSongListResult;
import com.brimero.brimero.http.resultmodel.TotalPriceResult;
import com.brimero.brimero.http.resultmodel.UseCouponResult;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.ItemMenu;
import com.brimero.brimero.ui.yhview.LocationView;
import com.brimero.brimero.ui.yhview.list.DdProdutsView;
import com.brimero.brimero.ui.yhview.list.JieSuanView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算界面
 * 可以从商品描述界面（单个商品）或购物车界面（选中的多个商品）进入
 * 
 * 通过商品描述界面进入时：
 * 	根据商品描述界面传入的intent中的数据：
 * 	1. 获取商品和数量
 *  2. 将商品金额显示在结算界面的界面上
 *  3. 显示默认地址
 *  4. 显示总价
 */
public class DdConternActivity extends BaseActivity {
	
	/**
	 * Shows the formatted grand total; it is written from the local sum at start and from coupon
	 * pricing in handleUpdate.
	 */
	TextView totalPriceText;
	
	/**
	 * Breakdown view fed a five-entry array: item cost, freight, tax, discount and total, in the
	 * order handleUpdate uses for coupon pricing.
	 */
	JieSuanView settlementView;
	
	ItemMenu deliveryMenu;
	
	/**
	 * Receiver display, filled when a LocationInfo arrives in handleUpdate.
	 */
	LocationView addressView;
	
	private ItemMenu couponMenu;
	
	private DdProdutsView productsView;
	
	/**
	 * 快速购买时，使用这个字段
	 */
	private OrderListResult.Orderobject orderItem;
	/**
	 * Cart items parsed from "pd_json" when entered from MainActivity; it stays null on the
	 * quick-buy path.
	 */
	private ArrayList<OrderListResult.Orderobject> orderItems;
	/**
	 * Latest known total as a string, from the local sum or from a coupon result.
	 */
	String totalAmount;
	PeiSongListResult.PeiSongInfo deliveryInfo;
	TotalPriceResult totalPriceResult;//总金额明细实体类
	/**
	 * Back-confirmation dialog, created on the first back press and reused afterwards.
	 */
	private Dialog backDialog;
	
	/**
	 * Sent as an empty string in total and order requests until a coupon result sets it.
	 */
	private String couponCode = "";
	/**
	 * Selected receiver address id. While it is empty, ordering and the delivery and coupon
	 * screens are refused with a toast.
	 */
	String addrId = "";
	/**
	 * Set from the dt_id of a delivery selection in handleUpdate.
	 */
	private String deliveryId = "";//配送方式ID
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_conten_layout);
	}
	
	/**
	 * Fills the list and a provisional total from the intent before any network reply arrives. An
	 * unrecognised "activity_from" leaves the list empty and requests no total, but the default
	 * receiver is still loaded.
	 */
	@Override
	protected void initData() {
		//设置主标题
		setTitleText(getResources().getString(R.string.commit_order));
	
		//获取到该界面被调用的原因
		String fromActivity = getIntent().getStringExtra("activity_from");
		
		//如果是在商品描述界面触发的快速购买
		if (ProductDescActvity.class.getName().equals(fromActivity)) {
			//获取到商品
			orderItem = parseProductItem();
			
			//显示在界面上
			productsView.getAdapter().add(orderItem);
			productsView.getAdapter().notifyDataSetChanged();
			
			//显示价格
			totalAmount = String.valueOf(Double.parseDouble(orderItem.price) * Integer.valueOf(orderItem.quantity));
			// Only item cost and total are known locally, so freight, tax and discount show as
			// zero. Example: price "12.5" with quantity "2" gives 25.0, stored as "25.0".
			settlementView.setData(new String[]{totalAmount, "0" , "0" , "0", totalAmount});
			PriceFormatter.setYuanText(totalPriceText, totalAmount);
			
			//请求总价
			loadProductTotal(false, getIntent().getStringExtra("goods_id"), getIntent().getStringExtra("product_id"), orderItem.quantity);
		} else if (MainActivity.class.getName().equals(fromActivity)) {
			//如果是通过购物车列表界面触发的
			
			//从购物车传递过来了多个商品，需要在这里显示出来
			orderItems = parseProductList();
			
			//显示到列表上
			productsView.getAdapter().addAll(orderItems);
			productsView.getAdapter().notifyDataSetChanged();
			//计算显示总价
			double total = 0;
			
			// Sums price times quantity over all cart items. For example, 10.0 x 2 plus 3.5 x 1
			// gives 23.5; an empty list gives "0.0".
			for (OrderListResult.Orderobject item : orderItems) {
				double priceItem = Double.parseDouble(item.price);
				total += priceItem * Integer.valueOf(item.quantity);
			}
			totalAmount = String.valueOf(total);
			settlementView.setData(new String[]{totalAmount, "0" , "0" , "0", totalAmount});
			PriceFormatter.setYuanText(totalPriceText, totalAmount);
			
			//请求总价
			loadCartTotal(false, getIntent().getStringExtra("goods_checked"));
		}
		
		//点击加载提示时，重新请求总价和默认地址
		getLoadProgressView().setTextOnClickListener(new View.OnClickListener() {
			// Tapping the load-progress text retries both requests initData made, using
			// refreshTotal so the same source branch is chosen.
			@Override
			public void onClick(View v) {
				refreshTotal(false);
				
				//重新加载默认地址
				loadDefaultReceiver();
			}
		});
		
		//加载默认地址
		loadDefaultReceiver();
	}

	/**
	 * Re-requests the server total for whichever source the intent names and passes the flag
	 * unchanged to the total callback. It is used by the retry click and after an address or
	 * delivery change.
	 */
	void refreshTotal(boolean hasWhiteDelay) {
		String fromActivity = getIntent().getStringExtra("activity_from");
		
		//如果是在商品描述界面触发的快速购买
		if (ProductDescActvity.class.getName().equals(fromActivity)) {
			loadProductTotal(hasWhiteDelay, getIntent().getStringExtra("goods_id"), 
					getIntent().getStringExtra("product_id"), 
					orderItem.quantity);
		} else if (MainActivity.class.getName().equals(fromActivity)) {
			//如果是通过购物车列表界面触发的
			loadCartTotal(hasWhiteDelay, getIntent().getStringExtra("goods_checked"));
		}
	}
	
	/**
	 * 从商品描述的意图中解析出购买的商品
	 * 
	 * @return
	 */
	private OrderListResult.Orderobject parseProductItem () {
		// Reads one product object with required name, quantity and price strings; image_url and
		// udf_tax are copied only when present.
		String json = getIntent().getStringExtra("pd_json");
		OrderListResult.Orderobject orderitem = new OrderListResult.Orderobject();
		try {
			JSONObject item = new JSONObject(json);

			orderitem.name = item.getString("name");
			orderitem.quantity = item.getString("quantity");
			orderitem.price = item.getString("price");
			
			if (item.has("image_url")) {
				orderitem.thumbnail = item.getString("image_url");
			}
			
			//udf_tax
			if (item.has("udf_tax")) {
				orderitem.udf_tax = item.getString("udf_tax");
			}
		} catch (JSONException e) {
			// A parse failure is only logged, and the item is still returned with whichever fields
			// were set before the failing key.
			e.printStackTrace();
		}
		
		return orderitem;
	}
	
	/**
	 * 从商品列表上解析出界面上要显示的数据列表
	 * @return
	 */
	private ArrayList<OrderListResult.Orderobject> parseProductList () {
		// Same field mapping as parseProductItem, applied to each element of the "list" array.
		String json = getIntent().getStringExtra("pd_json");
		
		ArrayList<OrderListResult.Orderobject> orderArrayList = new ArrayList<OrderListResult.Orderobject>();
		try {
			JSONObject response = new JSONObject(json);
			JSONArray array = response.getJSONArray("list");
			
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				OrderListResult.Orderobject orderitem = new OrderListResult.Orderobject();
				
				orderitem.name = item.getString("name");
				orderitem.quantity = item.getString("quantity");
				orderitem.price = item.getString("price");
				
				if (item.has("image_url")) {
					orderitem.thumbnail = item.getString("image_url");
				}
				
				//udf_tax
				if (item.has("udf_tax")) {
					orderitem.udf_tax = item.getString("udf_tax");
				}
				
				orderArrayList.add(orderitem);
			}
		} catch (JSONException e) {
			// On a JSON error, the items parsed before the failure are kept and returned.
			e.printStackTrace();
		}
		
		return orderArrayList;
	}
	
	/**
	 * 快速购买时，将选中的地址ID和商品信息提交给服务器生成订单
	 * 
	 * @param goodsId
	 * @param productId
	 * @param addressId
	 */
	private void createOrder(String goodsId, String productId, String addressId) {
		// LinkedHashMap keeps the parameters in insertion order.
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		
		params.put("uuid", UserSession.getInstance(this).getUuid());//用户登陆uuid
		params.put("host", UserSession.getInstance(this).getStore());//站点
		params.put("goods_id", goodsId);//商品id
		params.put("product_id", productId);//产品Id
		params.put("addr_id", addressId);//地址ID
		// The quantity comes from orderItem, so this path relies on the quick-buy item parsed in
		// initData.
		params.put("num", orderItem.quantity);//购买数量
		params.put("delivery_id", deliveryId);//配送方式ID
		params.put("coupon", couponCode);//优惠券码
		
		HttpRequestManager
			.getInstance(this)
			.post("https://www.shop.example/index.php/apprestful/order/create", 
					params, 
					new DdConternCreateOrderCallback(this));
	}
	
	/**
	 * 请求单个商品的总价
	 * 
	 * @param hasWhiteDelay
	 * @param goodsId
	 * @param productId
	 * @param num
	 */
	private void loadProductTotal(boolean hasWhiteDelay,
			String goodsId, String productId, String num) {

		// The server prices goods, product and quantity together with the current coupon, delivery
		// and address, so each change to those needs a new request.
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		
		params.put("uuid", UserSession.getInstance(this).getUuid());//用户登陆uuid
		params.put("goods_id", goodsId);//商品id
		params.put("product_id", productId);//产品id
		params.put("coupon", couponCode);//优惠券码
		params.put("num", num);//购买数量
		params.put("delivery_id", deliveryId);//配送方式ID
		params.put("addr_id", addrId);
		
		
		HttpRequestManager
			.getInstance(this)
			.post("https://www.shop.example/index.php/apprestful/cart/total_price", 
					params, 
					new DdConternTotalPriceRefreshCallback(this, hasWhiteDelay));
	}

	/**
	 * 请求购物车中选中商品的总价
	 * 
	 * @param hasWhiteDelay
	 * @param goodsChecked 选中的商品ID
	 */
	private void loadCartTotal(boolean hasWhiteDelay, String goodsChecked) {

		// The cart total sends the checked-item identifiers from "goods_checked" in place of goods
		// and product ids.
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		
		params.put("uuid", UserSession.getInstance(this).getUuid());//用户登陆uuid
		params.put("obj_ident_checked", goodsChecked);//选择结算框id值
		params.put("coupon", couponCode);//优惠券码
		params.put("delivery_id", deliveryId);//配送方式ID
		params.put("addr_id", addrId);
		
		HttpRequestManager
			.getInstance(this)
			.post("https://www.shop.example/index.php/apprestful/cart/totalcart", 
					params, 
					new DdConternTotalPriceCallback(this, hasWhiteDelay));
	}

	/**
	 * Requests the user's default receiver; it is called at start and on retry.
	 */
	private void loadDefaultReceiver() {

		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		
		params.put("uuid", UserSession.getInstance(this).getUuid());//用户登陆uuid
		
		HttpRequestManager
			.getInstance(this)
			.post("https://www.shop.example/index.php/apprestful/user/get_default_receiver", 
					params, 
					new DdConternDefaultAddressCallback(this));
	}
	
	@Override
	protected void handleUpdate(int action, Intent intent) {
		super.handleUpdate(action, intent);
		
		// Action 3 carries a LocationInfo.
		if (action == 3) {
			LocationListResult.LocationInfo info = (LocationListResult.LocationInfo) UiUpdateSender.readUpdateData(intent);
			
			// Only a different address id updates the view and re-requests the total, so choosing
			// the same address again sends nothing.
			if (!addrId.equals(info.addr_id)) {
				addrId = info.addr_id;
				
				//显示到地址显示区域
				addressView.setAddressInfo(addrId, info.name, info.mobile, info.zip, info.province + info.city + info.area + info.addr);

				refreshTotal(true);
			}
			
		} else if (action == 8) {
			// Action 8 carries coupon pricing that is already computed. The breakdown and total
			// are replaced directly with no total request, and the coupon code is kept for later
			// requests.
			UseCouponResult.PriceInfo info = (UseCouponResult.PriceInfo) UiUpdateSender.readUpdateData(intent);
			
			couponCode = info.coupon_code;
			
			couponMenu.setRightText(info.coupon_desc);
			totalAmount = info.total_amount;
			settlementView.setData(new String[]{info.cost_item, info.cost_freight, info.cost_tax, info.discountPrice, info.total_amount});
			PriceFormatter.setYuanText(totalPriceText, info.total_amount);
		} else if (action == 22) {
			// Action 22 carries the chosen delivery method; its dt_id goes into later requests,
			// and the total is re-requested with it.
			deliveryInfo = (PeiSongListResult.PeiSongInfo) UiUpdateSender.readUpdateData(intent);
			deliveryId = deliveryInfo.dt_id;
			//使用配送方式后，总价发生变化
			refreshTotal(true);
		}
	}
	
	@Override
	protected void findViews() {
		super.findViews();
		totalPriceText = (TextView) findViewById(R.id.total_price_text);
		settlementView = (JieSuanView) findViewById(R.id.settlement_view);
		couponMenu = (ItemMenu) findViewById(R.id.couponMenu);
		deliveryMenu = (ItemMenu) findViewById(R.id.deliveryMenu);
		productsView = (DdProdutsView) findViewById(R.id.productsView);
		
		addressView = (LocationView) findViewById(R.id.addressView);
	}

	@Override
	public void onBackPressed() {
		
		if (backDialog == null) {
			backDialog = DialogUtils.showMessageDialog(this, new ClickCallback() {

				@Override
				public void onClick(View v) {
					// Only the dialog's confirm path calls the superclass handler, which performs
					// the normal back navigation.
					DdConternActivity.super.onBackPressed();
				}
			}, getString(R.string.exit_cart_conten));
		}
		
		backDialog.show();
	}
	//提交订单的处理
	public void onCommitDingdanClick(View view) {

		// Quick buy posts the goods and product ids with the item quantity. The cart path posts
		// the "goods_json" extra, which differs from the "goods_checked" extra used for totals. An
		// unknown source does nothing.
		if (addrId != null && !addrId.equals("")) {
			String fromActivity = getIntent().getStringExtra("activity_from");
			//如果是在商品描述界面触发的快速购买
			if (ProductDescActvity.class.getName().equals(fromActivity)) {
				String productId = getIntent().getStringExtra("product_id");
				createOrder(getIntent().getStringExtra("goods_id"), 
						productId,
						addrId);
			} else if (MainActivity.class.getName().equals(fromActivity)) {
				createNowOrder(getIntent().getStringExtra("goods_json"), addrId);
			}
		} else {
			DialogUtils.showToast(this, getString(R.string.choose_receive_address));
		}
	}
	
	/**
	 * 将购物车中选中的商品和地址ID提交给服务器生成订单
	 * 
	 * @param goodsJson
	 * @param addressId
	 */
	private void createNowOrder(String goodsJson, String addressId) {
		

		// Sends the goods JSON exactly as given in the intent, along with the same user, store,
		// address, delivery and coupon fields as createOrder.
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		
		params.put("uuid", UserSession.getInstance(this).getUuid());//用户登陆uuid
		params.put("host", UserSession.getInstance(this).getStore());//站点
		params.put("goods_json", goodsJson);//购买的商品项
		params.put("addr_id", addressId);//地址ID
		params.put("delivery_id", deliveryId);//配送方式ID
		params.put("coupon", couponCode);//优惠券码
		
		HttpRequestManager
			.getInstance(this)
			.post("https://www.shop.example/index.php/apprestful/order/createnow", 
					params, 
					new DdConternCreateOrderLogCallback(this));
	}
	public void onLocationClick(View view){
		Intent intent = new Intent(this, LocationManageActivity.class);
		// Tells the address screen which screen opened it and which address is currently selected.
		intent.putExtra("activity_from", this.getClass().getName());
		intent.putExtra("addr_id", addrId);
		startActivity(intent);
	}
	public void onPeiSongWayonClick(View view){
		// Delivery choice is offered only once an address id is set.
		if (addrId != null && !addrId.equals("")) {
			Intent intent = new Intent(this, PeiSongWaySelectActivity.class);
			intent.putExtra("addr_id", addrId);
			startActivity(intent);
		} else {
			DialogUtils.showToast(this, getString(R.string.choose_receive_address));
		}
	}
	//优惠券界面
	public void onYouhuiquanClick(View view) {

		if (addrId != null && !addrId.equals("")) {
			//如果当前有选择的地址了，那么就跳转
			Intent intent = new Intent(this, MyConponsActivity.class);
			// Passes the address as "area_id", the delivery id and the current source's purchase
			// details; with an unknown source, nothing is started.
			intent.putExtra("user_coupon_able", true);
			
			String fromActivity = getIntent().getStringExtra("activity_from");
			
			intent.putExtra("area_id", addrId);
			
			intent.putExtra("dt_id", deliveryId);
			
			intent.putExtra("activity_from", fromActivity);
			
			//如果是在商品描述界面触发的快速购买
			if (ProductDescActvity.class.getName().equals(fromActivity)) {
				String productId = getIntent().getStringExtra("product_id");
				
				intent.putExtra("goods_id", getIntent().getStringExtra("goods_id"));
				intent.putExtra("product_id", productId);
				intent.putExtra("pd_num", orderItem.quantity);
				
				startActivity(intent);
			} else if (MainActivity.class.getName().equals(fromActivity)) {
				//如果是通过购物车列表界面触发的
				intent.putExtra("goods_checked", getIntent().getStringExtra("goods_checked"));
				
				startActivity(intent);
			}
		} else {
			DialogUtils.showToast(this, getString(R.string.choose_receive_address));
		}
	}
}
