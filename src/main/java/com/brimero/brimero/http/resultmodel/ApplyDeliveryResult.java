/*
 * Gson fills fields by exact name, so each field must match its JSON key; data.return_product
 * holds the single request, and the price sits in product_data.
 */
package com.brimero.brimero.http.resultmodel;

/**
 * 退款详情: one after-sales request. add_time is unix seconds.
 */
public class ApplyDeliveryResult extends ApiResult {
  public ApplyDeliveryInfo data;

  public static class ApplyDeliveryInfo {
    public ReturnInfo return_product;
  }

  public static class ReturnInfo {
    public String return_id;
    public String type;
    public String title;
    public String content;
    public String add_time;
    public ProductData product_data;
  }

  public static class ProductData {
    public String price;
  }
}
