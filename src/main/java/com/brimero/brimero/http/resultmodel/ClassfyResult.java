package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * A home page column: its banner and its goods in groups. Here data.list is an object, and the
 * last-page flag is isLastPage with a lower-case i.
 */
public class ClassfyResult extends ApiResult {
  public ClassfyListInfo data;

  public static class ClassfyListInfo {
    public ClassfyData list;
  }

  public static class ClassfyData {
    public String img;
    public String title;
    public String adurl;
    public boolean isLastPage;
    public ArrayList<ClassfyInfo> list;
  }

  public static class ClassfyInfo {
    public String name;
    public ArrayList<GoodInfo> goodslist;
  }

  public static class GoodInfo {
    public String product_id;
    public String image_default;
    public String name;
    public String price;
    public String mktprice;
  }
}
