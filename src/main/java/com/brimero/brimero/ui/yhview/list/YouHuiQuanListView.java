/*
 * Pull-to-refresh coupon list for one coupon category. A load posts the user's uuid and the mapped
 * category to the coupons endpoint, and CouponListCallback fills the rows. In category 1, if the
 * launching activity allows coupon use, tapping a row opens a confirmation dialog. Its
 * CouponSelectClickListener calls requestTotalCart or requestTotalPrice, and the pricing callback
 * sends the result on. Both pricing requests read dt_id from the activity intent, so the context
 * must be an Activity.
 */
package com.brimero.brimero.ui.yhview.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.ui.itemview.ItemViewYouHuiQuan;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.LinkedHashMap;

public class YouHuiQuanListView extends BaseListView implements AdapterView.OnItemClickListener, OnRefreshListener {

    /**
     * Category chosen by the caller. Only category 1 loads in the constructor and allows a coupon
     * to be selected.
     */
    private int couponType;
    /**
     * The last confirmation dialog shown.
     */
    private Dialog dialog;

    public YouHuiQuanListView(Context context, int couponType) {
        super(context);
        this.couponType = couponType;
        getListView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // With clipToPadding off and the bottom padding set below, the last row can scroll into
        // the padding instead of being cut off at its edge.
        getListView().setClipToPadding(false);
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_small);
        getListView().setPadding(0, 0, 0, padding);
        getPullListView().setPullRefreshEnabled(true);
        getPullListView().setOnRefreshListener(this);
        getLoadPrView().setBgColorRes(0);
        getListView().setBackgroundResource(R.color.c_bg);
        getListView().setOnItemClickListener(this);
        // Tapping the load view's text, for example after an error, refreshes the list with its
        // animation.
        getLoadPrView().setTextOnClickListener(new YouHuiQuanClickListener(this));
        // Other categories wait for onFirstLoad or a pull-down before loading.
        switch (this.couponType) {
            case 1:
                loadIfNeeded();
                break;
        }
    }

    /**
     * Prices the checked cart items with the chosen coupon. goodsChecked is sent as
     * obj_ident_checked, and area_id as addr_id.
     */
    final void requestTotalCart(String goodsChecked, final String couponCode, String area_id, final String couponDesc) {
        // LinkedHashMap keeps the parameters in the order they are put.
        LinkedHashMap<String, String> m = new LinkedHashMap<String, String>();
        m.put("uuid", UserSession.getInstance(getContext()).getUuid());
        m.put("obj_ident_checked", goodsChecked);
        m.put("coupon", couponCode);
        m.put("addr_id", area_id);
        m.put("delivery_id", ((Activity) getContext()).getIntent().getStringExtra("dt_id"));
        String url = "https://api.shop.example/index.php/apprestful/cart/totalcart";
        // UseCouponCallback shows a loading dialog and, on a 200 code, sends the priced result and
        // finishes the activity.
        HttpRequestManager.getInstance(getContext()).post(url, m, new UseCouponCallback(this, couponCode, couponDesc));
    }

    /**
     * Prices a single product in the given quantity with the chosen coupon. It is used when the
     * selection screen was opened from the product screen.
     */
    final void requestTotalPrice(String goods_id, String product_id, final String couponCode, String num, String area_id, final String couponDesc) {
        LinkedHashMap<String, String> m = new LinkedHashMap<String, String>();
        m.put("uuid", UserSession.getInstance(getContext()).getUuid());
        m.put("goods_id", goods_id);
        m.put("product_id", product_id);
        m.put("num", num);
        m.put("coupon", couponCode);
        m.put("addr_id", area_id);
        m.put("delivery_id", ((Activity) getContext()).getIntent().getStringExtra("dt_id"));
        String url = "https://api.shop.example/index.php/apprestful/cart/total_price";
        // This request's reply goes to CouponUseCallback, not to UseCouponCallback, which handles
        // the cart request.
        HttpRequestManager.getInstance(getContext()).post(url, m, new CouponUseCallback(this, couponCode, couponDesc));
    }

    /**
     * Loads the coupon list for the current category and is called on each pull-down refresh.
     */
    private void initViews() {
        String url = "https://api.shop.example/index.php/apprestful/user/coupons";
        LinkedHashMap<String, String> m = new LinkedHashMap<String, String>();
        m.put("uuid", UserSession.getInstance(getContext()).getUuid());
        m.put("type", String.valueOf(getCouponType(couponType)));
        // CouponListCallback receives the pull view so the refresh can be ended when the reply
        // arrives.
        HttpRequestManager.getInstance(getContext()).post(url, m, new CouponListCallback(this, getPullListView()));
    }

    // Maps the view's coupon category to the server's "type" parameter
    private int getCouponType(int couponType) {
        int type;
        // For example, category 1 is sent as type 3, category 3 as type 2, and any other value,
        // such as 2 or 0, as type 1.
        switch (couponType) {
            case 1:
                type = 3;
                break;
            case 3:
                type = 2;
                break;
            default:
                type = 1;
                break;
        }
        return type;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        initViews();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public boolean usesPullToRefresh() {
        return true;
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    protected boolean isHighlightEnabled() {
        return false;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.listitem_youhuiquan;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewYouHuiQuan.class.getName();
    }

    @Override
    public void onFirstLoad() {
        // Same as tapping the load view's text: a refresh shown with its animation.
        refreshWithAnimation();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity activity = (Activity) getContext();
        // Defaults to false, so a launch without this extra shows the coupons but lets none be
        // chosen.
        boolean userCouponAble = activity.getIntent().getBooleanExtra("user_coupon_able", false);
        if (userCouponAble) {
            if (couponType == 1) {
                // The tapped position is captured now, and the pricing request is only sent when
                // the dialog invokes CouponSelectClickListener.
                dialog = DialogUtils.showMessageDialog(getContext(), new CouponSelectClickListener(this, position), "确定使用该优惠券吗?");
                dialog.show();
            }
        }
    }
}
