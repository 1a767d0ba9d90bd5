/*
 * Handles the category list response for CategoryFragment: onStart shows the menu's loading state,
 * and a failure shows the error state. A successful result refills the menu adapter and
 * immediately requests the subcategories of the first entry. It reaches into the fragment's
 * menuView directly, so that field must be set before a request starts.
 */
package com.brimero.brimero.ui.fragment;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.AssortmentCatsResult;

class CategoryCallback extends ApiResponseHandler {

    final CategoryFragment fragment;

    CategoryCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    protected void handleCatsResult(AssortmentCatsResult t, Response response) {
        super.onSuccess(t, response);
        fragment.menuView.getAdapter().clear();
        if (t.data != null && t.data.list.size() > 0) {
            fragment.menuView.getAdapter().addAll(t.data.list);
            // On each non-empty result the first category is loaded, which matches
            // selectedPosition's initial 0 in CategoryFragment.
            String catId = ((AssortmentCatsResult.CatMsg) fragment.menuView.getAdapter().getItem(0)).id;
            fragment.loadSubCategories(catId);
            fragment.menuView.getLoadPrView().showMessage(null);
        } else {
            fragment.menuView.getLoadPrView().showMessage("暂无数据");
        }
        // Runs on both branches, so a pull-to-refresh gesture ends whether or not data came back.
        fragment.menuView.getPullListView().onRefreshComplete();
    }

    @Override
    protected void onSuccess(Object t, Response response) {
        handleCatsResult((AssortmentCatsResult) t, response);
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
        fragment.menuView.getLoadPrView().showError();
    }

    @Override
    protected void onStart() {
        fragment.menuView.getLoadPrView().showLoading();
    }

    @Override
    protected void onFinish() {
    }
}
