// Stand-in for the evtatix Facebook image picker library (com.evtatix.facebookimagepicker), which is in no
// registry: a picked Facebook photo, returned as a Parcelable.
package com.evtatix.facebookimagepicker.facebook.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FacebookPicture implements Parcelable {
    private final String sourceUrl;

    public FacebookPicture(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /** The URL of the photo at its largest stored size. */
    public String getSourceUrl() {
        return sourceUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceUrl);
    }

    public static final Creator<FacebookPicture> CREATOR = new Creator<FacebookPicture>() {
        @Override
        public FacebookPicture createFromParcel(Parcel source) {
            return new FacebookPicture(source.readString());
        }

        @Override
        public FacebookPicture[] newArray(int size) {
            return new FacebookPicture[size];
        }
    };
}
