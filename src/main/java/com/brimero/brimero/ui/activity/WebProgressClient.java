/*
 * Shows page load progress on the activity's progress bar. The pageLoading flag shows the bar at
 * the first callback and hides it at 100.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {
	final WebActivity activity;

	WebProgressClient(WebActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (!activity.pageLoading) {
			activity.pageLoading = true;
			activity.progressBar.setVisibility(View.VISIBLE);
		}
		activity.progressBar.setProgress(newProgress);
		// Resetting the flag lets the next page's first callback show the bar again.
		if (newProgress == 100) {
			activity.pageLoading = false;
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
