/*
 * Handles the add-to-cart request for the product page. A loading dialog shows on start and closes
 * on finish. A 200 response notifies other screens, increments the cached member cart count and
 * confirms with a toast.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.util.DialogUtils;

class AddToCartCallback extends ApiResponseHandler<ApiResult> {
    final ProductDescActvity activity;

    AddToCartCallback (final ProductDescActvity activity) {
        this.activity = activity;
    }

    @Override
    protected void onStart () {
        DialogUtils.showLoading(activity, "请稍后...");
    }

    /**
     * Runs the base success handling first; any code other than 200 leaves the cart count and the
     * other screens untouched.
     */
    protected void handleResult (final ApiResult result, final Response response) {
        super.onSuccess (result, response);
        if (result.code == 200) {
            // Update code 2 goes out before cart_count is incremented and code 9 only after it, so
            // code 9 follows the new count.
            UiUpdateSender.sendUpdate (activity, 2);
            UserSession.getInstance (activity).getMemberManager().getMemberInfo ().cart_count++;
            UiUpdateSender.sendUpdate (activity, 9);
            DialogUtils.showShortToast (activity, "已经成功添加到购物车");
        }
    }

    @Override
    protected void onFinish () {
        DialogUtils.dismissLoading ();
    }

    @Override
    protected void onFailure (final HttpException e, final Response response) {
        super.onFailure (e, response);
    }

    @Override
    protected void onSuccess (final ApiResult result, final Response response) {
        handleResult (result, response);
    }
}
