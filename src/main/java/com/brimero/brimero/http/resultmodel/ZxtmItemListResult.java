/*
 * Models a paged product list. Its data holds page, pagecount, IsLastPage and a list of PdInfo
 * entries with price strings, title, ids and a default image URL.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class ZxtmItemListResult extends ApiResult {
    public ZxtmItemListInfo data;

    public static class MlvPrice {
        public String name;
        public String price;
    }

    public static class PdInfo {
        public String price;
        /**
         * Each product can carry several named prices, each one a name and price string pair.
         */
        public ArrayList<MlvPrice> mlv_price;
        public String image_default_url;
        public String wap_price;
        public String mktprice;
        public String title;
        public String goods_id;
        public String product_id;
    }

    public static class ZxtmItemListInfo {
        public int page;
        public int pagecount;
        public boolean IsLastPage;
        public ArrayList<PdInfo> list;
    }
}
