/*
 * Handles the subcategory response for CategoryFragment's content pane. It shows the loading state
 * on start and the error state on failure. On success it replaces the adapter's items, clears the
 * message, ends any refresh and scrolls back to the top.
 */
package com.brimero.brimero.ui.fragment;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.AssortmentContentResult;

class ContentCallback extends ApiResponseHandler {
    final CategoryFragment fragment;

    ContentCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    protected void handleContentResult(AssortmentContentResult t, Response response) {
        super.onSuccess(t, response);
        fragment.contentView.getAdapter().clear();
        if (t.data != null) {
            // A null data section leaves the list empty and still clears the message, so no "no
            // data" text appears here, unlike in CategoryCallback.
            fragment.contentView.getAdapter().addAll(t.data.list);
        }
        fragment.contentView.getLoadPrView().showMessage(null);
        fragment.contentView.getPullListView().onRefreshComplete();
        // Posted rather than run now, so the selection is applied after the list has processed the
        // new adapter contents.
        fragment.contentView.getListView().post(new ScrollToTopRunnable(ContentCallback.this));
    }

    @Override
    protected void onSuccess(Object t, Response response) {
        handleContentResult((AssortmentContentResult) t, response);
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
        fragment.contentView.getLoadPrView().showError();
    }

    @Override
    protected void onStart() {
        fragment.contentView.getLoadPrView().showLoading();
    }

    @Override
    protected void onFinish() {
    }
}
