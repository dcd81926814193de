package com.brarovia.genie_again.models;

/**
 * One sexual-orientation option: id is its stable row id, title the text shown and stored.
 */
public class SexualOrientation {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
