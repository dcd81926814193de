package com.brarovia.genie_again.models;

/**
 * One coin pack offered by the server ("coins" of /v1/users/getSettings). Only active packs are
 * matched against the Play products of the same product_id.
 */
public class CoinModel {
    private String product_id;
    private Boolean active;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
