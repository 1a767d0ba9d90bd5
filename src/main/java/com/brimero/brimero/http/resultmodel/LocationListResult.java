/*
 * Describes the shipping-address list response: data wraps a list of LocationInfo entries, each an
 * address with contact, region and delivery fields, all kept as strings.
 */
package com.brimero.brimero.http.resultmodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的收货地址列表
 */
public class LocationListResult extends ApiResult {
  public LocationListInfo data;

  public static class LocationListInfo {
    public ArrayList<LocationInfo> list;
  }


  /**
   * Implements Serializable, so every field added here must also be serializable; all current
   * fields are String.
   */
  public static class LocationInfo implements Serializable {
    public String member_id;
    public String name;
    public String province;
    public String city;
    public String area;
    public String addr;
    public String zip;
    public String tel;
    public String mobile;
    public String addr_id;
    public String def_addr;
    public String firstname;
    public String lastname;
    public String region_id;
    public String day;
    public String time;
    public String security;

  }

}
