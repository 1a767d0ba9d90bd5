package com.brimero.brimero.http.resultmodel;

public class ZxtmPdListReuslt$ZxtmPdInfo {
    public String end_time;
    public String image_default_m;
    public String special_id;
    public String name;
    public String promotion_price;
    public String limit;
    public String release_time;
    public String description;
    public String begin_time;
    public int goodscount;
}
