package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

public class ShopCartListResult$ShopCartListInfo {
    public int count;
    public ArrayList<ShopCartListResult$ShopCartPdInfo> list;
}
