/*
 * Holds subscription status as five String fields with plain getters and setters. Every field,
 * crush_renew_time and crush_request_allowed included, is stored as text with no parsing or
 * checks. Each one stays null until its setter runs, so callers must convert values and handle
 * null themselves.
 */
package com.brarovia.genie_again.models;

public class SubscriptionStatus {
    private String crush_renew_time;
    private String crush_request_allowed;
    private String subscription;
    private String plan;
    private String product_id;

    public String getCrush_renew_time() {
        return crush_renew_time;
    }

    public void setCrush_renew_time(String crush_renew_time) {
        this.crush_renew_time = crush_renew_time;
    }

    public String getCrush_request_allowed() {
        return crush_request_allowed;
    }

    public void setCrush_request_allowed(String crush_request_allowed) {
        this.crush_request_allowed = crush_request_allowed;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }
}
