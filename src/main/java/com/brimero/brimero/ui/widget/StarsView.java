/*
 * A read-only display of up to five stars. All five images are added at construction but set
 * INVISIBLE, and setCount shows the first count of them. INVISIBLE, unlike GONE, keeps the space
 * of hidden stars, so the row width does not change with the score.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimero.brimero.R;

/**
 * 商品评星
 * 
 */
public class StarsView extends LinearLayout {

	private ImageView[] stars;

	private int starCount = 5;

	public StarsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStars();
	}

	private void initStars() {
		stars = new ImageView[starCount];
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = (int) getResources().getDimension(R.dimen.d_3p);

		for (int i = 0; i < starCount; i++) {
			ImageView imageView = new ImageView(getContext());
			stars[i] = imageView;
			imageView.setImageResource(R.drawable.pd_pg_normal);
			addView(imageView, params);
			imageView.setVisibility(View.INVISIBLE);
		}
	}
	public void setCount(int count) {
		int i = 0;
		// count must not exceed starCount (5), because larger values index past the array; with
		// count 3, stars 0 to 2 show and 3 to 4 are hidden.
		for (; i < count; i++) {
			stars[i].setVisibility(View.VISIBLE);
		}
		for (; i < starCount; i++) {
			stars[i].setVisibility(View.INVISIBLE);
		}
	}
}
