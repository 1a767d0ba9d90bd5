/*
 * Holds a paged list response whose data carries page, pagecount, IsLastPage and a list of
 * ServciceInfo entries. Each entry has order totals and a goods_items list, and each item pairs a
 * ProductInfo with a ReturanProduce. The classes have only public fields and no logic.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

public class ServiceListResult extends ApiResult {
    public ServciceListInfo data;

    public static class CommentInfo {
        public String time;
        public String content;
    }

    public static class OrderObject {
        public ProductInfo product;
        /**
         * An item carries both records side by side, and either one stays null when it is not set.
         */
        public ReturanProduce return_product;
    }

    public static class ProductInfo {
        public String goods_id;
        public String bn;
        public String name;
        public String price;
        public String order_id;
        public String quantity;
        public int sendnum;
        public String image_url;
        public int num;
    }

    public static class ReturanProduce {
        public String bn;
        public String bnamen;
        public String price;
        public String return_id;
        public String num;
        public String status;
        public String last_modify;
        public int isport;
    }

    public static class ServciceInfo {
        /**
         * Amounts are strings, so callers must parse total_amount and cur_amount before doing any
         * arithmetic.
         */
        public String total_amount;
        public String itemnum;
        public int isport;
        public String order_id;
        public String cur_amount;
        public int order_status;

        public ArrayList<OrderObject> goods_items;
    }

    public static class ServciceListInfo {
        public int page;
        public int pagecount;

        /**
         * If it is never set, IsLastPage stays false and page stays 0.
         */
        public boolean IsLastPage;
        public ArrayList<ServciceInfo> list;
    }
}
