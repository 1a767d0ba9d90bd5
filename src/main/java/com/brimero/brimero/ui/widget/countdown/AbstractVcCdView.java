/*
 * Base for a countdown shown in a single text view. start stores the seconds, fetches the
 * subclass's text view and posts a tick. VcCdTicker then writes each remaining second to that view
 * and calls onCountdownFinished when the count reaches zero.
 */
package com.brimero.brimero.ui.widget.countdown;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractVcCdView extends LinearLayout {

    boolean running = true;
    long remainingSeconds = 60;
    Handler handler = new Handler();
    Runnable tickRunnable = new VcCdTicker(this);
    private TextView textView;

    public AbstractVcCdView(Context context) {
        super(context);
        inflate(context, getLayoutRes(), this);
    }

    public AbstractVcCdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayoutRes(), this);
    }

    public void start(long time) {
        remainingSeconds = time;
        running = true;
        textView = getTextView();
        handler.postDelayed(tickRunnable, 1000);
    }


    public abstract int getLayoutRes();
    public abstract TextView getTextView();

    /**
     * Shows the raw seconds with no padding: 45 stays 45, and 5 stays 5.
     */
    final void setTimeText(long value) {
        textView.setText(String.valueOf(value));
    }

    /**
     * Empty hook for subclasses, called by the ticker at zero after running is cleared.
     */
    protected void onCountdownFinished() {
    
    }

    protected void setTime(long value) {
        this.remainingSeconds = value;
    }

}
