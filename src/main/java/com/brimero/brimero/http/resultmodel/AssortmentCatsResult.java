/*
 * Gson decodes data.list into one CatMsg per top-level category, each with its id and its name.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 分类: the top-level categories.
 */
public class AssortmentCatsResult extends ApiResult {
  public CatsData data;

  public static class CatsData {
    public ArrayList<CatMsg> list;
  }

  public static class CatMsg {
    public String id;
    public String cat_name;
  }
}
