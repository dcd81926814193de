package com.brarovia.genie_again.models;

import java.util.ArrayList;

/**
 * One section of the matches list (Genie, your turn, their turn, hidden): its users and the count
 * shown on its header.
 */
public class MatchesOptions {
    private String count;
    private ArrayList<MatchedUser> data;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<MatchedUser> getData() {
        return data;
    }

    public void setData(ArrayList<MatchedUser> data) {
        this.data = data;
    }
}
