package com.brarovia.genie_again.promotion.models;

/**
 * One offer of /v1/offer/getAll: the page url and its data, a JSON object held as text. id is the
 * offer's position in the list, counted from 1.
 */
public class PromotionModel {
    private long id;
    private String url;
    private String data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
