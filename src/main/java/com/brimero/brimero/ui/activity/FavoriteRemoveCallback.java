/*
 * Handles removing the product from favorites, with a loading dialog while the request runs. A 200
 * response clears the favorite flag on the loaded product, restores the plain icon, sends update
 * code 21 and shows a toast.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.util.DialogUtils;

class FavoriteRemoveCallback extends ApiResponseHandler<ApiResult> {
    final ProductDescActvity activity;

    /**
     * Unlike the add handler, this one passes a context to the base handler.
     */
    FavoriteRemoveCallback (final ProductDescActvity activity, final Context context) {
        super (context);
        this.activity = activity;
    }

    @Override
    protected void onStart () {
        DialogUtils.showLoading(activity, "请稍后...");
    }

    protected void handleResult (final ApiResult result, final Response response) {
        super.onSuccess (result, response);
        if (result.code == 200) {
            // The flag and icon change only on code 200, so a rejected request keeps the page
            // showing the product as a favorite.
            activity.result.data.is_fav = false;
            activity.setTopDrawable (activity.favTextView, R.drawable.collect_add);
            UiUpdateSender.sendUpdate (activity, 21);
            DialogUtils.showShortToast (activity, "成功取消收藏");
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
