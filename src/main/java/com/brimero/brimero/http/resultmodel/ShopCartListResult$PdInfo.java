package com.brimero.brimero.http.resultmodel;

public class ShopCartListResult$PdInfo {
    public String goods_type;
    public String product_id;
    public String bn;
    public String name;
    public ShopCartListResult$Price price;
    public String thumbnail;
    public String goods_id;
}
