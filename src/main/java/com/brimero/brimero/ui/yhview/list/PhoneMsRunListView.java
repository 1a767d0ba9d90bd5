/*
 * List view for a phone sale session that is either running or not yet started. The isRunning
 * flag, chosen at construction, decides whether the header countdown counts to the session end or
 * to its start. beforeAdapterSet inflates the header and a footer and keeps the header in
 * headerView. updateCountdown depends on that field, so it only works after the hook has run.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewPhoneMsRun;
import com.brimero.brimero.ui.widget.countdown.FpCdView;

public class PhoneMsRunListView extends BaseListView {

    /**
     * Fixed at construction; selects which timestamp updateCountdown counts down to and which
     * label it shows.
     */
    private boolean isRunning;
    private View headerView;

    public PhoneMsRunListView(Context context, boolean isRunning) {
        super(context);
        this.isRunning = isRunning;
        getListView().setDivider(new ColorDrawable(getContext().getResources().getColor(R.color.c_bg)));
        getListView().setDividerHeight((int) getContext().getResources().getDimension(R.dimen.padding_small));
        getListView().setBackgroundResource(R.color.c_bg);
    }

    /**
     * startTime and endTime are epoch milliseconds, since they are compared with
     * System.currentTimeMillis(). The countdown receives the remaining time in whole seconds.
     */
    public void updateCountdown(long startTime, long endTime) {
        FpCdView countDownView = (FpCdView) headerView.findViewById(R.id.countDown);
        TextView disText = (TextView)headerView.findViewById(R.id.disPlayText);
        if(isRunning){
            disText.setText("距离本场结束");
            // For example, an end 90,500 ms from now gives 90 seconds. A time already past gives a
            // negative value, which is passed on unchanged.
            long preRun = (endTime - System.currentTimeMillis()) / 1000;
            countDownView.start(preRun);
        } else {
            disText.setText("距离本场开始");
            long preRun = (startTime - System.currentTimeMillis()) / 1000;
            countDownView.start(preRun);
        }
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    protected boolean isHighlightEnabled() {
        return false;
    }

    @Override
    protected void beforeAdapterSet() {
        // Kept in a field because updateCountdown looks up the countdown view and its label inside
        // this header.
        headerView = inflate(getContext(), R.layout.listitem_phonems_run_head, null);
        getListView().addHeaderView(headerView, null, true);
        getListView().addFooterView(inflate(getContext(), R.layout.listitem_msover_foot, null), null, true);
        getListView().setHeaderDividersEnabled(false);
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.listitem_phonems_run_item;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewPhoneMsRun.class.getName();
    }

    public boolean getIsRunning() {
        return isRunning;
    }
}
