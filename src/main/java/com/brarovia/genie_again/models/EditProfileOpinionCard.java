package com.brarovia.genie_again.models;

/**
 * One of the two cards of an editable opinion. name is the value sent back as the chosen side,
 * text the caption and url the picture; selected marks the card the user picked.
 */
public class EditProfileOpinionCard {
    private String name;
    private String text;
    private String url;
    private boolean selected;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
