/*
 * Runs when a delayed scroll event falls due. If the list has no visible rows yet, it replays the
 * scroll through onScroll, which posts another task. Otherwise it loads the images of the visible
 * rows and turns off loading on scroll.
 */
package com.brimero.brimero.ui.adapter;

import android.widget.AbsListView;

class DelayedScrollTask implements Runnable {

	final ScrollAwareAdapter adapter;
	final AbsListView listView;
	final int firstVisible;
	final int visibleCount;
	final int totalCount;

	DelayedScrollTask(ScrollAwareAdapter adapter, AbsListView listView,
			int firstVisible, int visibleCount, int totalCount) {
		this.adapter = adapter;
		this.listView = listView;
		this.firstVisible = firstVisible;
		this.visibleCount = visibleCount;
		this.totalCount = totalCount;
	}

	@Override
	public void run() {
		if (listView.getLastVisiblePosition() == -1) {
			adapter.onScroll(listView, firstVisible, visibleCount, totalCount);
		} else {
			adapter.loadVisibleImages(listView,
					listView.getFirstVisiblePosition(),
					listView.getLastVisiblePosition());
			// After this, images load only when scrolling stops.
			adapter.loadImagesOnScroll = false;
		}
	}

}
