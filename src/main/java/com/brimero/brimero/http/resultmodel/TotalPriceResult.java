/*
 * Carries a price breakdown in data, with total, item, tax, freight, payment and protect costs
 * plus discount and score values, all as strings.
 */
package com.brimero.brimero.http.resultmodel;

public class TotalPriceResult extends ApiResult {
    public PriceInfo data;

    public static class PriceInfo {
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
