package com.brimero.brimero.http.resultmodel;

public class ShopCartListResult$Params {
    public String product_id;
    public String goods_id;
}
