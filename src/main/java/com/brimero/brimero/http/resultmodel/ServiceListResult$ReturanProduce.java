package com.brimero.brimero.http.resultmodel;

public class ServiceListResult$ReturanProduce {
    public String bn;
    public String bnamen;
    public String price;
    public String return_id;
    public String num;
    public String status;
    public String last_modify;
    public int isport;
}
