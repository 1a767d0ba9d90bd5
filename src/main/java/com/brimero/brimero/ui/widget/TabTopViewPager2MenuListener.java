/*
 * Moves the TabTopViewPager2 pager to the tapped tab's index, so tab order must match viewList
 * order.
 */
package com.brimero.brimero.ui.widget;

class TabTopViewPager2MenuListener implements TabTopMenuClickListener {
	final TabTopViewPager2 pager;

	TabTopViewPager2MenuListener(TabTopViewPager2 pager) {
		this.pager = pager;
	}

	@Override
	public void onTabSelected(int selectIndex) {
		pager.viewPager.setCurrentItem(selectIndex);
	}
}
