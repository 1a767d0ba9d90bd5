/*
 * Runs one step of the single-text countdown: it decrements and writes the seconds. At exactly
 * zero it clears running and calls onCountdownFinished; otherwise it reposts itself after a
 * second.
 */
package com.brimero.brimero.ui.widget.countdown;

class VcCdTicker implements Runnable {

    final AbstractVcCdView view;

    VcCdTicker(AbstractVcCdView view) {
        this.view = view;
    }

    public void run() {
        view.remainingSeconds--;
        view.setTimeText(view.remainingSeconds);
        if(view.remainingSeconds == 0) {
            view.running = false;
            view.onCountdownFinished();
        } 
        if (view.running) {
            view.handler.postDelayed(this, 1000);
        }
    }
}
