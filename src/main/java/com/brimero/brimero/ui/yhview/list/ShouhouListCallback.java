/*
 * Handles the reply to the ShouhouView list request as a full reload, with no paging. On a 200
 * code, the adapter is emptied and refilled with whatever rows came back. When no rows came back,
 * the empty-order text is shown. A failure shows the error state, and any other code changes
 * nothing.
 */
package com.brimero.brimero.ui.yhview.list;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ServiceListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

class ShouhouListCallback extends ApiResponseHandler {
    final ShouhouView shouhouView;

    ShouhouListCallback(ShouhouView shouhouView, PullToRefreshBase refreshView) {
        super(refreshView);
        this.shouhouView = shouhouView;
    }

    protected void handleResult(ServiceListResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            if (result.data.list != null && result.data.list.size() > 0) {

                shouhouView.getAdapter().clear();
                shouhouView.getAdapter().addAll(result.data.list);
                shouhouView.refreshAdapter();
                shouhouView.getLoadPrView().showMessage(null);
            } else {
                // The empty case also clears and redraws the list, so rows from an earlier load
                // are gone when the empty text appears.
                shouhouView.getAdapter().clear();
                shouhouView.refreshAdapter();
                shouhouView.getLoadPrView().showMessage(shouhouView.getContext().getString(R.string.order_empty_info));
            }
        }
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void onSuccess(Object result, Response response) {
        handleResult((ServiceListResult) result, response);
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
        shouhouView.getLoadPrView().showError();
    }

    @Override
    protected void onStart() {

    }
}
