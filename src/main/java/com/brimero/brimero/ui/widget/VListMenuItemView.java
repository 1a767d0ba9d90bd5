/*
 * Row view for VListMenu that inflates the custom item layout once and then shows a
 * VListMenuItem's icon, title, subtitle and check mark through bindItem. Because rows are
 * recycled, bindItem sets the visibility of every optional view on each call.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

class VListMenuItemView extends LinearLayout {

	private ImageView icon;
	private TextView title;
	private ImageView checkIcon;
	private TextView subtitle;
	final VListMenu parent;

	public VListMenuItemView(VListMenu parent, Context context) {
		super(context);
		this.parent = parent;
		inflate(context, R.layout.vlist_menu_custom_item, this);
		findViews();
	}

	private void findViews() {
		icon = (ImageView) findViewById(R.id.item_icon);
		title = (TextView) findViewById(R.id.item_title);
		subtitle = (TextView) findViewById(R.id.item_subtitle);
		checkIcon = (ImageView) findViewById(R.id.checked_icon);
	}

	public void bindItem(VListMenuItem item) {
		if (item.checked) {
			checkIcon.setVisibility(View.VISIBLE);
		} else {
			checkIcon.setVisibility(View.GONE);
		}
		// subtitleRes is applied first, and a non-null subtitle string then overwrites its text,
		// so when both are set the string is shown.
		if (item.subtitleRes != null) {
			subtitle.setVisibility(View.VISIBLE);
			subtitle.setText(getResources().getString(item.subtitleRes));
		} else {
			subtitle.setVisibility(View.GONE);
		}
		// The subtitle is hidden only when both the string and the resource are null; with only
		// the resource set, this branch leaves it visible.
		if (item.subtitle != null) {
			subtitle.setVisibility(View.VISIBLE);
			subtitle.setText(item.subtitle);
		} else if (item.subtitleRes == null) {
			subtitle.setVisibility(View.GONE);
		}
		// Without a color resource the subtitle falls back to the platform secondary dark text
		// color, so a reused row does not keep a previous row's color.
		if (item.textColorRes != null) {
			subtitle.setTextColor(getResources().getColor(item.textColorRes));
		} else {
			subtitle.setTextColor(getResources().getColor(android.R.color.secondary_text_dark));
		}
		if (item.iconRes != null) {
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(item.iconRes);
		} else {
			icon.setVisibility(View.GONE);
		}
		// titleRes must be non-null, because it is unboxed for getString.
		title.setText(getResources().getString(item.titleRes));
	}
}
