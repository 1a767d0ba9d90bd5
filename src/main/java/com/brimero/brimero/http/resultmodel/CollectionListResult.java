/*
 * Each favourite in data.list has both goods_id and product_id, plus its name, price and default
 * image; Gson fills the fields by name.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class CollectionListResult extends ApiResult {
  public CollectionListInfo data;

  public static class CollectionListInfo {
    public ArrayList<CollectionPdInfo> list;
  }

  public static class CollectionPdInfo {
    public String goods_id;
    public String product_id;
    public String name;
    public String price;
    public String image_default;
  }
}
