package com.brimero.brimero.ui.widget;

class TabBottomPagerMenuListener implements TabBottomMenuListener {
	final TabBottomViewPager viewPager;

	TabBottomPagerMenuListener(TabBottomViewPager viewPager) {
		this.viewPager = viewPager;
	}

	/**
	 * The menu index equals the page index. TabBottomPageChangeListener then checks the item.
	 */
	@Override
	public void onMenuClick(int menuIndex) {
		viewPager.pager.setCurrentItem(menuIndex, false);
	}
}
