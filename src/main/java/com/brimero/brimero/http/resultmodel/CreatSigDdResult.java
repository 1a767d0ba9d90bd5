package com.brimero.brimero.http.resultmodel;

/**
 * 下单: the id of the order just created.
 */
public class CreatSigDdResult extends ApiResult {
  public OrderData data;

  public static class OrderData {
    public String order_id;
  }
}
