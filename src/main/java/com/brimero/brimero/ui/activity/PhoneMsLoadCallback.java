/*
 * Loads the flash-sale schedule for the phone sale screen and builds one tab per sale session.
 * Each session's times are converted and compared with the current clock to pick an ended,
 * upcoming or running list view, and each tab is labelled with its start time plus a status. The
 * labels and views then go to the activity's tab pager together. The progress view shows loading
 * on start, an error on failure, and a fixed message when the list is empty.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.PhoneMsResult;
import com.brimero.brimero.ui.widget.TabTopViewPager2;
import com.brimero.brimero.ui.yhview.list.PhoneMsOverListView;
import com.brimero.brimero.ui.yhview.list.PhoneMsRunListView;
import com.brimero.brimero.util.DateUtils;

import java.util.ArrayList;

class PhoneMsLoadCallback extends ApiResponseHandler<PhoneMsResult> {
    final PhoneMsActivity activity;

    PhoneMsLoadCallback (PhoneMsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onStart () {
        activity.getLoadProgressView().showLoading ();
    }

    /**
     * A code other than 200 changes nothing here, so the progress view keeps its last state.
     */
    protected void handleResult (final PhoneMsResult result, final Response response) {
        super.onSuccess (result, response);
        if (result.code == 200) {
            if (result.data.list.size () > 0) {
                activity.getLoadProgressView().showMessage (null);
                activity.tabViewPager = (TabTopViewPager2) activity.findViewById (R.id.phone_ms_pager);
                final ArrayList<View> viewList = new ArrayList<View> ();
                // labels and viewList are filled in the same index order, one entry per session,
                // so tab i shows the label for session i.
                final String[] labels = new String[result.data.list.size ()];
                for (int i = 0; i < result.data.list.size (); i++) {
                    final PhoneMsResult.PhoneMstInfo info = result.data.list.get (i);
                    // The converted values overwrite the fields on each session object; every
                    // comparison below parses them with Long.parseLong, which throws on
                    // non-numeric text.
                    info.end_time = DateUtils.secondsToMillis (info.end_time);
                    info.begin_time = DateUtils.secondsToMillis (info.begin_time);
                    // The checks run in order, so a session exactly at its end time counts as
                    // ended. Example: with begin 1000 and end 5000 ms, now 6000 is ended, now 500
                    // is upcoming, and now 3000 fails both tests and falls to the running branch.
                    if (System.currentTimeMillis () >= Long.parseLong (info.end_time)) {
                        labels[i] = DateUtils.formatTime (info.begin_time) + "\n已结束";
                        final PhoneMsOverListView overListView = new PhoneMsOverListView (activity);
                        overListView.getAdapter ().addAll (info.goods);
                        overListView.getAdapter ().notifyDataSetChanged ();
                        viewList.add (overListView);
                    } else if (System.currentTimeMillis () < Long.parseLong (info.begin_time)) {
                        labels[i] = DateUtils.formatTime (info.begin_time) + "\n即将开抢";
                        // Upcoming and running sessions share PhoneMsRunListView: the flag is
                        // false here and true in the running case, and both get the parsed begin
                        // and end times for their countdown.
                        final PhoneMsRunListView runListView = new PhoneMsRunListView (activity, false);
                        runListView.updateCountdown (Long.parseLong (info.begin_time), Long.parseLong (info.end_time));
                        runListView.getAdapter ().addAll (info.goods);
                        runListView.getAdapter ().notifyDataSetChanged ();
                        viewList.add (runListView);
                    } else {
                        labels[i] = DateUtils.formatTime (info.begin_time) + "\n抢购中";
                        final PhoneMsRunListView runListView = new PhoneMsRunListView (activity, true);
                        runListView.updateCountdown (Long.parseLong (info.begin_time), Long.parseLong (info.end_time));
                        runListView.getAdapter ().addAll (info.goods);
                        runListView.getAdapter ().notifyDataSetChanged ();
                        viewList.add (runListView);
                    }
                }
                // The pager gets the labels and views once, after the loop, with every session
                // included.
                activity.tabViewPager.setData (labels, viewList);
            } else {
                activity.getLoadProgressView().showMessage (activity.getString (R.string.no_ms));
            }
        }
    }

    @Override
    protected void onFinish () {
    }

    @Override
    protected void onFailure (final HttpException e, final Response response) {
        super.onFailure (e, response);
        activity.getLoadProgressView().showError ();
    }

    @Override
    protected void onSuccess (final PhoneMsResult result, final Response response) {
        handleResult (result, response);
    }

}
