/*
 * Handles the reply to the coupon list request made by YouHuiQuanListView. On a 200 code with
 * rows, it replaces the adapter's contents, redraws the list and clears the load view's message.
 * On a 200 code with no rows, it shows the empty-order text. On failure, it switches the load view
 * to its error state. There is no paging, and nothing is ever appended.
 */
package com.brimero.brimero.ui.yhview.list;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.MyCouponListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

class CouponListCallback extends ApiResponseHandler {
    final YouHuiQuanListView view;

    CouponListCallback(YouHuiQuanListView view, PullToRefreshBase refreshBase) {
        super(refreshBase);
        this.view = view;
    }

    protected void handleResult(MyCouponListResult result, Response response) {
        super.onSuccess(result, response);
        // Any code other than 200 falls through without touching the list or the load view.
        if (result.code == 200) {
            if (result.data.list != null && result.data.list.size() != 0) {
                view.getAdapter().clear();
                view.getAdapter().addAll(result.data.list);
                view.refreshAdapter();
                view.getLoadPrView().showMessage(null);
            } else {
                view.getLoadPrView().showMessage(view.getContext().getString(R.string.order_empty_info));
            }
        }
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void onSuccess(Object result, Response response) {
        handleResult((MyCouponListResult) result, response);
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
        view.getLoadPrView().showError();
    }

    @Override
    protected void onStart() {

    }
}
