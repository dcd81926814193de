/*
 * Holds a picture url and a caption, and copies them through an Android Parcel. writeToParcel
 * writes url and then text, and the Parcel constructor reads them in that order. The getters,
 * setters and the package-level fields all touch the same two values.
 */
package com.brarovia.genie_again.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The side of an opinion the user took (right) or let go (autoleft): its picture url and caption.
 */
public class MyOpinionsChild implements Parcelable {
    /**
     * These fields are package-private rather than private, so other classes in the models package
     * can read and write them directly and bypass the setters.
     */
    String url;
    String text;

    public MyOpinionsChild() {
    }

    protected MyOpinionsChild(Parcel in) {
        url = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(text);
    }

    public static final Creator<MyOpinionsChild> CREATOR = new Creator<MyOpinionsChild>() {
        @Override
        public MyOpinionsChild createFromParcel(Parcel in) {
            return new MyOpinionsChild(in);
        }

        @Override
        public MyOpinionsChild[] newArray(int size) {
            return new MyOpinionsChild[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
