package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

public class ZxtmPdListReuslt$ZxtmPdListInfo {
    public int page;
    public int pagecount;
    public boolean IsLastPage;
    public ArrayList<ZxtmPdListReuslt$ZxtmPdInfo> list;
}
