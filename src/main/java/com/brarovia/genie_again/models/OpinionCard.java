/*
 * Holds one opinion card: an _id, an opinionID, a header string and two OpinionCardChild values in
 * card1 and card2. The fields are package-private, so other classes in this package can read them
 * directly as well as through the accessors.
 */
package com.brarovia.genie_again.models;

public class OpinionCard  {
    String _id;
    String opinionID,header;
    OpinionCardChild card1,card2;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getOpinionID() {
        return opinionID;
    }

    public void setOpinionID(String opinionID) {
        this.opinionID = opinionID;
    }

    public OpinionCardChild getCard1() {
        return card1;
    }

    public void setCard1(OpinionCardChild card1) {
        this.card1 = card1;
    }

    public OpinionCardChild getCard2() {
        return card2;
    }

    public void setCard2(OpinionCardChild card2) {
        this.card2 = card2;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
