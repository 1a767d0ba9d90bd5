/*
 * Shows the after-sales list, fetched in one request that carries only the user's uuid and no
 * page. The constructor turns on pull-down only, registers this view as the refresh and click
 * listener, sets the retry text listener, and calls refreshWithAnimation. Each pull down calls
 * initViews, which posts the request and hands the reply to a ShouhouListCallback. Pull up and
 * item clicks run no code.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.ui.itemview.ItemViewSHService;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.LinkedHashMap;

public class ShouhouView extends BaseListView implements AdapterView.OnItemClickListener, OnRefreshListener {

    public ShouhouView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getListView().setBackgroundResource(R.color.bg);
        // The divider height comes from shouhou_list_divider_height. getDimensionPixelOffset
        // truncates it to whole pixels.
        getListView().setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.shouhou_list_divider_height));
        setOnItemClickListener(this);

        getPullListView().setPullRefreshEnabled(true);
        getPullListView().setOnRefreshListener(this);
        getLoadPrView().setBgColorRes(0);
        getLoadPrView().setTextOnClickListener(new ShouhouClickListener(this));
        refreshWithAnimation();
    }

    @Override
    public boolean usesPullToRefresh() {

        return true;
    }

    @Override
    int getItemLayoutRes() {

        return R.layout.item_shouhouview;
    }

    @Override
    String getItemViewClassname() {

        return ItemViewSHService.class.getName();
    }

    @Override
    protected Drawable getLineColorDrable() {
        return getResources().getDrawable(R.color.bg);

    }

    /**
     * Despite its name, this sends the network request. Each call fetches the whole list again.
     */
    private void initViews() {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("uuid", UserSession.getInstance(getContext()).getUuid());
        HttpRequestManager.getInstance(getContext()).post("https://www.shop.example/index.php/apprestful/aftersales/getList", params,
                new ShouhouListCallback(this, getPullListView()));

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        initViews();
    }

    /**
     * The constructor turns on only pull-down, so this handler has nothing to load.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        
    }

}
