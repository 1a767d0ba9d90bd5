/*
 * Base adapter that loads row images lazily. While loadImagesOnScroll is true, each scroll event
 * posts a DelayedScrollTask 500 ms later, which clears the flag once rows are visible. From then
 * on, images load when scrolling goes idle. Rows are found by the position tag set in getView, and
 * scroll events are also passed to an optional listener.
 */
package com.brimero.brimero.ui.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;

import com.brimero.brimero.ui.itemview.BaseItemView;

public abstract class ScrollAwareAdapter<T> extends ArrayAdapter<T> implements
		OnScrollListener {

	public ScrollAwareAdapter(Context context, int resource) {
		super(context, resource);
	}

	/**
	 * Package-private so DelayedScrollTask can clear it.
	 */
	boolean loadImagesOnScroll = true;
	private OnScrollListener scrollListener;

	final void loadVisibleImages(AbsListView view, int firstVisible,
			int lastVisible) {
		// The range is inclusive, and positions outside the adapter are skipped; first 0 with last
		// -1 runs no pass.
		for (int i = firstVisible; i < lastVisible + 1; i++) {
			if (i < 0 || i >= getCount())
				continue;

			BaseItemView itemView = (BaseItemView) view.findViewWithTag(i);
			if (itemView != null)
				itemView.loadImages();
		}
	}
	
	public void setOnScrollListener(OnScrollListener listener) {
		this.scrollListener = listener;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (loadImagesOnScroll) {
			view.postDelayed(
					new DelayedScrollTask(this, view, firstVisibleItem,
							visibleItemCount, totalItemCount), 500L);
		}

		if (scrollListener != null)
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			loadVisibleImages(view, view.getFirstVisiblePosition(),
					view.getLastVisiblePosition());
		}
	}

}
