/*
 * Two levels: data.list holds named groups, and each group's sublist holds categories with cat_id,
 * name and image. Gson matches fields by exact name.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 子分类: the sub-categories of one category, in groups.
 */
public class AssortmentContentResult extends ApiResult {
  public ContentData data;

  public static class ContentData {
    public ArrayList<SubCatsInfo> list;
  }

  public static class SubCatsInfo {
    public String cat_name;
    public ArrayList<CatInfo> sublist;
  }

  public static class CatInfo {
    public String cat_id;
    public String cat_name;
    public String img;
  }
}
