package com.brimero.brimero.utils;

import android.widget.TextView;

/**
 * Both methods put the full-width ￥ sign before the output of FormUtil.FromatDouble2.
 */
public class PriceSetHelper {

    public static void setPrice(TextView textView, String price){
        textView.setText("￥"+ FormUtil.FromatDouble2(price));
    }

    public static String getPriceStr(String price){
        return "￥" + FormUtil.FromatDouble2(price);
    }
}
