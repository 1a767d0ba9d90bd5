/*
 * Hosts the user's coupon list screen and a dialog for redeeming a coupon code. onCreate sets the
 * layout, findViews binds the coupon list view, and initData sets the title and turns off swiping.
 * Tapping the redeem control builds the dialog once, focuses its code field and shows it.
 * addCoupon posts a code together with the session uuid, and CouponResponseCallback receives the
 * reply.
 */
package com.brimero.brimero.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.yhview.MyYouHuiQuanView;

import java.util.LinkedHashMap;

/**
 * 我的优惠券
 */
public class MyConponsActivity extends BaseActivity{
    MyYouHuiQuanView couponView;

    /**
     * 优惠券添加
     */
    final void addCoupon(String couponNumber) {

        // LinkedHashMap keeps the parameters in insertion order, uuid then coupon, when they are
        // handed to the request manager.
        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();
        requestParams.put("uuid", UserSession.getInstance(MyConponsActivity.this).getUuid());
        requestParams.put("coupon", couponNumber);

        HttpRequestManager.getInstance(MyConponsActivity.this).post(
                "https://www.mallapp.example/index.php/apprestful/coupon/addcup", requestParams,
                new CouponResponseCallback(MyConponsActivity.this));

    }


    @Override
    protected void initData() {
        setSwipeEnabled(false);
        setTitleText(getResources().getString(R.string.myyouhuiquan));
    }

    @Override
    protected void findViews() {
        super.findViews();
        couponView = (MyYouHuiQuanView)findViewById(R.id.coupon_view);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myyouhuiquan);

    }
    Dialog couponDialog;
    EditText couponEditText;
    public void onDuiHuanYHQClick(View view) {

        // The dialog and its views are built only on the first tap and reused afterwards, so
        // couponEditText is non-null only once this branch has run. The cancel id goes to the
        // helper, while the confirm button gets its own listener here.
        if(couponDialog==null){
            couponDialog = DialogUtils.createCenteredDialog(this, R.layout.dialog_coupon, new Integer[]
                    {R.id.cancel_textview_dialog},new CouponDialogCallback(this));
            TextView confirmTextview = (TextView) couponDialog.findViewById(R.id.confirm_textview_dialog);
            couponEditText = (EditText) couponDialog.findViewById(R.id.couponCode_editText);
            confirmTextview.setOnClickListener(new CouponDialogClickListener(this));

        }

        couponEditText.setFocusableInTouchMode(true);
        couponEditText.requestFocus();
        // Posting queues the keyboard runnable on the field's UI message queue, so it runs after
        // this click handler returns and after show() below.
        couponEditText.post(new ShowKeyboardRunnable(this));

        couponDialog.show();

    }



}
