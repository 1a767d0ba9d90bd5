/*
 * Shows a payment confirmation built from intent extras: the order id, the paid price with a yuan
 * sign, and an image picked by pay_type. From here the user can open the order detail screen or
 * send update 5. The back key also sends update 5.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.StringUtils;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;

public class PaySucceedActivity extends BaseActivity{

    private TextView orderIdView;
    private TextView priceView;
    private ImageView payTypeImage;

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.title_paysucceed));
        String orderId = getIntent().getStringExtra("order_id");
        String payPrice = getIntent().getStringExtra("pay_price");
        orderIdView.setText(orderId);
        // The yuan sign is prepended here to whatever formatPrice returns for the raw pay_price
        // string.
        priceView.setText("￥" + StringUtils.formatPrice(payPrice));
        // pay_type defaults to 0 when absent, so it shows the same image as 0. Any value outside 0
        // to 2 leaves the image as the layout set it.
        int payType = getIntent().getIntExtra("pay_type",0);
        switch (payType) {
            case 0:
                payTypeImage.setImageResource(R.mipmap.success_wxpay);
                break;
            case 1:
                payTypeImage.setImageResource(R.mipmap.success_dhfk);
                break;
            case 2:
                payTypeImage.setImageResource(R.mipmap.success_posfk);
                break;
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        orderIdView = (TextView) findViewById(R.id.order_id_text);
        priceView = (TextView) findViewById(R.id.pay_price_text);
        payTypeImage = (ImageView) findViewById(R.id.pay_type_image);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
    }

    public void goToDdDesc(View view) {
        Intent intent = new Intent(this,DdDescActivity.class);
        intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
        startActivity(intent);
        // The runnable is posted on the image view with a 200 ms delay, so it runs only after
        // startActivity has been issued.
        payTypeImage.postDelayed(new GoToDdDescRunnable(this), 200L);
    }

    public void goToFirPager(View view) {
        UiUpdateSender.sendUpdate(this, 5);
    }

    /**
     * super.onBackPressed is not called, so back sends update 5 and does not itself finish this
     * activity.
     */
    @Override
    public void onBackPressed() {
        UiUpdateSender.sendUpdate(this, 5);
    }


}
