/*
 * WebView client for WebActivity that refuses pages with SSL errors and keeps link navigation
 * inside the same view.
 */
package com.brimero.brimero.ui.activity;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebClient extends WebViewClient {
	final WebActivity activity;
	WebClient(WebActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Pages with invalid certificates are not loaded
         handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d("web_click_url", url);
		// Loading the URL here and returning true keeps each clicked link in this WebView, after
		// the URL is logged.
		view.loadUrl(url);
		return true;
	}
}
