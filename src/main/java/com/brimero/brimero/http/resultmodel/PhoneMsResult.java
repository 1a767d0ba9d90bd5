/*
 * Models a paged list of special offers: data holds PhoneMstInfo entries plus page, pagecount and
 * IsLastPage. Each entry has timing, a goods count and a limit as strings, and a list of GoodInfo
 * items carrying both normal and promotion prices.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 手机专享列表
 */
public class PhoneMsResult extends ApiResult {
  public PhoneMsListInfo data;

  public static class PhoneMsListInfo {
    public ArrayList<PhoneMstInfo> list;
    public int page;
    public boolean IsLastPage;
    public int pagecount;
  }

  public static class GoodInfo {
    public String product_id;
    public String goods_id;
    public String name;
    public String price;
    public String promotion_price;
    public String image_default_id;
    public String image_default_m;
    public String brief;
    public String store;
  }

  public static class PhoneMstInfo {
    public String special_id;
    public String name;
    public String begin_time;
    public String end_time;
    public String goodscount;
    public String description;
    public String release_time;
    public String limit;
    /**
     * goodscount is a separate string field, and nothing here ties it to the size of this list.
     */
    public ArrayList<GoodInfo> goods;
  }

}
