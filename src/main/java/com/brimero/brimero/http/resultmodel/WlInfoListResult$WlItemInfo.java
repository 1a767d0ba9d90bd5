package com.brimero.brimero.http.resultmodel;

public class WlInfoListResult$WlItemInfo {
    public String ftime;
    public String time;
    public String context;
}
