/*
 * Holds one tracking record in data. WlInfo carries nu, com, dlycorp_code, state and other
 * strings, plus a list of WlItemInfo time and context entries.
 */
package com.brimero.brimero.http.resultmodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物流追踪
 */
public class WlInfoListResult extends ApiResult {
    public WlInfo data;

    public static class WlInfo implements Serializable {
        public String nu;
        /**
         * This inner data shares its name with the outer field, so entries are reached as
         * result.data.data.
         */
        public ArrayList<WlItemInfo> data;
        public String ischeck;
        public String condition;
        public String com;
        public String dlycorp_code;
        public String state;
    }

    public static class WlItemInfo {
        public String ftime;
        public String time;
        public String context;
    }
}
