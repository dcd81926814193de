/*
 * Holds one opinion entry: an ID, two nested MyOpinionsChild values, an active flag and a divider
 * marker. It is made Parcelable so it can be passed between Android components. writeToParcel and
 * the Parcel constructor handle the five fields in the same order: opinionID, right, autoleft,
 * active, isDivider. Any field added or moved must change both methods together.
 */
package com.brarovia.genie_again.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MyOpinions implements Parcelable {
    String opinionID;
    MyOpinionsChild right,autoleft;
    Boolean active;

    /**
     * A public field that starts false. getDivider and setDivider read and write this same field.
     */
    public Boolean isDivider=false ;

    public MyOpinions() {
    }

    /**
     * Nested values are rebuilt with MyOpinionsChild's class loader so the right and autoleft
     * objects can be created.
     */
    protected MyOpinions(Parcel in) {
        opinionID = in.readString();
        right = in.readParcelable(MyOpinionsChild.class.getClassLoader());
        autoleft = in.readParcelable(MyOpinionsChild.class.getClassLoader());
        // Reads a primitive boolean and boxes it, so a value read back is never null.
        active = in.readBoolean();
        isDivider=in.readBoolean();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(opinionID);
        dest.writeParcelable(right, flags);
        dest.writeParcelable(autoleft, flags);
        // writeBoolean takes a primitive, so active and isDivider are unboxed here and must be
        // non-null when this runs.
        dest.writeBoolean(active);
        dest.writeBoolean(isDivider);
    }

    public static final Creator<MyOpinions> CREATOR = new Creator<MyOpinions>() {
        @Override
        public MyOpinions createFromParcel(Parcel in) {
            return new MyOpinions(in);
        }

        @Override
        public MyOpinions[] newArray(int size) {
            return new MyOpinions[size];
        }
    };

    public String getOpinionID() {
        return opinionID;
    }

    public void setOpinionID(String opinionID) {
        this.opinionID = opinionID;
    }

    public MyOpinionsChild getRight() {
        return right;
    }

    public void setRight(MyOpinionsChild right) {
        this.right = right;
    }

    public MyOpinionsChild getAutoleft() {
        return autoleft;
    }

    public void setAutoleft(MyOpinionsChild autoleft) {
        this.autoleft = autoleft;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getDivider() {
        return isDivider;
    }

    public void setDivider(Boolean divider) {
        isDivider = divider;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
