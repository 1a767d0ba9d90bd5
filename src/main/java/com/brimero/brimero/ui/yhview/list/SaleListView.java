/*
 * Pull-to-refresh list of sale entries with two modes chosen by the sale flag. The flag sets the
 * request type ("1" or "2") and decides whether tapping an item opens ZxtmItemListActivity.
 * Pull-down reloads page 1 and pull-up requests the page after the current one. The
 * SaleListCallback built for each request updates the adapter and advances page. The first load
 * goes through refreshWithAnimation.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.ZxtmPdListReuslt.ZxtmPdInfo;
import com.brimero.brimero.ui.activity.ZxtmItemListActivity;
import com.brimero.brimero.ui.itemview.ItemViewZxtmDesl;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.LinkedHashMap;

public class SaleListView extends BaseListView implements AdapterView.OnItemClickListener,
		OnRefreshListener {

	/**
	 * The last page loaded so far. It is package-visible because SaleListCallback increments it
	 * after a non-empty load-more.
	 */
	int page = 1;
	private boolean sale;

	@Override
	int getItemLayoutRes() {
		return R.layout.itemview_sale;
	}

	public SaleListView(Context context, boolean sale) {
		super(context);
		// Bottom padding together with setClipToPadding(false) lets rows scroll through the padded
		// area instead of being cut off above it.
		int padding = getResources().getDimensionPixelSize(R.dimen.h30);
		getListView().setBackgroundResource(R.color.backgroundColor);
		getListView().setPadding(0, 0, 0, padding);
		getListView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		getListView().setClipToPadding(false);
		getListView().setOnItemClickListener(this);
		this.sale = sale;

		getPullListView().setPullRefreshEnabled(true);
		getPullListView().setOnRefreshListener(this);
		getPullListView().setPullLoadEnabled(true);
		getLoadPrView().setBgColorRes(0);
	}

	/**
	 * Refresh resets page to 1 and sends 1, while load-more sends page + 1 without changing page.
	 * For example, after pages 1 and 2 have loaded, page is 2 and a pull-up sends "3".
	 */
	private void loadData(boolean isRefresh) {
		if (isRefresh) {
			page = 1;
		}
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("page", String.valueOf(isRefresh ? page : page + 1));
		params.put("type", sale ? "1" : "2");
		String url = "https://www.store.example/index.php/apprestful/gallery/sale";
		HttpRequestManager.getInstance(getContext()).post(url, params,
				new SaleListCallback(SaleListView.this, getPullListView(),
						isRefresh));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		loadData(false);
	}

	@Override
	public boolean usesPullToRefresh() {
		return true;
	}

	@Override
	String getItemViewClassname() {
		return ItemViewZxtmDesl.class.getName();
	}

	@Override
	public void onFirstLoad() {
		refreshWithAnimation();
	}

	public boolean isSale() {
		return sale;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks do nothing unless the view is in sale mode. The cast expects the adapter to hold
		// ZxtmPdInfo entries.
		if(sale){
			Intent intent = new Intent(getContext(),ZxtmItemListActivity.class);
			intent.putExtra("special_id", ((ZxtmPdInfo)getAdapter().getItem(position)).special_id);
			getContext().startActivity(intent);
		}
	}

}
