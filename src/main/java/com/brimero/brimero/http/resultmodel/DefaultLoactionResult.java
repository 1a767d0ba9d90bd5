/*
 * data is a single address, of the same type that LocationListResult lists.
 */
package com.brimero.brimero.http.resultmodel;

/**
 * 默认收货地址
 */
public class DefaultLoactionResult extends ApiResult {
  public LocationListResult.LocationInfo data;
}
