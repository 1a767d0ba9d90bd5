/*
 * Shows a paged list of orders of one type, loaded from the server into ItemViewDd rows. A pull
 * down and a pull up both go through loadOrders, which posts uuid, page and type and hands the
 * reply to an OrderListCallback built with this view, the pull list and the refresh flag. Only the
 * first constructor sets orderType; the XML constructor leaves it 0, so toOrderType sends "0".
 * cancelOrder and removeOrder change rows that are already loaded, matching them by order_id.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.OrderListResult.OrderInfo;
import com.brimero.brimero.ui.itemview.ItemViewDd;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.LinkedHashMap;

public class DdViews extends BaseListView implements
        OnRefreshListener {
    /**
     * Package-visible page counter sent as the "page" parameter. This class only resets it to 1,
     * so moving on to later pages happens outside it.
     */
    int pageIndex = 1;
    private int orderType;

    public DdViews(Context context, int orderType) {
        super(context);
        this.orderType = orderType;
        initViews();
    }

    public DdViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    
    /**
     * Passes the values 1 to 4 through unchanged and maps any other value to 0. For example,
     * orderType 3 is sent as "3", and 0 or 7 is sent as "0".
     */
    private int toOrderType(int viewType) {
        int type=0;
        switch (viewType) {
        case 1:
            type=1;
            break;
        case 2:
            type=2;
            break;
        case 3:
            type=3;
            break;
        case 4:
            type=4;
            break;
        default:
            break;
        }
        return type;
        
    }
    
    /**
     * A refresh restarts at page 1, while a pull up keeps the current pageIndex. The LinkedHashMap
     * keeps the parameters in the order uuid, page, type.
     */
    private void loadOrders(boolean isRefresh, String type) {
        if (isRefresh) pageIndex = 1;
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("uuid", UserSession.getInstance(getContext()).getUuid());
        params.put("page", String.valueOf(pageIndex));
        params.put("type", type);
        HttpRequestManager.getInstance(getContext()).post("https://www.shop.example/index.php/apprestful/order/index", params, new OrderListCallback(this, getContext(), getPullListView(), isRefresh));
    }

    @Override
    public boolean usesPullToRefresh() {
        return true;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_view_dd;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewDd.class.getName();
    }

    /**
     * Turns on both pull directions and sends both to this view's listener. Taps on the load
     * view's text go to a DdViewsClickListener bound to this view.
     */
    private void initViews() {
        getListView().setBackgroundResource(R.color.bg);
        getPullListView().setPullRefreshEnabled(true);
        getPullListView().setPullLoadEnabled(true);
        getPullListView().setOnRefreshListener(this);
        getLoadPrView().setBgColorRes(0);
        getLoadPrView().setTextOnClickListener(new DdViewsClickListener(this));
    }

    @Override
    public void onFirstLoad() {
        refreshWithAnimation();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadOrders(true, String.valueOf(toOrderType(orderType)));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadOrders(false, String.valueOf(toOrderType(orderType)));

    }

    /**
     * Scans rows in adapter order and sets order_status to 6 only on the first row with the same
     * order_id, then redraws. If no row matches, nothing changes and nothing is redrawn.
     */
    public void cancelOrder(String order_id) {
        for (int i = 0; i < getAdapter().getCount(); i++) {
            OrderInfo info = (OrderInfo) getAdapter().getItem(i);
            if (info.order_id.equals(order_id)) {
                info.order_status = 6;
                refreshAdapter();
                break;
            }
        }

    }

    /**
     * Removes only the first matching row. The loop stops right after the removal, so the shifted
     * indices are never read.
     */
    public void removeOrder(String order_id) {
        for (int i = 0; i < getAdapter().getCount(); i++) {
            OrderInfo info = (OrderInfo) getAdapter().getItem(i);
            if (info.order_id.equals(order_id)) {
                getAdapter().remove(info);
                break;
            }
        }

    }

}
