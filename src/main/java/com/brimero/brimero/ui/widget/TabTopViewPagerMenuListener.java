/*
 * Moves the TabTopViewPager pager to the tapped tab's index; the page listener then updates the
 * highlight and currentIndex.
 */
package com.brimero.brimero.ui.widget;

class TabTopViewPagerMenuListener implements TabIndexSelectListener {
	final TabTopViewPager pager;

	TabTopViewPagerMenuListener(TabTopViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onTabSelected(int selectIndex) {
		pager.viewPager.setCurrentItem(selectIndex);
	}
}
