/*
 * Adapter for the home page list that turns each item's type string into one of 17 view types and
 * builds the matching item view. The list recycles convertView only within one view type, so a
 * reused view is already of the right class and is just filled again with init. Each view is
 * tagged with its position so ScrollAwareAdapter can find it to load images.
 */
package com.brimero.brimero.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brimero.brimero.http.resultmodel.FirstPageResult.FpInfos;
import com.brimero.brimero.ui.itemview.BaseItemView;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpCsh2;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpDacu;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpGg;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpHot;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpPhoneMs;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpPptm;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpTg;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpTssc;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpWait;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpWeek;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpWeek2;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpWorldJx;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpYh;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpZtg;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpZxtmAfter;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewFpzxtm;
import com.brimero.brimero.ui.itemview.fpitemview.ItemViewNone;

public class FirstPageAdapter extends ScrollAwareAdapter<FpInfos> {
	public FirstPageAdapter(Context context, int resource) {
		super(context, resource);
	}
	@Override
	public int getViewTypeCount() {
		// Must exceed the largest type returned, 16.
		return 17;
	}
	@Override
	public int getItemViewType(int position) {
		// type must not be null. The mapping is x3 to 2, x4 to 15, x8 to 10, x9 to 9, seckill to
		// 0, sale to 5, aftertsale to 16, and any other string to 14 (ItemViewNone). For example,
		// "sale" gives 5 and is built as ItemViewFpzxtm, while "other" gives 14.
		return getItem(position).type.equals("x3")?2:
			  getItem(position).type.equals("x4")?15:
		 	  getItem(position).type.equals("x8")?10:
			  getItem(position).type.equals("x9")?9:
			  getItem(position).type.equals("x8")?10:
			  getItem(position).type.equals("seckill")?0:
			  getItem(position).type.equals("sale")?5:
			  getItem(position).type.equals("aftertsale")?16:14;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Case numbers must match the values from getItemViewType.
			switch (getItemViewType(position)) {
			case 0:
				convertView = new ItemViewFpPhoneMs(getContext()); 
				break;
			case 1:
				convertView = new ItemViewFpYh(getContext());
				break;
			case 2:
				convertView = new ItemViewFpDacu(getContext());
				break;
			case 3:
				convertView = new ItemViewFpTg(getContext());
				break;
			case 4:
				convertView = new ItemViewFpWeek(getContext());
				break;
			case 5:
				convertView = new ItemViewFpzxtm(getContext());
				break;
			case 6:
				convertView = new ItemViewFpWait(getContext());
				break;
			case 7:
				convertView = new ItemViewFpPptm(getContext());
				break;
			case 8:
				convertView = new ItemViewFpCsh2(getContext());
				break;
			case 9:
				convertView = new ItemViewFpWorldJx(getContext());
				break;
			case 10:
				convertView = new ItemViewFpZtg(getContext());
				break;
			case 11:
				convertView = new ItemViewFpWeek2(getContext());
				break;
			case 12:
				convertView = new ItemViewFpTssc(getContext());
				break;
			case 13:
				convertView = new ItemViewFpHot(getContext());
				break;
			case 14:
				convertView = new ItemViewNone(getContext());
				break;
			case 15:
				convertView=new ItemViewFpGg(getContext());
				break;
			case 16:
				convertView=new ItemViewFpZxtmAfter(getContext());
				break;
			}
		}
		BaseItemView itemView = (BaseItemView) convertView;
		itemView.init(getItem(position));
		// The position tag is what ScrollAwareAdapter.loadVisibleImages looks up.
		itemView.setTag(position);
		return convertView;
	}

}
