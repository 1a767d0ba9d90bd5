package com.brimero.brimero.ui.widget.autoscrollview;

import android.support.v4.view.ViewPager;

/**
 * Keeps the indicator dot in step with the pager.
 */
public class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    final AutoScrollIndicatorView indicatorView;

    public IndicatorPageListener(AutoScrollIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // With looping, positions grow past the image count. For example, page 7 with 3 images
        // lights dot 1. The size check avoids dividing by zero.
        if (indicatorView.images.size() != 0) {
            i = i % indicatorView.images.size();
            indicatorView.indicator.setIndexOn(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }



}
