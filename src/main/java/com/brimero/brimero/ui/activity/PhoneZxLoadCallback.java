/*
 * Handles paged loading of the phone list screen. It reads and advances the activity's page number
 * and shows the full-screen loader only for page 1. It posts loading and loaded events on the
 * default EventBus for other views to react to.
 */
package com.brimero.brimero.ui.activity;

import android.util.Log;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ClassfyResult;
import com.brimero.brimero.ui.yhview.LoadEvent;

import de.greenrobot.event.EventBus;

class PhoneZxLoadCallback extends ApiResponseHandler<ClassfyResult> {
    final PhoneZxActivity activity;

    PhoneZxLoadCallback (final PhoneZxActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onStart () {
        // only the first page shows the full-screen loading view
        if (activity.page == 1) {
            activity.getLoadProgressView().showLoading ();
        }
        Log.d ("PhoneZxActivity", "发送---正在加载");
        EventBus.getDefault().post (LoadEvent.LOADING);
    }

    protected void handleResult (final ClassfyResult result, final Response response) {
        super.onSuccess (result, response);
        // page advances only on code 200, so a failed or rejected request does not move the
        // counter.
        if (result.code == 200) {
            activity.page++;
            activity.showClassfyResult (result);
            Log.d ("PhoneZxActivity", "发送---加载完成");
            EventBus.getDefault().post (LoadEvent.LOADENDED);
        }
    }

    @Override
    protected void onFinish () {
    }

    /**
     * Failure shows the error view but posts no LOADENDED event, so subscribers only receive the
     * LOADING post for this request.
     */
    @Override
    protected void onFailure (final HttpException e, final Response response) {
        super.onFailure (e, response);
        activity.getLoadProgressView().showError ();
        Log.d ("PhoneZxActivity", "onFailure");
    }

    @Override
    protected void onSuccess (final ClassfyResult result, final Response response) {
        handleResult (result, response);
    }
}
