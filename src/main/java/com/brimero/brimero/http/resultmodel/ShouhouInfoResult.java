/*
 * Wraps one record in data: goods_id, bn, name, price and amount as strings, with quantity and
 * rtnNum as ints.
 */
package com.brimero.brimero.http.resultmodel;

public class ShouhouInfoResult extends ApiResult {
    public Info data;

    public static class Info {
        public String goods_id;
        public String amount;
        public String bn;
        public int rtnNum;
        public String price;
        public int quantity;
        public String order_id;
        public String name;
    }
}
