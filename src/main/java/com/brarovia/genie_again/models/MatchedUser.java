/*
 * Holds one matched user's profile, chat and image data as plain fields with getters and setters,
 * mostly filled by whatever builds the object. Two members add behaviour. Identity comes from
 * userID alone: equals and hashCode ignore every other field. Ordering comes from
 * last_chat_message_time alone, through compareTo, so sorting a list of these places the oldest
 * chat first and users without a time at the front.
 */
package com.brarovia.genie_again.models;

import com.brarovia.genie_again.models.chatting.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class MatchedUser implements Comparable<MatchedUser> {
    private String _id;
    /**
     * The only field that equals and hashCode look at. _id plays no part in equality.
     */
    private int userID;
    private String display_name;
    private boolean is_active;
    private String status;
    private String source;
    private boolean showing_hazy;
    private boolean pick_hazy_image;
    /**
     * The only field that compareTo reads. A null here means the user sorts before every user who
     * has a time.
     */
    private Date last_chat_message_time;
    private String type;
    private String popup_message;
    private boolean dummy_message;
    private double accuracy;
    private String  matchPercentage;
    private CompatibilityMessage compatibilityMessage;


    private String    conversationId;
    /**
     * getMessages, getImages and getSmallSizeImages return the stored list itself, not a copy, so
     * changes made by a caller are visible through this object.
     */
    private ArrayList<Message> messages;
    private ArrayList<UserImage> images;
    private ArrayList<String> smallSizeImages;
    private HazyImage hazy_image;

    private boolean online_status;
    /**
     * Starts false, the same as any unset boolean field, until setMet changes it.
     */
    private boolean   met=false;

    public boolean isMet() {
        return met;
    }

    public void setMet(boolean met) {
        this.met = met;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isShowing_hazy() {
        return showing_hazy;
    }

    public void setShowing_hazy(boolean showing_hazy) {
        this.showing_hazy = showing_hazy;
    }

    public boolean isPick_hazy_image() {
        return pick_hazy_image;
    }

    public void setPick_hazy_image(boolean pick_hazy_image) {
        this.pick_hazy_image = pick_hazy_image;
    }

    public Date getLast_chat_message_time() {
        return last_chat_message_time;
    }

    public void setLast_chat_message_time(Date last_chat_message_time) {
        this.last_chat_message_time = last_chat_message_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPopup_message() {
        return popup_message;
    }

    public void setPopup_message(String popup_message) {
        this.popup_message = popup_message;
    }

    /**
     * The location field is declared further down. Java allows a field to be used before its
     * declaration inside a method.
     */
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    private Location location;
    private Date createdAt;
    private Date updatedAt;

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ArrayList<String> getSmallSizeImages() {
        return smallSizeImages;
    }

    public void setSmallSizeImages(ArrayList<String> smallSizeImages) {
        this.smallSizeImages = smallSizeImages;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    public ArrayList<UserImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<UserImage> images) {
        this.images = images;
    }

    public HazyImage getHazy_image() {
        return hazy_image;
    }

    public void setHazy_image(HazyImage hazy_image) {
        this.hazy_image = hazy_image;
    }

    public boolean isOnline_status() {
        return online_status;
    }

    public void setOnline_status(boolean online_status) {
        this.online_status = online_status;
    }

    /**
     * A plain int, so it reads 0 until setUnread_count is called.
     */
    private int unread_count;

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    private String distance_away;

    public String getDistance_away() {
        return distance_away;
    }

    public void setDistance_away(String distance_away) {
        this.distance_away = distance_away;
    }


    private int age;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isDummy_message() {
        return dummy_message;
    }

    public void setDummy_message(boolean dummy_message) {
        this.dummy_message = dummy_message;
    }

    private boolean fromGenie;

    public boolean isFromGenie() {
        return fromGenie;
    }

    public void setFromGenie(boolean fromGenie) {
        this.fromGenie = fromGenie;
    }


    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public String getMatchPercentage() {
        return matchPercentage;
    }

    public void setMatchPercentage(String matchPercentage) {
        this.matchPercentage = matchPercentage;
    }

    public CompatibilityMessage getCompatibilityMessage() {
        return compatibilityMessage;
    }

    public void setCompatibilityMessage(CompatibilityMessage compatibilityMessage) {
        this.compatibilityMessage = compatibilityMessage;
    }

    /**
     * Two MatchedUser objects are equal when their userIDs match, even if names, messages or times
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MatchedUser)) return false;
        MatchedUser that = (MatchedUser) o;
        // userID is a primitive int, so == compares the values, and a missing ID on both sides (0
        // and 0) also counts as equal.
        return getUserID() == that.getUserID();
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal users land in the same hash
        // bucket.
        return Objects.hash(getUserID());
    }

    /**
     * Sorts in ascending order of last_chat_message_time, oldest first. Users with no time sort
     * before all users with a time, and two users with no time compare as 0.
     */
    @Override
    public int compareTo(MatchedUser another) {
        // Equality and ordering use different fields. Two distinct users with null times compare
        // as 0, while the same userID with different times compares as non-zero.
        if (another.getLast_chat_message_time()== null) {
            return getLast_chat_message_time() == null ? 0 : 1;
        } else if (getLast_chat_message_time() == null) {
            return -1;
        } else {
            // Both times are present, so Date ordering decides. If this time is earlier, the
            // result is negative and this user sorts first.
            return getLast_chat_message_time().compareTo(another.getLast_chat_message_time());
        }
    }
}
