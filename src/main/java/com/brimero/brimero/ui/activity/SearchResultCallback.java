/*
 * Applies one search page to SearchActivity's product list. A refresh clears the list and uses the
 * load-progress view. A next-page load appends its items and reports an empty page with a toast.
 * The activity's page counter moves forward only when items arrive.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.SearchPdListReslut;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.util.DialogUtils;

class  SearchResultCallback extends ApiResponseHandler<SearchPdListReslut> {
    final SearchActivity activity;
    final boolean isRefresh;
    
	SearchResultCallback(SearchActivity activity,PullToRefreshBase pullToRefreshBase, boolean isRefresh) {
		super(pullToRefreshBase);
		this.activity=activity;
		this.isRefresh=isRefresh;
	}
	protected void handleSearchResult(SearchPdListReslut result, Response res) {
		super.onSuccess(result, res);
		if (result.code == 200) {
			if (isRefresh)
				activity.pdsView.getAdapter().clear();
			if (result.data.list != null && result.data.list.size() > 0) {
				activity.pdsView.getAdapter().addAll(result.data.list);
				if(isRefresh){
					activity.pdsView.getListView().setSelection(0);
					activity.pdsView.getLoadPrView().showMessage(null);
				}
				// For example, a page 1 refresh that returns 10 items leaves the list holding 10
				// and sets page to 2. An empty later page leaves page unchanged.
				activity.page++;
			} else {
				if (isRefresh){
					activity.pdsView.getLoadPrView().showMessage(activity.getString(R.string.no_search_result));
				}
				else
					DialogUtils.showToast(activity, activity.getString(R.string.no_more_result));
			}
			// Reached only for code 200.
			activity.pdsView.getPullListView().onRefreshComplete();
		}
	}

	@Override
	protected void onFailure(HttpException e, Response res) {
		super.onFailure(e, res);
		activity.pdsView.getLoadPrView().showError();
	}

	@Override
	protected void onFinish() {
	}

	@Override
	protected void onStart() {
		// Paging loads show no full-screen loading state.
		if(isRefresh)
			activity.pdsView.getLoadPrView().showLoading();
	}

	@Override
	protected void onSuccess(SearchPdListReslut t, Response response) {
		handleSearchResult(t, response);
	}
}
