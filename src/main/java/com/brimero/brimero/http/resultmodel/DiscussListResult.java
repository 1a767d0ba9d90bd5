/*
 * The comments on a product arrive in data.list, each with its author, its text and its star
 * count.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

/**
 * 商品评论
 */
public class DiscussListResult extends ApiResult {
  public DiscussListInfo data;

  public static class DiscussListInfo {
    public ArrayList<CommentInfo> list;
  }

  /**
   * goods_point is the star count, 0 to 5.
   */
  public static class CommentInfo {
    public String author;
    public String comment;
    public int goods_point;
  }
}
