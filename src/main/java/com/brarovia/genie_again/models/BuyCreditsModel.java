package com.brarovia.genie_again.models;

import com.android.billingclient.api.ProductDetails;

/**
 * A coin pack built from a Play Billing product. id is the row's position (from 1) and doubles as
 * its stable id and view type. The one selected flag reads as both selected and isSelected.
 */
public class BuyCreditsModel {
    private long id;
    private String name;
    private String amount;
    private String description;
    private String productId;
    private ProductDetails productDetails;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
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
}
