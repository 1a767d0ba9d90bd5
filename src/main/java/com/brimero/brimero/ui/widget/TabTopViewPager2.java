/*
 * Same tab-and-pager composite as TabTopViewPager, but it uses TabTopMenu2 with literal String
 * titles and creates a new adapter on each setData. setData hands the titles to the menu, which
 * rebuilds its tabs, then stores the page views, sets the pager's top margin and wires the menu
 * listener, adapter and page listener so taps and swipes stay in step. It keeps no current-index
 * state.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brimero.brimero.R;

import java.util.ArrayList;

public class TabTopViewPager2 extends LinearLayout {

	TabTopMenu2 menu;
	ViewPager viewPager;
	ArrayList<View> viewList;

	public TabTopViewPager2(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.tabtopviewpager2, this);
		findViews();
	}

	private void findViews() {
		menu = (TabTopMenu2) findViewById(R.id.tabtopmenu);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	private void bindListeners() {
		menu.setOnTopMenuClickListener(new TabTopViewPager2MenuListener(this));
		viewPager.setAdapter(new TabTopViewPager2Adapter(this));
		viewPager.setOnPageChangeListener(new TabTopViewPager2PageListener(this));
	}

	/**
	 * The order of titles must match the order of viewList, because tab index and page position
	 * are used interchangeably.
	 */
	public void setData(String[] titles, ArrayList<View> viewList) {
		menu.setTitles(titles);
		this.viewList = viewList;
		LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
		params.topMargin = getViewPagerTopMagin();
		viewPager.setLayoutParams(params);
		bindListeners();
	}

	protected int getViewPagerTopMagin() {
		return 0;
	}
}
