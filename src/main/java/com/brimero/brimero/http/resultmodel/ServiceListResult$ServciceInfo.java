package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

public class ServiceListResult$ServciceInfo {
    public String total_amount;
    public String itemnum;
    public int isport;
    public String order_id;
    public String cur_amount;
    public int order_status;

    public ArrayList<ServiceListResult$OrderObject> goods_items;
}
