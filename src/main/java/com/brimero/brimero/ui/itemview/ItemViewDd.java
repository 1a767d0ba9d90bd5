/*
 * Renders one order row in an order list and runs the order actions a user can take from it.
 * `init` fills the row from an `OrderListResult.OrderInfo` and tags the goods list and both
 * buttons with that order. `setViewByOrderStatus` then picks which buttons show and what they say.
 * `onClick` reads the order back from the clicked view's tag and branches on its status. Depending
 * on that status it opens a detail, payment, review, logistics or after-sales screen, or asks for
 * confirmation before calling `cancleDd` or `deleteDd`. Both of those POST to the server and, on
 * code 200, change the adapter's data and refresh the list so the row is rebound.
 */
package com.brimero.brimero.ui.itemview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.http.resultmodel.OrderListResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.activity.ApplyShouhouActivity;
import com.brimero.brimero.ui.activity.DdDescActivity;
import com.brimero.brimero.ui.activity.PingJiaActivity;
import com.brimero.brimero.ui.activity.SelectPayWayActivity;
import com.brimero.brimero.ui.activity.WlInfoActivity;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.ui.widget.falselistview.FalseDdListView;
import com.brimero.brimero.ui.yhview.list.BaseListView;
import com.brimero.brimero.ui.yhview.list.CancelDdCausesView;
import com.brimero.brimero.util.AppUtils;
import com.brimero.brimero.util.ClickCallback;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.StringUtils;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemViewDd extends BaseItemView<OrderListResult.OrderInfo> implements View.OnClickListener {
    public static final String DD_TYPE = "dd_type";
    /**
     * Order status codes, compared against `order_status` in `onClick` and in
     * `setViewByOrderStatus`; a successful cancel rewrites an order's status to `TYPE_CANCLED`.
     */
    public static final int TYPE_DAIFUKUAN = 1;
    public static final int TYPE_DAIFAHUO = 2;
    public static final int TYPE_DAISHOUHUO = 3;
    public static final int TYPE_DAIPINGJIA = 4;
    public static final int TYPE_FINISHED = 5;
    public static final int TYPE_CANCLED = 6;
    /**
     * Second action button. Depending on status it pays, applies for after-sales, or deletes a
     * cancelled order.
     */
    private YhButton mFkBtn;
    /**
     * First action button. Depending on status it cancels an unpaid order, opens the review
     * screen, or opens logistics info.
     */
    private YhButton mCanDdBtn;
    private TextView mCreateTime;
    private TextView mStatus;
    private FalseDdListView mFalseDdListView;
    private TextView mCountPay;
    /**
     * Built on first use and then kept for this row view, so it is reused when the view is rebound
     * to another order.
     */
    Dialog mCanCleDialog;
    Dialog mCallDialog;
    /**
     * Also built lazily and reused. Its confirm callback reads the order from `mFkBtn`'s tag, not
     * from a captured variable.
     */
    private Dialog mDeleteDdDialog;

    public ItemViewDd(Context context, LinearLayout baseListView, ReflectItemAdapter adapter) {
        super(context, baseListView, adapter);
    }

    @Override
    public void findAllViews() {
        mCanDdBtn = (YhButton) findViewById(R.id.btn_can_dd);
        mFkBtn = (YhButton) findViewById(R.id.ok);
        mCreateTime = (TextView) findViewById(R.id.create_time);
        mStatus = (TextView) findViewById(R.id.status);
        mCountPay = (TextView) findViewById(R.id.count_pay);
        mFalseDdListView = (FalseDdListView) findViewById(R.id.false_dd_list_view);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_layout_dd;
    }

    @Override
    public void init(final OrderListResult.OrderInfo orderInfo) {
        // Every bind rewrites all row content, because a row view can be reused for a different
        // order.
        mFalseDdListView.setData(orderInfo.order_objects);
        mCreateTime.setText(orderInfo.createtime);
        mCountPay.setText("共" + orderInfo.itemnum + "件 实付：￥" + StringUtils.formatPrice(orderInfo.total_amount));
        mCanDdBtn.setOnBtnClickListener(this);
        mFkBtn.setOnBtnClickListener(this);
        mFalseDdListView.setOnClickListener(this);
        // The click handlers read the order from these tags, so a rebound row acts on its current
        // order rather than the first one it showed.
        mCanDdBtn.getButton().setTag(orderInfo);
        mFkBtn.getButton().setTag(orderInfo);
        mFalseDdListView.setTag(orderInfo);
        // The switch has no default, so a status outside 1–6 leaves the button visibility and
        // texts from the previous bind.
        setViewByOrderStatus(orderInfo.order_status);
    }

    @Override
    public void loadImages() {

    }

    @Override
    public void onClick(View v) {
        // All three views wired in `init` carry the `OrderInfo` tag, so the cast holds for every
        // case handled below.
        final OrderListResult.OrderInfo tag = (OrderListResult.OrderInfo) v.getTag();
        switch (v.getId()) {
            // Tapping the goods area opens the order detail screen for this order id.
            case R.id.false_dd_list_view:
                Intent intent = new Intent(getContext(), DdDescActivity.class);
                intent.putExtra("order_id", tag.order_id);
                getContext().startActivity(intent);
                break;
            // both YhButtons share the id of their inner button
            case R.id.btn:
                // Both buttons report the same id, so object identity tells them apart.
                if (v == mCanDdBtn.getButton()) {
                    if (tag.order_status == TYPE_DAIFUKUAN) {
                        if (mCanCleDialog == null) {
                            // The callback given here does nothing. The OK view's listener is
                            // replaced right after, and that replacement does the work.
                            mCanCleDialog = DialogUtils.showSelectDialog(getContext(), null, new ClickCallback() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            TextView mOk = (TextView) mCanCleDialog.findViewById(R.id.ok);
                            mOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The row may show another order by now than when the dialog
                                    // was built, so the order comes from the button's tag.
                                    OrderListResult.OrderInfo order = (OrderListResult.OrderInfo) mCanDdBtn.getButton().getTag();
                                    CancelDdCausesView cancelDdCausesView = (CancelDdCausesView) mCanCleDialog.findViewById(R.id.body);
                                    // `ListView` returns -1 (`INVALID_POSITION`) when no reason is
                                    // checked, which leads to the toast branch below.
                                    int checkPotin = cancelDdCausesView.getListView().getCheckedItemPosition();
                                    if (checkPotin != -1) {
                                        // Position 7 is the reason that needs free text. The
                                        // dialog stays open with a toast until that text is
                                        // non-empty, and only then is it dismissed and the request
                                        // sent.
                                        if (checkPotin == 7) {//其他
                                            String other=cancelDdCausesView.getOtherCouse();
                                            if(!other.equals("")) {
                                                mCanCleDialog.dismiss();
                                                // The reason type sent is the checked position as
                                                // text; for example, position 7 becomes "7".
                                                cancleDd(order.order_id, String.valueOf(checkPotin), other, order);
                                            }else{
                                                DialogUtils.showToast(ItemViewDd.this.getContext(),"请填写取消订单原因");
                                            }
                                        }else{
                                            mCanCleDialog.dismiss();
                                            // Other reasons pass an empty description, so
                                            // `cancleDd` leaves out `reason_desc`.
                                            cancleDd(order.order_id, String.valueOf(checkPotin), "", order);
                                        }
                                    }else{
                                        DialogUtils.showToast(ItemViewDd.this.getContext(),getContext().getString(R.string.please_select_causes));
                                    }
                                }
                            });
                        }
                        mCanCleDialog.show();
                    } else if (tag.order_status == TYPE_DAIPINGJIA) {
                        Intent intent1 = new Intent(getContext(), PingJiaActivity.class);
                        intent1.putExtra(PingJiaActivity.orderIdExtra, tag.order_id);
                        // Hands the review screen one JSON object per goods item, built by
                        // `getGoosJson`.
                        intent1.putExtra(PingJiaActivity.goodsJsonExtra, getGoosJson(tag));
                        getContext().startActivity(intent1);
                    }else if(tag.order_status == TYPE_DAISHOUHUO){
                        Intent intent1 = new Intent(getContext(), WlInfoActivity.class);
                        intent1.putExtra("order_id", tag.order_id);
                        getContext().startActivity(intent1);
                    }
                } else if (v == mFkBtn.getButton()) {
                    // After-sales sends the `bn` of the first goods object, so it assumes
                    // `order_objects` has at least one entry.
                    if (tag.order_status == TYPE_DAIFAHUO || tag.order_status == TYPE_DAISHOUHUO || tag.order_status == TYPE_DAIPINGJIA) {
                        Intent intent1 = new Intent(getContext(), ApplyShouhouActivity.class);
                        intent1.putExtra("order_id", tag.order_id);
                        intent1.putExtra("bn", tag.order_objects.get(0).bn);
                        getContext().startActivity(intent1);
                    } else if (tag.order_status == TYPE_CANCLED) {
                        if (mDeleteDdDialog == null) {
                            mDeleteDdDialog = DialogUtils.showMessageDialog(getContext(), new ClickCallback() {
                                @Override
                                public void onClick(View v) {
                                    // The order is re-read from the tag at confirm time because
                                    // the dialog outlives any single bind.
                                    OrderListResult.OrderInfo order = (OrderListResult.OrderInfo) mFkBtn.getButton().getTag();
                                    deleteDd(order.order_id, order);
                                }
                            }, getContext().getString(R.string.delete_dd_confirm));
                        }
                        mDeleteDdDialog.show();
                    } else if (tag.order_status == TYPE_DAIFUKUAN) {
                        Intent intent1 = new Intent(getContext(), SelectPayWayActivity.class);
                        intent1.putExtra(SelectPayWayActivity.extraOrderId, tag.order_id);
                        // The order total goes to the pay screen as its money extra.
                        intent1.putExtra(SelectPayWayActivity.extraMoney, tag.total_amount);
                        getContext().startActivity(intent1);
                    }
                }
                break;
        }
    }

    /**
     * Posts a cancel request with the session uuid, order id and reason type, plus `reason_desc`
     * only when `descript` is non-empty. On code 200 the order object is marked cancelled in place
     * and the list is refreshed; any other code changes nothing locally. `descript` must be
     * non-null, because `equals` is called on it.
     */
    final void cancleDd(final String orderId, final String cause, String descript, final OrderListResult.OrderInfo orderInfo) {
        LinkedHashMap<String, String> lsparms = new LinkedHashMap<String, String>();
        lsparms.put("uuid", UserSession.getInstance(getContext()).getUuid());
        lsparms.put("order_id", orderId);
        lsparms.put("reason_type", cause);
        // An empty string means "no description", so the field is left out rather than sent blank.
        if(!descript.equals("")){
            lsparms.put("reason_desc", descript);
        }
        HttpRequestManager.getInstance(getContext()).post("https://www.shop.example/index.php/apprestful/order/docancel", lsparms, new ApiResponseHandler<ApiResult>() {
            @Override
            protected void onSuccess(ApiResult response, Response res) {
                super.onSuccess(response, res);
                // Only code 200 counts as success; other codes fall through without a local update
                // or toast.
                if (response.code == 200) {
                    // Changing the shared `OrderInfo` and then refreshing makes `init` rebind this
                    // row, so `setViewByOrderStatus` shows the cancelled state with its delete
                    // button.
                    orderInfo.order_status=TYPE_CANCLED;
                    ((BaseListView) getmBaseLinearLayout()).refreshAdapter();
                    // Sends update code 14 through `UiUpdateSender` after the cancel succeeds.
                    UiUpdateSender.sendUpdate(getContext(), 14);
                    DialogUtils.showToast(ItemViewDd.this.getContext(), "成功取消订单");
                }
            }

            @Override
            protected void onFailure(HttpException error, Response res) {
                super.onFailure(error, res);
            }

            @Override
            protected void onStart() {
                // The loading indicator opened here is closed in `onFinish`.
                DialogUtils.showLoading(getContext(), "请稍后...");
            }

            @Override
            protected void onFinish() {
                DialogUtils.dismissLoading();
            }
        });
    }

    /**
     * Posts a delete request with the session uuid and order id. On code 200 it removes the same
     * `OrderInfo` instance from the adapter, refreshes the list and sends update code 13; any
     * other code leaves the list unchanged.
     */
    final void deleteDd(final String orderId,final OrderListResult.OrderInfo orderInfo) {
        LinkedHashMap<String, String> lsparms = new LinkedHashMap<String, String>();
        lsparms.put("uuid", UserSession.getInstance(getContext()).getUuid());
        lsparms.put("order_id", orderId);
        HttpRequestManager.getInstance(getContext()).post("https://www.shop.example/index.php/apprestful/order/dodelete", lsparms, new ApiResponseHandler<ApiResult>() {
            @Override
            protected void onSuccess(ApiResult response, Response res) {
                super.onSuccess(response, res);
                if (response.code == 200) {
                    ((BaseListView) getmBaseLinearLayout()).getAdapter().remove(orderInfo);
                    ((BaseListView) getmBaseLinearLayout()).refreshAdapter();
                    UiUpdateSender.sendUpdate(getContext(), 13);
                    DialogUtils.showToast(ItemViewDd.this.getContext(), "删除成功");
                }
            }

            @Override
            protected void onFailure(HttpException error, Response res) {
                super.onFailure(error, res);
            }

            @Override
            protected void onStart() {
                DialogUtils.showLoading(getContext(), "请稍后...");
            }

            @Override
            protected void onFinish() {
                DialogUtils.dismissLoading();
            }
        });
    }

    /**
     * Builds a JSON array with one object per goods item, keyed by `PingJiaActivity`'s extra
     * names. For example, an order with two goods gives a two-element array. A `JSONException` on
     * one item is printed and that item is skipped, while the loop goes on with the rest.
     */
    private String getGoosJson(OrderListResult.OrderInfo orderInfo) {
        JSONArray jsonArray = new JSONArray();
        for (OrderListResult.Orderobject orderobject : orderInfo.order_objects) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(PingJiaActivity.goodsNameExtra, orderobject.name);
                jsonObject.put(PingJiaActivity.imageUrlExtra, orderobject.image_default);
                jsonObject.put(PingJiaActivity.goodsIdExtra, orderobject.goods_id);
                // The product id is taken from the item's first order item, so each goods object
                // must have at least one entry in `order_items`.
                jsonObject.put(PingJiaActivity.productIdExtra, orderobject.order_items.get(0).products.product_id);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /**
     * Maps a status to the status label, the visibility of both buttons and their texts. Cases
     * that hide a button may still set its text.
     */
    private void setViewByOrderStatus(int orderStatus) {
        switch (orderStatus) {
            // Unpaid orders show both buttons, one to cancel and one to pay.
            case TYPE_DAIFUKUAN:
                mStatus.setText(getContext().getString(R.string.order_daifukuan));
                mCanDdBtn.setVisibility(View.VISIBLE);
                mFkBtn.setVisibility(View.VISIBLE);
                mCanDdBtn.setBtnText(getContext().getString(R.string.cancle_dd));
                mFkBtn.setBtnText(getContext().getString(R.string.tofk));
                break;
            case TYPE_DAIFAHUO:
                mStatus.setText(getContext().getString(R.string.order_daifahuo));
                mCanDdBtn.setVisibility(View.GONE);
                mFkBtn.setVisibility(View.GONE);
                mFkBtn.setBtnText(getContext().getString(R.string.shenqing_shouhou));
                break;
            // Awaiting receipt shows only the first button, as a logistics link.
            case TYPE_DAISHOUHUO:
                mStatus.setText(getContext().getString(R.string.order_daishouhuo));
                mCanDdBtn.setVisibility(View.VISIBLE);
                mFkBtn.setVisibility(View.GONE);
                mCanDdBtn.setBtnText("查看物流");
                mFkBtn.setBtnText(getContext().getString(R.string.shenqing_shouhou));
                break;
            case TYPE_DAIPINGJIA:
                mStatus.setText(getContext().getString(R.string.order_pingjia));
                mCanDdBtn.setVisibility(View.VISIBLE);
                mFkBtn.setVisibility(View.GONE);
                mCanDdBtn.setBtnText(getContext().getString(R.string.dd_pingjia));
                mFkBtn.setBtnText(getContext().getString(R.string.shenqing_shouhou));
                break;
            case TYPE_FINISHED:
                mStatus.setText(getContext().getString(R.string.order_finished));
                mCanDdBtn.setVisibility(View.GONE);
                mFkBtn.setVisibility(View.GONE);
                break;
            // Cancelled orders show only the second button, which deletes the order.
            case TYPE_CANCLED:
                mStatus.setText(getContext().getString(R.string.order_cancle));
                mCanDdBtn.setVisibility(View.GONE);
                mFkBtn.setVisibility(View.VISIBLE);
                mFkBtn.setBtnText(getContext().getString(R.string.delete_dd));
                break;
        }
    }

    private void showPhoneCallDL() {
        if (mCallDialog == null) {
            mCallDialog = DialogUtils.showTwoButtonDialog(getContext(), new ClickCallback() {
                @Override
                public void onClick(View v) {
                    AppUtils.dial(getContext(), getResources().getString(R.string.customer_phone));
                }
            }, getResources().getString(R.string.cancle), getResources().getString(R.string.customer_phone));
        }
        mCallDialog.show();
    }
}
