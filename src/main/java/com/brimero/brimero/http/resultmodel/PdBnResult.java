package com.brimero.brimero.http.resultmodel;

/**
 * 根据bn得到商品或者产品ID
 */
public class PdBnResult extends ApiResult {
  public PdInfo   data;

  /**
   * Both ids stay null when the response omits them.
   */
  public static class PdInfo {
    public String goods_id;
    public String product_id;
  }


}
