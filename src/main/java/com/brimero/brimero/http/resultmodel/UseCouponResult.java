package com.brimero.brimero.http.resultmodel;

public class UseCouponResult extends ApiResult {
    public UseCouponResult$PriceInfo data;
}
