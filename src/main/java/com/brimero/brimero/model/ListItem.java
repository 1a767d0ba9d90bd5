package com.brimero.brimero.model;

/**
 * One title and value row of a detail list; the value can be filled in later.
 */
public class ListItem {
    private String title;
    private String content;

    public ListItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setValue(String content) {
        this.content = content;
    }
}
