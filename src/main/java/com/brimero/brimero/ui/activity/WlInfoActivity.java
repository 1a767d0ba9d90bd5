/*
 * Shows a delivery log for the order_id extra in a pull-to-refresh list. initData sets up the load
 * view and starts an animated refresh. A pull down posts the order id, with WlInfoListCallback
 * taking the reply for the list; pull-up does nothing.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;

import com.brimero.brimero.R;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.ui.yhview.list.WlInfoListView;

import java.util.LinkedHashMap;

public class WlInfoActivity extends BaseActivity implements OnRefreshListener {
    WlInfoListView infoListView;

    private void loadDeliveryLog(String order_id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("order_id", order_id);
        // Only order_id is sent, with no session uuid.
        HttpRequestManager.getInstance(this).post("https://www.store.example/index.php/apprestful/order/getOrderDeliveryLog", params,
                new WlInfoListCallback(this, infoListView.getPullListView()));
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText("物流跟踪");
        getLoadProgressView().setBgColorRes(0);
        // A click on the load view's text goes to WlInfoClickListener.
        getLoadProgressView().setTextOnClickListener(new WlInfoClickListener(this));
        infoListView.refreshWithAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlinfo);
    }

    @Override
    protected void findViews() {
        super.findViews();
        infoListView = (WlInfoListView) findViewById(R.id.wl_list);
        // Pull-down refresh is enabled, with this activity as the handler; onPullUpToRefresh is
        // left empty.
        infoListView.getPullListView().setPullRefreshEnabled(true);
        infoListView.getPullListView().setOnRefreshListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadDeliveryLog(getIntent().getStringExtra("order_id"));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
