/*
 * Handles the home page response: the first two sections feed the header, and all sections go
 * through reorderInfos into the list adapter. The fragment's firstLoad flag limits the full-screen
 * loading state to the first attempt. A failure sets it back to true, so the next try shows the
 * loading state again.
 */
package com.brimero.brimero.ui.fragment;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

class FirstPageCallback extends ApiResponseHandler {
    final FirstPageMainView fragment;

    FirstPageCallback(FirstPageMainView fragment, PullToRefreshBase pullToRefreshBase) {
        super(pullToRefreshBase);
        this.fragment = fragment;
    }

    protected void handleFirstPageResult(FirstPageResult t, Response response) {
        super.onSuccess(t, response);
        // An empty or missing list changes nothing on screen, not even the loading state.
        if (t.data != null && t.data.list != null && t.data.list.size() != 0) {
            // The header needs the first two sections: the banners and the messages.
            if (t.data.list.size() < 2 || t.data.list.get(0) == null) {
                fragment.getLoadPrView().showError();
            } else {
                // The header takes entries 0 and 1 before reorderInfos moves anything, so it sees
                // the server's order while the list below sees the reordered one.
                fragment.headerView.setData(t.data.list.get(0), t.data.list.get(1));
                fragment.adapter.clear();
                fragment.reorderInfos(t.data.list);
                fragment.adapter.addAll(t.data.list);
                fragment.adapter.notifyDataSetChanged();
                if (fragment.firstLoad) {
                    fragment.firstLoad = false;
                    // The message is cleared only after the first successful load; later refreshes
                    // leave the load view as it is.
                    fragment.getLoadPrView().showMessage(null);
                }
                UserSession.getInstance(fragment.getContext()).getUuid();
            }
        }
    }

    @Override
    protected void onSuccess(Object t, Response response) {
        handleFirstPageResult((FirstPageResult) t, response);
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
        fragment.getLoadPrView().showError();
        fragment.firstLoad = true;
    }

    @Override
    protected void onStart() {
        if (fragment.firstLoad) {
            fragment.getLoadPrView().showLoading();
        }
    }

    @Override
    protected void onFinish() {

    }
}
