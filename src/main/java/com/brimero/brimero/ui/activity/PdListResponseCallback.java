/*
 * Loads one page of products into PdListActivity's pdsView. With refresh set, it clears the list,
 * shows the loading state in onStart, and once items arrive scrolls back to the top and clears the
 * progress message. Without refresh, a page is appended and an empty page only toasts. Each page
 * with items advances activity.page by one.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.PdListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.util.DialogUtils;

class PdListResponseCallback extends ApiResponseHandler {
    final PdListActivity activity;
    final boolean refresh;

    PdListResponseCallback(PdListActivity pdlistactivity, PullToRefreshBase pulltorefreshbase, boolean flag) {
        super(pulltorefreshbase);
        activity = pdlistactivity;
        refresh = flag;
    }

    protected void handleProducts(PdListResult pdlistresult, Response response) {
        super.onSuccess(pdlistresult, response);
        if (pdlistresult.code == 200) {
            if (refresh) {
                activity.pdsView.getAdapter().clear();
            }
            // On refresh, an empty or missing page shows none_data in the list's progress view; on
            // a later page it toasts no_more_data instead.
            if (pdlistresult.data == null || pdlistresult.data.list.size() <= 0) {
                if (refresh) {
                    activity.pdsView.getLoadPrView().showMessage(activity.getString(R.string.none_data));
                } else {
                    DialogUtils.showShortToast(activity, activity.getString(R.string.no_more_data));
                }
            } else {
                activity.pdsView.getAdapter().addAll(pdlistresult.data.list);
                if (refresh) {
                    // setSelection(0) moves the list to its first row, so a refreshed list starts
                    // from the top.
                    activity.pdsView.getListView().setSelection(0);
                    activity.getLoadProgressView().showMessage(null);
                }
                activity.pdsView.refreshAdapter();
                // Example: a refresh with page at 1 that returns items sets it to 2, and a
                // following append that also returns items makes it 3.
                activity.page++;
            }
        }
    }

    /**
     * Every failure shows the error state on the activity's load-progress view, whether or not
     * refresh was set.
     */
    protected void onFailure(HttpException httpexception, Response response) {
        super.onFailure(httpexception, response);
        activity.getLoadProgressView().showError();
    }

    protected void onFinish() {
    }

    protected void onStart() {
        if (refresh) {
            activity.getLoadProgressView().showLoading();
        }
    }

    protected void onSuccess(Object obj, Response response) {
        handleProducts((PdListResult) obj, response);
    }
}
