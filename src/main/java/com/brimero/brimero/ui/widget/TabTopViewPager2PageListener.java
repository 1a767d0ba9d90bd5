/*
 * Keeps TabTopMenu2's highlight in step with swiping: each selected page position checks the tab
 * with the same index, and the scroll callbacks do nothing.
 */
package com.brimero.brimero.ui.widget;

import android.support.v4.view.ViewPager;

class TabTopViewPager2PageListener implements ViewPager.OnPageChangeListener {
	final TabTopViewPager2 pager;

	TabTopViewPager2PageListener(TabTopViewPager2 pager) {
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int position) {
		pager.menu.setMenuChecked(position);

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
