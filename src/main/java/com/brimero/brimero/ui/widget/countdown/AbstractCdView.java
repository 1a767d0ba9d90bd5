/*
 * Base for a countdown of hours, minutes and seconds shown one digit per view. start stores the
 * seconds, fetches the subclass's six text views and posts the first tick once. AbstractCdTicker
 * then counts down every second until zero, sharing the handler, running flag and remaining
 * seconds.
 */
package com.brimero.brimero.ui.widget.countdown;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractCdView extends LinearLayout {

    boolean running = false;
    /**
     * Default of 7200 seconds, two hours, used until start or setTime replaces it.
     */
    long remainingSeconds = 7200;
    Handler handler = new Handler();
    Runnable tickRunnable = new AbstractCdTicker(this);
    /**
     * Filled by start from getTextViews, so setTimeText needs start to have run.
     */
    private TextView[] textViews;

    public AbstractCdView(Context context) {
        super(context);
        inflate(context, getLayoutRes(), this);
    }

    public AbstractCdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayoutRes(), this);
    }


    public abstract int getLayoutRes();

    public abstract TextView[] getTextViews();



    final void setTimeText(long value) {
        // For 3725 s, hours is 1, minutes (3725-3600)/60 = 2 and seconds 5, shown as 01 02 05.
        // Above 99 hours, only the first two digits of the hour count appear.
        String hours = String.valueOf(value / 3600);
        if (hours.length() == 1) {
            // A single digit gets a leading zero in the tens view.
            textViews[0].setText(String.valueOf(0));
            textViews[1].setText(hours);
        } else {
            textViews[0].setText(String.valueOf(hours.charAt(0)));
            textViews[1].setText(String.valueOf(hours.charAt(1)));
        }
        String minutes = String.valueOf((value - Integer.parseInt(hours) * 60 * 60) / 60);
        if (minutes.length() == 1) {
            textViews[2].setText(String.valueOf(0));
            textViews[3].setText(minutes);
        } else {
            textViews[2].setText(String.valueOf(minutes.charAt(0)));
            textViews[3].setText(String.valueOf(minutes.charAt(1)));
        }
        String seconds = String.valueOf(value - Integer.parseInt(hours) * 60 * 60 - Integer.parseInt(minutes) * 60);
        if (seconds.length() == 1) {
            textViews[4].setText(String.valueOf(0));
            textViews[5].setText(seconds);
        } else {
            textViews[4].setText(String.valueOf(seconds.charAt(0)));
            textViews[5].setText(String.valueOf(seconds.charAt(1)));
        }
    }

    /**
     * Clears the flag and drops the tick already posted, so a start right after begins one ticker.
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * A page taken out of a pager keeps counting; a closed screen drops its ticker with it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            stop();
        }
    }

    public void start(long time) {
        // Zero or negative times are ignored and leave any running countdown as it is.
        if (time > 0) {
            remainingSeconds = time;
        } else {
            return;
        }
        if (textViews == null) {
            textViews = getTextViews();
        }

        // When already running, the new time takes effect on the next tick without posting a
        // second ticker.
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
