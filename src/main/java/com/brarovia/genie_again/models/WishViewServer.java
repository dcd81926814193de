/*
 * Builds a two-card payload from a WishView. The constructor creates fresh upper and lower
 * CardData objects and copies each card's id and action into them. mode comes from the argument,
 * not from the WishView's own mode, and none of the WishView's other fields are carried over.
 */
package com.brarovia.genie_again.models;

public class WishViewServer {

    private String mode;

    private CardData upper;
    private CardData lower;

    /**
     * obj must not be null, or the first getter call throws NullPointerException; values are
     * copied once, so later changes to obj do not show here.
     */
    public WishViewServer(WishView obj, String mode) {
        this.mode = mode;
        this.upper = new CardData();
        this.lower = new CardData();
        this.upper.setAction(obj.getUpperCardAction());
        this.upper.setId(obj.getUpperCardId());
        this.lower.setAction(obj.getLowerCardAction());
        this.lower.setId(obj.getLowerCardId());

    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public CardData getUpper() {
        return upper;
    }

    public void setUpper(CardData upper) {
        this.upper = upper;
    }

    public CardData getLower() {
        return lower;
    }

    public void setLower(CardData lower) {
        this.lower = lower;
    }

    @Override
    public String toString() {
        return "WishViewServer{" +
                "mode='" + mode + '\'' +
                ", upper=" + upper +
                ", lower=" + lower +
                '}';
    }

    /**
     * A non-static inner class: each instance holds a reference to its WishViewServer and can only
     * be created through one, as the constructor does. It is a separate type from
     * WishViewServerSingleMode.CardData.
     */
    public class CardData {
        private String id;
        private WishViewAction action;

        @Override
        public String toString() {
            return "CardData{" +
                    "id='" + id + '\'' +
                    ", action=" + action +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public WishViewAction getAction() {
            return action;
        }

        public void setAction(WishViewAction action) {
            this.action = action;
        }
    }
}
