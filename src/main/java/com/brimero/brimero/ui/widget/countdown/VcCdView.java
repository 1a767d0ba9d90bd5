/*
 * Runs a countdown on a send button. start greys the button and disables clicks while the
 * remaining seconds are written onto it. On finish, the button turns red, becomes clickable again
 * and shows the send text.
 */
package com.brimero.brimero.ui.widget.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brimero.brimero.R;

public class VcCdView extends AbstractVcCdView {

    private TextView sendButton;
    OnSendVcListener listener;

    public VcCdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The button doubles as the countdown text view that getTextView returns, so the seconds
        // show on the button itself.
        sendButton = (TextView) findViewById(R.id.btn_vc_countdown);
        sendButton.setOnClickListener(new SendClickListener(this));
    }

    @Override
    protected void onCountdownFinished() {
        super.onCountdownFinished();
        sendButton.setTextColor(getResources().getColor(R.color.red1_color));
        sendButton.setClickable(true);
        sendButton.setText(getResources().getString(R.string.forget_pwd_send_vc));
    }

    @Override
    public void start(long time) {
        // The base start runs first, so the tick is already posted when the button is greyed and
        // disabled.
        super.start(time);
        sendButton.setTextColor(getResources().getColor(R.color.light_piclist_titleView_bg_color));
        sendButton.setClickable(false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.user_views_vccdview;
    }

    @Override
    public TextView getTextView() {
        return sendButton;
    }

    public void setOnSendVcListener(OnSendVcListener listener) {
        this.listener = listener;
    }
}
