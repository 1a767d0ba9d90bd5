/*
 * Lets the user choose a delivery method for one shipping address. initData reads addr_id from the
 * intent and posts it with the session uuid to the delivery list endpoint.
 * DeliveryListResponseCallback receives the reply, and the retry text on the progress view gets
 * its own listener.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.yhview.list.PeiSongListView;

import java.util.LinkedHashMap;

public class PeiSongWaySelectActivity extends BaseActivity{
    PeiSongListView deliveryListView;

    @Override
    protected void initData() {
        super.initData();
        setTitleText("请选择配送方式");
        getLoadProgressView().setTextOnClickListener(new DeliveryTextClickListener(this));
        String addrId = getIntent().getStringExtra("addr_id");
        loadDeliveryList(addrId);
    }

    /**
     * 载入配送列表
     * @param addrId 收货地址id
     */
    final void loadDeliveryList(String addrId) {
        // Parameters go out in insertion order, uuid then addr_id. If no addr_id extra was passed,
        // getStringExtra yields null and that null is put in.
        LinkedHashMap<String, String> requsetParamsDLY = new LinkedHashMap<>();
        requsetParamsDLY.put("uuid", UserSession.getInstance(PeiSongWaySelectActivity.this).getUuid());
        requsetParamsDLY.put("addr_id", addrId);
        HttpRequestManager.getInstance(PeiSongWaySelectActivity.this).post(
                "https://www.mallapp.example/index.php/apprestful/cart/getdeliverylist",
                requsetParamsDLY, new DeliveryListResponseCallback(PeiSongWaySelectActivity.this));


    }

    @Override
    protected void findViews() {
        super.findViews();
        deliveryListView = (PeiSongListView) findViewById(R.id.deliverys_view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peisong_select);

    }
}
