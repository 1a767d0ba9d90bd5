/*
 * Fills LocationManageActivity's address list from a LocationListResult and marks one row as
 * checked. Each code-200 reply with data replaces the adapter contents, so nothing is paged or
 * appended here. The list's progress view shows none_data when the list is empty and its error
 * state on failure.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;
import android.view.View;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.LocationListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

class LoadLocationsCallback extends ApiResponseHandler {
    final LocationManageActivity activity;

    LoadLocationsCallback(LocationManageActivity activity, Context context, PullToRefreshBase pulltorefreshbase) {
        super(context, pulltorefreshbase);
        this.activity = activity;
    }

    protected void handleLocations(LocationListResult locationlistresult, Response response) {
        super.onSuccess(locationlistresult, response);
        if (locationlistresult.code == 200) {
            // With null data the previous rows stay in place, but the add button is still shown
            // below.
            if (locationlistresult.data != null) {
                activity.locationView.getAdapter().clear();
                // A null list and a list of size 0 both lead to the none_data message, after the
                // adapter has already been cleared.
                if (locationlistresult.data.list != null && locationlistresult.data.list.size() > 0) {
                    activity.locationView.getAdapter().addAll(locationlistresult.data.list);
                    activity.locationView.getAdapter().notifyDataSetChanged();
                    // Checks the row at the index that findDefaultIndex returns for the new list.
                    activity.locationView.getListView().setItemChecked(activity.findDefaultIndex(locationlistresult.data.list), true);
                    activity.locationView.getLoadPrView().showMessage(null);
                } else {
                    activity.locationView.getLoadPrView().showMessage(activity.getString(R.string.none_data));
                }
            }
            // Runs for every code-200 reply, whether the address list had rows, was empty or the
            // data was null.
            activity.addButton.setVisibility(View.VISIBLE);
        }
    }

    protected void onFailure(HttpException httpexception, Response response) {
        super.onFailure(httpexception, response);
        activity.locationView.getLoadPrView().showError();
    }

    protected void onFinish() {
    }

    protected void onStart() {
    }

    /**
     * Casts to LocationListResult before handing over; any other result type throws
     * ClassCastException.
     */
    protected void onSuccess(Object obj, Response response) {
        handleLocations((LocationListResult) obj, response);
    }

}
