/*
 * Horizontally scrolling strip of upload thumbnails held in a single LinearLayout child. addImage
 * creates an UploadImageItem, tags it with the container so it can remove itself, loads the URL
 * and reports the new count. The container's child count is the only record of how many images
 * exist, and getPicLocationUrls reads the URLs back in display order.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class UploadImagesView extends HorizontalScrollView {

	private LinearLayout container;
	private LinearLayout.LayoutParams itemParams;
	StepChangeListener changeListener;

	public UploadImagesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		container = new LinearLayout(context);
		itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(container);
	}

	public void addImage(String url) {
		UploadImageItem view = new UploadImageItem(this, getContext());
		view.setTag(container);
		view.setUrl(url);
		container.addView(view, itemParams);
		// A change listener must be set before the first addImage, because it is called without a
		// null check.
		changeListener.onCountChanged(getImagesCount());
	}

	public int getImagesCount() {
		return container.getChildCount();
	}

	/**
	 * Returns null rather than an empty list when there are no images; otherwise it returns the
	 * URLs in child order.
	 */
	public ArrayList<String> getPicLocationUrls() {
		if (container.getChildCount() == 0) {
			return null;
		}
		ArrayList<String> localImages = new ArrayList<String>();
		for (int i = 0; i < container.getChildCount(); i++) {
			localImages.add(((UploadImageItem) container.getChildAt(i)).getUrl());
		}
		return localImages;
	}

	public void setUploadImageChangeLisetener(StepChangeListener changeListener) {
		this.changeListener = changeListener;
	}
}
