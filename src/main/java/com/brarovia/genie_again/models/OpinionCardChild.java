package com.brarovia.genie_again.models;

/**
 * One side of an opinion card: name is sent as the "right" value of the swipe, text is shown and
 * thumbnail is the picture.
 */
public class OpinionCardChild {
    private String name;
    private String text;
    private String thumbnail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
