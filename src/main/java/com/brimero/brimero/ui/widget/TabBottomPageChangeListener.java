package com.brimero.brimero.ui.widget;

import android.support.v4.view.ViewPager;

import com.brimero.brimero.ui.fragment.BaseFragment;

class TabBottomPageChangeListener implements ViewPager.OnPageChangeListener {
	final TabBottomViewPager viewPager;

	TabBottomPageChangeListener(TabBottomViewPager viewPager) {
		this.viewPager = viewPager;
	}

	/**
	 * Checks the menu item of the shown page and lets the page load its data the first time.
	 */
	@Override
	public void onPageSelected(int position) {
		viewPager.menu.setMenuChecked(position);
		((BaseFragment) viewPager.pages.get(position)).ensureLoaded(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
