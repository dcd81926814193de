package com.brarovia.genie_again.models;

/**
 * One block/report reason row. selected marks the single reason the user picked.
 */
public class BlockAndReportModel {
    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
