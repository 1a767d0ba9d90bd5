/*
 * Handles the response of the request that loads a ShouhouInfoResult for ApplyShouhouActivity.
 * onStart shows the page loader and onFailure switches it to its error state. onSuccess casts the
 * result and hands it to handleShouhouInfo. On code 200 that method stores the result on the
 * activity, clears the loader, builds the quantity choices and shows the amount in yuan. Any other
 * code shows the server's message in the loader.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ShouhouInfoResult;
import com.brimero.brimero.util.PriceFormatter;

class ApplyShouhouInfoCallback extends ApiResponseHandler {
    final ApplyShouhouActivity activity;

    ApplyShouhouInfoCallback(ApplyShouhouActivity activity) {
        this.activity = activity;
    }

    protected void handleShouhouInfo(ShouhouInfoResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            activity.shouhouInfo = result;
            activity.getLoadProgressView().showMessage(null);
            // Builds one choice per unit, numbered from 1. A quantity of 3 gives {"1","2","3"},
            // and a quantity of 0 gives an empty array. ApplyShouhouSecondWheelListener reads
            // these strings by wheel index.
            activity.counts = new String[activity.shouhouInfo.data.quantity];
            for (int i = 0; i < activity.shouhouInfo.data.quantity; i++) {
                activity.counts[i] = String.valueOf(i + 1);
            }
            PriceFormatter.setYuanText(activity.statusText, result.data.amount);
        } else {
            activity.getLoadProgressView().showMessage(result.message);
        }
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
     * Left empty because the success and failure paths already settle the loader state.
     */
    @Override
    protected void onFinish() {

    }

    @Override
    protected void onSuccess(Object o, Response response) {
        handleShouhouInfo((ShouhouInfoResult) o, response);
    }
}
