/*
 * Shows a delivery address from an inflated layout. Both setters pass name, mobile and address on
 * to showAddressInfo, which hides the empty prompt, shows the info block and fills the three
 * texts. The arrow icon is switched on its own by the caller through setIconGoVisivility.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

/**
 * 收货地址：收货人、电话和详细地址；没有地址时提示选择收货地址
 */
public class LocationView extends LinearLayout {

    private TextView nameText;
    private TextView mobileText;
    private TextView addressText;
    /**
     * Prompt shown before any address is set; code here only ever hides it, so once an address
     * appears the prompt stays hidden.
     */
    private View emptyText;
    private View infoLayout;
    private View iconGo;

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_location, this);
        nameText = (TextView) findViewById(R.id.name_id);
        mobileText = (TextView) findViewById(R.id.mobile_phone_id);
        addressText = (TextView) findViewById(R.id.desc_location_id);
        emptyText = findViewById(R.id.text_id);
        infoLayout = findViewById(R.id.location_view_id);
        iconGo = findViewById(R.id.go_icon_id);
    }

    /**
     * 显示默认地址
     */
    public void setAddress(String addrId, String name, String mobile, String zip, String address) {
        showAddressInfo(name, mobile, zip, address);
    }

    /**
     * 显示重新选择的地址
     */
    public void setAddressInfo(String addrId, String name, String mobile, String zip, String address) {
        showAddressInfo(name, mobile, zip, address);
    }

    /**
     * Each call overwrites the three texts and swaps the prompt for the info block, so calling it
     * again simply replaces the shown address.
     */
    public void showAddressInfo(String name, String mobile, String zip, String address) {
        emptyText.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);
        nameText.setText(name);
        mobileText.setText(mobile);
        addressText.setText(address);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to the arrow
     * icon unchanged.
     */
    public void setIconGoVisivility(int visibility) {
        iconGo.setVisibility(visibility);
    }
}
