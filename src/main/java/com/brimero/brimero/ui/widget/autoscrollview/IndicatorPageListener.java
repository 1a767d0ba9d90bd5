/*
 * Lights the indicator dot of the selected image as the pager changes page; the other two
 * callbacks do nothing.
 */
package com.brimero.brimero.ui.widget.autoscrollview;

import android.support.v4.view.ViewPager;

public class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    final AutoScrollIndicatorView indicatorView;

    public IndicatorPageListener(AutoScrollIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (indicatorView.images.size() != 0) {
            // The looping adapter counts Integer.MAX_VALUE pages, so the page is folded to an
            // image index: with 3 images, page 7 lights dot 1. The size check above avoids a
            // modulo by zero.
            position = position % indicatorView.images.size();
            indicatorView.indicator.setIndexOn(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



}
