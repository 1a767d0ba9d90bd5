/*
 * Supplies GuideActivity's ViewPager with a list of prebuilt page views, with one page per list
 * entry and the count taken from the list's size.
 */
package com.brimero.brimero.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class GuidePagerAdapter extends PagerAdapter {
    final ArrayList pageViews;
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity, ArrayList pageViews) {
        this.activity = activity;
        this.pageViews = pageViews;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView((View) pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }
}
