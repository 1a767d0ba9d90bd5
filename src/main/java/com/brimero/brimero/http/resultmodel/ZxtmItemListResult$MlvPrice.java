package com.brimero.brimero.http.resultmodel;

public class ZxtmItemListResult$MlvPrice {
    public String name;
    public String price;
}
