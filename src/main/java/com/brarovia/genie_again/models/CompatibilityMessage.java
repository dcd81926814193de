/*
 * Parcelable holder of one compatibility text, so it can travel in a Bundle or Intent; the parcel
 * holds that single string.
 */
package com.brarovia.genie_again.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The compatibility text shown for a match-percentage band.
 */
public class CompatibilityMessage implements Parcelable {
    private String completeMessage;

    public CompatibilityMessage() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a new field must be added to both
     * at the same position.
     */
    protected CompatibilityMessage(Parcel in) {
        completeMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(completeMessage);
    }

    /**
     * Android's parcel framework uses this creator to rebuild single instances and typed arrays.
     */
    public static final Creator<CompatibilityMessage> CREATOR = new Creator<CompatibilityMessage>() {
        @Override
        public CompatibilityMessage createFromParcel(Parcel in) {
            return new CompatibilityMessage(in);
        }

        @Override
        public CompatibilityMessage[] newArray(int size) {
            return new CompatibilityMessage[size];
        }
    };

    public String getCompleteMessage() {
        return completeMessage;
    }

    public void setCompleteMessage(String completeMessage) {
        this.completeMessage = completeMessage;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
