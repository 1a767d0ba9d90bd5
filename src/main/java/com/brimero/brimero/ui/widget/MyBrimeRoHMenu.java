/*
 * A horizontal row of equal-width menu items, each with an icon, title and unread badge, built at
 * construction from four fixed title and icon resource arrays. Each item is kept as an HMenuItem
 * holding its views and index, and its click area gets a MyBrimeRoHMenuItemClickListener bound to
 * this menu and that item. setItemUnreadCount and clearUnreadCounts reach the badges through the
 * items array, so they need initMenus to have run, which the constructor does.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

public class MyBrimeRoHMenu extends LinearLayout {
	private HMenuItem[] items;
	private int itemCount;
	/**
	 * Package-private, so other classes in this package can read it; set through
	 * setOnHMenusListener.
	 */
	OnHMenusListener listener;
	private Integer[] titleResIds = new Integer[]{ R.string.my_order, R.string.my_foot, R.string.wait_spider, R.string.my_ticket };
	private Integer[] iconResIds = new Integer[]{ R.drawable.my_order_icon, R.drawable.my_foot_icon, R.drawable.wait_spider_icon, R.drawable.my_ticket_icon };
	private String[] labels;

	private OnClickListener itemClickListener = new HMenuDefaultClickListener(
			this);

	public MyBrimeRoHMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.color.shop_theme_bg_color_gray);
		initDefaultMenus();
	}

	private void setUnreadCount(UnreadPointView pointView, int unreadCount) {
		pointView.setUnreadCount(unreadCount);
	}

	private void initDefaultMenus() {
		initMenus(titleResIds, null, iconResIds);
	}

	public void clearUnreadCounts() {
		for (int i = 0; i < items.length; i++) {
			items[i].unreadPoint.setUnreadCount(0);
		}
	}

	/**
	 * index is not range-checked; a value outside 0 to itemCount - 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setItemUnreadCount(int index, int count) {
		setUnreadCount(items[index].unreadPoint, count);
	}

	public void initMenus(Integer[] titleResIds,String[] labels, Integer[] iconResIds) {
		// With the default arrays this is 4, and weight 1 on each item gives each one a quarter of
		// the row width.
		itemCount = iconResIds.length;
		items = new HMenuItem[itemCount];
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		params.weight = 1;
		
		// Only the item count is taken from the arguments; titles and icons come from the fields
		for (int i = 0; i < itemCount; i++) {
			// Inflating with a null root drops the layout params of the XML root; the shared
			// params built above are applied in addView instead.
			View item = inflate(getContext(), R.layout.my_brimero_h_menus_item, null);
			View clickV = item.findViewById(R.id.item_menu_click);
			ImageView icon = (ImageView) item.findViewById(R.id.item_icon);
			TextView title = (TextView) item.findViewById(R.id.title);
			UnreadPointView unreadView = (UnreadPointView) item.findViewById(R.id.item_unread_tip);
			// The field is filled at construction, so the resource-id branch is the one taken
			// while that array is set.
			if (this.titleResIds!=null) {
				title.setText(getResources().getString(this.titleResIds[i]));
			} else {
				title.setText(this.labels[i]);
			}
			icon.setImageResource(this.iconResIds[i]);
			HMenuItem hmenuItem = new HMenuItem(this);
			hmenuItem.title = title;
			hmenuItem.unreadPoint = unreadView;
			hmenuItem.icon = icon;
			hmenuItem.index = i;
			items[i] = hmenuItem;

			clickV.setOnClickListener(new MyBrimeRoHMenuItemClickListener(this,hmenuItem));
			addView(item, params);
		}
	}

	public void setOnHMenusListener(OnHMenusListener listener) {
		this.listener = listener;
	}
}
