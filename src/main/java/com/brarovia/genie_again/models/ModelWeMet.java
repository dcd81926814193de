/*
 * Pairs a popupID string with a list of WeMetOptions. Both are null until set, and getOptions
 * returns the stored list itself.
 */
package com.brarovia.genie_again.models;

import java.util.ArrayList;

public class ModelWeMet {
    String popupID;
    ArrayList<WeMetOptions> options;

    public ArrayList<WeMetOptions> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<WeMetOptions> options) {
        this.options = options;
    }

    public String getPopupID() {
        return popupID;
    }

    public void setPopupID(String popupID) {
        this.popupID = popupID;
    }
}
