package com.brimero.brimero.ui.widget.autoscrollview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * A ViewPager that turns to the next page every interval milliseconds. Auto turns run at
 * autoScrollFactor times the normal page speed, swipes at defaultScrollFactor times.
 */
public class AutoScrollViewPager extends ViewPager {

    static final int SCROLL_WHAT = 0;

    int interval = 1500;
    double autoScrollFactor = 1.0;
    double defaultScrollFactor = 1.0;
    FixedSpeedScroller scroller;
    private final AutoScrollHandler handler = new AutoScrollHandler(this);

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Puts a FixedSpeedScroller in place of the pager's own scroller, so that the handler can
     * change the turning speed.
     */
    public void prepare() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new FixedSpeedScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scroller.setScrollFactor(defaultScrollFactor);
            scrollerField.set(this, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /** Starts turning pages, the first turn after interval. */
    public void startAutoScroll() {
        startAutoScroll(interval);
    }

    /** Starts turning pages, the first turn after delayMillis. */
    public void startAutoScroll(int delayMillis) {
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, delayMillis);
    }

    /** Turns to the next page, from the last back to the first. */
    void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }
}
