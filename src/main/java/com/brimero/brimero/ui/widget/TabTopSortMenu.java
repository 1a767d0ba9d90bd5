/*
 * Horizontal row of three equally weighted sort tabs taken from fixed string resources, each with
 * a title, an underline indicator and a direction icon. buildMenu must run before any method that
 * touches items. It inflates one item per title, stores a SortMenuItem, attaches a
 * SortMenuItemClickListener holding this menu and the item, and then checks tab 0. setMenuChecked
 * keeps one tab highlighted. setMenuSortUp and setMenuSortDown swap a tab's arrow icon and record
 * its direction in sortUp. setOnTopMenuClickListener only stores the TabSelectListener.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

public class TabTopSortMenu extends LinearLayout {

	private int[] titleResIds = { R.string.push, R.string.hits, R.string.update_time };
	private SortMenuItem[] items;
	private int textColorNormal = R.color.textColorGrayTitle;
	private int textColorChecked = R.color.bgListPress;
	TabSelectListener listener;

	public TabTopSortMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Needs buildMenu to have run, because items is null until then; the loop bound equals
	 * items.length after a build.
	 */
	private void clearChecked() {
		for (int i = 0; i < titleResIds.length; i++) {
			items[i].title.setTextColor(getResources().getColor(textColorNormal));
			items[i].checkedIndicator.setVisibility(View.INVISIBLE);
			items[i].checked = false;
		}
	}

	/**
	 * Shows the down arrow and records sortUp false for tab i; every tab starts with sortUp false
	 * because boolean fields default to false.
	 */
	final void setMenuSortDown(int i) {
		items[i].icon.setImageResource(R.mipmap.ic_sort_down);
		items[i].sortUp = false;
	}

	/**
	 * Counterpart of setMenuSortDown: shows the up arrow and sets sortUp to true.
	 */
	final void setMenuSortUp(int i) {
		items[i].icon.setImageResource(R.mipmap.ic_sort_up);
		items[i].sortUp = true;
	}

	/**
	 * Changes color and indicator only; setMenuChecked sets the checked flag.
	 */
	private void setTextChecked(int index) {
		items[index].title.setTextColor(getResources().getColor(textColorChecked));
		items[index].checkedIndicator.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call appends a fresh set of tab views and replaces items; existing children are not
	 * removed.
	 */
	public void buildMenu() {
		items = new SortMenuItem[titleResIds.length];
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Weight 1 on each of the three tabs gives each a third of the width.
		params.weight = 1;
		for (int i = 0; i < titleResIds.length; i++) {
			View view = inflate(getContext(), R.layout.tabtopsortitem, null);
			View viewClick = view.findViewById(R.id.layout_menu);
			TextView title = (TextView) view.findViewById(R.id.text);
			View checkedIndicator = view.findViewById(R.id.bottom_line_id);
			ImageView icon = (ImageView) view.findViewById(R.id.icon);
			title.setText(getResources().getString(titleResIds[i]));
			SortMenuItem item = new SortMenuItem(this);
			item.title = title;
			item.checkedIndicator = checkedIndicator;
			item.icon = icon;
			item.index = i;
			items[i] = item;
			viewClick.setOnClickListener(new SortMenuItemClickListener(this, item));
			addView(view, params);
		}
		setMenuChecked(0);
	}

	/**
	 * Always 3, fixed by the titleResIds array, even before buildMenu.
	 */
	public int getMenuCount() {
		return titleResIds.length;
	}

	/**
	 * Afterwards exactly one tab has checked true; index must be 0, 1 or 2.
	 */
	public void setMenuChecked(int index) {
		clearChecked();
		setTextChecked(index);
		items[index].checked = true;
	}

	public void setOnTopMenuClickListener(TabSelectListener listener) {
		this.listener = listener;
	}

}
