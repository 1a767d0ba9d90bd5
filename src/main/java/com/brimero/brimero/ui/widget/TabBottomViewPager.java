/*
 * Pairs a ViewPager with a TabBottomMenu taken from the inflated layout. initPages builds five
 * page views, matching the menu's five tabs by index, and links the two in both directions: menu
 * clicks go through TabBottomPagerMenuListener and page changes through
 * TabBottomPageChangeListener, both given this view, while TabBottomPagerAdapter supplies the
 * pages. The owner must call initPages after construction; until then pages is null and the pager
 * has no adapter.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.fragment.CategoryFragment;
import com.brimero.brimero.ui.fragment.FirstPageMainView;
import com.brimero.brimero.ui.fragment.SettingsFragment;
import com.brimero.brimero.ui.fragment.ShoppingCartFragment;
import com.brimero.brimero.ui.fragment.UserCenterFragment;

import java.util.ArrayList;

/**
 * 底部菜单与页卡组合视图
 * 
 */
public class TabBottomViewPager extends LinearLayout {
	ViewPager pager;
	TabBottomMenu menu;
	ArrayList<View> pages;

	public TabBottomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.tab_bottom_view_pager, this);
		initViews();
	}

	private void initViews() {
		pager = (ViewPager) findViewById(R.id.pager);
		menu = (TabBottomMenu) findViewById(R.id.tab_menu);
	}
	/**
	 * 底部菜单对应的页卡
	 */
	public void initPages() {
		// Each call builds new page views, a new adapter and new listeners.
		pages = new ArrayList<View>();
		FirstPageMainView home = new FirstPageMainView(getContext());
		pages.add(home);

		CategoryFragment classify = new CategoryFragment(getContext());
		pages.add(classify);

		ShoppingCartFragment cart = new ShoppingCartFragment(getContext());
		pages.add(cart);

		UserCenterFragment userCenter = new UserCenterFragment(getContext());
		pages.add(userCenter);

		SettingsFragment settings = new SettingsFragment(getContext());
		pages.add(settings);

		menu.setOnEvMenuClickListener(new TabBottomPagerMenuListener(this));

		pager.setAdapter(new TabBottomPagerAdapter(this));

		pager.setOnPageChangeListener(new TabBottomPageChangeListener(this));
	}

	public void setMenuUnreadCount(int menuIndex, int unreadCount) {
		menu.setItemUnreadCount(menuIndex, unreadCount);

	}

	/**
	 * 清空菜单中的未读消息数显示,如"1","2","3"
	 */
	public void clearUnreadCounts() {
		menu.clearUnreadCounts();
	}

	/**
	 * 当前显示的页卡
	 * 
	 * @return
	 */
	public int getCurrentPagePosition() {
		return pager.getCurrentItem();
	}

	/**
	 * Returns the list itself, which is null before initPages.
	 */
	public ArrayList<View> getViews() {
		return pages;
	}

	public void setCurrentItem(int i) {
		pager.setCurrentItem(i);
	}

	/**
	 * Passed straight to the pager: the number of pages kept alive on each side of the current
	 * one.
	 */
	public void setOffscreenPageLimit(int count) {
		pager.setOffscreenPageLimit(count);
	}
}
