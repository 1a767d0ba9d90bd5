/*
 * Badge that shows an unread count in an inflated TextView and hides it when there is nothing to
 * show; setBg swaps its background drawable.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

public class UnreadPointView extends LinearLayout {

	private TextView countView;

	public UnreadPointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.unreadpointview, this);
		countView = (TextView) findViewById(R.id.text_id);
	}

	public void setBg(int resId) {
		countView.setBackgroundResource(resId);
	}

	/**
	 * Zero or negative counts set GONE, so the badge takes no layout space; a count of 5 shows
	 * "5".
	 */
	public void setUnreadCount(int count) {
		if (count > 0) {
			countView.setVisibility(View.VISIBLE);
			countView.setText(String.valueOf(count));
		} else {
			countView.setVisibility(View.GONE);
		}
	}
}
