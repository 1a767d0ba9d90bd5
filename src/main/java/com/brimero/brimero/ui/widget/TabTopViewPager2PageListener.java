package com.brimero.brimero.ui.widget;

import android.support.v4.view.dw;

class TabTopViewPager2PageListener implements dw {
	final TabTopViewPager2 pager;

	TabTopViewPager2PageListener(TabTopViewPager2 pager) {
		this.pager = pager;
	}

	/**
	 * Only keeps the checked tab in step with position. No page loading happens here.
	 */
	@Override
	public void a(int position) {
		pager.menu.setMenuChecked(position);

	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void b(int state) {

	}

}
