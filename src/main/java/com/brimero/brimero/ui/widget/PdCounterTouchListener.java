package com.brimero.brimero.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener kept by PdCounter; touches pass on untouched.
 */
class PdCounterTouchListener implements View.OnTouchListener {

	final PdCounter counter;

	PdCounterTouchListener(PdCounter counter) {
		this.counter = counter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
