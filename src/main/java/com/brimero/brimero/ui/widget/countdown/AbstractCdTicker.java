/*
 * Runs one countdown step: it decrements the view's seconds and redraws, clears running at exactly
 * zero, and reposts itself a second later while running.
 */
package com.brimero.brimero.ui.widget.countdown;

class AbstractCdTicker implements Runnable {

    final AbstractCdView view;

    AbstractCdTicker(AbstractCdView view) {
        this.view = view;
    }

    public void run() {
        view.remainingSeconds--;
        view.setTimeText(view.remainingSeconds);
        if (view.remainingSeconds == 0) {
            view.running = false;
        }
        if (view.running) {
            view.handler.postDelayed(this, 1000);
        }
    }
}
