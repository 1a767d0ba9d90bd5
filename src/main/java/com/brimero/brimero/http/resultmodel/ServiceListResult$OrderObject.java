package com.brimero.brimero.http.resultmodel;

public class ServiceListResult$OrderObject {
    public ServiceListResult$ProductInfo product;
    public ServiceListResult$ReturanProduce return_product;
}
