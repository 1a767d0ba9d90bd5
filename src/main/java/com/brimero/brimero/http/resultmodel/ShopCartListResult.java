/*
 * Models a cart listing. Its data holds count and a list of ShopCartPdInfo entries. Each entry
 * carries quantity, subtotal and discount strings, an isCheck flag, and obj_items products with
 * their Price. It also links to Store, MinBuy and Params records. The classes have only public
 * fields and no behavior.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

public class ShopCartListResult extends ApiResult {
    public ShopCartListInfo data;

    public static class MinBuy {
        public String goods_id;
        public String name;
        public String min_buy;
    }

    public static class ObjItems {
        public ArrayList<PdInfo> products;
    }

    public static class Params {
        public String product_id;
        public String goods_id;
    }

    public static class PdInfo {
        public String goods_type;
        public String product_id;
        public String bn;
        public String name;
        /**
         * Price groups four price strings for one product, and any field that is never set stays
         * null.
         */
        public Price price;
        public String thumbnail;
        public String goods_id;
    }

    public static class Price {
        public String buy_price;
        public String cost;
        public String member_lv_price;
        public String price;
    }

    public static class ShopCartListInfo {
        /**
         * Nothing in this class ties count to list.size(), so the two values can differ.
         */
        public int count;
        public ArrayList<ShopCartPdInfo> list;
    }

    public static class ShopCartPdInfo {
        public int quantity;
        public String obj_ident;
        public String rate;
        public String subtotal_weight;
        public String obj_type;
        public String subtotal_gain_score;
        public String discount_amount_order;
        public String subtotal_consume_score;
        public String subtotal_price;
        public String subtotal;
        public String subtotal_prefilter_after;
        public String discount_amount_prefilter;
        public String discount_amount;
        /**
         * isCheck is public and not final, so any code holding an entry can change it; it starts
         * as false.
         */
        public boolean isCheck;

        public int item_quantity_count;
        public ObjItems obj_items;
        public Store store;
        public MinBuy min_buy;
        public Params params;
    }

    public static class Store {
        public String name;
        /**
         * The Store counts are ints, while most other cart values are strings that must be parsed.
         */
        public int store;
        public int real;
        public int less;
    }
}
