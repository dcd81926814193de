/*
 * Parcelable that groups a category name with an array of ConversationMessages, so a whole set of
 * starter messages can be passed between components.
 */
package com.brarovia.genie_again.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ConversationStarters  implements Parcelable {
    private String category;
    private com.brarovia.genie_again.models.ConversationMessages[] messages;


    public com.brarovia.genie_again.models.ConversationMessages[] getMessages() {
        return messages;
    }

    public void setMessages(com.brarovia.genie_again.models.ConversationMessages[] messages) {
        this.messages = messages;
    }

    /**
     * The constructor is protected, so outside code gets instances only through CREATOR.
     */
    protected ConversationStarters(Parcel in) {
        category = in.readString();
        // createTypedArray rebuilds each element through ConversationMessages.CREATOR and must
        // follow writeToParcel's order: category, then the array.
        messages = in.createTypedArray(ConversationMessages.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        // writeTypedArray writes the length and then each element; a null array is written as a
        // marker and read back as null.
        dest.writeTypedArray(messages, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConversationStarters> CREATOR = new Creator<ConversationStarters>() {
        @Override
        public ConversationStarters createFromParcel(Parcel in) {
            return new ConversationStarters(in);
        }

        @Override
        public ConversationStarters[] newArray(int size) {
            return new ConversationStarters[size];
        }
    };

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
