/*
 * Plain data holder for a user record: identifiers, display data, hazy-image settings, chat state
 * such as messages and unread count, location, distance and match details. Every field is private
 * and used only through getters and setters with no logic, so unset values keep Java defaults:
 * null for objects, false for booleans, 0 for numbers. Getters hand back the stored lists, dates
 * and nested objects themselves rather than copies, so changes made through a returned object
 * alter this record.
 */
package com.brarovia.genie_again.models;

import com.brarovia.genie_again.models.chatting.Message;

import java.util.ArrayList;
import java.util.Date;

public class DisclosedUser {

    /**
     * String identifier kept apart from the numeric userID; nothing here links or checks the two.
     */
    private String _id;
    /**
     * Reads 0 when never set, which looks the same as a real ID of 0.
     */
    private int userID;
    private String display_name;
    private boolean is_active;
    private String status;
    private String source;
    /**
     * showing_hazy and pick_hazy_image are independent flags; the class keeps no rule between them
     * or hazy_image.
     */
    private boolean showing_hazy;
    private boolean pick_hazy_image;
    /**
     * Null until set; Date is mutable and the getter returns it as stored.
     */
    private Date last_chat_message_time;
    private String type;
    private String popup_message;
    private Location location;
    private Date createdAt;
    private Date updatedAt;
    /**
     * A list of Strings held apart from images; nothing keeps the two lists in step.
     */
    private ArrayList<String> smallSizeImages;
    private String conversationId;
    private ArrayList<Message> messages;
    private ArrayList<UserImage> images;
    private HazyImage hazy_image;
    private boolean online_status;
    /**
     * Plain int with no lower bound enforced here; 0 when unset.
     */
    private int unread_count;
    /**
     * Held as a String, so a numeric distance has to be parsed by the caller.
     */
    private String distance_away;
    /**
     * 0 when unset, so an unknown age cannot be told apart from a set age of 0.
     */
    private int age;
    private boolean dummy_message;
    private double accuracy;
    /**
     * A String, unlike the double accuracy, so it needs parsing before any arithmetic.
     */
    private String matchPercentage;
    private boolean fromGenie;
    private CompatibilityMessage compatibilityMessage;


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

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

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

    /**
     * Returns the stored list itself, so adding to it changes this record; setMessages replaces
     * the reference without copying.
     */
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

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public String getDistance_away() {
        return distance_away;
    }

    public void setDistance_away(String distance_away) {
        this.distance_away = distance_away;
    }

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
}
