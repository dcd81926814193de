/*
 * Wraps a list of ModelWeMet entries in a single data field, which is null until set.
 */
package com.brarovia.genie_again.models;

import java.util.ArrayList;

public class WeMetResponse {
    private ArrayList<ModelWeMet> data;

    public ArrayList<ModelWeMet> getData() {
        return data;
    }

    public void setData(ArrayList<ModelWeMet> data) {
        this.data = data;
    }
}
