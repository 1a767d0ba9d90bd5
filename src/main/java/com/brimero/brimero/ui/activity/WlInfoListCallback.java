/*
 * Fills WlInfoActivity's list from a WlInfoListResult. The pull-to-refresh view is handed to the
 * base handler, and onStart and onFinish do nothing here. On code 200 with entries, the loader is
 * cleared, the first entry becomes the header and the rest replace the adapter's contents. With a
 * null or empty list, a fixed empty message shows instead.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.WlInfoListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

class WlInfoListCallback extends ApiResponseHandler {
    final WlInfoActivity activity;

    WlInfoListCallback(WlInfoActivity activity, PullToRefreshBase refreshView) {
        super(refreshView);
        this.activity = activity;
    }

    protected void handleWlInfoList(WlInfoListResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            if (result.data.data != null && result.data.data.size() > 0) {
                activity.getLoadProgressView().showMessage(null);

                // The first entry is shown as the header, the rest in the list
                WlInfoListResult.WlItemInfo head = result.data.data.get(0);
                activity.infoListView.setHeadView(head);
                // Removing the entry changes result.data.data in place, so the adapter receives
                // only the later entries. A single-entry list leaves the adapter empty, with just
                // the header shown.
                result.data.data.remove(0);

                // Clearing first makes each response replace, not extend, what is listed.
                activity.infoListView.getAdapter().clear();
                activity.infoListView.getAdapter().addAll(result.data.data);
                activity.infoListView.refreshAdapter();
            } else {
                activity.getLoadProgressView().showMessage("暂无物流信息");
            }
        }
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void onSuccess(Object o, Response response) {
        handleWlInfoList((WlInfoListResult) o, response);
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
    }
}
