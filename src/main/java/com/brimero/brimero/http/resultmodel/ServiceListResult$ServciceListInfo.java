package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

public class ServiceListResult$ServciceListInfo {
    public int page;
    public int pagecount;

    public boolean IsLastPage;
    public ArrayList<ServiceListResult$ServciceInfo> list;
}
