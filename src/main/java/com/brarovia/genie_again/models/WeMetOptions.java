package com.brarovia.genie_again.models;

/**
 * One answer of a "have you met" popup. optionId is sent back as "optionID"; selected marks the
 * single answer chosen in the list.
 */
public class WeMetOptions {
    private String optionId;
    private String text;
    private boolean selected;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
