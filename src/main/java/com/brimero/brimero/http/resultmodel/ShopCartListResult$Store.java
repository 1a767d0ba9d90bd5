package com.brimero.brimero.http.resultmodel;

public class ShopCartListResult$Store {
    public String name;
    public int store;
    public int real;
    public int less;
}
