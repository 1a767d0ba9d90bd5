package com.brimero.brimero.http.resultmodel;

public class ServiceListResult$CommentInfo {
    public String time;
    public String content;
}
