package com.brimero.brimero.http.resultmodel;

/**
 * 商品列表
 */
public class ZxtmItemListResult extends ApiResult {
    public ZxtmItemListResult$ZxtmItemListInfo data;
}
