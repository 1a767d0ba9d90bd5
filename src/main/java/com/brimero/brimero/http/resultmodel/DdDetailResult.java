/*
 * One order as Gson decodes it: data holds the totals, the status, the consignee and the
 * goods_items lines. The consignee type is shared with OrderListResult, so both answers have to
 * use one shape.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 订单详情
 */
public class DdDetailResult extends ApiResult {
  public DdDetailInfo data;

  /**
   * order_status is an int (1 to pay ... 5 finished, 6 cancelled); the amounts are strings.
   */
  public static class DdDetailInfo {
    public String order_id;
    public String total_amount;
    public String cost_item;
    public String cost_shipping;
    public String total_customs_tax;
    public String pmt_order;
    public String createtime;
    public int order_status;
    public OrderListResult.Consignee consignee;
    public ArrayList<GoodItemInfo> goods_items;
  }

  public static class GoodItemInfo {
    public String goods_id;
    public String product_id;
    public String name;
    public String price;
    /**
     * quantity is text, like the price and tax amounts.
     */
    public String quantity;
    public String thumbnail_pic;
    public String udf_tax;
    public String bn;
  }
}
