package com.brimero.brimero.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.brimero.brimero.R;

/**
 * Shown over MainActivity at start. After a short delay WelcomeHandler closes it and opens the
 * guide when this version has not shown it yet.
 */
public class WelcomeActivity extends Activity {

    private WelcomeHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        handler = new WelcomeHandler(this);
        handler.sendEmptyMessageDelayed(0, 2000);
    }
}
