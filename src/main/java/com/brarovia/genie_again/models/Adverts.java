/*
 * Holds a list of WishPromotionsCard entries and an int show_after, with plain getters and
 * setters.
 */
package com.brarovia.genie_again.models;

import java.util.ArrayList;

public class Adverts {

    ArrayList<WishPromotionsCard> data;
    /**
     * Stays 0 until set; nothing here checks its range.
     */
    int show_after;

    public ArrayList<WishPromotionsCard> getData() {
        return data;
    }

    public void setData(ArrayList<WishPromotionsCard> data) {
        this.data = data;
    }

    public int getShow_after() {
        return show_after;
    }

    public void setShow_after(int show_after) {
        this.show_after = show_after;
    }
}
