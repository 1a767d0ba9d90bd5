package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 物流公司列表
 */
public class WlCompanysResult extends ApiResult {
    public ArrayList<WlCompanysResult$WlCompanyInfo> data;
}
