package com.brimero.brimero.http.resultmodel;

import java.io.Serializable;

public class WlCompanysResult$WlCompanyInfo implements Serializable {
    public String corp_id;
    public String disabled;
    public String website;
    public String corp_code;
    public String name;
    public String ordernum;
    public String request_url;
    public String type;
}
