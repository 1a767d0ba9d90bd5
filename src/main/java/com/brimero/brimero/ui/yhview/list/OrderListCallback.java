/*
 * Handles one page of the order list for DdViews, either as a fresh load or as a next page
 * appended below the current rows. On a 200 code with rows, it adds them and advances the shared
 * pageIndex, so the next request asks for the following page. An empty page shows the empty-order
 * text on a fresh load, or a toast on a load-more. Failures show the error state.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.OrderListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

class OrderListCallback extends ApiResponseHandler {
    final DdViews views;
    /**
     * True for a first or refresh load, where the adapter is emptied before the new rows go in;
     * false for a load-more that appends.
     */
    final boolean clearExisting;

    OrderListCallback(DdViews views, Context context, PullToRefreshBase refreshView, boolean clearExisting) {
        super(context, refreshView);
        this.views = views;
        this.clearExisting = clearExisting;
    }

    protected void handleResult(OrderListResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            // Clearing happens before the empty check, so a refresh that returns no orders leaves
            // an empty list rather than stale rows.
            if(clearExisting){
                views.getAdapter().clear();
            }
            if (result.data.list!= null && result.data.list.size() > 0) {
                views.getAdapter().addAll(result.data.list);
                views.refreshAdapter();
                views.getLoadPrView().showMessage(null);
                // pageIndex only moves when rows arrive. For example, a page with rows moves it
                // from 2 to 3, while an empty page keeps it at 2.
                views.pageIndex += 1;
            } else {
                if(clearExisting){
                    views.getLoadPrView().showMessage(views.getContext().getString(R.string.order_empty_info));
                } else {
                    DialogUtils.showToast(views.getContext(), views.getContext().getString(R.string.more_empty_message));
                }
            }
        }
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void onSuccess(Object result, Response response) {
        handleResult((OrderListResult) result, response);
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
        views.getLoadPrView().showError();
    }

    @Override
    protected void onStart() {

    }
}
