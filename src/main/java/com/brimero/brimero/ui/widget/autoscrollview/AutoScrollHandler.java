/*
 * Drives automatic paging through the main-thread message queue: a scroll message moves the pager
 * one page with its scroller stretched by the pager's auto-scroll factor. It then asks the pager
 * to post the next message after its interval, so the loop keeps itself going.
 */
package com.brimero.brimero.ui.widget.autoscrollview;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

    final AutoScrollViewPager pager;

    AutoScrollHandler(AutoScrollViewPager pager) {
        this.pager = pager;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case AutoScrollViewPager.SCROLL_WHAT:
                // scroll one page at auto-scroll speed, restore the normal speed and schedule the next step
                this.pager.scroller.setScrollFactor(this.pager.autoScrollFactor);
                this.pager.scrollOnce();
                this.pager.scroller.setScrollFactor(this.pager.defaultScrollFactor);
                pager.startAutoScroll(pager.interval);
                break;
        }
    }
}
