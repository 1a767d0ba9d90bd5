/*
 * Supplies item_phone_zx as the row layout for a FirstPageResult.CatInfo. findAllViews caches no
 * views and init binds no fields, so every row shows only the layout's own content whatever entity
 * it is given.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult.CatInfo;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewPhoneZx extends BaseItemView<CatInfo> {

	public ItemViewPhoneZx(Context context, LinearLayout baseLinearLayout,
			ReflectItemAdapter baseAdapter)
	{
		super(context, baseLinearLayout, baseAdapter);
	}

	@Override
	public void loadImages() {
		
	}

	@Override
	public void findAllViews() {
	}

	@Override
	public int getItemLayoutRes() {
		return R.layout.item_phone_zx;
	}

	@Override
	public void init(CatInfo entity) {
		
	}

}
