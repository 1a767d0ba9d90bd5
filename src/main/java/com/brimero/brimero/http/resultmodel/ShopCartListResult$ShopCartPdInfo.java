package com.brimero.brimero.http.resultmodel;

public class ShopCartListResult$ShopCartPdInfo {
    public int quantity;
    public String obj_ident;
    public String rate;
    public String subtotal_weight;
    public String obj_type;
    public String subtotal_gain_score;
    public String discount_amount_order;
    public String subtotal_consume_score;
    public String subtotal_price;
    public String subtotal;
    public String subtotal_prefilter_after;
    public String discount_amount_prefilter;
    public String discount_amount;
    public boolean isCheck;

    public int item_quantity_count;
    public ShopCartListResult$ObjItems obj_items;
    public ShopCartListResult$Store store;
    public ShopCartListResult$MinBuy min_buy;
    public ShopCartListResult$Params params;
}
