/*
 * Screen for entering return delivery details for the return_id passed in the intent. initData
 * posts that id with the session uuid, and ApplyDeliveryCallback handles the reply. The carrier
 * comes back from WLCompanyListSelectActivity as update 28; it is kept in wlCompanyInfo, and its
 * name is shown in topView. A click on a topView button posts the tracking number and the
 * carrier's corp_id with ApplyDeliverySubmitCallback.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.ApplyDeliveryResult;
import com.brimero.brimero.http.resultmodel.WlCompanysResult;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.yhview.OnViewIndexClickListener;
import com.brimero.brimero.ui.yhview.TuiKuanDesTopView;
import com.brimero.brimero.ui.yhview.list.TuikuanDescView;

import java.util.LinkedHashMap;

public class TuikuanDescActivity extends BaseActivity implements OnViewIndexClickListener {
    TuikuanDescView descView;

    TuiKuanDesTopView topView;

    ApplyDeliveryResult applyDeliveryResult;

    /**
     * Set only by update 28; null until a carrier has been picked.
     */
    private WlCompanysResult.WlCompanyInfo wlCompanyInfo;

    /**
     * The tracking number goes in as express_id and the carrier's corp_id as express_corp, both
     * with the session uuid.
     */
    private void submitDelivery(String return_id, String express_id, String express_corp) {
        // 填写物流信息
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uuid", UserSession.getInstance(TuikuanDescActivity.this).getUuid());
        params.put("return_id", return_id);
        params.put("express_id", express_id);
        params.put("express_corp", express_corp);
        HttpRequestManager.getInstance(this).post("https://www.store.example/index.php/apprestful/aftersales/return_save_Delivery", params,
                new ApplyDeliverySubmitCallback(this));
    }

    /**
     * Sends only the session uuid and return_id; ApplyDeliveryCallback handles the reply.
     */
    private void addDelivery(String return_id) {
        // 填写物流信息
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uuid", UserSession.getInstance(TuikuanDescActivity.this).getUuid());
        params.put("return_id", return_id);
        HttpRequestManager.getInstance(this).post("https://www.store.example/index.php/apprestful/aftersales/add_delivery", params,
                new ApplyDeliveryCallback(this));
    }

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.wlinfo_title));
        topView.setType(3);
        addDelivery(getIntent().getStringExtra("return_id"));
    }

    @Override
    protected void handleUpdate(int flag, Intent intent) {
        super.handleUpdate(flag, intent);
        if (flag == 28) {
            // The update's data is cast to WlCompanyInfo, which is what
            // WLCompanyListSelectActivity attaches to update 28.
            wlCompanyInfo = (WlCompanysResult.WlCompanyInfo) UiUpdateSender.readUpdateData(intent);
            // Only the name is shown; the corp_id used on submission stays in wlCompanyInfo.
            topView.setWlCompanyEditextText(wlCompanyInfo.name);
        }
    }

    @Override
    public void onViewIndexClick(View view, int index) {
        // The clicked index is not used: any button in topView runs the same check and submit.
        String wl = topView.getWLCommpany();
        String num = topView.getWLNumber();
        // Both fields must be non-empty and a carrier must have come by update 28 in handleUpdate
        // (a recreated screen keeps the field's text but not the carrier).
        if (wlCompanyInfo != null && !"".equals(wl) && !"".equals(num)) {
            // num is sent as the tracking number; the typed company text is not sent, only the
            // picked carrier's corp_id.
            submitDelivery(getIntent().getStringExtra("return_id"), num, wlCompanyInfo.corp_id);
        } else {
            DialogUtils.showToast(this, "请将信息填写完整");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuikuan_desc);
    }

    @Override
    protected void findViews() {
        super.findViews();
        descView = (TuikuanDescView) findViewById(R.id.tuikuan_des);
        topView = (TuiKuanDesTopView) findViewById(R.id.tuikuan_des_top);
        topView.setBtnsClickListener(this);
    }
}
