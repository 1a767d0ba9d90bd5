/*
 * Fills a ZxtmItemListView from a single, unpaged item-list request. On code 200 it replaces all
 * items and either hides the load message or shows the no-data text. On failure it switches the
 * load view to its error state. onSuccess casts the result and delegates to handleItemList.
 */
package com.brimero.brimero.ui.yhview.list;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ZxtmItemListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

class ZxtmItemListCallback extends ApiResponseHandler {
	final ZxtmItemListView view;

	ZxtmItemListCallback(ZxtmItemListView view, PullToRefreshBase refreshView) {
		super(refreshView);
		this.view = view;
	}

	protected void handleItemList(ZxtmItemListResult itemListResult,
			Response response) {
		super.onSuccess(itemListResult, response);
		// A reply with any code other than 200 leaves the list and the load view unchanged.
		if (itemListResult.code == 200) {
			// The list is cleared first because each response is the complete set, with no paging.
			view.getAdapter().clear();
			if(itemListResult.data.list != null && itemListResult.data.list.size() > 0){
				view.getLoadPrView().showMessage(null);
				view.getAdapter().addAll(itemListResult.data.list);
			}else{
				view.getLoadPrView().showMessage(view.getContext().getString(R.string.no_data));
			}
			view.refreshAdapter();
		}
	}

	@Override
	protected void onFailure(HttpException e, Response response) {
		super.onFailure(e, response);
		view.getLoadPrView().showError();
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onFinish() {
	}

	@Override
	protected void onSuccess(Object t, Response response) {
		handleItemList((ZxtmItemListResult) t, response);
	}
}
