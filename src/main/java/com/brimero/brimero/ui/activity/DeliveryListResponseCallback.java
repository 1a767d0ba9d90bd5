/*
 * Fills PeiSongWaySelectActivity's delivery list from a PeiSongListResult and drives the
 * activity's load-progress view. The view shows loading at onStart and its error state on failure.
 * On success it is cleared, or it shows the server's message.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.PeiSongListResult;

class DeliveryListResponseCallback extends ApiResponseHandler {
	final PeiSongWaySelectActivity activity;

	DeliveryListResponseCallback(PeiSongWaySelectActivity activity) {
		super();
		this.activity = activity;
	}

	protected void handleDeliveries(PeiSongListResult result, Response response) {
		super.onSuccess(result, response);
		if (result.code == 200) {
			// Entries are appended to whatever the adapter already holds; nothing in this callback
			// clears it first.
			activity.deliveryListView.getAdapter().addAll(result.data.list);
			activity.deliveryListView.getAdapter().notifyDataSetChanged();
			activity.getLoadProgressView().showMessage(null);
		} else {
			// For any non-200 code the server's message text is shown in the progress view, and
			// the list is left as it was.
			activity.getLoadProgressView().showMessage(result.message);
		}
	}

	protected void onFailure(HttpException e, Response response) {
		super.onFailure(e, response);
		activity.getLoadProgressView().showError();
	}

	protected void onFinish() {
	}

	protected void onStart() {
		activity.getLoadProgressView().showLoading();
	}

	protected void onSuccess(Object obj, Response response) {
		handleDeliveries((PeiSongListResult) obj, response);
	}

}
