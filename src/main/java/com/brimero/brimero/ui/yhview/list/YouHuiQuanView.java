/*
 * Shows one category of the user's coupons in a pull-to-refresh list and, when the hosting
 * Activity allows it, applies a chosen unused coupon to an order. A pull-down posts the user's
 * uuid and a server type derived from mType, then replaces the adapter contents with the returned
 * list. Clicking an unused coupon opens a reused confirmation dialog. The dialog's action reads
 * the hosting Activity's intent extras and posts either a cart request or a single-product request
 * carrying the coupon code. A successful apply broadcasts the result with the coupon code and
 * description attached and finishes the Activity, so the view must live inside an Activity.
 */
package com.brimero.brimero.ui.yhview.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.app.ClientInstance;
import com.brimero.brimero.helper.SendBrocastHelper;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.MyCouponListResult;
import com.brimero.brimero.http.resultmodel.UseCouponResult;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.ProductDescActvity;
import com.brimero.brimero.ui.itemview.ItemViewYouHuiQuan;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.utils.DialogUtil;

import java.util.LinkedHashMap;

public class YouHuiQuanView extends BaseListView implements PullToRefreshBase.OnRefreshListener,
        AdapterView.OnItemClickListener {

    /**
     * Local coupon categories passed as the constructor type; getType translates them into the
     * values sent to the server, and only COUPON_TYPE_UNUSE lets a click apply a coupon.
     */
    public static final int COUPON_TYPE_UNUSE = 1;
    public static final int COUPON_TYPE_USED = 2;
    public static final int COUPON_TYPE_DATAOUT = 3;

    private int mType;
    /**
     * Created on the first eligible click and reused afterwards; its listener reads
     * mSelectedPosition rather than the click's position, so each confirmation applies the most
     * recently clicked coupon.
     */
    private Dialog mDialog;
    // position of the coupon the confirmation dialog refers to
    private int mSelectedPosition;

    public YouHuiQuanView(Context context, int Type) {
        super(context);
        mType = Type;
        getListView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        getListView().setClipToPadding(false);
        int paddTop=getResources().getDimensionPixelSize(R.dimen.padding_top);
        getListView().setPadding(0, 0, 0,paddTop);
        getPullListView().setPullRefreshEnabled(true);
        getPullListView().setOnRefreshListener(this);
        getLoadPrView().setBgColorRes(0);
        getListView().setBackgroundResource(R.color.second_bg);
        getListView().setOnItemClickListener(this);
        getLoadPrView().setTextOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshWithAnimation();
            }
        });
        // Only the unused-coupon list loads as soon as it is built; lists of the other types stay
        // empty until request() is called or the user pulls down.
        if (mType == COUPON_TYPE_UNUSE) {
            requestOnce();
        }
    }

    // maps the local coupon type to the type value expected by the server
    private int getType(int Type) {
        // Types without a case, including COUPON_TYPE_USED, keep the default 1; for example
        // COUPON_TYPE_UNUSE (1) sends 3 and COUPON_TYPE_DATAOUT (3) sends 2.
        int netType = 1;
        switch (Type) {
            case COUPON_TYPE_UNUSE:
                netType = 3;
                break;
            case COUPON_TYPE_DATAOUT:
                netType = 2;
                break;
        }
        return netType;
    }

    @Override
    protected boolean hasLine() {
        return false;
    }

    @Override
    protected boolean hasSelector() {
        return false;
    }

    @Override
    public boolean isPullListView() {
        return true;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_youhuiquan;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewYouHuiQuan.class.getName();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestCouponList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The cast of getContext() to Activity assumes an Activity host; when the launching intent
        // lacks the user_coupon_able flag it defaults to false and clicks are ignored, so plain
        // browsing cannot apply coupons.
        final boolean useCoupon = ((Activity) getContext()).getIntent().getBooleanExtra("user_coupon_able", false);
        if (useCoupon) {
            if (mType == COUPON_TYPE_UNUSE) {
                mSelectedPosition = position;
                if (mDialog == null) {
                    mDialog = DialogUtil.CreateTextDialog(getContext(), new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Looked up from the field at confirmation time, because the listener
                            // is built once on the first click and would otherwise keep acting on
                            // that first position.
                            MyCouponListResult.MyCouponInfo info =
                                    (MyCouponListResult.MyCouponInfo) getAdapter().getItem(mSelectedPosition);
                            Intent intent = ((Activity) getContext()).getIntent();
                            String area_id = intent.getStringExtra("area_id");
                            String activityFrom = intent.getStringExtra("activity_from");
                            // The caller is identified by the class name in the activity_from
                            // extra: the main activity path sends the checked cart goods, the
                            // product page path sends goods, product and quantity, and any other
                            // value makes the confirmation do nothing.
                            if (MainActivity.class.getName().equals(activityFrom)) {
                                String goods_Checked = intent.getStringExtra("goods_checked");
                                useCouponShopCart(goods_Checked, info.memc_code, area_id, info.description);
                            } else if (ProductDescActvity.class.getName().equals(activityFrom)) {
                                String good_id = intent.getStringExtra("goods_id");
                                String product_id = intent.getStringExtra("product_id");
                                String num = intent.getStringExtra("pd_num");
                                useCouponSingle(good_id, product_id, info.memc_code, num, area_id, info.description);
                            }
                        }
                    }, "确定使用该优惠券吗?");
                }
                mDialog.show();
            }
        }
    }

    private void requestCouponList() {
        // LinkedHashMap keeps the parameters in insertion order when they are posted.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<String, String>();
        hashMap.put("uuid", ClientInstance.getInstance(getContext()).getUUid());
        hashMap.put("type", String.valueOf(getType(mType)));

        HttpRequestManager.getInstance(getContext()).post("https://203.0.113.10/index.php/apprestful/user/coupons", hashMap,
                new ApiResponseHandler<MyCouponListResult>(getPullListView()) {

                    @Override
                    protected void onFailure(HttpException e, Response res) {
                        super.onFailure(e, res);
                        // A failed load switches the load view to its error state; tapping its
                        // text calls refreshWithAnimation through the listener set in the
                        // constructor.
                        getLoadPrView().showError();
                    }

                    @Override
                    protected void onSuccess(MyCouponListResult t, Response res) {
                        super.onSuccess(t, res);
                        // Any code other than 200 leaves the current list and load view unchanged;
                        // a 200 with a null or empty list clears the adapter and shows the
                        // none_data message instead of leaving old entries.
                        if (t.code == 200) {
                            if (t.data.list == null || t.data.list.size() == 0) {
                                getAdapter().clear();
                                refreshAdapter();
                                getLoadPrView().showMessage(getContext().getString(R.string.none_data));
                            } else {
                                getAdapter().clear();
                                getAdapter().addAll(t.data.list);
                                refreshAdapter();
                                getLoadPrView().showMessage(null);
                            }
                        }
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }

                });
    }

    /**
     * Posts the checked cart items with the coupon code, sending the area_id extra as addr_id and
     * the dt_id extra as delivery_id.
     */
    private void useCouponShopCart(String obj_ident_checked, final String coupon, String area_id,
            final String coupon_desc) {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<String, String>();
        hashMap.put("uuid", ClientInstance.getInstance(getContext()).getUUid());
        hashMap.put("obj_ident_checked", obj_ident_checked);
        hashMap.put("coupon", coupon);
        hashMap.put("addr_id", area_id);
        hashMap.put("delivery_id", ((Activity) getContext()).getIntent().getStringExtra("dt_id"));

        HttpRequestManager.getInstance(getContext()).post("https://203.0.113.10/index.php/apprestful/cart/totalcart", hashMap,
                new ApiResponseHandler<UseCouponResult>() {

                    @Override
                    protected void onFailure(HttpException e, Response res) {
                        super.onFailure(e, res);
                    }

                    @Override
                    protected void onSuccess(UseCouponResult t, Response res) {
                        super.onSuccess(t, res);
                        if (t.code == 200) {
                            // The chosen coupon's code and description are copied into the
                            // response data before the broadcast with code 8, so the receiver gets
                            // the applied coupon together with the server result; the Activity
                            // then finishes.
                            t.data.coupon_code = coupon;
                            t.data.coupon_desc = coupon_desc;
                            SendBrocastHelper.sendBrocastToUpdateUI(getContext(), 8, t.data);
                            ((Activity) getContext()).finish();
                        }
                    }

                    @Override
                    protected void onStart() {
                        // The progress dialog opened here is closed in onFinish, so it covers the
                        // whole request.
                        DialogUtil.showProgressDialog2(getContext(), "请稍后...");
                    }

                    @Override
                    protected void onFinish() {
                        DialogUtil.dimissProgressDialog2();
                    }

                });
    }

    /**
     * Same flow as useCouponShopCart but for one product: goods, product and quantity come from
     * the product page's extras and the post goes to the make endpoint.
     */
    private void useCouponSingle(String goods_id, String product_id, final String coupon, String num, String area_id,
            final String coupon_desc) {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<String, String>();
        hashMap.put("uuid", ClientInstance.getInstance(getContext()).getUUid());
        hashMap.put("goods_id", goods_id);
        hashMap.put("product_id", product_id);
        hashMap.put("num", num);
        hashMap.put("coupon", coupon);
        hashMap.put("addr_id", area_id);
        hashMap.put("delivery_id", ((Activity) getContext()).getIntent().getStringExtra("dt_id"));

        HttpRequestManager.getInstance(getContext()).post("https://203.0.113.10/index.php/apprestful/cart/make",
                hashMap, new ApiResponseHandler<UseCouponResult>() {

                    @Override
                    protected void onFailure(HttpException e, Response res) {
                        super.onFailure(e, res);
                    }

                    @Override
                    protected void onSuccess(UseCouponResult t, Response res) {
                        super.onSuccess(t, res);
                        if (t.code == 200) {
                            t.data.coupon_code = coupon;
                            t.data.coupon_desc = coupon_desc;
                            SendBrocastHelper.sendBrocastToUpdateUI(getContext(), 8, t.data);
                            ((Activity) getContext()).finish();
                        }
                    }

                    @Override
                    protected void onStart() {
                        DialogUtil.showProgressDialog2(getContext(), "请稍后...");
                    }

                    @Override
                    protected void onFinish() {
                        DialogUtil.dimissProgressDialog2();
                    }

                });
    }

    /**
     * Loads the lists that the constructor does not load itself, through the same
     * refreshWithAnimation path as the error-text retry.
     */
    @Override
    public void request() {
        refreshWithAnimation();
    }

}
