/*
 * Vertical list menu whose rows are VListMenuItem records, shown through a VListMenuAdapter in the
 * layout's ListView. Callers append rows with one of the add methods, and all of them go through
 * addItems, which reads each optional array at the same index as the title array and then
 * refreshes the list once. setItemText later edits one row's subtitle in place.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.yhview.list.YhListView;

public class VListMenu extends LinearLayout {

	private ListView listView;
	private VListMenuAdapter adapter;

	public VListMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.vlist_menu, this);
		listView = (ListView) findViewById(R.id.listview);
		adapter = new VListMenuAdapter(this, getContext(), R.layout.vlist_menu_custom_item);
		listView.setAdapter(adapter);
	}

	/**
	 * position must be an existing row; the adapter holds the item object itself, so changing its
	 * subtitle and notifying redraws that row.
	 */
	public void setItemText(int position, String text) {
		adapter.getItem(position).subtitle = text;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Passes an all-false array so these title-only rows show no check icon, unlike the field
	 * default of true.
	 */
	public void addTitleItems(Integer[] titleResIds) {
		addItems(null, titleResIds, null, null, null, new boolean[titleResIds.length]);
	}

	/**
	 * Null check flags leave each item's checked at its default of true, so these rows show the
	 * check icon.
	 */
	public void addIconTitleItems(Integer[] iconResIds, Integer[] titleResIds) {
		addItems(iconResIds, titleResIds, null, null, null, null);
	}

	/**
	 * titleResIds sets the number of rows, and every non-null array must be at least as long; a
	 * null array leaves that field at its default.
	 */
	public void addItems(Integer[] iconResIds, Integer[] titleResIds, Integer[] subtitleResIds, String[] subtitles, Integer[] textColorResIds,
			boolean[] isCheckedItem) {
		for (int i = 0; i < titleResIds.length; i++) {
			VListMenuItem item = new VListMenuItem();
			if (iconResIds != null) {
				item.iconRes = iconResIds[i];
			}
			item.titleRes = titleResIds[i];
			if (isCheckedItem != null) {
				item.checked = isCheckedItem[i];
			}
			if (subtitleResIds != null) {
				item.subtitleRes = subtitleResIds[i];
			}
			if (subtitles != null) {
				item.subtitle = subtitles[i];
			}
			if (textColorResIds != null) {
				item.textColorRes = textColorResIds[i];
			}
			adapter.add(item);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Same as addItems, without subtitle resources.
	 */
	public void addStyledItems(Integer[] iconResIds, Integer[] titleResIds, String[] subtitles, Integer[] textColorResIds, boolean[] isCheckedItem) {
		addItems(iconResIds, titleResIds, null, subtitles, textColorResIds, isCheckedItem);
	}

	/**
	 * The layout's listview must be a YhListView, otherwise the cast throws.
	 */
	public void setIsInScroView(boolean isInScrollView) {
		((YhListView) listView).setIsInScorView(isInScrollView);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}
}
