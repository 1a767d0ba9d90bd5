/*
 * Fills a comment row from item_pd_pinglun with the author, the comment text and a goods_point
 * rating drawn by a StarsView. init writes to the views that findAllViews caches, so findAllViews
 * must have run first.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.DiscussListResult.CommentInfo;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.widget.StarsView;

public class ItemViewPinglun extends BaseItemView<CommentInfo> {
	private TextView mName;
	private StarsView mStarsView;
	private TextView mContent; 	

	public ItemViewPinglun(Context context, LinearLayout baseLinearLayout,
			ReflectItemAdapter baseAdapter)
	{
		super(context, baseLinearLayout, baseAdapter);
	}

	@Override
	public void loadImages() {
	}

	@Override
	public void findAllViews() {
		mName = (TextView) findViewById(R.id.pinglun_name);
		mStarsView = (StarsView) findViewById(R.id.pinglun_stars_view);
		mContent = (TextView) findViewById(R.id.pinglun_content);
	}

	@Override
	public int getItemLayoutRes() {
		return R.layout.item_pd_pinglun;
	}

	@Override
	public void init(CommentInfo entity) {
		// goods_point is handed straight to StarsView.setCount, with no clamping or range check
		// here.
		mStarsView.setCount(entity.goods_point);
		mContent.setText(entity.comment);
		mName.setText(entity.author);
	}

}
