package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

public class ZxtmItemListResult$PdInfo {
    public String price;
    public ArrayList<ZxtmItemListResult$MlvPrice> mlv_price;
    public String image_default_url;
    public String wap_price;
    public String mktprice;
    public String title;
    public String goods_id;
    public String product_id;
}
