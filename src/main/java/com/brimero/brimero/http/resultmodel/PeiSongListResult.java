/*
 * Holds the delivery options under data as a list of entries, each a dt_id and dt_name; entries
 * implement Serializable.
 */
package com.brimero.brimero.http.resultmodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 配送方式
 */
public class PeiSongListResult extends ApiResult {
  public PeiSongListInfo data;

  public static class PeiSongListInfo {
    public ArrayList<PeiSongInfo> list;
  }

  public static class PeiSongInfo implements Serializable {
    public String dt_id;
    public String dt_name;
  }
}
