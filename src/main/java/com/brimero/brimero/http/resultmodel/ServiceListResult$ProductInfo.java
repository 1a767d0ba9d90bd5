package com.brimero.brimero.http.resultmodel;

public class ServiceListResult$ProductInfo {
    public String goods_id;
    public String bn;
    public String name;
    public String price;
    public String order_id;
    public String quantity;
    public int sendnum;
    public String image_url;
    public int num;
}
