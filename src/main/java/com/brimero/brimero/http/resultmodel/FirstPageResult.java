package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 首页: the home page sections. data.list[0] holds the banners and data.list[1] the scrolling
 * messages; each further section's type picks its row layout.
 */
public class FirstPageResult extends ApiResult {
  public FpData data;

  public static class FpData {
    public ArrayList<FpInfos> list;
  }

  /**
   * One home page section: its type and its entries.
   */
  public static class FpInfos {
    public String type;
    public ArrayList<FpInfo> list;
  }

  /**
   * One entry of a section. type says what a tap opens: "product" (gooddata), "url" or
   * "classify" (classifys_id). begin_time and end_time are unix seconds.
   */
  public static class FpInfo {
    public String type;
    public String name;
    public String url;
    public String thumbnail;
    public String ad_img;
    public String classifys_id;
    public String special_id;
    public String image_default_m;
    public String begin_time;
    public String end_time;
    public GoodData gooddata;
    public CouponsData couponsdata;
    public ArrayList<PhoneMsResult.GoodInfo> goods;
  }

  public static class GoodData {
    public String product_id;
  }

  public static class CouponsData {
    public String cpns_id;
    public String cpns_name;
    public String description;
  }

  /**
   * A row of the phone-only list, which shows only its static layout.
   */
  public static class CatInfo {
  }
}
