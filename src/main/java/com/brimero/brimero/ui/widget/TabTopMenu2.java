/*
 * Horizontal row of equally weighted text tabs, built from either a String array or string
 * resource IDs, with one tab highlighted at a time. setTitles stores the titles and calls
 * buildMenu. buildMenu clears the row, inflates one item layout per title, records a
 * TabTopMenuItem for each and attaches a click listener that holds this menu and the item.
 * setMenuChecked resets every tab to the normal look and then highlights one, so exactly one item
 * has checked set afterwards. setOnTopMenuClickListener only stores the listener.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

public class TabTopMenu2 extends LinearLayout {

	/**
	 * Read only when titles is null; buildMenu prefers titles.
	 */
	private int[] titleResIds;
	private String[] titles;
	private TabTopMenuItem[] items;
	/**
	 * These hold color resource IDs, resolved through getResources each time they are applied.
	 */
	private int textColorNormal = R.color.textColorGrayTitle;
	private int textColorChecked = R.color.textColorBlue;
	TabTopMenuClickListener listener;
	/**
	 * Number of tabs from the last buildMenu; it bounds clearChecked and is returned by
	 * getMenuCount, and it is 0 before the first build.
	 */
	private int count;

	public TabTopMenu2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Gives every built tab a white background, the normal text color and a hidden indicator, and
	 * clears its checked flag.
	 */
	private void clearChecked() {
		for (int i = 0; i < count; i++) {
			items[i].textView.setBackgroundColor(getResources().getColor(R.color.bgWhite));
			items[i].textView.setTextColor(getResources().getColor(textColorNormal));
			items[i].indicator.setVisibility(View.INVISIBLE);
			items[i].checked = false;
		}
	}

	/**
	 * Changes appearance only; setMenuChecked sets the checked flag.
	 */
	private void setTextChecked(int index) {
		items[index].textView.setBackgroundColor(getResources().getColor(R.color.bgListPress));
		items[index].textView.setTextColor(getResources().getColor(textColorChecked));
		items[index].indicator.setVisibility(View.VISIBLE);
	}

	public void buildMenu() {
		// Old tabs are removed, so each call rebuilds the row from scratch.
		removeAllViews();
		if (titles != null) {
			// With three titles, count is 3 and three tabs are added.
			count = titles.length;
		} else {
			count = titleResIds.length;
		}
		items = new TabTopMenuItem[count];
		// Weight 1 on every tab splits the row width equally, e.g. three tabs get a third each.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.weight = 1;
		for (int i = 0; i < count; i++) {
			View view = inflate(getContext(), R.layout.tabtopmenuitem2, null);
			View viewclick = view.findViewById(R.id.layout_menu);
			TextView title = (TextView) view.findViewById(R.id.text);
			ImageView indicator = (ImageView) view.findViewById(R.id.indicator_checked);
			if (titles != null) {
				title.setText(titles[i]);
			} else {
				title.setText(getResources().getString(titleResIds[i]));
			}
			TabTopMenuItem item = new TabTopMenuItem(this);
			item.textView = title;
			item.indicator = indicator;
			item.index = i;
			items[i] = item;
			// The listener receives this menu and the item, which carries the tab's index.
			viewclick.setOnClickListener(new TabTopMenuItemClickListener(this, item));
			addView(view, params);
		}
		// Needs at least one title, since tab 0 is checked right after building.
		setMenuChecked(0);
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
		buildMenu();
	}

	public int getMenuCount() {
		return count;
	}

	/**
	 * index must lie in 0..count-1; clearing first keeps a single highlighted tab.
	 */
	public void setMenuChecked(int index) {
		clearChecked();
		setTextChecked(index);
		items[index].checked = true;
	}

	public void setOnTopMenuClickListener(TabTopMenuClickListener listener) {
		this.listener = listener;
	}

}
