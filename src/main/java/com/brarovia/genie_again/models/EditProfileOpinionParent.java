/*
 * Data holder for one opinion choice: a header with two EditProfileOpinionCard options, plus a
 * string _id and an opinionID kept as separate fields.
 */
package com.brarovia.genie_again.models;

public class EditProfileOpinionParent {

    private String _id;
    private String opinionID;
    private String header;
    /**
     * The two cards are independent fields; nothing checks that both are set or that they differ.
     */
    private EditProfileOpinionCard card1;
    private EditProfileOpinionCard card2;
    /**
     * Explicit no-argument constructor that leaves every field null until the setters fill them.
     */
    public EditProfileOpinionParent(){

    }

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

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public EditProfileOpinionCard getCard1() {
        return card1;
    }

    public void setCard1(EditProfileOpinionCard card1) {
        this.card1 = card1;
    }

    public EditProfileOpinionCard getCard2() {
        return card2;
    }

    public void setCard2(EditProfileOpinionCard card2) {
        this.card2 = card2;
    }
}
