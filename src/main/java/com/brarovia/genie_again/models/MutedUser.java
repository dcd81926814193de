/*
 * A plain holder for an id, a display name and a list of UserImage entries, with getters and
 * setters that do no checks. Any field that was never set stays null, and the list that is handed
 * out is the live instance held here.
 */
package com.brarovia.genie_again.models;

import java.util.ArrayList;

/**
 * A user whose nearby notifications are muted (/v1/users/getblockedusers).
 */
public class MutedUser {
    private String userID;
    private String display_name;
    private ArrayList<UserImage> images;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public ArrayList<UserImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<UserImage> images) {
        this.images = images;
    }
}
