package com.brimero.brimero.ui.widget;

import android.view.View;

/**
 * Plus and minus of a PdCounter: counts on from the number shown (setEditextCount may have
 * changed it), shows the new count when the counter changes its own number, and reports it.
 */
class PdCounterClickListener implements View.OnClickListener {

	final PdCounter counter;

	PdCounterClickListener(PdCounter counter) {
		this.counter = counter;
	}

	@Override
	public void onClick(View v) {
		try {
			counter.count = Integer.parseInt(counter.getCount());
		} catch (NumberFormatException e) {
			// Nothing readable is shown; count on from the last count.
		}
		counter.onButtonClick(v);
		if (counter.changeNumber) {
			counter.countEdit.setText(String.valueOf(counter.count));
		}
		if (counter.changeListener != null) {
			counter.changeListener.onQuantityChanged(counter.count);
		}
	}
}
