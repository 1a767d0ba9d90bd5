/*
 * PagerAdapter whose pages are the Views in TabBottomViewPager.pages. instantiateItem adds the
 * page at that position and returns it as its own key, destroyItem removes it again, and getCount
 * follows the list size.
 */
package com.brimero.brimero.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class TabBottomPagerAdapter extends PagerAdapter {
	final TabBottomViewPager viewPager;

	TabBottomPagerAdapter(TabBottomViewPager viewPager) {
		this.viewPager = viewPager;
	}

	/**
	 * The pages are the views themselves, so identity decides the match.
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return viewPager.pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(viewPager.pages.get(position));
		return viewPager.pages.get(position);
	}

	/**
	 * Removal looks up the page by its position in pages, not by the object passed in, so the list
	 * must stay in the same order while its pages are shown.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(viewPager.pages.get(position));
	}
}
