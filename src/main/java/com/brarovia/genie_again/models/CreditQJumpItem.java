package com.brarovia.genie_again.models;

/**
 * One QJump pack from "credits_values" of /v1/qjump/settings. is_default marks the pack shown as
 * chosen until the user taps one; selected then follows the user's choice.
 */
public class CreditQJumpItem {
    private String product_id;
    private int quantity;
    private int coins;
    private int discount;
    private boolean is_default;
    private boolean selected;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
