package com.brimero.brimero.http.resultmodel;

import java.io.Serializable;
import java.util.ArrayList;

public class WlInfoListResult$WlInfo implements Serializable {
    public String nu;
    public ArrayList<WlInfoListResult$WlItemInfo> data;
    public String ischeck;
    public String condition;
    public String com;
    public String dlycorp_code;
    public String state;
}
