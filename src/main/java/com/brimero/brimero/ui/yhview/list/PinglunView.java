/*
 * Shows the comments for one product, page by page. Both pull directions call loadComments, which
 * posts uuid, goods_id and page and passes the reply to a PinglunCallback built with this view,
 * the pull list and the refresh flag. The goods_id is read again on each pull from the host
 * Activity's intent extra "goods_id".
 */
package com.brimero.brimero.ui.yhview.list;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.ui.itemview.ItemViewPinglun;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.LinkedHashMap;

public class PinglunView extends BaseListView implements OnRefreshListener {
    /**
     * Page counter sent as "page". It is reset to 1 only on a refresh, and this class never moves
     * it forward.
     */
    int pageIndex = 1;

    public PinglunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPullListView().setPullRefreshEnabled(true);
        getPullListView().setPullLoadEnabled(true);
        getPullListView().setOnRefreshListener(this);
        // Runs last in the constructor, after both pull directions are turned on and this view is
        // registered as their listener.
        refreshWithAnimation();
    }

    @Override
    public boolean usesPullToRefresh() {
        return true;
    }

    @Override
    protected boolean isHighlightEnabled() {
        return false;
    }

    @Override
    int getItemLayoutRes() {

        return R.layout.item_view_pinglunview;
    }

    @Override
    String getItemViewClassname() {

        return ItemViewPinglun.class.getName();
    }

    /**
     * A refresh restarts at page 1; a pull up keeps the current pageIndex.
     */
    private void loadComments(boolean isRefresh, String goods_id) {
        if (isRefresh)
            pageIndex = 1;
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("uuid", UserSession.getInstance(getContext()).getUuid());
        params.put("goods_id", goods_id);
        params.put("page", String.valueOf(pageIndex));
        HttpRequestManager.getInstance(getContext()).post("https://www.shop.example/index.php/apprestful/product/getgoodsDiscusslist", params,
                new PinglunCallback(this, getPullListView(), isRefresh));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The view's context must be an Activity. A missing extra puts null into the goods_id
        // parameter.
        loadComments(true,((Activity) getContext()).getIntent().getStringExtra("goods_id") );

    }

    /**
     * Asks for the page now held in pageIndex, which this class does not change.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadComments(false, ((Activity) getContext()).getIntent().getStringExtra("goods_id") );

    }

}
