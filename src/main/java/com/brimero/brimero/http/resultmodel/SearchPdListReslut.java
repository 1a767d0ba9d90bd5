/*
 * Models a paged search result: data holds SearchPdInfo entries, each with ids, name, prices and a
 * small image, plus page, pagecount and IsLastPage.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

public class SearchPdListReslut extends  ApiResult {
  public SearchPdListInfo data;

  public static class SearchPdListInfo {
    public ArrayList<SearchPdInfo> list;
    public int page;
    public boolean IsLastPage;
    public int pagecount;
  }

  /**
   * A full product record; store is an int here while every other value stays a string.
   */
  public static class Products {
    public String product_id;
    public String goods_id;
    public String bn;
    public String barcode;
    public String title;
    public String price;
    public String mktprice;
    public String cost;
    public String marketable;
    public String weight;
    public String uptime;
    public String last_modify;
    public String freez;
    public String disabled;
    public String unit;
    public String goods_type;
    public String name;
    public String spec_info;
    public int store;
    public String is_default;
    public String qrcode_image_id;
    public String store_place;
  }

  public static class SearchPdInfo {
    public String goods_id;
    public String product_id;
    public String name;
    public String price;
    public String mktprice;
    public String image_default_s;

  }
}
