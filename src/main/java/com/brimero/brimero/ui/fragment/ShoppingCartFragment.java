/*
 * Shopping cart screen: loads the logged-in user's cart into a pull-to-refresh list and removes an
 * item after a long press and confirm. Pulling down calls loadCart, and its CartLoadCallback fills
 * the adapter. refreshBottomBar totals the list view's checked ids into the bottom bar. Checkout
 * reads the adapter rows flagged isCheck into the JSON strings that CheckoutClickListener passes
 * on. A long press stores the row in selectedItem, which DeleteConfirmListener later turns into
 * the remove request through getDeletJson. cartView, deleteDialog and selectedItem are
 * package-private so these helper classes can share them.
 */
package com.brimero.brimero.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.StringUtils;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.ShopCartListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.ui.yhview.ShoppingCartBottomView;
import com.brimero.brimero.ui.yhview.list.ShoppingCartView;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartFragment extends BaseFragment
    implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
    OnRefreshListener {

  private ShoppingCartBottomView bottomView;
  /**
   * Its adapter holds ShopCartPdInfo rows, which CartLoadCallback fills and the JSON builders and
   * totals read.
   */
  ShoppingCartView cartView;
  /**
   * Created on the first long press and reused afterwards.
   */
  Dialog deleteDialog;
  /**
   * The row chosen by the latest long press; getDeletJson reads it when the delete entry is
   * picked.
   */
  ShopCartListResult.ShopCartPdInfo selectedItem;

  public ShoppingCartFragment(Context context) {
    super(context);
  }

  /**
   * get the summation of prices of products to be purchased
   *
   * @return total price
   */
  private double computeTotalPrice(long[] ids) {

    // Each id is cast to int and used as an adapter position. Each row adds its first product's
    // price times its quantity, so price 99.5 with quantity 2 adds 199.0. A price string that is
    // not a number throws NumberFormatException.
    double sumPrice = 0;
    for (int i = 0; i < ids.length; i++) {
      ShopCartListResult.ShopCartPdInfo info =
          ((ShopCartListResult.ShopCartPdInfo) cartView.getAdapter().getItem((int) ids[i]));
      sumPrice += Double.parseDouble(info.obj_items.products.get(0).price.price) * (info.quantity);
      // The subtotal is parsed only for this log line, yet a non-numeric subtotal still throws
      // here.
      Log.d("price", "" + Double.parseDouble(info.subtotal_prefilter_after));
    }
    return sumPrice;
  }

  void removeItems(String json) {

    // LinkedHashMap keeps the parameters in insertion order, uuid first. DeleteCallback handles
    // the reply using the cart's pull list view.
    LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
    params.put("uuid", UserSession.getInstance(getContext()).getUuid());
    params.put("modify_quantity_json", json);
    HttpRequestManager.getInstance(getContext())
        .post("https://www.shop.example/index.php/apprestful/cart/remove", params,
            new DeleteCallback(this, getContext(), cartView.getPullListView()));
  }

  /**
   * get total quantities of the products to buy
   *
   * @return product quantity
   */
  private int countCheckedQuantity(long[] items) {

    // Sums quantity over the same adapter positions computeTotalPrice uses, so a checked row with
    // quantity 3 counts as 3.
    int count = 0;
    for (int i = 0; i < items.length; i++) {
      count += ((ShopCartListResult.ShopCartPdInfo) cartView.getAdapter().getItem((int) items[i])).quantity;
    }
    return count;
  }

  private void loadCart() {
    // Sends only the uuid; CartLoadCallback replaces the adapter contents with the returned list.
    LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
    params.put("uuid", UserSession.getInstance(getContext()).getUuid());
    HttpRequestManager.getInstance(getContext())
        .post("https://www.shop.example/index.php/apprestful/cart", params,
            new CartLoadCallback(this, cartView.getPullListView()));
  }

  /**
   * get the quantity of the selected product for deleting
   *
   * @return json with the selected product's quantity
   */
  final String getDeletJson() {
    // Builds one key, the selected row's obj_ident, mapped to its quantity, for example
    // {"x":{"quantity":2}}. selectedItem must already be set by a long press. If put throws, the
    // empty object is returned as {}.
    JSONObject object = new JSONObject();
    try {
      object.put(selectedItem.obj_ident,
          new JSONObject().put("quantity", selectedItem.quantity));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return object.toString();
  }

  /**
   * get ids of the checked products, each followed by a comma
   *
   * @return goods_checked string
   */
  final String getGoodsChecked() {
    // Walks every adapter row and uses its isCheck flag, not the list view's checked ids. Two
    // checked rows give a string like a,b, with a trailing comma; none give an empty string.
    String goods_checked = "";
    for (int i = 0; i < cartView.getAdapter().getCount(); i++) {
      ShopCartListResult.ShopCartPdInfo info =
          ((ShopCartListResult.ShopCartPdInfo) cartView.getAdapter().getItem(i));
      if (info.isCheck) {
        goods_checked += info.obj_ident + ",";
      }
    }
    Log.d("goods_checked", goods_checked);
    return goods_checked;
  }

  /**
   * get quantity of the checked products to buy
   *
   * @return goods_json
   */
  final String getGoodsJson() {
    // Same row walk as getGoodsChecked, but keyed by obj_ident with a quantity object per checked
    // row. A failed put skips only that row.
    JSONObject object = new JSONObject();
    for (int i = 0; i < cartView.getAdapter().getCount(); i++) {
      ShopCartListResult.ShopCartPdInfo info =
          ((ShopCartListResult.ShopCartPdInfo) cartView.getAdapter().getItem(i));
      if (info.isCheck) {
        try {
          object.put(info.obj_ident,
              new JSONObject().put("quantity", info.quantity));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    Log.d("goods_json", object.toString());
    return object.toString();
  }

  /**
   * get name, quantity, price, image and tax of the checked products
   *
   * @return pd_json
   */
  final String getPdsJson() {
    // Each checked row becomes one entry in an array under the list key, taking price and
    // thumbnail from its first product. A JSONException skips the remaining rows and the final put
    // as well, so {} is returned.
    JSONObject object = new JSONObject();
    JSONArray list = new JSONArray();
    try {
      for (int i = 0; i < cartView.getAdapter().getCount(); i++) {
        ShopCartListResult.ShopCartPdInfo info =
            (ShopCartListResult.ShopCartPdInfo) cartView.getAdapter().getItem(i);
        if (info.isCheck) {
          JSONObject entry = new JSONObject();
          entry.put("name", info.min_buy.name);
          entry.put("quantity", info.quantity);
          entry.put("price", info.obj_items.products.get(0).price.price);
          entry.put("image_url", info.obj_items.products.get(0).thumbnail);
          entry.put("udf_tax", info.rate);
          list.put(entry);
        }
      }
      object.put("list", list);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Logs the array alone, not the wrapping object that is returned.
    Log.d("pds_json", list.toString());
    return object.toString();
  }

  @Override public void loadInitialData() {

    // When ensureLoggedIn returns false, the cart is cleared and shows the login message instead
    // of being loaded.
    if (!UserSession.getInstance(getContext()).ensureLoggedIn(getContext())) {
      showEmptyCart();
    } else {
      cartView.refreshWithAnimation();
    }
  }

  @Override protected void onContentInflated(View content) {
    super.onContentInflated(content);
    bottomView = (ShoppingCartBottomView) findViewById(R.id.sh_bottom_bar);
    // The bottom bar starts hidden; refreshBottomBar shows it once the checked rows total more
    // than zero.
    bottomView.setVisibility(View.GONE);
    cartView = (ShoppingCartView) findViewById(R.id.shopping_cart_view);
    cartView.setOnItemClickListener(this);
    cartView.setShoppingCarMainView(this);
    cartView.getPullListView().setPullRefreshEnabled(true);
    // Pull-down is the load path: onPullDownToRefresh calls loadCart.
    cartView.getPullListView().setOnRefreshListener(this);
    cartView.getListView().setOnItemLongClickListener(this);
    getLoadPrView().setBgColorRes(0);

    bottomView.setGoToPayBtn(new CheckoutClickListener(this));
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    loadCart();
  }

  /**
   * Pulling up does nothing here.
   */
  @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {
  }

  /**
   * refresh bottom bar
   */
  public void refreshBottomBar() {

    // These ids serve as adapter positions in both helpers below.
    long[] items = cartView.getListCheckedItemIds();
    double sumPrice = computeTotalPrice(items);
    int quantity = countCheckedQuantity(items);
    // A zero total hides the bar even when rows are checked, for example when every checked row is
    // priced 0.
    if (sumPrice > 0) {
      if (bottomView.getVisibility() == View.GONE) {
        bottomView.setVisibility(View.VISIBLE);
      }
      // Both conditions must hold: one item at 2500 gives false, while two items at 1200 each,
      // totalling 2400, give true.
      if (quantity > 1 && sumPrice > 2000) {
        bottomView.setIsLimit(true);
      } else {
        bottomView.setIsLimit(false);
      }
      // Shows the number of checked rows; the summed quantity only feeds the limit check above.
      bottomView.setPdCount(items.length);
      bottomView.setSumPrice("￥" + StringUtils.formatPrice(String.valueOf(sumPrice)));
      // The discount is always the fixed value -0, so the final price shown equals the sum.
      bottomView.setYouHuiPrice("￥" + StringUtils.formatPrice("-0"));
      bottomView.setLastPrice("￥" + StringUtils.formatPrice(String.valueOf(sumPrice)));
    } else {
      bottomView.setVisibility(View.GONE);
    }
  }

  public void showEmptyCart() {

    // Empties the list, hides the bottom bar and turns the loading view's text into a login link.
    cartView.getAdapter().clear();
    cartView.refreshAdapter();
    setShoppingCartBottomViewVisivility(View.GONE);
    getLoadPrView().showMessage(getContext().getString(R.string.cart_alert));
    getLoadPrView().setTextOnClickListener(new CartLoginClickListener(this));
  }

  @Override public int getContentViewId() {
    return R.layout.fragment_shopping_cart;
  }

  public ShoppingCartView getShoppingCartView() {

    return cartView;
  }

  @Override protected String getTitle() {
    return getResources().getString(R.string.shoppoing_cart);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

    if (deleteDialog == null) {
      deleteDialog =
          DialogUtils.showListMenu(getContext(), new Integer[] { R.string.label_delete },
              new DeleteConfirmListener(this));
    }

    deleteDialog.show();
    // The pressed row is stored right after show; DeleteConfirmListener reads it only once an
    // entry is picked.
    selectedItem =
        (ShopCartListResult.ShopCartPdInfo) cartView.getListView().getAdapter().getItem(position);
    // Returning true consumes the long press, so no item click follows it.
    return true;
  }

  public void setShoppingCartBottomViewVisivility(int visivility) {
    bottomView.setVisibility(visivility);
  }
}
