package com.brimero.brimero.http.resultmodel;

public class ShopCartListResult extends ApiResult {
    public ShopCartListResult$ShopCartListInfo data;
}
