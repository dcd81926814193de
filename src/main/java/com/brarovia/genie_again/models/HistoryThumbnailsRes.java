package com.brarovia.genie_again.models;

/**
 * One history thumbnail of /v1/users/getHistoryImages. Padding entries have no image.
 */
public class HistoryThumbnailsRes {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
