/*
 * Click listener that ignores every click; it keeps a reference to the CartLoadCallback passed to
 * it.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final CartLoadCallback parent;

    NoopClickListener(CartLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
    }
}
