/*
 * Loads the order detail into DdDescActivity and drives the page loader: loading on start, error
 * on failure and cleared on success. handleDdDetail binds result.data and then reveals the
 * content.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.DdDetailResult;

class DdDescDetailCallback extends ApiResponseHandler {
    final DdDescActivity activity;

    DdDescDetailCallback(DdDescActivity activity) {
        this.activity = activity;
    }

    protected void handleDdDetail(DdDetailResult result, Response response) {
        super.onSuccess(result, response);
        // Binding happens before the loader is cleared, so the content is filled in by the time it
        // is revealed.
        activity.bindDetail(result.data);
        activity.getLoadProgressView().showMessage(null);
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
        activity.getLoadProgressView().showError();
    }

    @Override
    protected void onStart() {
        activity.getLoadProgressView().showLoading();
    }

    /**
     * Empty because the success and failure paths already settle the loader.
     */
    @Override
    protected void onFinish() {

    }

    @Override
    protected void onSuccess(Object o, Response response) {
        handleDdDetail((DdDetailResult) o, response);
    }
}
