/*
 * Two-tab product detail: a WebView for the HTML description and a text view for the parameters,
 * with one visible at a time. Taps on the tab row go to ProductDescVisibilityListener, and setData
 * fills both views at once.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.TabTopMenu;

/**
 * 商品详情：图文详情 / 商品参数 两个tab
 */
public class ProductDescView2 extends LinearLayout {
	private TabTopMenu tabMenu;
	private WebView introView;
	private TextView propsView;

	public ProductDescView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_pd_descview2, this);
		tabMenu = (TabTopMenu) findViewById(R.id.tab_top_menus);
		introView = (WebView) findViewById(R.id.webview_id);
		propsView = (TextView) findViewById(R.id.params_text_id);
		tabMenu.setTitleResIds(new int[] { R.string.pd_pics, R.string.pd_params });
		tabMenu.setOnTopMenuClickListener(new ProductDescVisibilityListener(this));
		// Starts on tab 0, so only the HTML description shows before any tab is tapped.
		setViewsVisivility(0);
	}

	/**
	 * intro is the product's HTML description; props is the parameter text built by the page.
	 */
	public void setData(String intro, String props) {
		// A null intro is replaced with an empty string, so the WebView is still given a document.
		// Content is loaded as UTF-8 HTML with no base URL.
		introView.loadDataWithBaseURL(null, intro == null ? "" : intro, "text/html", "utf-8", null);
		propsView.setText(props);
	}

	/**
	 * Tab 0 shows the HTML description, tab 1 the parameters.
	 */
	void setViewsVisivility(int index) {
		// An index other than 0 or 1 hides both views.
		introView.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		propsView.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
	}
}
