/*
 * Models the paged list of the member's coupons: data holds one page of MyCouponInfo entries plus
 * the page number, page count and a last-page flag. CouponInfo nests a Rule, and Time groups a
 * validity window with member level ids.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 我的优惠券列表
 */
public class MyCouponListResult extends ApiResult {
  public MyCouponListInfo data;

  public static class MyCouponListInfo {
    public ArrayList<MyCouponInfo> list;
    public int page;
    /**
     * Read with page and pagecount to decide whether another page should be requested.
     */
    public boolean IsLastPage;
    public int pagecount;
  }

  public static class Time{
    public String from_time;
    public String to_time;
    public String member_lv_ids;
  }

  public static class CouponInfo{
    public Rule rule;
    public String cpns_id;
    public String pmt_id;
    public String cpns_type;
    public String cpns_prefix;
    public String cpns_name;
    public String cpns_key;
    public String cpns_point;
    public String cpns_gen_quantity;
    public String cpns_status;
    public String cpns_max_num;
  }

  /**
   * Dates, counts and flags such as memc_enabled, memc_isvalid and memc_used_times are raw
   * strings, so callers must parse and compare them themselves.
   */
  public static class MyCouponInfo {
    public String member_id;
    public String disabled;
    public String memc_code;
    public String memc_source;
    public String memc_enabled;
    public String memc_gen_time;
    public String memc_isvalid;
    public String memc_gen_orderid;
    public String to_time;
    public String from_time;
    public String cpns_id;
    public String memc_used_times;
    public String cpns_name;
    public String description;
    public String roname;
  }

  public static class Rule {
    public String rule_id;
  }


}
