/*
 * Models the product list under data as PdInfo entries, each carrying ids, category, brand, name,
 * stock, prices and a small image, all as strings. The nested Products repeats goods_id beside its
 * product_id.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class PdListResult extends ApiResult {
  public PdList data;

  public static class PdList {
    public ArrayList<PdInfo> list;
  }

  public static class Products {
    public String goods_id;
    public String product_id;
  }

  public static class PdInfo {
    public String goods_id;
    public Products products;
    public String type_id;
    public String brand_id;
    public String cat_id;
    public String name;
    public String store;
    public String marketable;
    public String bn;
    public String image_default_s;
    public String price;
    public String mktprice;
    public String notify_num;
  }


}
