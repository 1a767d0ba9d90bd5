/*
 * Returns the same price fields as TotalPriceResult's PriceInfo, adds coupon_code and coupon_desc,
 * and uses its own class.
 */
package com.brimero.brimero.http.resultmodel;

import java.io.Serializable;

public class UseCouponResult extends ApiResult {
    public PriceInfo data;

    /**
     * 价格设置
     */
    public static class PriceInfo implements Serializable {
        /**
         * Because PriceInfo is Serializable, the whole price set can be passed between components
         * as one object.
         */
        public String coupon_code;
        public String coupon_desc;
        public String totalGainScore;
        public String cost_protect;
        public String discountPrice;
        public String total_amount;
        public String cost_tax;
        public String cost_item;
        public String cost_payment;
        public String cost_freight;
        public String consumeScore;
    }
}
