package com.brimero.brimero.ui.widget;

import android.support.v4.view.ViewPager;

import com.brimero.brimero.ui.yhview.LoadableView;

class TabTopViewPagerPageListener implements ViewPager.OnPageChangeListener {
	final TabTopViewPager pager;

	TabTopViewPagerPageListener(TabTopViewPager pager) {
		this.pager = pager;
	}

	/**
	 * position indexes both the menu items and viewList. Loadable pages load when first selected,
	 * and the index is kept for refresh.
	 */
	@Override
	public void onPageSelected(int position) {
		pager.menu.setMenuChecked(position);
		if (pager.viewList.get(position) instanceof LoadableView) {
			((LoadableView) pager.viewList.get(position)).loadIfNeeded();
		}
		pager.currentIndex = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
