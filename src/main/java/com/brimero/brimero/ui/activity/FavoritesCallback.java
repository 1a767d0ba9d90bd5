/*
 * Loads one page of favorites into MyCollectionActivity's collectionView. The refresh flag chooses
 * between replacing the list and appending a further page. Each page that brings items advances
 * the activity's currentPage by one. onStart and onFinish are empty, so no loading dialog appears,
 * and failures switch the list's progress view to its error state.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.CollectionListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.util.DialogUtils;

class FavoritesCallback extends ApiResponseHandler {
    final MyCollectionActivity activity;
    /**
     * When true, the adapter is cleared first and an empty reply shows none_data in the list; when
     * false, items are appended and an empty reply only toasts no_more_data.
     */
    final boolean refresh;

    FavoritesCallback(MyCollectionActivity myCollectionActivity, Context context, PullToRefreshBase pullToRefreshBase, boolean refresh) {
        super(context, pullToRefreshBase);
        activity = myCollectionActivity;
        this.refresh = refresh;
    }

    protected void handleFavorites(CollectionListResult collectionListResult, Response response) {
        super.onSuccess(collectionListResult, response);
        // A non-200 code or null data leaves the rows, the list's message and currentPage
        // untouched, even when refresh is set.
        if (collectionListResult.code == 200 && collectionListResult.data != null) {
            if (refresh) {
                activity.collectionView.getAdapter().clear();
            }
            activity.getLoadProgressView().setBgColorRes(0);
            // A null list and a list of size 0 are treated alike as an empty page.
            if (collectionListResult.data.list == null || collectionListResult.data.list.size() <= 0) {
                if (refresh) {
                    activity.collectionView.getLoadPrView().showMessage(activity.getString(R.string.none_data));
                } else {
                    DialogUtils.showShortToast(activity, activity.getString(R.string.no_more_data));
                }
            } else {
                activity.collectionView.getAdapter().addAll(collectionListResult.data.list);
                activity.collectionView.getAdapter().notifyDataSetChanged();
                // Passing null clears any earlier message, such as none_data, once rows are
                // present.
                activity.collectionView.getLoadPrView().showMessage(null);
                MyCollectionActivity myCollectionActivity = activity;
                // Example: with currentPage at 1, a page of ten items appends ten rows and moves
                // currentPage to 2; an empty page leaves it at 1.
                myCollectionActivity.currentPage++;
            }
        }
    }

    protected void onFailure(HttpException httpException, Response response) {
        super.onFailure(httpException, response);
        activity.collectionView.getLoadPrView().showError();
    }

    protected void onFinish() {
    }

    protected void onStart() {
    }

    protected void onSuccess(Object obj, Response response) {
        handleFavorites((CollectionListResult) obj, response);
    }
}
