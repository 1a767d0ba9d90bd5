package com.brimero.brimero.ui.widget;

import android.support.v4.view.ViewPager;
import android.support.v4.view.bo;
import android.view.View;
import android.view.ViewGroup;

class TabTopViewPager2Adapter extends bo {
	final TabTopViewPager2 pager;

	TabTopViewPager2Adapter(TabTopViewPager2 pager) {
		this.pager = pager;
	}

	/**
	 * Each page is its own key, so a view matches only itself.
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
	 * Adds the view to the container and returns the same view as its key.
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
