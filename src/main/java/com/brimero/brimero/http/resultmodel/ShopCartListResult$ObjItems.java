package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

public class ShopCartListResult$ObjItems {
    public ArrayList<ShopCartListResult$PdInfo> products;
}
