/*
 * ArrayAdapter of VListMenuItem rows that draws each row with a VListMenuItemView, reusing
 * recycled row views and rebinding them every time.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

class VListMenuAdapter extends ArrayAdapter<VListMenuItem> {

	final VListMenu parent;

	public VListMenuAdapter(VListMenu parent, Context context, int resource) {
		super(context, resource);
		this.parent = parent;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VListMenuItemView view = null;
		// A recycled row is bound again in full, so bindItem must reset every view a previous item
		// may have changed.
		if (convertView != null) {
			view = (VListMenuItemView) convertView;
		} else {
			view = new VListMenuItemView(this.parent, getContext());
		}
		VListMenuItem item = getItem(position);
		view.bindItem(item);
		return view;
	}

}
