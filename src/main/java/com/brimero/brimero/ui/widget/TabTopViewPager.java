/*
 * Composite of a TabTopMenu above a ViewPager whose pages come from a caller-supplied list of
 * views. setData must be called before paging. It gives the menu its title resources, stores
 * viewList and applies the margin from getViewPagerTopMagin, and only then binds the menu
 * listener, adapter and page listener, which all read back through this object's fields. Tab taps
 * move the pager, and page changes update the menu highlight and currentIndex.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brimero.brimero.R;

import java.util.ArrayList;

public class TabTopViewPager extends LinearLayout {

	TabTopMenu menu;
	ViewPager viewPager;
	ArrayList<View> viewList;
	/**
	 * Last selected page, written by the page listener and reselected by refresh.
	 */
	int currentIndex;
	/**
	 * One adapter instance serves both setData and refresh.
	 */
	private PagerAdapter adapter = new TabTopViewPagerAdapter(this);

	public TabTopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.tabtopviewpager, this);
		findViews();
	}

	private void findViews() {
		menu = (TabTopMenu) findViewById(R.id.tabtopmenu);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	private void bindListeners() {
		menu.setOnTopMenuClickListener(new TabTopViewPagerMenuListener(this));
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new TabTopViewPagerPageListener(this));
	}

	/**
	 * Setting the same adapter again makes the pager rebuild its pages from viewList; the saved
	 * index is then reselected.
	 */
	public void refresh() {
		viewPager.setAdapter(adapter);
		setCurrentView(currentIndex);
	}

	public void setData(int[] titleResIds, ArrayList<View> viewList) {
		menu.setTitleResIds(titleResIds);
		this.viewList = viewList;
		LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
		params.topMargin = getViewPagerTopMagin();
		viewPager.setLayoutParams(params);
		bindListeners();
	}

	public ArrayList<View> getViewList() {
		return viewList;
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	/**
	 * Subclasses override this to shift the pager down by this many pixels; the base value of 0
	 * adds no margin.
	 */
	protected int getViewPagerTopMagin() {
		return 0;
	}

	public void setCurrentView(int index) {
		viewPager.setCurrentItem(index);
	}
}
