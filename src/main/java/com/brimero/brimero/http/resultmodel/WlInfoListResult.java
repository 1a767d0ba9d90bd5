package com.brimero.brimero.http.resultmodel;

/**
 * 物流追踪
 */
public class WlInfoListResult extends ApiResult {
    public WlInfoListResult$WlInfo data;
}
