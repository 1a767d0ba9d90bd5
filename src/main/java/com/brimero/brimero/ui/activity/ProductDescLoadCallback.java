/*
 * Loads the product description for the product page and stores it as activity.result, the object
 * the other product-page handlers read. The progress view shows loading on start and an error on
 * failure, and it is hidden once the data is filled in.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.PdDescResult;

class ProductDescLoadCallback extends ApiResponseHandler<PdDescResult> {
    final ProductDescActvity activity;

    ProductDescLoadCallback (final ProductDescActvity activity) {
        this.activity = activity;
    }

    @Override
    protected void onStart () {
        activity.getLoadProgressView ().showLoading ();
    }

    protected void handleResult (final PdDescResult result, final Response response) {
        super.onSuccess (result, response);
        // Only code 200 stores the result, fills the page and hides the loading view, so the other
        // handlers never read a result without data.
        if (result.code == 200) {
            activity.result = result;
            activity.fillInfo (result.data);
            activity.getLoadProgressView ().showMessage (null);
        }
    }

    /**
     * onFinish does nothing, so on a non-200 code the progress view stays in its loading state.
     */
    @Override
    protected void onFinish () {

    }

    @Override
    protected void onFailure (final HttpException e, final Response response) {
        super.onFailure (e, response);
        activity.getLoadProgressView ().showError ();
    }

    @Override
    protected void onSuccess (final PdDescResult result, final Response response) {
        handleResult (result, response);
    }
}
