package com.brimero.brimero.http.resultmodel;

/**
 * 专场列表
 */
public class ZxtmPdListReuslt extends ApiResult {
    public ZxtmPdListReuslt$ZxtmPdListInfo data;
}
