/*
 * List of item_assortment_content3 rows with dividers and a transparent selector, so taps show no
 * highlight. It starts with no items and only notifies the empty adapter.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewAssortmentContent3;

public class AssortmentContentView3 extends BaseListView {

	public AssortmentContentView3(Context context, AttributeSet attrs) {
		super(context, attrs);

		refreshAdapter();
	}

	@Override
	protected boolean showDivider() {
		return true;
	}

	@Override
	protected boolean isHighlightEnabled() {
		return false;
	}

	@Override
	int getItemLayoutRes() {
		return R.layout.item_assortment_content3;
	}

	@Override
	String getItemViewClassname() {
		return ItemViewAssortmentContent3.class.getName();
	}

}
