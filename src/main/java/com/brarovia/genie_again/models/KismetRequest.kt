/*
 * Holds one kismet request's data: sender, message, image URL, location, timestamps and display
 * flags. Every property is mutable and all but blurImageManually are nullable. The no-arg
 * constructor keeps the defaults, while the full constructor fills every field. Equality and
 * hashing use senderUserId alone, so a set keeps at most one request per sender.
 */
package com.brarovia.genie_again.models

class KismetRequest() {
    var blurImageManually = false
    var index:Long? = null
    var user_id:String?=null
    var _id:String?=null
    var message:String?=null
    var senderUserId:String? = null
    var senderName:String? = null
    var url:String?=null
    var lat:String? = null
    var long:String? = null
    var time:String? = null
    var conversationId:String? = null
    var read_status:String?=null
    /**
     * These flags are typed nullable but start non-null: anonymous false, is_active true, and
     * showing_hazy and pick_hazy_image false.
     */
    var anonymous:Boolean? = false
    var is_active:Boolean? = true
    var first_seen:String?=null
    var last_seen:String?=null
    var showing_hazy:Boolean? = false
    var pick_hazy_image:Boolean? = false

    // Requests count as equal when they come from the same sender.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means an instance of a subclass never equals a
        // plain KismetRequest.
        if (javaClass != other?.javaClass) return false

        other as KismetRequest

        // Two requests whose senderUserId are both null pass this check and count as equal.
        if (senderUserId != other.senderUserId) return false

        return true
    }

    /**
     * Hashes only senderUserId to stay consistent with equals; a null sender hashes to 0.
     */
    override fun hashCode(): Int {
        return senderUserId?.hashCode() ?: 0
    }


    /**
     * Calls this() first so the property initialisers run, then overwrites every field; unlike the
     * properties, every parameter is non-null.
     */
    constructor(
        blurImageManually: Boolean,
        index: Long,
        user_id: String,
        _id: String,
        message: String,
        senderUserId: String,
        senderName: String,
        url: String,
        lat: String,
        long: String,
        time: String,
        conversationId: String,
        read_status: String,
        anonymous: Boolean,
        is_active: Boolean,
        showing_hazy: Boolean,
        first_seen:String,
        last_seen:String,
        pick_hazy_image:Boolean,
    ) : this() {
        this.blurImageManually = blurImageManually
        this.index = index
        this.user_id = user_id
        this._id = _id
        this.message = message
        this.senderUserId = senderUserId
        this.senderName = senderName
        this.url = url
        this.lat = lat
        this.long = long
        this.time = time
        this.conversationId = conversationId
        this.read_status = read_status
        this.anonymous = anonymous
        this.is_active = is_active
        this.showing_hazy = showing_hazy
        this.first_seen = first_seen
        this.last_seen = last_seen
        this.pick_hazy_image = pick_hazy_image
    }
}
