package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

public class ZxtmItemListResult$ZxtmItemListInfo {
    public int page;
    public int pagecount;
    public boolean IsLastPage;
    public ArrayList<ZxtmItemListResult$PdInfo> list;
}
