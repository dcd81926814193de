/*
 * Parcelable message text with a three-state isNew flag, so message lists can travel between
 * Android components in an Intent or Bundle.
 */
package com.brarovia.genie_again.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ConversationMessages implements Parcelable {
    String body;
    Boolean isNew;

    /**
     * Fields must be read in the order writeToParcel writes them: body first, then the flag byte.
     */
    protected ConversationMessages(Parcel in) {
        body = in.readString();
        byte tmpIsNew = in.readByte();
        isNew = tmpIsNew == 0 ? null : tmpIsNew == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
        // The flag is one byte: 0 for null, 1 for true, 2 for false; e.g. false writes 2, which
        // reads back as false because it is neither 0 nor 1.
        dest.writeByte((byte) (isNew == null ? 0 : isNew ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConversationMessages> CREATOR = new Creator<ConversationMessages>() {
        @Override
        public ConversationMessages createFromParcel(Parcel in) {
            return new ConversationMessages(in);
        }

        @Override
        public ConversationMessages[] newArray(int size) {
            return new ConversationMessages[size];
        }
    };

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Boolean getNew() {
        return isNew;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }
}
