package com.brimero.brimero.http.resultmodel;

public class TotalPriceResult extends ApiResult {
    public TotalPriceResult$PriceInfo data;
}
