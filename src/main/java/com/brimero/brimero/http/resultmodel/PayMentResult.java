package com.brimero.brimero.http.resultmodel;

public class PayMentResult extends ApiResult {
    public PayParm data;

    public static class PayParm {
        public PayParamInfo payparam;
    }

    /**
     * Every field is a string, total_fee included. Any field the response does not send stays
     * null.
     */
    public static class PayParamInfo {
        public  String txnType;
        public  String subject;
        public  String body;
        public  String tn;
        public String appid;
        public String mch_id;
        public String nonce_str;
        public String notify_url;
        public String out_trade_no;
        public String sign;
        public String total_fee;
        public String trade_type;
        public String prepay_id;
        public String backUrl;
    }
}
