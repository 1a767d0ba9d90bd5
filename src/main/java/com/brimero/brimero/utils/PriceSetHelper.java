package com.brimero.brimero.utils;

import android.widget.TextView;

import com.brimero.brimero.util.StringUtils;

/**
 * Both methods put the full-width ￥ sign before the output of StringUtils.formatPrice.
 */
public class PriceSetHelper {

    public static void setPrice(TextView textView, String price){
        textView.setText("￥"+ StringUtils.formatPrice(price));
    }

    public static String getPriceStr(String price){
        return "￥" + StringUtils.formatPrice(price);
    }
}
