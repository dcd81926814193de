package com.brarovia.genie_again.models;

import java.util.Objects;

/**
 * A subscription plan. cost is filled in from the Play product of the same product_id, which is
 * also what makes two plans equal. isdefault marks the plan shown as chosen until the user taps
 * one; purchased marks the plan the user already has.
 */
public class SubscriptionModel {
    private String product_id;
    private String cost;
    private String time_display;
    private String time_unit_display;
    private String discount;
    private boolean isdefault;
    private boolean selected;
    private boolean purchased;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getTime_display() {
        return time_display;
    }

    public void setTime_display(String time_display) {
        this.time_display = time_display;
    }

    public String getTime_unit_display() {
        return time_unit_display;
    }

    public void setTime_unit_display(String time_unit_display) {
        this.time_unit_display = time_unit_display;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public boolean getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getPurchased() {
        return purchased;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriptionModel)) return false;
        return Objects.equals(product_id, ((SubscriptionModel) o).product_id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(product_id);
    }
}
