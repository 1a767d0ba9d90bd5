/*
 * Models a paged list in data. Each ZxtmPdInfo has name, description, image, promotion_price,
 * limit and begin, end and release times as strings.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 专场列表
 */
public class ZxtmPdListReuslt extends ApiResult {
    public ZxtmPdListInfo data;

    public static class ZxtmPdInfo {
        public String end_time;
        public String image_default_m;
        public String special_id;
        public String name;
        public String promotion_price;
        public String limit;
        public String release_time;
        public String description;
        public String begin_time;
        /**
         * goodscount is the only int on an entry, so it needs no parsing.
         */
        public int goodscount;
    }

    public static class ZxtmPdListInfo {
        public int page;
        public int pagecount;
        public boolean IsLastPage;
        public ArrayList<ZxtmPdInfo> list;
    }
}
