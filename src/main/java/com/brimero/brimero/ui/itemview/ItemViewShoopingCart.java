/*
 * Renders one shopping-cart entry (checkbox, name, price, quantity, counter and thumbnail) and
 * turns its clicks into cart requests. init stores the entry in mShopCartPrdInfo, and every click
 * handler and network callback later reads it, so init must run before any click. The image opens
 * the product detail screen, the delete text asks for confirmation and then posts a removal, and
 * the counter buttons post a new quantity. The local quantity and the member's cart_count change
 * only after the server answers with code 200, and then the parent list is redrawn.
 */
package com.brimero.brimero.ui.itemview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.ClickCallback;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.http.resultmodel.ShopCartListResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.activity.ProductDescActvity;
import com.brimero.brimero.ui.widget.PdCounter;
import com.brimero.brimero.ui.yhview.list.BaseListView;
import com.brimero.brimero.ui.yhview.list.ShoppingCartView;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车列表中的一个元素的view
 */

public class ItemViewShoopingCart extends BaseItemView<ShopCartListResult.ShopCartPdInfo> implements View.OnClickListener {
    private ImageView mImage;
    PdCounter mCounter;
    private TextView mDeleteText;
    private TextView mPdDesc;
    private TextView mPdPrice;
    private TextView mPdCount;
    private CheckBox mCheckBox;
    /**
     * Created on the first delete click and reused for every later delete click on this row.
     */
    private Dialog mDeleteDialog;

    ShopCartListResult.ShopCartPdInfo mShopCartPrdInfo;


    public ItemViewShoopingCart(Context context, LinearLayout mParent, ReflectItemAdapter reflectItemAdapter) {
        super(context, mParent, reflectItemAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.shopping_cart_pd;
    }

    @Override
    public void findAllViews() {
        mImage = (ImageView) findViewById(R.id.image);
        mCounter = (PdCounter) findViewById(R.id.des_counter);
        mDeleteText = (TextView) findViewById(R.id.delete_text);
        mPdDesc = (TextView) findViewById(R.id.desc);
        mPdPrice = (TextView) findViewById(R.id.pd_price);
        mPdCount = (TextView) findViewById(R.id.pd_count);
        mCheckBox = (CheckBox) findViewById(R.id.is_check);
    }

    /**
     * Shared by the checkbox: it flips isCheck on the data entry and then has the parent
     * ShoppingCartView rebuild, so the checked state lives in the data rather than in the widget.
     */
    private View.OnClickListener mOnclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is the entry set in init, so the toggle changes the entry this row currently
            // shows.
            ShopCartListResult.ShopCartPdInfo shopCartPrdInfo = (ShopCartListResult.ShopCartPdInfo) v.getTag();
            shopCartPrdInfo.isCheck = !shopCartPrdInfo.isCheck;
            ((ShoppingCartView) getmBaseLinearLayout()).initViews();
        }
    };

    @Override
    public void init(ShopCartListResult.ShopCartPdInfo shopCartPrdInfo) {
        this.mShopCartPrdInfo = shopCartPrdInfo;
        mCheckBox.setChecked(shopCartPrdInfo.isCheck);
        mCheckBox.setTag(shopCartPrdInfo);
        mCheckBox.setOnClickListener(mOnclickListener);

        // The name comes from min_buy, but the price and thumbnail come from the first element of
        // obj_items.products, so an empty products list throws at get(0).
        mPdDesc.setText(shopCartPrdInfo.min_buy.name);
        PriceFormatter.setYuanText(mPdPrice, shopCartPrdInfo.obj_items.products.get(0).price.price);
        // A quantity of 3 is shown as "×3".
        mPdCount.setText("×" + shopCartPrdInfo.quantity);

        mCounter.setEditextCount(shopCartPrdInfo.quantity);
        // Both counter buttons go to this class's onClick, where the switch tells them apart by
        // view id.
        mCounter.getAddBtn().setOnClickListener(this);
        mCounter.getDesBtn().setOnClickListener(this);

        mImage.setOnClickListener(this);
        mDeleteText.setOnClickListener(this);

        // At quantity 1 the decrease button is disabled, so this row cannot lower the count below
        // one; the delete text is the way to remove the entry.
        if (shopCartPrdInfo.quantity == 1) {
            mCounter.setDesBtnClickable(false);
        } else {
            mCounter.setDesBtnClickable(true);
        }
        ImageUtils.loadNetworkImage(shopCartPrdInfo.obj_items.products.get(0).thumbnail, mImage);
    }

    @Override
    public void loadImages() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                Intent intent = new Intent(getContext(), ProductDescActvity.class);
                // Passes the entry's params.product_id under the extra key "product_id".
                intent.putExtra("product_id", mShopCartPrdInfo.params.product_id);
                getContext().startActivity(intent);
                break;
            case R.id.delete_text:
                // The confirm callback calls getDeletJson when it is clicked, so it sends the
                // quantity the entry has at that moment.
                if (mDeleteDialog == null)
                    mDeleteDialog = DialogUtils.showMessageDialog(getContext(), new ClickCallback() {

                        @Override
                        public void onClick(View v) {
                            deleteShopCartPd(getDeletJson());
                        }
                    }, getContext().getString(R.string.sure_to_del_cart_pd));
                mDeleteDialog.show();
                break;
            case R.id.add_btn:
                // The local quantity is not changed here; isAdd tells the callback which way to
                // move it on success. With quantity 2 the request carries {obj_ident: {"quantity":
                // 3}}, and only after code 200 does the row show 3.
                updateShopCartPd(getUpdateJson(mShopCartPrdInfo.quantity + 1), true);
                break;
            case R.id.des_btn:
                updateShopCartPd(getUpdateJson(mShopCartPrdInfo.quantity - 1), false);
                break;
            default:
                break;
        }
    }

    final void deleteShopCartPd(String mJson) {
        // LinkedHashMap keeps the form parameters in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("uuid", UserSession.getInstance(getContext()).getUuid());
        params.put("goods_json", mJson);
        params.put("obj_type", "goods");
        HttpRequestManager.getInstance(getContext()).post("https://www.mallapp.example/index.php/apprestful/cart/remove", params,
                new ApiResponseHandler<ApiResult>(getContext()) {

                    @Override
                    protected void onStart() {
                        DialogUtils.showLoading(getContext(), "请稍后...");
                    }

                    @Override
                    protected void onFinish() {
                        DialogUtils.dismissLoading();
                    }

                    @Override
                    protected void onSuccess(ApiResult t, Response response) {
                        super.onSuccess(t, response);
                        // Only code 200 removes the entry; any other code leaves the list and the
                        // counts as they were.
                        if (t.code == 200) {
                            ((BaseListView) getmBaseLinearLayout()).getAdapter().remove(mShopCartPrdInfo);
                            ((BaseListView) getmBaseLinearLayout()).refreshAdapter();
                            DialogUtils.showToast(getContext(), "删除成功");
                            // The cart count drops by the whole quantity of the removed entry:
                            // with 5 in the cart, removing an entry of 3 leaves 2.
                            UserSession.getInstance(getContext()).getMemberManager().getMemberInfo().cart_count -= mShopCartPrdInfo.quantity;
                            // Passes update code 19 to UiUpdateSender after a removal.
                            UiUpdateSender.sendUpdate(getContext(), 19);
                        }
                    }

                    @Override
                    protected void onFailure(HttpException e, Response r) {
                        super.onFailure(e, r);
                    }
                });
    }


    /**
     * Builds {obj_ident: {"quantity": current quantity}}. If JSONException is thrown, the stack
     * trace is printed and whatever was built so far is returned.
     */
    final String getDeletJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(mShopCartPrdInfo.obj_ident, new JSONObject().put("quantity", mShopCartPrdInfo.quantity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Has the same shape as the delete payload but uses the quantity it is given rather than the
     * stored one.
     */
    private String getUpdateJson(int quantity) {
        JSONObject json = new JSONObject();
        try {
            json.put(mShopCartPrdInfo.obj_ident, new JSONObject().put("quantity", quantity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Posts uuid and modify_quantity_json. isAdd is final so the anonymous callback can read it to
     * apply the same one-step change locally.
     */
    private void updateShopCartPd(final String mJson, final boolean isAdd) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("uuid", UserSession.getInstance(getContext()).getUuid());
        params.put("modify_quantity_json", mJson);
        HttpRequestManager.getInstance(getContext()).post("https://www.mallapp.example/index.php/apprestful/cart/update_cart", params,
                new ApiResponseHandler<ApiResult>(getContext()) {

                    @Override
                    protected void onStart() {
                        DialogUtils.showLoading(getContext(), "请稍后...");
                    }

                    @Override
                    protected void onFinish() {
                        DialogUtils.dismissLoading();
                    }

                    @Override
                    protected void onSuccess(ApiResult t, Response response) {
                        super.onSuccess(t, response);
                        if (t.code == 200) {
                            if (isAdd) {
                                // The pre-increment updates the entry first and then shows the new
                                // value. cart_count moves by exactly one because each click asks
                                // for a change of one.
                                mCounter.setEditextCount(++mShopCartPrdInfo.quantity);
                                UserSession.getInstance(getContext()).getMemberManager().getMemberInfo().cart_count++;
                            } else {
                                // Mirrors the add branch, lowering both the entry's quantity and
                                // cart_count by one.
                                mCounter.setEditextCount(--mShopCartPrdInfo.quantity);
                                UserSession.getInstance(getContext()).getMemberManager().getMemberInfo().cart_count--;
                            }
                            // Passes update code 9 after a quantity change, then rebuilds the
                            // parent views and refreshes its adapter.
                            UiUpdateSender.sendUpdate(getContext(), 9);
                            ((ShoppingCartView) getmBaseLinearLayout()).initViews();
                            ((BaseListView) getmBaseLinearLayout()).refreshAdapter();
                        }
                    }

                    @Override
                    protected void onFailure(HttpException e, Response r) {
                        super.onFailure(e, r);
                    }
                });
    }
}
