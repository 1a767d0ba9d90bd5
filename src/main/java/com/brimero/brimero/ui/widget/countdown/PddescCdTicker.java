/*
 * Runs one countdown step for PddescCdView: it decrements and redraws, clears running once the
 * count is zero or below, and reposts itself a second later while running.
 */
package com.brimero.brimero.ui.widget.countdown;

class PddescCdTicker implements Runnable {

    final PddescCdView view;

    PddescCdTicker(PddescCdView view) {
        this.view = view;
    }

    public void run() {
        view.remainingSeconds--;
        view.setTimeText(view.remainingSeconds);
        if(view.remainingSeconds <= 0) {
            view.running = false;
        } 
        if (view.running) {
            view.handler.postDelayed(this, 1000);
        }
    }
}
