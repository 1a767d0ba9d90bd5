/*
 * A top tab bar whose items are created only when titles are supplied, either as string resource
 * ids or as plain strings. Each setter stores its array, sets menuCount to its length and calls
 * initMenus, which removes the old views, creates one equal-weight item per title and checks the
 * first. Checked state is each TabTopMenuItem's flag, shown by the title colour and a visible
 * bottom line. Item clicks go through TabTopItemClickListener, and the listener field is
 * package-visible.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

/**
 * 顶部tab菜单
 * 
 */
public class TabTopMenu extends LinearLayout {

	private TabTopMenuItem[] menuItems;

	private int normalColorRes = R.color.shop_theme_font_color_gray;
	private int checkedColorRes = R.color.little_black;

	private int menuCount;
	private int[] titleResIds;
	private String[] titles ;

	TabIndexSelectListener listener;

	public TabTopMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 清空所有菜单项的选中状态
	 */
	private void clearChecked() {
		// Resets every item, not only the checked one, so the result does not depend on the
		// current flags.
		for (int i = 0; i < menuCount; i++) {
			menuItems[i].titleView.setTextColor(getResources().getColor(normalColorRes));
			menuItems[i].bottomLine.setVisibility(View.INVISIBLE);
			menuItems[i].checked = false;
		}
	}

	/**
	 * 选中tab项目 ,设置 文字颜色 值
	 * 
	 * @param index
	 */
	private void setTextChecked(int index) {
		menuItems[index].titleView.setTextColor(getResources().getColor(checkedColorRes));
		menuItems[index].bottomLine.setVisibility(View.VISIBLE);
	}

	/**
	 * 根据menuCount值初始化菜单
	 */
	public void initMenus() {
		// Removing old views lets the setters be called again without duplicating tabs.
		removeAllViews();

		menuItems = new TabTopMenuItem[menuCount];
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;

		for (int i = 0; i < menuCount; i++) {
			View item = inflate(getContext(), R.layout.tab_top_menu_item, null);
			View clickV = item.findViewById(R.id.item_menu_click);
			TextView textView = (TextView) item.findViewById(R.id.title_text);
			View bottomLine = item.findViewById(R.id.bottom_line);
			// setTitles clears titleResIds, so the array passed in last gives the titles.
			if (titleResIds!=null) {
				textView.setText(getResources().getString(titleResIds[i]));
			}else{
				textView.setText(titles[i]);
			}

			TabTopMenuItem tabTopMenuItem = new TabTopMenuItem(this);
			tabTopMenuItem.titleView = textView;
			tabTopMenuItem.bottomLine = bottomLine;
			tabTopMenuItem.index = i;
			menuItems[i] = tabTopMenuItem;

			clickV.setOnClickListener(new TabTopItemClickListener(this,
					tabTopMenuItem));
			addView(item, params);
		}
		// An empty title array leaves menuItems empty, so checking index 0 throws
		// ArrayIndexOutOfBoundsException.
		setMenuChecked(0);
	}

	/**
	 * 设置菜单标题
	 * @param titleResIds 本地资源标题id
	 */
	public void setTitleResIds(int[] titleResIds) {
		this.titleResIds = titleResIds;
		this.menuCount = this.titleResIds.length;
		initMenus();
	}
	/**
	 * 设置菜单标题
	 * @param titles 标题列表
	 * @see setTitleResIds
	 */
	public void setTitles(String[] titles) {
		this.titles = titles;
		this.titleResIds = null;
		this.menuCount = this.titles.length;
		initMenus();
	}
	/**
	 * 当前选中项索引
	 * 
	 * @return
	 */
	public int getCheckedIndex() {
		// menuItems stays null until a setter has run; with none checked the result is 0, the same
		// as for the first tab.
		for (int i = 0; i < menuItems.length; i++) {
			if (menuItems[i].checked) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * 菜单数
	 * 
	 * @return
	 */
	public int getMenuCount() {
		return menuCount;
	}

	/**
	 * 选中菜单
	 * 
	 * @param menuIndex
	 */
	public void setMenuChecked(int menuIndex) {
		clearChecked();
		setTextChecked(menuIndex);
		// setTextChecked changes only the look; this flag is what getCheckedIndex reads.
		menuItems[menuIndex].checked= true;
	}

	/**
	 * 菜单点击事件 监听
	 * 
	 * @param listener
	 */
	public void setOnTopMenuClickListener(TabIndexSelectListener listener) {
		this.listener = listener;
	}
}
