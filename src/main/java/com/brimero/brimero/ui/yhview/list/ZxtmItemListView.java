/*
 * Pull-to-refresh list of the goods for one special, whose id comes from the launching activity's
 * special_id extra. The constructor registers the view for refresh and row clicks and starts a
 * load straight away. ZxtmItemListCallback fills the rows, and RetryClickListener reloads when the
 * load view's text is tapped. Tapping a row opens ProductDescActvity for that row's product_id.
 */
package com.brimero.brimero.ui.yhview.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.ZxtmItemListResult;
import com.brimero.brimero.ui.activity.ProductDescActvity;
import com.brimero.brimero.ui.itemview.ItemViewZxtmItem;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.LinkedHashMap;

public class ZxtmItemListView extends BaseListView implements android.widget.AdapterView.OnItemClickListener, OnRefreshListener {

    public ZxtmItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The refresh listener is registered before the first refresh below, so that load can
        // reach loadItems.
        getPullListView().setOnRefreshListener(this);
        setOnItemClickListener(this);
        // Starts loading as soon as the view is built, with no wait for a first-show call.
        refreshWithAnimation();
        getLoadPrView().setTextOnClickListener(new RetryClickListener(this));
    }

    private void loadItems() {
        String url = "https://api.shop.example/index.php/apprestful/gallery/getActivityGoodsList";
        LinkedHashMap<String, String> m = new LinkedHashMap<String, String>();
        Activity activity = (Activity) getContext();
        // The context must be an Activity started with a special_id extra; that value is sent as
        // the id parameter.
        m.put("id", activity.getIntent().getStringExtra("special_id"));
        HttpRequestManager.getInstance(getContext()).post(url, m, new ZxtmItemListCallback(this, getPullListView()));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadItems();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public boolean usesPullToRefresh() {
        return true;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.listitem_zxtm_item;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewZxtmItem.class.getName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row is expected to be a ZxtmItemListResult.PdInfo, as filled in by
        // ZxtmItemListCallback.
        ZxtmItemListResult.PdInfo info = (ZxtmItemListResult.PdInfo) getAdapter().getItem(position);
        Intent intent = new Intent(getContext(), ProductDescActvity.class);
        // The product screen receives only product_id.
        intent.putExtra("product_id", info.product_id);
        getContext().startActivity(intent);
    }
}
