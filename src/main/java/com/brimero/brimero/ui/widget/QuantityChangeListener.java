package com.brimero.brimero.ui.widget;

/**
 * Receives the new count after a tap on a PdCounter's plus or minus button.
 */
public interface QuantityChangeListener {

	void onQuantityChanged(int count);
}
