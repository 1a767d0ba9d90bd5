/*
 * Prefixes a fullwidth yen sign to a two-decimal price: "12.5" becomes "￥12.50", and null or empty
 * gives the sign alone.
 */
package com.brimero.brimero.util;

import android.widget.TextView;

public class PriceFormatter {

    public static String formatYuan(String price) {
        return "￥" + StringUtils.formatPrice(price);
    }

    public static void setYuanText(TextView textView, String price) {
        textView.setText("￥" + StringUtils.formatPrice(price));
    }

}
