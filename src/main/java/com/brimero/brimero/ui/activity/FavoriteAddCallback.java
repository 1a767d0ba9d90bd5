/*
 * Handles the add-to-favorites request on the product page, with a loading dialog around the call.
 * On a 200 response it marks the loaded product as a favorite, swaps the favorite icon and shows a
 * toast.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.util.DialogUtils;

class FavoriteAddCallback extends ApiResponseHandler<ApiResult> {
    final ProductDescActvity activity;

    FavoriteAddCallback (final ProductDescActvity activity) {
        this.activity = activity;
    }

    @Override
    protected void onStart () {
        DialogUtils.showLoading(activity, "请稍后...");
    }

    protected void handleResult (final ApiResult result, final Response response) {
        super.onSuccess (result, response);
        // activity.result must already hold the product loaded by the description request, since
        // is_fav is set on its data.
        if (result.code == 200) {
            activity.result.data.is_fav = true;
            activity.setTopDrawable (activity.favTextView, R.drawable.collect_added);
            DialogUtils.showShortToast (activity, "收藏成功");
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
