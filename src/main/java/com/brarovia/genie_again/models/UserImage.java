/*
 * Holds one user image record (id, url, size, tag, thumbnail, two status strings, a list of
 * BoundingBox values and a Boolean flag) and sends it between Android components as a Parcelable.
 * CREATOR rebuilds an instance through the Parcel constructor, which must read the seven strings
 * in the same order writeToParcel writes them. The bounding-box list and setCross are not written
 * to the parcel, so an unparceled copy has an empty list and a null flag. equals and hashCode
 * still compare all nine fields, including those two.
 */
package com.brarovia.genie_again.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class UserImage implements Parcelable {
    /**
     * Android looks up this static field by name to unparcel; newArray returns an array of nulls
     * of the requested length.
     */
    public static final Parcelable.Creator<UserImage> CREATOR = new Parcelable.Creator<UserImage>() {
        @Override
        public UserImage createFromParcel(Parcel source) {
            return new UserImage(source);
        }

        @Override
        public UserImage[] newArray(int size) {
            return new UserImage[size];
        }
    };
    private String _id;
    /**
     * url, tag and thumbnail start as "" only until a constructor body runs: the Parcel
     * constructor overwrites them with whatever was written, which can be null.
     */
    private String url = "";
    private String size;

    private String tag = "";

    private String thumbnail = "";
    public String AI_status;
    public String mTurk_status;
    /**
     * The getter returns this live list, so a caller that adds or removes boxes changes this
     * object directly.
     */
    private ArrayList<BoundingBox> boundingBox =
            new ArrayList<>();

    /**
     * Package-private boxed flag, null until set; it is never parceled.
     */
    Boolean setCross;

    public UserImage() {
    }

    /**
     * Reads must follow writeToParcel field for field; adding a field means adding it at the same
     * position in both methods, or every later string shifts.
     */
    protected UserImage(Parcel in) {
        this._id = in.readString();
        this.url = in.readString();
        this.size = in.readString();
        this.tag = in.readString();
        this.thumbnail = in.readString();
        this.AI_status = in.readString();
        this.mTurk_status = in.readString();
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ArrayList<BoundingBox> getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(ArrayList<BoundingBox> boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Boolean getSetCross() {
        return setCross;
    }

    public void setSetCross(Boolean setCross) {
        this.setCross = setCross;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAI_status() {
        return AI_status;
    }

    public void setAI_status(String aI_status) {
        this.AI_status = aI_status;
    }

    public String getmTurk_status() {
        return mTurk_status;
    }

    public void setmTurk_status(String mTurk_status) {
        this.mTurk_status = mTurk_status;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.url);
        dest.writeString(this.size);
        dest.writeString(this.tag);
        dest.writeString(this.thumbnail);
        dest.writeString(this.AI_status);
        dest.writeString(this.mTurk_status);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserImage userImage = (UserImage) o;
        return Objects.equals(_id, userImage._id) && Objects.equals(url, userImage.url)
                && Objects.equals(size, userImage.size) && Objects.equals(tag,
                        userImage.tag) && Objects.equals(thumbnail, userImage.thumbnail)
                && Objects.equals(AI_status, userImage.AI_status) && Objects.equals(mTurk_status,
                        userImage.mTurk_status) && Objects.equals(setCross, userImage.setCross)
                && Objects.equals(boundingBox, userImage.boundingBox);
    }

    @Override
    public int hashCode() {
        return Objects.hash(_id, url, size, tag, thumbnail, AI_status, mTurk_status,
                setCross, boundingBox);
    }
}
