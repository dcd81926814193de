/*
 * Holds the settings of one card: wish type, advert id, url, paired_with and show_after strings,
 * action-button options and a background string. All values are strings or boxed Booleans except
 * button_placement, and the class performs no parsing or validation.
 */
package com.brarovia.genie_again.models;

public class WishPromotionsCard {

    private String wish_type;
    private String advertID;
    private String url;
    private String paired_with;
    /**
     * Stored as a String; nothing here converts it, so numeric use needs parsing by the caller.
     */
    private String show_after;


    /**
     * Boxed Boolean, null until set; unboxing it into a boolean when null throws
     * NullPointerException, and the same holds for action_button_internal.
     */
    private Boolean action_button;
    /**
     * A primitive int that defaults to 0, so an unset placement cannot be told apart from an
     * explicit 0.
     */
    private int button_placement;
    private Boolean action_button_internal;
    private String action_button_link;
    private String action_button_title;
    private String background;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getButton_placement() {
        return button_placement;
    }

    public void setButton_placement(int button_placement) {
        this.button_placement = button_placement;
    }

    public Boolean getAction_button_internal() {
        return action_button_internal;
    }

    public void setAction_button_internal(Boolean action_button_internal) {
        this.action_button_internal = action_button_internal;
    }

    public String getAction_button_link() {
        return action_button_link;
    }

    public void setAction_button_link(String action_button_link) {
        this.action_button_link = action_button_link;
    }

    public String getAction_button_title() {
        return action_button_title;
    }

    public void setAction_button_title(String action_button_title) {
        this.action_button_title = action_button_title;
    }

    public Boolean getAction_button() {
        return action_button;
    }

    public void setAction_button(Boolean action_button) {
        this.action_button = action_button;
    }

    public String getAdvertID() {
        return advertID;
    }

    public void setAdvertID(String advertID) {
        this.advertID = advertID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWish_type() {
        return wish_type;
    }

    public void setWish_type(String wish_type) {
        this.wish_type = wish_type;
    }

    public String getPaired_with() {
        return paired_with;
    }

    public void setPaired_with(String paired_with) {
        this.paired_with = paired_with;
    }

    public String getShow_after() {
        return show_after;
    }

    public void setShow_after(String show_after) {
        this.show_after = show_after;
    }
}
