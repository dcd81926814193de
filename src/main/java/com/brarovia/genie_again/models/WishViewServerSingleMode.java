/*
 * Single-card counterpart of WishViewServer: the constructor wraps one action and id in a new
 * CardData. mode starts as "S" and stays that way unless setMode changes it.
 */
package com.brarovia.genie_again.models;

public class WishViewServerSingleMode {
    /**
     * The field initializer runs before the constructor body, so every instance begins with "S".
     */
    private String mode = "S";
    private CardData card;

    /**
     * Both arguments are stored as given, so a null action or id stays null in the card.
     */
    public WishViewServerSingleMode(WishViewAction action, String cardId) {
       this.card = new CardData();
        this.card.setAction(action);
        this.card.setId(cardId);
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public CardData getCard() {
        return card;
    }

    public void setCard(CardData card) {
        this.card = card;
    }

    @Override
    public String toString() {
        return "WishViewServerSingleMode{" +
                "mode='" + mode + '\'' +
                ", card=" + card +
                '}';
    }

    /**
     * A non-static inner class with the same fields as WishViewServer.CardData but a different
     * type, so values cannot be passed between the two without copying them.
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
