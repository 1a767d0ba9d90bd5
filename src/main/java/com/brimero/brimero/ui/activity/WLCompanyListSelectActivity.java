/*
 * Picker for a WlCompanyInfo. It posts the session uuid to fetch the list, and WlCompanysCallback
 * receives the reply. A tap on a row sends that entry as update 28 and closes the screen.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.WlCompanysResult;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.yhview.list.WLCompanyListView;

import java.util.LinkedHashMap;

public class WLCompanyListSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    WLCompanyListView companyListView;

    /**
     * Requests the company list with only the session uuid; the callback is given this activity.
     */
    private void initGestureDetector() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uuid", UserSession.getInstance(this)
                .getUuid());
        HttpRequestManager.getInstance(this).post("https://www.store.example/index.php/apprestful/aftersales/get_delivery_corp_list", params, new WlCompanysCallback(this));
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText("物流公司选择");
        initGestureDetector();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlcompany_list);
    }

    @Override
    protected void findViews() {
        super.findViews();
        companyListView = (WLCompanyListView) findViewById(R.id.wlcompany_list);
        // The activity itself is the row listener, so onItemClick below handles every tap.
        companyListView.getListView().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter by position, so its items must be WlCompanyInfo for the
        // cast to hold.
        WlCompanysResult.WlCompanyInfo info = (WlCompanysResult.WlCompanyInfo) companyListView.getAdapter().getItem(position);
        // Update 28 carries the chosen entry to screens that handle it, such as
        // TuikuanDescActivity, which stores it and shows its name.
        UiUpdateSender.sendUpdateWithData(WLCompanyListSelectActivity.this,
                28, info);
        finish();
    }
}
