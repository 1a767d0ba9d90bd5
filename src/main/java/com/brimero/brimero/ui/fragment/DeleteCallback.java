/*
 * Handles a cart-item delete request for ShoppingCartFragment. A blocking loading dialog is shown
 * on start and dismissed on finish. Only a result code of 200 removes the owner's selectedItem
 * from the cart list and shows a success toast.
 */
package com.brimero.brimero.ui.fragment;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

class DeleteCallback extends ApiResponseHandler {
    final ShoppingCartFragment owner;

    DeleteCallback(ShoppingCartFragment owner, Context context, PullToRefreshBase refreshView) {
        super(context, refreshView);
        this.owner = owner;
    }

    /**
     * Removes whatever selectedItem holds when the response arrives, so that field must not change
     * between sending the request and this callback. Any non-200 code leaves the list unchanged
     * and shows no message here.
     */
    protected void handleDeleteResult(ApiResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            owner.cartView.getAdapter().remove(owner.selectedItem);
            owner.cartView.getPullListView().onRefreshComplete();
            DialogUtils.showToast(owner.getContext(), "删除成功");
        }
    }

    @Override
    protected void onSuccess(Object t, Response response) {
        handleDeleteResult((ApiResult) t, response);
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
    }

    @Override
    protected void onStart() {
        DialogUtils.showLoading(owner.getContext(), "请稍后...");
    }

    @Override
    protected void onFinish() {
        DialogUtils.dismissLoading();
    }
}
