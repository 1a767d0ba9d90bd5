/*
 * The five-tab bottom bar: a thin divider above a horizontal container of equal-weight items, each
 * with an icon, title and unread badge. Checked state is kept in each TabBottomMenuItem's checked
 * flag and shown by switching between the checked and unchecked icon arrays and text colours.
 * setMenuChecked clears the one checked item, then checks the given index. Item clicks go through
 * TabBottomItemClickListener, and onMenuClickListener starts as a TabBottomDefaultListener until
 * setOnEvMenuClickListener replaces it.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ThemeHelper;

/**
 * 首页底部菜单
 * 
 * 
 */
public class TabBottomMenu extends LinearLayout {

	/**
	 * Must match the length of the three resource arrays below, which are indexed in parallel by
	 * tab position.
	 */
	private int menuCount = 5;

	private int[] checkedIconRes =  new int[] { R.drawable.tab_main_icon_home, R.drawable.tab_main_icon_catogery,
			R.drawable.tab_main_icon_shopping, R.drawable.tab_main_icon_usercenter,
			R.drawable.tab_main_icon_more };
	
	private int[] uncheckedIconRes =  new int[] { R.drawable.tab_main_icon_home_gray,
			R.drawable.tab_main_icon_catogery_gray, R.drawable.tab_main_icon_shopping_gray,
			R.drawable.tab_main_icon_usercenter_gray,
			R.drawable.tab_main_icon_more_gray };
	
	private int[] titleRes =  new int[] {R.string.home, R.string.classify,
			R.string.cart, R.string.user_center, R.string.more };
	private int uncheckedColorRes = R.color.shop_theme_font_color_gray;
	/**
	 * Read once when the view is constructed, so a theme colour change later does not affect this
	 * instance.
	 */
	private int checkedColorRes = ThemeHelper.getThemeColorId();
	private int dividerColorRes = R.color.shop_theme_divider_color_gray;

	/**
	 * Allocated when the field is initialised and filled by initMenus.
	 */
	private TabBottomMenuItem[] menuItems = new TabBottomMenuItem[menuCount];

	TabBottomMenuListener onMenuClickListener = new TabBottomDefaultListener(
			this);

	public TabBottomMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		initMenus();
	}

	private void setUnreadCount(UnreadPointView pointView, int unreadCount) {
		pointView.setUnreadCount(unreadCount);
	}

	private void clearChecked() {
		for (int i = 0; i < menuCount; i++) {
			// Stops at the first checked item, relying on setMenuChecked to leave at most one item
			// checked.
			if (menuItems[i].checked) {
				menuItems[i].icon.setImageResource(uncheckedIconRes[i]);
				menuItems[i].title.setTextColor(getResources().getColor(
						uncheckedColorRes));
				menuItems[i].checked = false;
				break;
			}
		}
	}

	private void setIconAndTextChecked(int index) {
		menuItems[index].checked = true;
		menuItems[index].icon.setImageResource(checkedIconRes[index]);
		menuItems[index].title.setTextColor(getResources().getColor(
				checkedColorRes));
	}

	/**
	 * Called from the constructor; every call adds another divider and row without removing the
	 * earlier ones.
	 */
	public void initMenus() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Vertical orientation puts the divider above the menu row, which keeps LinearLayout's
		// default horizontal orientation.
		setOrientation(LinearLayout.VERTICAL);
		LinearLayout menusContainer = new LinearLayout(getContext());
		menusContainer.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		// 分割线
		View divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) getResources().getDimension(R.dimen.d_2p)));
		divider.setBackgroundColor(getResources().getColor(dividerColorRes));

		addView(divider);
		addView(menusContainer);
		// The params are shared by all five items, and equal weight 1 gives each item a fifth of
		// the width.
		params.weight = 1;
		for (int i = 0; i < menuCount; i++) {
			View item = inflate(getContext(), R.layout.tab_bottom_menu_item,
					null);
			View clickV = item.findViewById(R.id.item_menu_click);
			ImageView icon = (ImageView) item.findViewById(R.id.icon);
			UnreadPointView unreadCount = (UnreadPointView) item
					.findViewById(R.id.item_unread_tip);
			icon.setImageResource(uncheckedIconRes[i]);

			TextView title = (TextView) item.findViewById(R.id.title);
			title.setText(getResources().getString(titleRes[i]));

			TabBottomMenuItem tabBottomMenuItem = new TabBottomMenuItem(this);
			tabBottomMenuItem.icon = icon;
			tabBottomMenuItem.title = title;
			tabBottomMenuItem.index = i;
			tabBottomMenuItem.unreadPoint = unreadCount;
			menuItems[i] = tabBottomMenuItem;

			clickV.setOnClickListener(new TabBottomItemClickListener(this,
					tabBottomMenuItem));
			menusContainer.addView(item, params);
		}
		// The first tab starts checked.
		setMenuChecked(0);
	}

	/**
	 * menuIndex must be 0 to 4; it is not range-checked.
	 */
	public void setItemUnreadCount(int menuIndex, int count) {
		setUnreadCount(menuItems[menuIndex].unreadPoint, count);
	}

	public void clearUnreadCounts() {
		for (int i = 0; i < menuItems.length; i++) {
			menuItems[i].unreadPoint.setUnreadCount(0);
		}
	}

	/**
	 * 菜单项数量
	 * 
	 * @return
	 */
	public int getMenuCount() {
		return menuCount;
	}

	/**
	 * 选中某个菜单
	 * 
	 * @param menuIndex
	 */
	public void setMenuChecked(int menuIndex) {
		clearChecked();
		setIconAndTextChecked(menuIndex);
	}

	/**
	 * 菜单点击监听器
	 * 
	 * @param listener
	 */
	public void setOnEvMenuClickListener(TabBottomMenuListener listener) {
		this.onMenuClickListener = listener;
	}
}
