/*
 * Reacts to quantity changes on the product page. It stops the add button once the count reaches
 * stock, and it shows a hint view and disables the buy button when the total is too high.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.ui.widget.QuantityChangeListener;
import com.brimero.brimero.ui.widget.YhButton;

class ProductQuantityChangeListener implements QuantityChangeListener {
    final ProductDescActvity activity;
    final View view;
    final YhButton button;

    ProductQuantityChangeListener (final ProductDescActvity activity, final View view, final YhButton button) {
        this.activity = activity;
        this.view = view;
        this.button = button;
    }

    @Override
    public void onQuantityChanged (final int count) {
        // At or above store, only the add button is disabled; the hint and buy button keep their
        // previous state.
        if (count >= activity.result.data.store) {
            activity.counter.setAddBtnClickable (false);
        } else {
            activity.counter.setAddBtnClickable (true);
            // Example: count 3 at price "800" gives 2400, so the hint shows and the button is
            // blocked, while count 1 at "3000" stays allowed.
            final double price = (double) count * Double.parseDouble (activity.result.data.price);
            // more than one item over 2000 shows the hint and blocks the button
            if (count <= 1 || price <= 2000) {
                view.setVisibility (View.GONE);
                button.setBtnClickable (true);
            } else {
                view.setVisibility (View.VISIBLE);
                button.setBtnClickable (false);
            }
        }
    }
}
