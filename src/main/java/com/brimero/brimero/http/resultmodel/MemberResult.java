/*
 * Carries the member's summary counts under data, such as pending orders, unread messages,
 * deliveries, after-sales, cart and stored goods, each held as an int.
 */
package com.brimero.brimero.http.resultmodel;

import java.io.Serializable;

public class MemberResult extends ApiResult {
    public MemberInfo data;

    /**
     * Every field is a primitive int, and an int field that is never assigned keeps 0, so an
     * absent count cannot be told apart from a real zero.
     */
    public static class MemberInfo implements Serializable {
        public int un_pay_orders;
        public int prepare_pay_orders;
        public int un_readAskMsg;
        public int un_readDiscussMsg;
        public int un_delivery_order_count;
        public int un_take_delivery_order_count;
        public int un_assess_delivery_order_count;
        public int aftersales_count;
        public int cart_count;
        public int sto_goods_num;
    }
}
