/*
 * Returns data as a list of WlCompanyInfo records. Each record is Serializable and holds only
 * strings: ids, code, name, website, request_url, type, ordernum and disabled.
 */
package com.brimero.brimero.http.resultmodel;

import java.io.Serializable;
import java.util.ArrayList;


/**
 * 物流公司列表
 */
public class WlCompanysResult extends ApiResult {
    public ArrayList<WlCompanyInfo> data;

    public static class WlCompanyInfo implements Serializable {
        public String corp_id;
        public String disabled;
        public String website;
        public String corp_code;
        public String name;
        public String ordernum;
        public String request_url;
        public String type;
    }
}
