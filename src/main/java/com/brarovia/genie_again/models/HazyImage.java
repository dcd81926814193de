/*
 * Holds two image strings and lets Android copy them through a Parcel, for example inside a
 * Bundle. writeToParcel writes url and then thumbnail, and the Parcel constructor reads them back
 * in that same order. A Parcel has no field names, so the two sequences must change together.
 */
package com.brarovia.genie_again.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The blurred picture a user shows instead of the real ones while hazy: full url and thumbnail.
 */
public class HazyImage implements Parcelable {
    private String url;
    private String thumbnail;

    public HazyImage() {
    }

    protected HazyImage(Parcel in) {
        url = in.readString();
        thumbnail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(thumbnail);
    }

    /**
     * Android looks up this static field by name to rebuild HazyImage objects from a Parcel, so it
     * must stay public, static, final and named CREATOR.
     */
    public static final Creator<HazyImage> CREATOR = new Creator<HazyImage>() {
        @Override
        public HazyImage createFromParcel(Parcel in) {
            return new HazyImage(in);
        }

        @Override
        public HazyImage[] newArray(int size) {
            return new HazyImage[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
