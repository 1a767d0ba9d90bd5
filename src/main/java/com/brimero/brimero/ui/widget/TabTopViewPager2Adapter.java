/*
 * PagerAdapter that serves the prebuilt views in TabTopViewPager2.viewList, using each view itself
 * as its page key.
 */
package com.brimero.brimero.ui.widget;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class TabTopViewPager2Adapter extends PagerAdapter {
	final TabTopViewPager2 pager;

	TabTopViewPager2Adapter(TabTopViewPager2 pager) {
		this.pager = pager;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return pager.viewList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(pager.viewList.get(position));
		return pager.viewList.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
