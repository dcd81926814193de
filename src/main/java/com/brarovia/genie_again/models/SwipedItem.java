/*
 * Records one swiped item with a user ID, a location, flags and text fields. Its identity rests on
 * UserId alone: equals and hashCode both ignore location, source and the flags. A HashSet of these
 * therefore keeps one entry per user ID.
 */
package com.brarovia.genie_again.models;

public class SwipedItem {
    private  String UserId;
    private Location location;
    private Boolean notified;
    private String accuracy_2;

    public String getAccuracy_2() {
        return accuracy_2;
    }

    public void setAccuracy_2(String accuracy_2) {
        this.accuracy_2 = accuracy_2;
    }

    /**
     * Starts false, while notified has no initial value and starts null.
     */
    private Boolean fromSingleView=false;

    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Boolean getNotified() {
        return notified;
    }

    /**
     * Returns the same field as getNotified, so the two accessors always agree.
     */
    public Boolean isNotified() {
        return notified;
    }

    public void setNotified(Boolean notified) {
        this.notified = notified;
    }

    public Boolean isFromSingleView() {
        return fromSingleView;
    }

    public void setFromSingleView(Boolean fromSingleView) {
        this.fromSingleView = fromSingleView;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == this)
            return true;



        if (!(obj instanceof SwipedItem))
        {
            return false;
        }

        SwipedItem p = (SwipedItem)obj;

        // Only the IDs are compared. The other item's getUserId() is the receiver, so its ID must
        // be non-null for this call.
        return p.getUserId().equals(getUserId());
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, and maps a null UserId to 0.
        return UserId == null ? 0 : UserId.hashCode();
    }
}
