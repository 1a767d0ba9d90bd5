/*
 * Models a paged order list: data holds one page of OrderInfo plus page, pagecount and IsLastPage.
 * Each order nests its shipping, payment and consignee details and a list of order objects. Each
 * object holds its order items, and each item holds one product whose price is split into cost,
 * market and selling price wrappers. Amounts, quantities and statuses are strings; order_status is
 * the one int among them.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 *  订单列表
 */
public class OrderListResult extends ApiResult {
  public OrderListInfo data;

  public static class OrderListInfo {
    public ArrayList<OrderInfo> list;
    public int page;
    public boolean IsLastPage;
    public int pagecount;
  }

  public static class OrderInfo {
    public String order_id;
    public String title;
    public String cur_amount;
    public String total_amount;
    public String createtime;
    /**
     * The goods of an order are reached through three levels: order_objects, then each object's
     * order_items, then each item's products.
     */
    public ArrayList<Orderobject> order_objects;
    public String discount;
    public Shipping shipping;
    /**
     * The only numeric status here; pay_status, ship_status and status stay strings and must be
     * compared as text.
     */
    public int order_status;
    public PayInfo payinfo;
    public String memo;
    public String pay_status;
    public String score_g;
    public String addon;
    public String confirm;
    public Consignee consignee;
    public String cost_item;
    public String cost_tax;
    public String cur_rate;
    public String currency;
    public String disabled;
    public String displayonsite;
    public String extend;
    public String ip;
    public String is_delivery;
    public String is_tax;
    public String itemnum;
    public String last_modified;
    public String mark_text;
    public String mark_type;
    public String member_id;
    public String order_refer;
    public String payed;
    public String pmt_goods;
    public String pmt_order;
    public String promotion_type;
    public String score_u;
    public String ship_status;
    public String source;
    public String status;
    public String tax_content;
    public String tax_title;
    public String tax_type;
    public String weight;
  }

  public static class Consignee {
    public String addr;
    public String area;
    public String email;
    public String mobile;
    public String name;
    public String r_time;
    public String telephone;
    public String zip;
  }

  public static class PayInfo {
    public String cost_payment;
    public String pay_app_id;
  }

  public static class Shipping {
    public String cost_payment;
    public String cost_protect;
    public String cost_shipping;
    public boolean is_protect;
    public String shipping_id;
    public String shipping_name;
  }

  /**
   * One purchased line of an order, with its own name, price, quantity, amount and images,
   * grouping the order items listed under it.
   */
  public static class Orderobject  {
    public String obj_id;
    public String order_id;
    public String goods_id;
    public String obj_type;
    public String obj_alias;
    public String bn;
    public String name;
    public String price;
    public String quantity;
    public String weight;
    public String amount;
    public String score;
    public String udf_tax;
    public String image_default;
    public String thumbnail;
    /**
     * Each OrderItem repeats order_id and obj_id, which link it back to this object and to its
     * order.
     */
    public ArrayList<OrderItem> order_items;
  }

  public static class OrderItem {
    public String item_id;;
    public String order_id;
    public String obj_id;
    public String goods_id;
    public String type_id;
    public String item_type;
    public String bn;
    public String name;
    public String price;
    public String quantity;
    public String sendnum;
    public String amount;
    public String weight;
    public String score;
    public String addon;
    public String cost;
    /**
     * A single Products object, not a list, so each item points to exactly one product.
     */
    public Products products;
  }

  public static class Products  {
    public String product_id;
    public String goods_id;
    public String bn;
    public String barcode;
    public String title;
    /**
     * A nested object, not a string; the selling price of an item is read as
     * products.price.price.price, the last step going through Price1.
     */
    public Price price;
    public String weight;
    public String uptime;
    public String last_modify;
    public String freez;
    public String disabled;
    public String unit;
    public String goods_type;
    public String name;
    public String spec_info;
    public String status;
    public String store;
    public String is_default;
    public String qrcode_image_id;
    public String store_place;
  }

  /**
   * Three one-field wrappers: cost for the cost price, mktprice for the market price and price, of
   * type Price1, for the selling price.
   */
  public static class Price  {
    public Cost cost;
    public MktPrice mktprice;
    public Price1 price;
  }

  public static class Cost  {
    public String price;
  }

  public static class MktPrice  {
    public String price;
  }

  public static class Price1  {
    public String price;
  }

  public static class Specdesc {
    public SpecPrivateValueId spec_private_value_id;
    public SpecValue spec_value;
    public SpecValueId spec_value_id;
  }

  public static class SpecPrivateValueId {
  }

  public static class SpecValue {
  }

  public static class SpecValueId {
  }

}
