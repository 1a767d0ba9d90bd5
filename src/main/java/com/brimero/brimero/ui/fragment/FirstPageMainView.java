/*
 * Home page: the constructor triggers loadData, which posts getIndexAll and hands the result to
 * FirstPageCallback. That callback fills headerView and adapter and calls reorderInfos. Pulling
 * down reloads, and so does the retry text in the load view. The scan and search bars open their
 * screens, and list taps open a screen chosen by the row's type. All views are wired in
 * onContentInflated, which BaseFragment's constructor calls before loadData runs here.
 */
package com.brimero.brimero.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.FirstPageResult.FpInfos;
import com.brimero.brimero.ui.adapter.FirstPageAdapter;
import com.brimero.brimero.ui.activity.PhoneMsActivity;
import com.brimero.brimero.ui.activity.ScanCaptureActivity;
import com.brimero.brimero.ui.activity.SearchActivity;
import com.brimero.brimero.ui.activity.ZxtmDescActivity;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshListView;
import com.brimero.brimero.ui.yhview.FooterView;
import com.brimero.brimero.ui.yhview.HeaderView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FirstPageMainView extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        OnRefreshListener {
    
    /**
     * Read and written by FirstPageCallback to decide whether to show the full-screen loading
     * state and when to clear it.
     */
    boolean firstLoad = true;
    
    /**
     * Assigned in onContentInflated during the superclass constructor. These fields have no
     * initializers, so those assignments are kept.
     */
    HeaderView headerView;
    
    FirstPageAdapter adapter;
    
    private PullToRefreshListView refreshListView;
    
    private ListView listView;
    
    public FirstPageMainView(Context context) {
        super(context);
        // refreshListView is already set here, because onContentInflated ran inside
        // super(context).
        loadData();
    }
    
    /**
     * Works in place on the list the adapter is about to receive. For each type it keeps the last
     * matching entry. "seckill" goes to index 0 and "x10" to index 1, then "aftertsale" and "sale"
     * are each inserted two from the end. Example: [A, sale, B, seckill, x10, aftertsale, C]
     * becomes [seckill, x10, A, aftertsale, sale, B, C]. FirstPageCallback only calls this with at
     * least two entries, so index 1 stays in range after a removal.
     */
    void reorderInfos(ArrayList<FpInfos> list) {
        FpInfos msInfo = null;
        FpInfos tjInfo = null;
        FpInfos ashInfo = null;
        FpInfos imgTxInfo = null;
        for (FpInfos fpInfos : list) {
            if (fpInfos.type.equals("seckill")) {
                msInfo = fpInfos;
            }
            if (fpInfos.type.equals("sale")) {
                tjInfo = fpInfos;
            }
            if (fpInfos.type.equals("aftertsale")) {
                ashInfo = fpInfos;
            }
            if (fpInfos.type.equals("x10")) {
                imgTxInfo = fpInfos;
            }
        }
        if (msInfo != null) {
            list.remove(msInfo);
            list.add(0, msInfo);
        }
        if (imgTxInfo != null) {
            list.remove(imgTxInfo);
            list.add(1, imgTxInfo);
        }
        if (ashInfo != null) {
            list.remove(ashInfo);
            // Math.max keeps the index at 0 when the removal leaves fewer than two entries.
            list.add(Math.max(0, list.size() - 2), ashInfo);
        }
        if (tjInfo != null) {
            list.remove(tjInfo);
            list.add(Math.max(0, list.size() - 2), tjInfo);
        }
    }
    
    final void loadData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        HttpRequestManager.getInstance(getContext()).post(
                "https://www.shop.example/index.php/apprestful/default/getIndexAll", params,
                new FirstPageCallback(this, refreshListView));
    }
    
    @Override
    protected void onContentInflated(View view) {
        super.onContentInflated(view);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.refreshListView);
        refreshListView.setOnRefreshListener(this);
        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setSelector(R.drawable.list_item_selector);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(this);
        headerView = new HeaderView(getContext());
        // The header is added before setAdapter, which older ListView versions require. The header
        // and footer shift adapter positions, which onItemClick accounts for.
        listView.addHeaderView(headerView);
        adapter = new FirstPageAdapter(getContext(), -1);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        FooterView footerView = new FooterView(getContext());
        listView.addFooterView(footerView);

        // Looked up on the whole page rather than on the content view.
        final View scanView = findViewById(R.id.scanLayout);
        final View searchView = findViewById(R.id.searchLayout);
        scanView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        // Clickable so the load view takes touches itself instead of letting them reach the list
        // beneath it.
        getLoadPrView().setClickable(true);
        getLoadPrView().setFocusable(true);
        getLoadPrView().setTextOnClickListener(new FirstPageRetryClickListener(this));
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadData();
    }
    
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        
    }
    
    @Override
    protected boolean hasTitleBar() {
        return false;
    }
    
    @Override
    public int getContentViewId() {
        return R.layout.firstpage_layout;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scanLayout: {
                Intent intent = new Intent(getContext(), ScanCaptureActivity.class);
                getContext().startActivity(intent);
                break;
            }
            case R.id.searchLayout:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表有头部视图，位置需减一
        int realPosition = position - 1;
        // With one header, a footer tap gives position count + 1, so realPosition equals count and
        // this range check rejects it. For example, 5 items put the footer at position 6.
        if (realPosition > -1 && realPosition < adapter.getCount()) {
            FpInfos msInfo = adapter.getItem(realPosition);
            if (msInfo != null) {
                if (msInfo.type.equals("seckill")) {
                    Intent intent = new Intent(getContext(), PhoneMsActivity.class);
                    getContext().startActivity(intent);
                } else if (msInfo.type.equals("aftertsale")) {
                    Intent intent = new Intent(getContext(), ZxtmDescActivity.class);
                    intent.putExtra("type", 1);
                    getContext().startActivity(intent);
                }
            }
        }
    }
}
