/*
 * Holds a point's type string and its coordinate strings, and copies both through an Android
 * Parcel. writeToParcel writes type and then the array, and the Parcel constructor reads them in
 * that same order, so the two must stay in step.
 */
package com.brarovia.genie_again.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A GeoJSON point: type "Point" and coordinates [longitude, latitude], each held as text.
 */
public class Location implements Parcelable {
    private String type;
    private String[] coordinates;

    public Location() {
    }

    protected Location(Parcel in) {
        type = in.readString();
        // Pairs with writeStringArray in writeToParcel. The array is read whole, so its length on
        // arrival is whatever was written.
        coordinates = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeStringArray(coordinates);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the held array itself, so changing an element through the result changes this
     * Location too.
     */
    public String[] getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String[] coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
