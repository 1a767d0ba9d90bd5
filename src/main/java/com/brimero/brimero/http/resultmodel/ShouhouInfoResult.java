package com.brimero.brimero.http.resultmodel;

public class ShouhouInfoResult extends ApiResult {
    public ShouhouInfoResult$Info data;
}
