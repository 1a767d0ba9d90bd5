/*
 * Selects the first row of CategoryFragment's content list; ContentCallback posts it after
 * replacing that list's items.
 */
package com.brimero.brimero.ui.fragment;

class ScrollToTopRunnable implements Runnable {
    final ContentCallback callback;

    ScrollToTopRunnable(ContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.contentView.getListView().setSelection(0);
    }
}
