/*
 * Shows the user's orders as a set of sub-views inside MyDingDanView and keeps them in step with
 * order changes. initData uses the dd_type extra to pick the sub-view that starts selected.
 * handleUpdate reacts to update ids 12, 11 and 18: it reads an order id from the intent and tells
 * the sub-views to cancel or remove that order.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brimero.brimero.R;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.yhview.LoadableView;
import com.brimero.brimero.ui.yhview.MyDingDanView;
import com.brimero.brimero.ui.yhview.list.DdViews;

public class MyDingDanActivity extends BaseActivity {
    private MyDingDanView orderView;

    @Override
    protected void initData() {

        setSwipeEnabled(false);
        setTitleText(getResources().getString(R.string.title_ddlist));
        // -1 is the default when no dd_type extra was passed; the first sub-view is then asked to
        // load directly and no tab is switched. Values 1 to 4 select that index, and any other
        // value, 0 included, leaves the current view unchanged.
        int type = getIntent().getIntExtra("dd_type", -1);
        if (type == -1) {
            ((LoadableView) orderView.getViewList().get(0)).loadIfNeeded();
        }
        switch (type) {
            case 1:
                orderView.setCurrentView(1);
                break;
            case 2:
                orderView.setCurrentView(2);
                break;
            case 3:
                orderView.setCurrentView(3);
                break;
            case 4:
                orderView.setCurrentView(4);
                break;
        }
    }

    @Override
    protected void handleUpdate(int updateId, Intent intent) {
        // The base handler runs first; the branches below only add to it.
        super.handleUpdate(updateId, intent);
        String orderId;
        // Ids 12 and 11 are applied to every sub-view in getViewList, so the order changes in
        // whichever list holds it. Id 18 touches only the sub-view at index 4, which needs at
        // least five entries. Each cast assumes the items are DdViews.
        switch (updateId) {
            case 12:
                orderId = (String) UiUpdateSender.readUpdateData(intent);
                Log.d("order_id", orderId);
                for (int i = 0; i < orderView.getViewList().size(); i++) {
                    ((DdViews) orderView.getViewList().get(i)).cancelOrder(orderId);
                }
                break;
            case 11:
                orderId = (String) UiUpdateSender.readUpdateData(intent);
                Log.d("order_id", orderId);
                for (int i = 0; i < orderView.getViewList().size(); i++) {
                    ((DdViews) orderView.getViewList().get(i)).removeOrder(orderId);
                }
                break;
            case 18:
                orderId = (String) UiUpdateSender.readUpdateData(intent);
                ((DdViews) orderView.getViewList().get(4)).removeOrder(orderId);
                break;
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        orderView = (MyDingDanView) findViewById(R.id.order_view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myddlist);

    }


}
