/*
 * Records one view of a pair of cards: an id and a WishViewAction for the upper and lower card,
 * plus view_count, source, mode and accuracy_2 strings. WishViewServer's constructor copies only
 * the two ids and actions from it. toString prints every field except accuracy_2.
 */
package com.brarovia.genie_again.models;

public class WishView {
    private String upperCardId;
    private String lowerCardId;
    /**
     * Kept as a String, not a number.
     */
    private String view_count;
    private String source;
    private String mode;
    /**
     * Null until set; WishViewServer copies these values as they are, null included.
     */
    private WishViewAction upperCardAction;
    private WishViewAction lowerCardAction;
    private String accuracy_2;

    public String getAccuracy_2() {
        return accuracy_2;
    }

    public void setAccuracy_2(String accuracy_2) {
        this.accuracy_2 = accuracy_2;
    }

    public String getUpperCardId() {
        return upperCardId;
    }

    public void setUpperCardId(String upperCardId) {
        this.upperCardId = upperCardId;
    }

    public String getLowerCardId() {
        return lowerCardId;
    }

    public void setLowerCardId(String lowerCardId) {
        this.lowerCardId = lowerCardId;
    }

    public WishViewAction getUpperCardAction() {
        return upperCardAction;
    }

    public void setUpperCardAction(WishViewAction upperCardAction) {
        this.upperCardAction = upperCardAction;
    }

    public WishViewAction getLowerCardAction() {
        return lowerCardAction;
    }

    public void setLowerCardAction(WishViewAction lowerCardAction) {
        this.lowerCardAction = lowerCardAction;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "WishView{" +
                "upperCardId='" + upperCardId + '\'' +
                ", lowerCardId='" + lowerCardId + '\'' +
                ", view_count='" + view_count + '\'' +
                ", source='" + source + '\'' +
                ", mode='" + mode + '\'' +
                ", upperCardAction=" + upperCardAction +
                ", lowerCardAction=" + lowerCardAction +
                '}';
    }
}
