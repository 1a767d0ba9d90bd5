/*
 * Handles one page of comments for PinglunView, either as a fresh load or as an appended page. On
 * a 200 code with rows, it adds them and advances the shared pageIndex. With no rows, it shows the
 * no-comment text on a fresh load, or a toast on a load-more. A failure only runs the parent
 * handling and leaves the view unchanged.
 */
package com.brimero.brimero.ui.yhview.list;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.DiscussListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

class PinglunCallback extends ApiResponseHandler {
    final PinglunView view;
    final boolean clearExisting;

    PinglunCallback(PinglunView view, PullToRefreshBase refreshView, boolean clearExisting) {
        super(refreshView);
        this.view = view;
        this.clearExisting = clearExisting;
    }

    protected void handleResult(DiscussListResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            if (result.data.list != null && result.data.list.size() > 0) {
                // The adapter is cleared only when new rows have arrived, so a refresh with no
                // comments keeps the old rows while showing the no-comment text.
                if (clearExisting) {
                    view.getAdapter().clear();
                }
                view.getAdapter().addAll(result.data.list);
                view.refreshAdapter();
                // Advanced only on a non-empty page, so after an empty load-more the next request
                // asks for the same page again.
                view.pageIndex += 1;
            } else {
                if (clearExisting) {
                    view.getLoadPrView().showMessage(view.getContext().getString(R.string.pd_pinglun_nocomment));
                } else {
                    DialogUtils.showToast(view.getContext(), view.getResources().getString(R.string.more_empty_message));
                }
            }
        }
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void onSuccess(Object result, Response response) {
        handleResult((DiscussListResult) result, response);
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
    }

    @Override
    protected void onStart() {

    }
}
