/*
 * Counts down, showing days, hours and minutes in six digit views. The constructors inflate the
 * layout and look up the views at once. start posts PddescCdTicker through the shared handler,
 * which decrements remainingSeconds every second and redraws until it reaches zero.
 */
package com.brimero.brimero.ui.widget.countdown;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

public class PddescCdView extends LinearLayout {

    private int[] textIds = new int[]{
            R.id.tv_tens_hr,
            R.id.tv_units_hr,
            R.id.tv_tens_min,
            R.id.tv_units_min,
            R.id.tv_tens_sc,
            R.id.tv_units_sc};
    private TextView[] textViews;
    boolean running = false;
    /**
     * Default of 7200 seconds, two hours, kept until start or setTime replaces it.
     */
    long remainingSeconds = 60 * 60 * 2;
    Handler handler = new Handler();
    Runnable tickRunnable = new PddescCdTicker(this);


    public PddescCdView(Context context) {
        super(context);
        inflate(context, R.layout.user_deal_detail_dcview, this);
        // The views are looked up here, so setTimeText can run as soon as the view exists.
        initViews();
    }

    public PddescCdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.user_deal_detail_dcview, this);
        initViews();
    }


    // shows days, hours and minutes
    final void setTimeText(long value) {
        // For 90061 s, days is 1, hours (90061-86400)/3600 = 1 and minutes 61/60 = 1, shown as 01
        // 01 01. The leftover second is not shown, and above 99 days only two digits appear.
        String days = String.valueOf(value / (24 * 3600));
        if (days.length() == 1) {
            textViews[0].setText(String.valueOf(0));
            textViews[1].setText(days);
        } else {
            textViews[0].setText(String.valueOf(days.charAt(0)));
            textViews[1].setText(String.valueOf(days.charAt(1)));
        }
        String hours = String.valueOf((value - Integer.parseInt(days)*24*60*60)/(60*60));
        if (hours.length() == 1) {
            textViews[2].setText(String.valueOf(0));
            textViews[3].setText(hours);
        } else {
            textViews[2].setText(String.valueOf(hours.charAt(0)));
            textViews[3].setText(String.valueOf(hours.charAt(1)));
        }
        String minutes = String.valueOf((value-Integer.parseInt(days)*24*60*60-Integer.parseInt(hours)*60*60)/60);
        if (minutes.length() == 1) {
            textViews[4].setText(String.valueOf(0));
            textViews[5].setText(minutes);
        } else {
            textViews[4].setText(String.valueOf(minutes.charAt(0)));
            textViews[5].setText(String.valueOf(minutes.charAt(1)));
        }
        
    }

    public void initViews() {
        textViews = new TextView[textIds.length];
        for (int i = 0; i < textViews.length; i++) {
            textViews[i] = (TextView) findViewById(textIds[i]);
        }
    }

    public void start(long time) {
        // Non-positive times are ignored; a positive one resets the count even while running.
        if (time > 0) {
            remainingSeconds = time;
        } else {
            return;
        }
        // Only a start made while not running posts a tick, so repeated calls do not stack
        // tickers.
        if (!running) {
            handler.postDelayed(tickRunnable, 1000);
            running = true;
        }
    }

    /**
     * Changes the count without posting a tick or redrawing.
     */
    protected void setTime(long value) {
        this.remainingSeconds = value;
    }

}
