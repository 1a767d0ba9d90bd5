/*
 * Content depends on setType, which empties the view and inflates the return-shipment layout only
 * for type 3. The field references are assigned there, so setType(3) must come before
 * setViewsData, setWlCompanyEditextText and the two getters. setBtnsClickListener must also run
 * before the confirm button is tapped, because onClick calls the listener directly.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.ApplyDeliveryResult;
import com.brimero.brimero.util.PriceFormatter;

/**
 * Head of the refund detail. Type 3 (the seller agreed to the return) asks for the carrier, picked
 * in WLCompanyListSelectActivity, and the tracking number; its submit button is index 0.
 */
public class TuiKuanDesTopView extends LinearLayout implements View.OnClickListener {

    /**
     * The three text fields are null until setType(3) has run.
     */
    private TextView wlCompanyText;
    private TextView wlNumberText;
    private TextView priceText;
    private OnViewIndexClickListener btnsClickListener;

    public TuiKuanDesTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setType(int type) {
        // Clearing first keeps repeated setType calls from stacking layouts.
        removeAllViews();
        if (type == 3) {
            inflate(getContext(), R.layout.view_tkdesc_agree_th, this);
            wlCompanyText = (TextView) findViewById(R.id.wl_company_editext_id);
            wlNumberText = (TextView) findViewById(R.id.wl_number_editext_id);
            priceText = (TextView) findViewById(R.id.tk_price_id);
            // The chosen carrier name is written back with setWlCompanyEditextText.
            wlCompanyText.setOnClickListener(new TuiKuanCompanyClickListener(this));
            findViewById(R.id.contern_btn_id).setOnClickListener(this);
        }
    }

    public void setBtnsClickListener(OnViewIndexClickListener listener) {
        btnsClickListener = listener;
    }

    public void setViewsData(ApplyDeliveryResult result) {
        // Reads the price at result.data.return_product.product_data.price, and
        // PriceFormatter.setYuanText formats it into the price text.
        PriceFormatter.setYuanText(priceText, result.data.return_product.product_data.price);
    }

    public void setWlCompanyEditextText(String name) {
        wlCompanyText.setText(name);
    }

    /**
     * Trimmed, so input of only spaces comes back as an empty string.
     */
    public String getWLCommpany() {
        return wlCompanyText.getText().toString().trim();
    }

    public String getWLNumber() {
        return wlNumberText.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // The confirm button is the only view wired to this listener, so the index is always 0.
        btnsClickListener.onViewIndexClick(v, 0);
    }
}
