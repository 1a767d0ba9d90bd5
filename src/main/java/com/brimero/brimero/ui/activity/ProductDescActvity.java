/*
 * Shows one product's detail page and sends the cart, favorite, buy-now and restock-notice
 * requests for it. onCreate posts a load request for the "product_id" intent extra, and fillInfo
 * fills the banner, price, attribute, comment, origin and tax views from a PdDescResult and
 * settles the price field. The fields result, price, buyDialog, counter and notifyPhoneEdit are
 * shared state. The click handlers read result.data. buildProductJson and onDlBuyClick read the
 * counter and phone box that onBuyNowClick creates, so those paths depend on onBuyNowClick having
 * run first.
 */
package com.brimero.brimero.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.AppUtils;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.LayoutHelper;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.util.StringUtils;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.PdDescResult;
import com.brimero.brimero.http.resultmodel.PdDescResult.Images;
import com.brimero.brimero.http.resultmodel.PdDescResult.Props;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.PdCounter;
import com.brimero.brimero.ui.widget.PdParamsSelectMenus;
import com.brimero.brimero.ui.widget.StarsView;
import com.brimero.brimero.ui.widget.UnreadPointView;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.ui.widget.autoscrollview.AutoScrollIndicatorView;
import com.brimero.brimero.ui.yhview.PddescGoodsAttrView;
import com.brimero.brimero.ui.yhview.PddescPriceView;
import com.brimero.brimero.ui.yhview.ProductDescView2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDescActvity extends BaseActivity implements View.OnClickListener {
	AutoScrollIndicatorView bannerIndicator;

	TextView favTextView;

	private ProductDescView2 descView;
	private UnreadPointView cartPointView;
	PdDescResult result;

	/**
	 * Chosen price as text. It stays empty until fillInfo runs, and keeps its last value when
	 * every candidate price is null. It feeds the order JSON and the dialog price label.
	 */
	private String price = "";

	/**
	 * Built lazily on the first buy-now click and then reused, so its views reflect the stock and
	 * price seen at that first click.
	 */
	Dialog buyDialog;

	EditText notifyPhoneEdit;

	/**
	 * Null until the buy dialog is built; onAddToCartClick falls back to a quantity of "1" in that
	 * case.
	 */
	PdCounter counter;

	/**
	 * Sizes the drawable to a square of the service-icon dimension and places it above the text.
	 * The bounds must be set first, because setCompoundDrawables draws with the drawable's
	 * existing bounds, unlike the WithIntrinsicBounds variant.
	 */
	void setTopDrawable(TextView view, int drawableId) {
		Drawable drawable = getResources()
				.getDrawable(drawableId);
		int size = getResources().getDimensionPixelSize(
				R.dimen.pd_desc_servic_icon_size);
		drawable.setBounds(0, 0, size, size);
		view.setCompoundDrawables(null, drawable, null, null);
	}

	/**
	 * Prices are read from result.data rather than the argument, so result must be assigned before
	 * this call. goods_attr and props are iterated without null checks, so both must be non-null;
	 * images may be null and then gives an empty banner list.
	 */
	void fillInfo(PdDescResult.PdDescInfo pdDescInfo) {
		ArrayList<String> imgPaths = new ArrayList<String>();
		if (pdDescInfo.images != null) {
			for (Images img : pdDescInfo.images) {
				imgPaths.add(img.image_url);
			}
		}
		bannerIndicator.setImages(imgPaths, ImageView.ScaleType.FIT_CENTER);

		// later prices take precedence: activity price over wap price over regular price
		if (result.data.price != null) {
			price = result.data.price;
		}

		if (result.data.wap_price != null) {
			price = result.data.wap_price;
		}

		// Example: price "99", wap_price "89" and activity_price "79" with a null pricelabel give
		// "89"; the activity price wins only when pricelabel is also non-null.
		if (result.data.pricelabel != null && result.data.activity_price != null) {
			price = result.data.activity_price;
		}

		// The cart badge reads the cached member info; handleUpdate refreshes it later on update
		// type 9.
		cartPointView.setUnreadCount(UserSession.getInstance(this)
				.getMemberManager().getMemberInfo().cart_count);

		if (pdDescInfo.is_fav) {
			setTopDrawable(favTextView, R.drawable.pd_fav_yes_icon);
		} else {
			setTopDrawable(favTextView, R.drawable.pd_fav_no_icon);
		}

		TextView top_fapiao = (TextView) findViewById(R.id.pd_desc_top_fapiao);
		TextView top_jingxuan = (TextView) findViewById(R.id.pd_desc_top_jingxuan);
		setTopDrawable(top_fapiao, R.drawable.pd_desc_fapiao);
		setTopDrawable(top_jingxuan, R.drawable.pd_desc_jingxuan);

		PddescPriceView priceView = (PddescPriceView) findViewById(R.id.pd_desc_price_view);
		priceView.setData(pdDescInfo);
		PddescGoodsAttrView goodsAttrView = (PddescGoodsAttrView) findViewById(R.id.pd_desc_goods_attr);
		View attrsLayout = findViewById(R.id.pd_des_goods_attrs_ll);
		// An empty attribute list hides both the attribute view and its surrounding layout, so the
		// two always change visibility together.
		if (pdDescInfo.goods_attr.size() == 0) {
			attrsLayout.setVisibility(View.GONE);
			goodsAttrView.setVisibility(View.GONE);
		} else {
			attrsLayout.setVisibility(View.VISIBLE);
			goodsAttrView.setVisibility(View.VISIBLE);
			goodsAttrView.setData(pdDescInfo);
		}

		TextView title = (TextView) findViewById(R.id.pd_desc_title);
		TextView brief = (TextView) findViewById(R.id.pd_desc_brief);
		ImageView country_image = (ImageView) findViewById(R.id.pd_country_img);
		TextView country = (TextView) findViewById(R.id.pd_country_name);
		TextView comment_info = (TextView) findViewById(R.id.pd_desc_comment_info);
		TextView good_rate = (TextView) findViewById(R.id.pd_desc_good_rate);

		View pingLunContainer = findViewById(R.id.pd_desc_pinglun_layout);

		TextView commentAuthorView = (TextView) findViewById(R.id.pd_desc_ping_name);
		TextView commentTextView = (TextView) findViewById(R.id.pd_desc_ping_comment);

		View more_pinglun = findViewById(R.id.pd_morepinglun);

		title.setText(pdDescInfo.title);

		if (pdDescInfo.brief == null || pdDescInfo.brief.equals("")) {
			brief.setVisibility(View.GONE);
		} else {
			brief.setVisibility(View.VISIBLE);
			brief.setText(pdDescInfo.brief);
		}

		brief.setText(pdDescInfo.brief);
		comment_info.setText("(" + pdDescInfo.total_point_nums + ")");
		good_rate.setText(pdDescInfo.goods_point_rate + "好评");

		// Any nonzero count shows the first comment, so comments must hold at least one entry
		// whenever total_point_nums is not zero.
		if (pdDescInfo.total_point_nums != 0) {
			StarsView perTipView = (StarsView) findViewById(R.id.pd_desc_pinglun_rate);
			pingLunContainer.setVisibility(View.VISIBLE);
			PdDescResult.Comment comment = pdDescInfo.comments.get(0);
			commentAuthorView.setText(comment.author);
			commentTextView.setText(comment.comment);
			perTipView.setCount(comment.goods_point);
		} else {
			pingLunContainer.setVisibility(View.GONE);
		}

		// The "more comments" link appears only with two or more comments, since a single one is
		// already shown in full above.
		if (pdDescInfo.total_point_nums > 1) {
			more_pinglun.setVisibility(View.VISIBLE);
		} else {
			more_pinglun.setVisibility(View.GONE);
		}

		if (pdDescInfo.country_name == null
				|| pdDescInfo.country_name.equals("")) {
			country.setVisibility(View.GONE);
		} else {
			country.setVisibility(View.VISIBLE);
			country.setText(pdDescInfo.country_name);
		}

		if (pdDescInfo.country_image == null
				|| pdDescInfo.country_image.equals("")) {
			country_image.setVisibility(View.GONE);
		} else {
			country_image.setVisibility(View.VISIBLE);
			ImageUtils.loadNetworkImage(pdDescInfo.country_image,
					country_image);
		}

		// Each property becomes "name：value" followed by a blank line; props a=1 and b=2 give
		// "a：1\n\nb：2\n\n", and an empty list gives an empty string.
		String propsStr = "";
		for (Props props : pdDescInfo.props) {
			propsStr += props.name + "：" + props.value + "\n\n";
		}
		descView.setData(result.data.intro, propsStr);

		TextView udf_tax_rate = (TextView) findViewById(R.id.pd_desc_udf_tax_rate);
		// A null udf_tax is shown as 0, giving "本商品适用税率为0%".
		udf_tax_rate.setText("本商品适用税率为"+ (pdDescInfo.udf_tax == null ?"0":pdDescInfo.udf_tax) +"%");

		TextView buy_notes = (TextView) findViewById(R.id.pd_desc_buy_notes);
		buy_notes.setVisibility(View.GONE);

	}

	/**
	 * Each request method builds an insertion-ordered parameter map, adds the session uuid where
	 * needed and posts it; the named callback object handles the reply.
	 */
	private void addToCart(String goodsid, String productId, String num) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("uuid", UserSession.getInstance(this).getUuid());
		params.put("goods_id", goodsid);
		params.put("product_id", productId);
		params.put("num", num);

		HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/cart/add",
				params, new AddToCartCallback(this));
	}

	private void requestStockNotify(String goodsid, String productId,
			String phone) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("uuid", UserSession.getInstance(this).getUuid());
		params.put("goods_id", goodsid);
		params.put("product_id", productId);
		params.put("phone", phone);

		HttpRequestManager.getInstance(this).post(
				"https://www.shop.example/index.php/apprestful/product/toNotify", params,
				new FeedbackSubmitCallback(this));
	}

	/**
	 * Called from onCreate with the intent's product id; the reply is handed to
	 * ProductDescLoadCallback.
	 */
	final void loadProduct(String productId) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("id", productId);
		params.put("uuid", UserSession.getInstance(this).getUuid());

		HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/product/index",
				params, new ProductDescLoadCallback(this));
	}

	private void addFavorite(String goodsid) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("uuid", UserSession.getInstance(this).getUuid());
		params.put("goods_id", goodsid);

		HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/add_favorite", params,
				new FavoriteAddCallback(this));
	}

	/**
	 * Builds the product's web page address from the "product_id" extra; a missing extra puts the
	 * text "null" inside the address.
	 */
	final String initGestureDetector() {
		return "http://www.shop.example/product-"
				+ getIntent().getStringExtra("product_id") + ".html";
	}

	private void removeFavorite(String goodsid) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("uuid", UserSession.getInstance(this).getUuid());
		params.put("goods_id", goodsid);

		HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/dodel_favorite", params,
				new FavoriteRemoveCallback(this, this));
	}

	/**
	 * Passes this class's name as the origin, plus both ids and the product JSON, to the order
	 * page.
	 */
	private void openOrderPage() {
		Intent intent = new Intent(this, DdConternActivity.class);
		intent.putExtra("activity_from", getClass().getName());
		intent.putExtra("product_id", getIntent().getStringExtra("product_id"));
		intent.putExtra("goods_id", result.data.goods_id);
		intent.putExtra("pd_json", buildProductJson());
		startActivity(intent);
	}

	/**
	 * Collects title, chosen quantity, price, first image and tax for the order page. If a
	 * JSONException is thrown, the keys already put are still returned.
	 */
	private String buildProductJson() {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("name", result.data.title);
			// counter is assigned only in onBuyNowClick.
			jsonObject.put("quantity", counter.getCount());
			jsonObject.put("price", price);
			if (result.data.images != null && result.data.images.size() > 0) {

				jsonObject.put("image_url", result.data.images.get(0).image_url);
			}
			jsonObject.put("udf_tax", result.data.udf_tax);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}

	@Override
	protected void initData() {
		setTitleText(getResources().getString(R.string.pd_desc_title));
		setSwipeEnabled(false);

		showLeftIcon(R.drawable.back_icon);

		setRightClickListener(new ProductShareClickListener(this));

		getLoadProgressView().setTextOnClickListener(
				new ProductReloadClickListener(this));
	}

	/**
	 * Type 9 refreshes the cart badge; type 23 goes straight to the order page.
	 */
	@Override
	protected void handleUpdate(int type, Intent data) {
		super.handleUpdate(type, data);
		// 更新购物车数量
		if (type == 9) {
			cartPointView.setUnreadCount(UserSession.getInstance(this)
					.getMemberManager().getMemberInfo().cart_count);
		} else if (type == 23) {
			openOrderPage();
		}
	}

	@Override
	protected void findViews() {
		super.findViews();

		favTextView = (TextView) findViewById(R.id.pd_desc_bottom_fav);
		cartPointView = (UnreadPointView) findViewById(R.id.pd_cart_point_view);
		cartPointView.setBg(R.drawable.pd_point_bg);

		getLoadProgressView().setFocusable(true);

		findViewById(R.id.pd_top_bangzhu_btn).setOnClickListener(this);
		findViewById(R.id.pd_top_youbaoservic_btn).setOnClickListener(this);
		findViewById(R.id.pd_top_wireless_btn).setOnClickListener(this);
		findViewById(R.id.pd_top_xdt_btn).setOnClickListener(this);

		descView = (ProductDescView2) findViewById(R.id.pd_desc_desc_desc_view);

		bannerIndicator = (AutoScrollIndicatorView) findViewById(R.id.pd_desc_indicator_view);
		LayoutHelper.setSizeByScreenPercent(this, bannerIndicator, 1, 0.7f);
	}

	public void onAddToCartClick(View view) {
		if (UserSession.getInstance(this).ensureLoggedIn(this)) {
			// The quantity comes from the dialog counter once it exists, otherwise one item.
			addToCart(result.data.goods_id,
					getIntent().getStringExtra("product_id"),
					counter == null ? "1" : counter.getCount());
		}
	}

	public void onBuyNowClick(View view) {
		// The first click builds and wires the dialog; later clicks only show the cached one.
		if (buyDialog == null) {
			buyDialog = DialogUtils.createBottomDialog(this,
					R.layout.pd_desc_buy_now_dialog_view,
					new Integer[0],
					new ProductEmptyClickListener(this),
					R.id.pd_buy_1_close_btn1);

			// Only the first image is used as the dialog icon; with no images the icon view is
			// left untouched.
			if (result.data.images != null && result.data.images.size() > 0) {
				ImageView pd_icon = (ImageView) buyDialog
						.findViewById(R.id.add_cart_pd_icon);

				ImageUtils.loadNetworkImage(result.data.images.get(0).image_url,
						pd_icon);
			}

			PriceFormatter.setYuanText(
					(TextView) buyDialog.findViewById(R.id.add_cart_pd_price),
					price);

			counter = (PdCounter) buyDialog
					.findViewById(R.id.pd_buy_dialog_pd_counter);

			PdParamsSelectMenus sizeSelectMenus = (PdParamsSelectMenus) buyDialog
					.findViewById(R.id.buy_action_pd_size);
			sizeSelectMenus.setTilte("鞋码：");
			sizeSelectMenus.addMenus(7, new String[] { "36", "37", "38", "39", "37",
					"38", "39", "37", "38", "39", "39" });

			PdParamsSelectMenus colorSelectMenus = (PdParamsSelectMenus) buyDialog
					.findViewById(R.id.buy_action_pd_size1);
			colorSelectMenus.setTilte("颜色分类：");
			colorSelectMenus.addMenus(6, new String[] { "绿色", "黄色", "紫色", "红色", "灰色", "白色",
					"粉色", "蓝色", "褐色" }, true);

			View hasStoreView = buyDialog
					.findViewById(R.id.add_cart_has_store_layout);
			YhButton btn = (YhButton) buyDialog.findViewById(R.id.buy_dialog_btn);
			TextView storeHint = (TextView) buyDialog
					.findViewById(R.id.add_cart_no_store_hint);
			notifyPhoneEdit = (EditText) buyDialog
					.findViewById(R.id.add_cart_notify_phone_edit);
			TextView tip = (TextView) buyDialog
					.findViewById(R.id.buy_dialog_tip);

			storeHint.setText("(库存" + result.data.store + ")");
			// Out of stock: the quantity is forced to 0 with no way to raise it, and the phone box
			// is shown. The button becomes a confirm, which onDlBuyClick turns into a
			// restock-notice request.
			if (result.data.store < 1) {
				counter.setEditextCount(0);
				counter.setAddBtnClickable(false);
				notifyPhoneEdit.setVisibility(View.VISIBLE);
				btn.setBtnText("确定");
				tip.setText("请填写您的手机号码，当有货时我们会及时通知您!");
			} else {
				notifyPhoneEdit.setVisibility(View.GONE);
			}

			// The listener gets the stock layout and the button so it can update them as the
			// quantity changes.
			counter.setOnConuntChangeListener(new ProductQuantityChangeListener(
					this, hasStoreView, btn));
		}

		buyDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pd_top_bangzhu_btn:
			AppUtils.openWebPage(this, 8,
					"http://www.shop.example/about/?type=4");
			break;
		case R.id.pd_top_youbaoservic_btn:
			AppUtils.openWebPage(this, 5,
					"http://www.shop.example/about/?type=2");
			break;
		case R.id.pd_top_wireless_btn:
			AppUtils.openWebPage(this, 4,
					"http://www.shop.example/about/?type=1");
			break;
		case R.id.pd_top_xdt_btn:
			AppUtils.openWebPage(this, 9,
					"http://www.shop.example/about/?type=3");
			break;
		}

	}

	public void onCollectClick(View view) {
		if (UserSession.getInstance(this).ensureLoggedIn(this)) {
			// is_fav from the loaded data decides between removing and adding; the reply goes to
			// the matching favorite callback.
			if (result.data.is_fav == true) {
				removeFavorite(result.data.goods_id);
			} else {
				addFavorite(result.data.goods_id);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_desc);

		loadProduct(getIntent().getStringExtra("product_id"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onDlBuyClick(View view) {
		// Logged-out users are sent to the login screen with extras marking a buy attempt, and a
		// toast explains why.
		if (!UserSession.getInstance(this).isLoggedIn()) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("activity_form", ProductDescActvity.class.getName());
			intent.putExtra("is_buy_pd_login", true);
			startActivity(intent);
			DialogUtils
					.showToast(this, getString(R.string.err_not_logged_in));
		} else {
			// This uses the same stock test as the dialog. With stock, the order page opens.
			// Otherwise the entered phone is trimmed and must be non-empty and valid before a
			// restock notice is posted, and each failure shows its own toast.
			if (result.data.store >= 1) {
				openOrderPage();
			} else {
				// notifyPhone
				String phone = notifyPhoneEdit.getText().toString().trim();
				if (phone.equals("")) {
					DialogUtils.showToast(this,
							getString(R.string.err_no_productphone));
				} else {
					if (StringUtils.isValidPhone(phone)) {
						requestStockNotify(result.data.goods_id,
								getIntent().getStringExtra("product_id"), phone);
					} else {
						DialogUtils.showToast(this,
								getString(R.string.err_warning_phone));
					}
				}
			}
		}
	}

	public void onFirpageClick(View view) {
		UiUpdateSender.sendUpdate(this, 5);
	}

	public void onGoToShopCartClick(View view) {
		if (UserSession.getInstance(this).ensureLoggedIn(this)) {
			Intent intent = new Intent(this, ShoppingCartAcitivity.class);
			startActivity(intent);
		}
	}

	public void onMorePingJiaClick(View view) {
		Intent intent = new Intent(this, PingLunListActivity.class);
		intent.putExtra("goods_id", result.data.goods_id);
		startActivity(intent);
	}
}
