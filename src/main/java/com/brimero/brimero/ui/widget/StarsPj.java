/*
 * A clickable row of five rating stars. Each star's ImageView is tagged with a StarItem holding
 * its index and selected flag. onClick updates the flags and images, then reports getScore to the
 * listener, if one is set. getScore counts up to the highest selected star, which matches the
 * selections made here, since they always run from the first star upward. setCount selects the
 * first count stars and clears the rest without notifying the listener.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimero.brimero.R;

/**
 * 评价星星
 * 
 * 
 */
public class StarsPj extends LinearLayout implements View.OnClickListener {

	public StarItem[] stars;

	private int starCount = 5;
	private OnStarClickListener listener;

	public StarsPj(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStars();
	}

	private void initStars() {
		stars = new StarItem[starCount];
		// 17 density-independent pixels converted to pixels and used for both star width and
		// height; at density 2.0 that is 34 px.
		int mrginL = (int) (17 * getResources().getDisplayMetrics().density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mrginL,
				mrginL);
		params.leftMargin = (int) getResources().getDimension(R.dimen.d_3p);
		for (int i = 0; i < starCount; i++) {
			StarItem item = new StarItem(this);
			ImageView imageView = new ImageView(getContext());
			imageView.setImageResource(R.drawable.user_pj_star_normal);
			addView(imageView, params);
			item.imageView = imageView;
			item.index = i;
			stars[i] = item;
			imageView.setTag(item);
			imageView.setOnClickListener(this);
		}
	}

	public int getScore() {
		// Scans down from the last star: with stars 0 to 2 selected, the first hit is index 2,
		// giving 3; with none selected the result is 0.
		int i = starCount - 1;
		for (; i >= 0; i--) {
			if (stars[i].selected) {
				return (i + 1);
			}
		}
		return 0;
	}

	@Override
	public void onClick(View v) {
		StarItem item = (StarItem) v.getTag();
		// On a selected star, if the next star is also selected, that star and all later ones are
		// cleared: with 4 selected, clicking the second leaves 2. If the next star is unselected,
		// or the clicked star is the last, only the clicked star is cleared, so clicking the top
		// one of 3 leaves 2.
		if (item.selected) {
			if ((item.index+1) < starCount) {
				if (stars[(item.index+1)].selected) {
					// 如果下一个视图是被选中状态,则取消选中下一个视图
					for (int i = (item.index+1); i < starCount; i++) {
						stars[i].selected= false;
						stars[i].imageView.setImageResource(R.drawable.user_pj_star_normal);
					}
				} else {
					// 如果下一个视图是未被选中状态,更换选中状态
					stars[item.index].selected= false;
					stars[item.index].imageView.setImageResource(R.drawable.user_pj_star_normal);
				}
			} else {
				// 如果已经是选中最后一个了,更换选中状态
				stars[item.index].selected= false;
				stars[item.index].imageView.setImageResource(R.drawable.user_pj_star_normal);
			}
		} else {
			// An unselected star selects itself and every star before it: clicking the fourth
			// gives a score of 4.
			int i = item.index;
			for (; i >= 0; i--) {
				stars[i].selected= true;
				stars[i].imageView.setImageResource(R.drawable.user_pj_star_sel);
			}
		}

		if (listener != null) {
			listener.onClick(this, getScore());
		}
	}

	public void setCount(int count) {
		int i = 0;
		// count is capped at stars.length, and zero or a negative value selects none.
		for (; i < count && i < stars.length; i++) {
			stars[i].imageView.setImageResource(R.drawable.user_pj_star_sel);
			stars[i].selected= true;
		}
		for (; i < stars.length; i++) {
			stars[i].imageView.setImageResource(R.drawable.user_pj_star_normal);
			stars[i].selected= false;
		}
	}

	public void setOnStarClickListener(OnStarClickListener listener) {
		this.listener = listener;
	}
}
