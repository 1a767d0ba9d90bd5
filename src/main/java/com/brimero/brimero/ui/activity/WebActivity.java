/*
 * Shows a web page from the web_url extra in a WebView with JavaScript and DOM storage enabled,
 * titled according to the web_type extra. findViews binds the progress bar and WebView before
 * initData configures them. WebClient and WebProgressClient are given this activity, and
 * progressBar and pageLoading are package fields they can reach.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.brimero.brimero.R;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;

public class WebActivity extends BaseActivity {
    private WebView webView;
    ProgressBar progressBar;
    boolean pageLoading;

    @Override
    protected void initData() {
        setSwipeEnabled(false);
        int webType = getIntent().getIntExtra("web_type", 0);
        // Types 0 to 9 map to fixed string resources; type 10 takes the title from the
        // webview_products_tile extra; any other value sets no title here.
        switch (webType) {
            case 0:
                setTitleText(getResources().getString(R.string.about_us));
                break;
            case 1:
                setTitleText(getResources().getString(R.string.secrecy_bargin));
                break;
            case 2:
                setTitleText(getResources().getString(R.string.banquets));
                break;
            case 3:
                setTitleText(getResources().getString(R.string.comment_dd));
                break;
            case 4:
                setTitleText(getResources().getString(R.string.register_tips_title));
                break;
            case 5:
                setTitleText(getResources().getString(R.string.register_secrecy));
                break;
            case 6:
                setTitleText(getResources().getString(R.string.product_action_title));
                break;
            case 7:
                setTitleText(getResources().getString(R.string.order_action_title));
                break;
            case 8:
                setTitleText(getResources().getString(R.string.conterfiet));
                break;
            case 9:
                setTitleText(getResources().getString(R.string.all_export_menue));
                break;
            case 10:
                setTitleText(getIntent().getStringExtra("webview_products_tile"));
                break;
        }

        // The bar is reset to 0 and given a range of 100, then set to 50 so it shows half-filled
        // as loading starts.
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.setProgress(50);
        String url = getIntent().getStringExtra("web_url");
        // Like every request, the page comes from the configured shop host (shop.base.url) when
        // one is set.
        if (url != null) {
            url = HttpRequestManager.rewriteUrl(url);
        }
        // Settings are applied and both clients attached before loadUrl, so the first load already
        // uses them.
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void findViews() {
        super.findViews();
        progressBar = (ProgressBar) findViewById(R.id.prosess_bar);
        webView = (WebView) findViewById(R.id.WebView1);
    }
}
