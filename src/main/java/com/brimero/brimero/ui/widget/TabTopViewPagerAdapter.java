package com.brimero.brimero.ui.widget;

import android.support.v4.view.ViewPager;
import android.support.v4.view.bo;
import android.view.View;
import android.view.ViewGroup;

class TabTopViewPagerAdapter extends bo {
	final TabTopViewPager pager;

	TabTopViewPagerAdapter(TabTopViewPager pager) {
		this.pager = pager;
	}

	/**
	 * The pages are the views themselves, so identity decides the match.
	 */
	@Override
	public boolean a(View view, Object object) {
		return view == object;
	}

	@Override
	public int b() {
		return pager.viewList.size();
	}

	/**
	 * Adds the view to the container and returns the view itself as its key.
	 */
	@Override
	public Object a(ViewGroup container, int position) {
		((ViewPager) container).addView(pager.viewList.get(position));
		return pager.viewList.get(position);
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(pager.viewList.get(position));
	}
}
