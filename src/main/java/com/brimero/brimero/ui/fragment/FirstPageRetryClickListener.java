/*
 * Retry action for the home page's load view: clicking its text repeats the getIndexAll request.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;

class FirstPageRetryClickListener implements View.OnClickListener {
    final FirstPageMainView fragment;

    FirstPageRetryClickListener(FirstPageMainView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
