package com.brimero.brimero.http.resultmodel;

public class ServiceListResult extends ApiResult {
    public ServiceListResult$ServciceListInfo data;
}
