package com.brimero.brimero.http.resultmodel;

public class ShopCartListResult$Price {
    public String buy_price;
    public String cost;
    public String member_lv_price;
    public String price;
}
