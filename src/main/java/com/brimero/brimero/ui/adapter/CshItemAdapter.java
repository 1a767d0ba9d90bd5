/*
 * List adapter that picks one of four row views from the item's count value: 0 to 3 map to
 * ItemViewCsh1 to ItemViewCsh4. A view is built only when there is none to recycle. It is then
 * filled with init and tagged with its position so ScrollAwareAdapter can find it for image
 * loading.
 */
package com.brimero.brimero.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brimero.brimero.model.CounterModel;
import com.brimero.brimero.ui.itemview.BaseItemView;
import com.brimero.brimero.ui.itemview.cshitemview.ItemViewCsh1;
import com.brimero.brimero.ui.itemview.cshitemview.ItemViewCsh2;
import com.brimero.brimero.ui.itemview.cshitemview.ItemViewCsh3;
import com.brimero.brimero.ui.itemview.cshitemview.ItemViewCsh4;

public class CshItemAdapter extends ScrollAwareAdapter<CounterModel> {

	public CshItemAdapter(Context context, int resource) {
		super(context, resource);
	}
	
	@Override
	public int getViewTypeCount() {
		return 4;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Must be 0 to 3 to fit getViewTypeCount; other values leave convertView null.
		return getItem(position).getCount();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			switch (getItemViewType(position)) {
			case 0:
				convertView = new ItemViewCsh1(getContext());
				break;
			case 1:
				convertView = new ItemViewCsh2(getContext());
				break;
			case 2:
				convertView = new ItemViewCsh3(getContext());
				break;
			case 3:
				convertView = new ItemViewCsh4(getContext());
				break;
			}
		}
		
		BaseItemView itemView = (BaseItemView) convertView;
		itemView.init(getItem(position));
		itemView.setTag(position);
		return convertView;
	}
	
}
