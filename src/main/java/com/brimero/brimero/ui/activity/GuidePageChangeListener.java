/*
 * Keeps the guide screen's page indicator in step with the ViewPager by passing each newly
 * selected page index to setIndexOn. Scroll-state and scroll-offset events are ignored.
 */
package com.brimero.brimero.ui.activity;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        activity.indicatorView.setIndexOn(arg0);
    }
}
