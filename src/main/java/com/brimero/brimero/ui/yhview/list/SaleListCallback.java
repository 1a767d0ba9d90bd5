/*
 * Applies one page of sale results to a SaleListView. On a pull-down refresh it replaces the list,
 * and on a pull-up load it appends to it. The pull-to-refresh view goes to the base handler.
 * onSuccess casts the result and delegates to handleSaleList, which is the only place the view's
 * page counter moves forward.
 */
package com.brimero.brimero.ui.yhview.list;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ZxtmPdListReuslt;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.util.DialogUtils;

class SaleListCallback extends ApiResponseHandler {

	final SaleListView listView;
	final boolean isRefresh;

	/**
	 * The result code is not checked, so data must be non-null. Page only advances on a non-empty
	 * load-more. For example, with page 1 shown, a pull-up asks for page 2; if items come back
	 * page becomes 2, and if none come back page stays 1 and the next pull-up asks for 2 again.
	 */
	protected void handleSaleList(ZxtmPdListReuslt listReuslt, Response response) {
		super.onSuccess(listReuslt, response);
		if (listReuslt.data.list != null && listReuslt.data.list.size() > 0) {
			if (isRefresh) {
				listView.getAdapter().clear();
			} else {
				listView.page++;
			}
			listView.getAdapter().addAll(listReuslt.data.list);
			listView.refreshAdapter();
			listView.getLoadPrView().showMessage(null);
		}else{
			// An empty refresh clears the list and shows the no-data message. An empty load-more
			// keeps the current items and only shows a toast.
			if(isRefresh){
				listView.getAdapter().clear();
				listView.refreshAdapter();
				listView.getLoadPrView().showMessage(listView.getContext().getString(R.string.no_data));
			}else{
				DialogUtils.showToast(listView.getContext(), listView.getResources().getString(R.string.no_more_data));
			}
		}
	}

	SaleListCallback(SaleListView listView, PullToRefreshBase refreshView,
			boolean isRefresh) {
		super(refreshView);
		this.listView = listView;
		this.isRefresh = isRefresh;
	}

	@Override
	protected void onFailure(HttpException e, Response response) {
		super.onFailure(e, response);
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onFinish() {
	}

	@Override
	protected void onSuccess(Object t, Response response) {
		handleSaleList((ZxtmPdListReuslt) t, response);
	}
}
