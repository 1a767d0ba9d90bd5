/*
 * Handles the reply to the shopping cart fragment's cart request. It either fills the cart adapter
 * or shows an empty-cart or error message in the fragment's loading view. On success the base
 * handler runs first, then the adapter contents are replaced. On failure an error is shown, and
 * tapping its text restarts the load through CartRetryListener.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ShopCartListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

class CartLoadCallback extends ApiResponseHandler {
  final ShoppingCartFragment fragment;

  CartLoadCallback(ShoppingCartFragment fragment, PullToRefreshBase refreshBase) {
    super(refreshBase);
    this.fragment = fragment;
  }

  @Override protected void onSuccess(Object value, Response response) {
    handleResult((ShopCartListResult) value, response);
  }

  protected void handleResult(ShopCartListResult model, Response response) {
    super.onSuccess(model, response);
    // A reply that is not code 200, or that lacks data or its list, leaves the adapter, message
    // and bottom bar as they were.
    if (model.code == 200 && model.data != null && model.data.list != null) {
      fragment.cartView.getAdapter().clear();
      // An empty list clears the rows, hides the bottom bar and turns the message into a tap
      // target that restarts the load.
      if (model.data.list.size() == 0) {
        fragment.getLoadPrView().showMessage(
            fragment.getContext().getString(R.string.no_product_shopping_cart));
        fragment.getLoadPrView().setTextOnClickListener(new CartEmptyClickListener(this));
        fragment.setShoppingCartBottomViewVisivility(View.GONE);
      } else {
        fragment.cartView.getAdapter().addAll(model.data.list);
        fragment.cartView.refreshAdapter();
        fragment.getLoadPrView().showMessage(null);
      }
    }
  }

  @Override protected void onFailure(HttpException httpException, Response response) {
    super.onFailure(httpException, response);
    fragment.getLoadPrView().showError();
    fragment.getLoadPrView().setTextOnClickListener(new CartRetryListener(this));
  }

  /**
   * These hooks override the base start and finish hooks without calling super, so whatever the
   * base versions do is skipped for this request.
   */
  @Override protected void onFinish() {
  }

  @Override protected void onStart() {
  }
}
