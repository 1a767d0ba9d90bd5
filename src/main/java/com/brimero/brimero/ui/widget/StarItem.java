package com.brimero.brimero.ui.widget;

import android.widget.ImageView;

/**
 * One star of a StarsPj and whether it is selected.
 */
class StarItem {

	final StarsPj stars;
	ImageView imageView;
	int index;
	boolean selected;

	StarItem(StarsPj stars) {
		this.stars = stars;
	}
}
