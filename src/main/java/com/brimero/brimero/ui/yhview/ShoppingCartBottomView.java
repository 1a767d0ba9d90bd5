/*
 * Checkout bar of the shopping cart. The price setters write caller-formatted strings into three
 * text views, setPdCount labels the pay button with the count, and setIsLimit switches the
 * over-limit notice and the button's enabled state together. The pay action itself is supplied by
 * the caller through setGoToPayBtn.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

/**
 * 购物车底部结算栏：商品合计、优惠、应付金额和结算按钮
 */
public class ShoppingCartBottomView extends LinearLayout {

    private TextView sumPriceText;
    private TextView youHuiPriceText;
    private TextView lastPriceText;
    private TextView limitView;
    private TextView goToPayBtn;

    public ShoppingCartBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_shoppingcart_bottom, this);
        sumPriceText = (TextView) findViewById(R.id.sum_price_id);
        youHuiPriceText = (TextView) findViewById(R.id.youhui_price_id);
        lastPriceText = (TextView) findViewById(R.id.last_price_id);
        limitView = (TextView) findViewById(R.id.limit_view_id);
        goToPayBtn = (TextView) findViewById(R.id.count_pay_id);
    }

    /**
     * 超过限额时显示提示，不能结算
     */
    public void setIsLimit(boolean isLimit) {
        limitView.setVisibility(isLimit ? View.VISIBLE : View.GONE);
        // While disabled, the button doesn't take clicks, so the listener given to setGoToPayBtn
        // can't run while the notice is shown.
        goToPayBtn.setEnabled(!isLimit);
    }

    /**
     * 结算按钮上显示选中的商品数
     */
    public void setPdCount(int count) {
        // Example: a count of 3 shows the jiesuan string followed by "(3)".
        goToPayBtn.setText(getResources().getString(R.string.jiesuan) + "(" + count + ")");
    }

    /**
     * Text is shown exactly as given; formatting is left to the caller.
     */
    public void setSumPrice(String price) {
        sumPriceText.setText(price);
    }

    public void setYouHuiPrice(String price) {
        youHuiPriceText.setText(price);
    }

    public void setLastPrice(String price) {
        lastPriceText.setText(price);
    }

    public void setGoToPayBtn(View.OnClickListener l) {
        goToPayBtn.setOnClickListener(l);
    }
}
