package com.brimero.brimero.http.resultmodel;

public class ShopCartListResult$MinBuy {
    public String goods_id;
    public String name;
    public String min_buy;
}
