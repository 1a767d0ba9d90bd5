/*
 * Placeholder item view for a CounterModel that only inflates R.layout.item_csh3; its view lookup,
 * image loading and init are empty, so the bound model has no effect.
 */
package com.brimero.brimero.ui.itemview.cshitemview;

import android.content.Context;

import com.brimero.brimero.R;
import com.brimero.brimero.model.CounterModel;
import com.brimero.brimero.ui.itemview.BaseItemView;

/**
 * 测试
 */
public class ItemViewCsh3 extends BaseItemView<CounterModel> {

	public ItemViewCsh3(Context context) {
		super(context);
	}

	@Override
	public void findAllViews() {
	}

	@Override
	public void loadImages() {
	}

	@Override
	public int getItemLayoutRes() {
		return R.layout.item_csh3;
	}

	@Override
	public void init(CounterModel counterModel) {
	}

}
