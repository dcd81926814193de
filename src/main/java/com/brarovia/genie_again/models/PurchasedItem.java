package com.brarovia.genie_again.models;

import java.util.Objects;

/**
 * A purchase kept in PURCHASED_ITEM / PURCHASED_SUBS_ITEM until the server has recorded it. Two
 * entries are the same purchase when all their fields match, so a recorded one can be removed
 * from the stored queue with a freshly built copy.
 */
public class PurchasedItem {
    private String purchasedCoins;
    private String receipt;
    private String transactionId;
    private String product_id;

    public String getPurchasedCoins() {
        return purchasedCoins;
    }

    public void setPurchasedCoins(String purchasedCoins) {
        this.purchasedCoins = purchasedCoins;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurchasedItem)) return false;
        PurchasedItem that = (PurchasedItem) o;
        return Objects.equals(purchasedCoins, that.purchasedCoins)
                && Objects.equals(receipt, that.receipt)
                && Objects.equals(transactionId, that.transactionId)
                && Objects.equals(product_id, that.product_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(purchasedCoins, receipt, transactionId, product_id);
    }
}
