/*
 * Shows the user's shopping cart as a pull-to-refresh list, with a bottom bar that totals the
 * checked rows and opens checkout. request() either starts an animated refresh or, when not logged
 * in, clears the list and shows a login prompt. A pull-down calls requestShopCartListInfo, whose
 * successful POST replaces the adapter contents. Checked rows feed reSetBottomView for the totals
 * and three string builders that become extras for DdConternActivity. A long press stores the
 * pressed row in info, which the delete menu later serializes and, after a 200 reply, removes from
 * the adapter.
 */
package com.brimero.brimero.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.app.ClientInstance;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.http.resultmodel.ShopCartListResult;
import com.brimero.brimero.ui.activity.DdConternActivity;
import com.brimero.brimero.ui.activity.LoginActivity;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.ui.yhview.ShoppingCartBottomView;
import com.brimero.brimero.ui.yhview.list.ShoppingCartView;
import com.brimero.brimero.utils.DialogUtil;
import com.brimero.brimero.util.StringUtils;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartMainView extends BaseMainView implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener, AdapterView.OnItemLongClickListener {
    private ShoppingCartView mShoppingCartView;
    private ShoppingCartBottomView mShoppingCartBottomView;
    /**
     * The row chosen by the most recent long press; getDeletJson and the delete success handler
     * both read it when they run, not when the press happened.
     */
    private ShopCartListResult.ShopCartPdInfo info;
    public ShoppingCartMainView(Context context) {
        super(context);
    }

    @Override
    protected void findAllViews(View rootView) {
        super.findAllViews(rootView);

        mShoppingCartBottomView = (ShoppingCartBottomView) findViewById(R.id.bottom_view_id);
        // Starts hidden; only reSetBottomView shows it, and only for a positive total.
        mShoppingCartBottomView.setVisibility(View.GONE);
        mShoppingCartView = (ShoppingCartView) findViewById(R.id.shopping_cart_listview_id);
        mShoppingCartView.setOnItemClickListener(this);
        mShoppingCartView.setShoppingCarMainView(this);
        mShoppingCartView.getPullListView().setPullRefreshEnabled(true);
        // onPullDownToRefresh is the only caller of requestShopCartListInfo in this class, so
        // loading the cart goes through this listener.
        mShoppingCartView.getPullListView().setOnRefreshListener(this);
        mShoppingCartView.getListView().setOnItemLongClickListener(this);

        getLoadPrView().setBgColorRes(0);


        // Checkout receives three forms of the same checked rows: a map of id to quantity, a
        // display list, and a comma-joined id string.
        mShoppingCartBottomView.setGoToPayBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DdConternActivity.class);
                intent.putExtra("activity_from", MainActivity.class.getName());
                intent.putExtra("goods_json",getGoodsJson());
                intent.putExtra("pd_json",getPdsJson());
                intent.putExtra("goods_checked",getGoodsChecked());
                getContext().startActivity(intent);
            }
        });
    }

    public ShoppingCartView getShoppingCartView() {
        return  mShoppingCartView;
    }

    /**
     * Builds {"list":[...]} with one object per checked row, taking price and thumbnail from the
     * first product only. A JSONException leaves the loop before "list" is put, so the result is
     * then "{}".
     */
    private String getPdsJson(){
        JSONObject info = new JSONObject();
        JSONArray objArray = new JSONArray();
        try {
            for (int i = 0; i < mShoppingCartView.getAdapter().getCount(); i++){
                ShopCartListResult.ShopCartPdInfo pdInfo = mShoppingCartView.getAdapter().getItem(i);
                if (pdInfo.isCheck) {
                    JSONObject obj = new JSONObject();
                    obj.put("name", pdInfo.min_buy.name);
                    obj.put("quantity", pdInfo.quantity);
                    obj.put("price", pdInfo.obj_items.products.get(0).price.price);
                    obj.put("image_url", pdInfo.obj_items.products.get(0).thumbnail);
                    obj.put("udf_tax", pdInfo.rate);
                    objArray.put(obj);
                }
            }
            info.put("list",objArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("pds_json", objArray.toString());
        return info.toString();
    }


    /**
     * Maps each checked row's obj_ident to {"quantity": n}, e.g. checked rows A×2 and B×1 give
     * {"A":{"quantity":2},"B":{"quantity":1}}. Rows sharing an obj_ident overwrite each other, and
     * with nothing checked the result is {}.
     */
    private String getGoodsJson(){
        JSONObject obj = new JSONObject();
        for (int i = 0; i < mShoppingCartView.getAdapter().getCount(); i++){
            ShopCartListResult.ShopCartPdInfo pdInfo = mShoppingCartView.getAdapter().getItem(i);
            if (pdInfo.isCheck) {
                try {
                    obj.put(pdInfo.obj_ident, new JSONObject().put("quantity", pdInfo.quantity));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Log.d("goods_json",obj.toString());
        return obj.toString();
    }


    /**
     * Appends each checked obj_ident followed by a comma, so ids A and B give "A,B," with a
     * trailing comma, and no checked rows give an empty string.
     */
    private String getGoodsChecked(){
        String str = "";
        for (int i = 0; i < mShoppingCartView.getAdapter().getCount(); i++){
            ShopCartListResult.ShopCartPdInfo pdInfo = mShoppingCartView.getAdapter().getItem(i);
            if (pdInfo.isCheck) {
                str += pdInfo.obj_ident + ",";
            }
        }

        Log.d("goods_checked",str);
        return str;
    }

    public void  setShoppingCartBottomViewVisivility(int visivility){
        mShoppingCartBottomView.setVisibility(visivility);
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_shoppingcart;
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.shopping_cart);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Recomputes the bar from the list's checked ids; a total of zero or less, which includes
     * nothing checked, hides it.
     */
    public void  reSetBottomView(){
        long ids[] = mShoppingCartView.getListCheckedItemIds();
        double sumPrice = getSumPrice(ids);
        if (sumPrice > 0) {
            if (mShoppingCartBottomView.getVisibility() == View.GONE)
            mShoppingCartBottomView.setVisibility(View.VISIBLE);

            // A total below 1000 clears the limit flag, and 1000 or more sets it, e.g. 999.99 →
            // false, 1000.0 → true.
            if (sumPrice < 1000){
                mShoppingCartBottomView.setIsLimit(false);
            }else{
                mShoppingCartBottomView.setIsLimit(true);
            }
            // The count is the number of checked rows, not the sum of their quantities. The
            // discount line is fixed at -0, so the final price shown equals the sum.
            mShoppingCartBottomView.setPdCount(ids.length);
            mShoppingCartBottomView.setSumPrice("￥"+ StringUtils.formatPrice(String.valueOf(sumPrice)));
            mShoppingCartBottomView.setYouHuiPrice("￥"+ StringUtils.formatPrice("-0"));
            mShoppingCartBottomView.setLastPrice("￥"+ StringUtils.formatPrice(String.valueOf(sumPrice)));
        }else{
            mShoppingCartBottomView.setVisibility(View.GONE);
        }

    }

    /**
     * Uses each checked id as an adapter position and adds first-product price times quantity,
     * e.g. price "12.50" with quantity 3 adds 37.5. parseDouble throws NumberFormatException on a
     * non-numeric price or subtotal string.
     */
    private double getSumPrice(long[] ids){
        double sumPrice = 0;
        for (int i = 0; i < ids.length; i++){
            ShopCartListResult.ShopCartPdInfo pdInfo = mShoppingCartView.getAdapter().getItem((int) ids[i]);
            sumPrice += (Double.parseDouble(pdInfo.obj_items.products.get(0).price.price) * pdInfo.quantity);
            Log.d("price",""+ Double.parseDouble(pdInfo.subtotal_prefilter_after));
        }
        return sumPrice;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestShopCartListInfo();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Built on the first long press and reused afterwards. Its listener reads info at click time,
     * so it acts on the latest pressed row.
     */
    private Dialog mListMenusDialog;
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListMenusDialog == null) {
            mListMenusDialog = DialogUtil.CreateListMenuDialog(getContext(), new Integer[]{R.string.delete}, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the menu's single entry, delete; any other position only
                    // dismisses.
                    if (position == 0){
                        Log.d("delete_shopcart", getDeletJson());
                        deleteShopCartPd(getDeletJson());
                    }
                    mListMenusDialog.dismiss();
                }
            });
        }
        mListMenusDialog.show();
        // Set right after show(). The menu click comes from a later user action, so info is filled
        // by the time getDeletJson reads it.
        info = (ShopCartListResult.ShopCartPdInfo) mShoppingCartView.getListView().getAdapter().getItem(position);

        return true;
    }

    @Override
    public void request() {
        if (!ClientInstance.getInstance(getContext()).checkLogined(getContext())){
              LoginOutSet();
        }else{
            mShoppingCartView.refreshWithAnimation();
        }
    }

    /**
     * Empties and redraws the list and hides the bar so no items or totals from an earlier session
     * stay visible. Tapping the message opens LoginActivity.
     */
    public  void LoginOutSet(){
        mShoppingCartView.getAdapter().clear();
        mShoppingCartView.refreshAdapter();
        setShoppingCartBottomViewVisivility(View.GONE);
        getLoadPrView().showMessage(getContext().getString(R.string.unlogin));
        getLoadPrView().setTextOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
            }
        });
    }
    /**
     * 请求购物车 列表数据
     */
    private void requestShopCartListInfo() {
        // LinkedHashMap iterates in insertion order, so uuid is the first parameter.
        LinkedHashMap<String,String> hashMap = new LinkedHashMap<>();
        hashMap.put("uuid", ClientInstance.getInstance(getContext()).getUUid());
        HttpRequestManager.getInstance( getContext()).post("https://203.0.113.10/index.php/apprestful/cart", hashMap, new ApiResponseHandler<ShopCartListResult>(mShoppingCartView.getPullListView()){
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(ShopCartListResult res, Response response) {
                super.onSuccess(res, response);
                // Only a 200 code with a non-null list changes the view. Any other reply leaves
                // the current rows and message as they were.
                if (res.code == 200 && res.data != null && res.data.list != null) {
                    // Cleared before either branch so an empty result also drops rows from an
                    // earlier load.
                    mShoppingCartView.getAdapter().clear();
                    if (res.data.list.size() == 0) {
                        getLoadPrView().showMessage(ShoppingCartMainView.this.getContext().getString(R.string.none_data));
                        // A no-op listener replaces any earlier handler, such as the login or
                        // retry one, so tapping the "no data" message does nothing.
                        getLoadPrView().setTextOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        setShoppingCartBottomViewVisivility(View.GONE);
                    } else {
                        mShoppingCartView.getAdapter().addAll(res.data.list);
                        mShoppingCartView.refreshAdapter();
                        getLoadPrView().showMessage(null);
                    }

                }
            }

            @Override
            protected void onFailure(HttpException error, Response response) {
                super.onFailure(error, response);
                // Keeps the current rows and offers a retry that runs the animated refresh again,
                // which leads back to this request through the pull-down listener.
                getLoadPrView().showError();
                getLoadPrView().setTextOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mShoppingCartView.refreshWithAnimation();
                    }
                });
            }
        });
    }


    /**
     * Serializes only the long-pressed row, in the same obj_ident → {"quantity": n} shape as
     * getGoodsJson, using its full current quantity.
     */
    private String  getDeletJson(){
        JSONObject obj = new JSONObject();
        try {
            obj.put(info.obj_ident, new JSONObject().put("quantity", info.quantity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Sends the uuid and the quantity JSON. On a 200 code it removes whichever row info refers to
     * when the reply arrives, then redraws and shows a toast.
     */
    private void deleteShopCartPd(final String modify_quantity_json){
        LinkedHashMap<String,String> hashMap = new LinkedHashMap<>();
        hashMap.put("uuid", ClientInstance.getInstance(getContext()).getUUid());
        hashMap.put("modify_quantity_json", modify_quantity_json);
        HttpRequestManager.getInstance( getContext()).post("https://203.0.113.10/index.php/apprestful/cart/remove", hashMap, new ApiResponseHandler<ApiResult>(getContext(), mShoppingCartView.getPullListView()){
            @Override
            protected void onStart() {
                // The progress dialog stays up from start until onFinish dismisses it, covering
                // both success and failure.
                DialogUtil.showProgressDialog2(ShoppingCartMainView.this.getContext(),"请稍后...");
            }

            @Override
            protected void onFinish() {
                DialogUtil.dimissProgressDialog2();
            }

            @Override
            protected void onSuccess(ApiResult res, Response response) {
                super.onSuccess(res, response);
                if (res.code == 200){
                    mShoppingCartView.getAdapter().remove(info);
                    mShoppingCartView.refreshAdapter();
                    DialogUtil.toaseSMeg(ShoppingCartMainView.this.getContext(),"删除成功");
                }
            }

            @Override
            protected void onFailure(HttpException error, Response response) {
                super.onFailure(error, response);
            }
        });
    }

    private void updateShopCartPd(final String modify_quantity_json){
        LinkedHashMap<String,String> hashMap = new LinkedHashMap<>();
        hashMap.put("uuid", ClientInstance.getInstance(getContext()).getUUid());
        hashMap.put("modify_quantity_json", modify_quantity_json);
        HttpRequestManager.getInstance( getContext()).post("https://203.0.113.10/index.php/apprestful/cart/update_cart", hashMap, new ApiResponseHandler<ApiResult>(getContext(), mShoppingCartView.getPullListView()){
            @Override
            protected void onStart() {
                DialogUtil.showProgressDialog2(ShoppingCartMainView.this.getContext(),"请稍后...");
            }

            @Override
            protected void onFinish() {
                DialogUtil.dimissProgressDialog2();
            }

            @Override
            protected void onSuccess(ApiResult res, Response response) {
                super.onSuccess(res, response);
                if (res.code == 200){
                    DialogUtil.toaseSMeg(ShoppingCartMainView.this.getContext(),"修改成功");
                }
            }

            @Override
            protected void onFailure(HttpException error, Response response) {
                super.onFailure(error, response);
            }
        });
    }
}
