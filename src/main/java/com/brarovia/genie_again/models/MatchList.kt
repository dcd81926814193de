/*
 * Holds one match entry with its chat data: identity, image and blur flags, location, presence and
 * last-message details. Entries are ordered by lastMessageDate and are equal by user_id, so a list
 * can be sorted by message time and searched or deduplicated per user. The no-arg constructor
 * leaves the defaults, and the full constructor sets every field.
 */
package com.brarovia.genie_again.models

import java.util.ArrayList
import java.util.Date

class MatchList() : Comparable<MatchList> {

    /**
     * accuracy, matchPercentage and unread_count are held as strings, so callers must parse them
     * before doing arithmetic.
     */
    var accuracy = "0"
    var matchPercentage = "-1"
     var fromGenie = false
        var pick_hazy_image = false
    var makeImageBlur = false
    var matchName: String? = null
    var url: String? = null
    var _id: String? = null
    var messages: ArrayList<String>? = null
    var user_id: String? = null
    var conversationId: String? = null
    var lastMessageDate: Date?= null
    var is_active:Boolean? = null
    var type:String? = null
    var status	:String? = null
    var showing_hazy:Boolean? = null
    var latitude:String?=null
    var longitude:String?=null
    var first_seen:String?=null
    var last_seen:String?=null
    var lastMessageTime:String?=null
    var unread_count = "0"
    var online_status = false
    var met = false

    // Orders by last message date; entries without a date sort after this one.
    override fun compareTo(other: MatchList): Int {
        // Returns before comparing (0 when both lack a date), so Date.compareTo never receives a null argument.
        if (other.lastMessageDate == null)return if (lastMessageDate == null) 0 else 1
        // An entry without a date sorts before a dated one; ascending, so
        // earlier dates sort first.
        val date = lastMessageDate ?: return -1
        // This line is reached only when both dates exist, and Date.compareTo is negative when
        // this date is earlier. For example, this at 1000 ms against other at 2000 ms gives a
        // negative result. With the null checks above, an ascending sort puts undated entries
        // first, then dated ones from earliest to latest. compareTo looks only at dates while
        // equals looks only at user_id, so a sorted set treats two users with the same date as one
        // element.
        return date.compareTo(other.lastMessageDate)
    }

    // Matches are identified by the user id.
    override fun equals(other: Any?): Boolean {
        // Entries with equal user_id match whatever their
        // other fields hold.
        return other != null && other is MatchList && other.user_id == user_id
    }

    /**
     * Hashes only user_id to match equals; a null user_id hashes to 0, and two entries that both
     * lack a user_id are equal.
     */
    override fun hashCode(): Int {
        return user_id?.hashCode() ?: 0
    }
    /**
     * Calls this() so the defaults apply first, then sets every field; the name parameter is
     * stored in matchName.
     */
    constructor(accuracy: String,
                matchPercentage: String,
                fromGenie: Boolean,
        pick_hazy_image:Boolean,
                makeImageBlur: Boolean,
                _id: String,
                name: String,
                url:String,
                messages: ArrayList<String>,
                user_id: String,
                conversationId: String,
                lastMessageDate: Date,
                is_active:Boolean,
                type:String,
                status:String,
    showing_hazy: Boolean,
    latitude:String,
    longitude:String,
    first_seen:String,
    last_seen:String,
    lastMessageTime:String,
    unread_count:String,
    online_status: Boolean,
    met:Boolean ):this() {
        this.accuracy = accuracy
        this.matchPercentage = matchPercentage
        this.fromGenie = fromGenie
        this.pick_hazy_image = pick_hazy_image
        this.makeImageBlur = makeImageBlur
        this.matchName = name
        this.url = url
        this._id = _id
        this.messages = messages
        this.user_id = user_id
        this.conversationId = conversationId
        this.lastMessageDate = lastMessageDate
        this.is_active = is_active
        this.type = type
        this.status = status
        this.showing_hazy = showing_hazy
        this.latitude = latitude
        this.longitude = longitude
        this.first_seen = first_seen
        this.last_seen = last_seen
        this.lastMessageTime = lastMessageTime
        this.unread_count = unread_count
        this.online_status = online_status
        this.met = met
    }
}
