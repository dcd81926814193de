/*
 * Handles incoming push data messages and device token refreshes. A message is processed only when
 * the stored LOGGED_IN flag is set or its type equals "marketing", ignoring case. Its fields are
 * read from the data map first. A chain of type checks then either changes collections shared
 * through AdvertiseDeviceService and a stored set, or builds a ShowNotification and calls
 * showNotification(). Each new token is saved to preferences together with a flag marking it as
 * updated.
 */
package com.brarovia.genie_again.firebase

import android.content.Context
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ShowNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray
import org.json.JSONObject

class FirebaseNotificationHandling : FirebaseMessagingService() {
    /**
     * Set from PrefManager.getInstance at the start of each callback, so it is non-null wherever
     * the handlers below dereference it.
     */
    var prefManager: PrefManager? = null

    override fun onMessageReceived(messageFromFirebase: RemoteMessage) {
        super.onMessageReceived(messageFromFirebase)
        prefManager = PrefManager.getInstance(this)
        val context: Context = this
        val senderId: String? = messageFromFirebase.data["senderId"]

        val type: String? = messageFromFirebase.data["type"]
        // With a null type the equals check is false, so such a message is handled only when
        // logged in; likewise any type other than "marketing" in any case, including the
        // marketing_ variants below.
        if(prefManager!!.getPreference("LOGGED_IN", false) || type.equals("marketing", true)) {
            val userID: String? = messageFromFirebase.data["userID"]
            // False when the key is absent; a present value becomes true only if it reads "true"
            // in any letter case.
            val hazyPicture = messageFromFirebase.data.containsKey("hazypicture") &&
                    messageFromFirebase.data["hazypicture"]!!.toBoolean()
            val userName: String? = messageFromFirebase.data["userName"]
            val messageId: String? = messageFromFirebase.data["messageId"]
            val notificationID: String? = messageFromFirebase.data["notificationID"]
            // Null, empty or whitespace-only ids all collapse to "", so later calls never receive
            // null.
            val id = if (notificationID.isNullOrBlank()) "" else notificationID
            val title: String? = messageFromFirebase.data["title"]
            val senderName: String? = messageFromFirebase.data["senderName"]
            val tag: String? = messageFromFirebase.data["tag"]
            val userSettings: String? = messageFromFirebase.data["user_settings"]
            val senderImage = if (messageFromFirebase.data.containsKey("image")) {
                // The value must be a JSON array whose first element is used, e.g.
                // ["a.jpg","b.jpg"] gives "a.jpg"; an empty array or non-array text throws.
                JSONArray(messageFromFirebase.data["image"])[0].toString()
            } else {
                ""
            }
            val marketingImage = if (messageFromFirebase.data.containsKey("notification_image")) {
                messageFromFirebase.data["notification_image"]!!
            } else {
                ""
            }

            // Declared var because the chat branch may replace the text before it is shown.
            var message: String? = messageFromFirebase.data["message"]
            // The first checks are case-insensitive substring matches and run in order, so a type
            // containing both "Setting" and "Chat Notify" takes the Setting branch, and
            // exact-match types further down are reached only if no earlier substring matched.
            if (type != null && type.contains("visibilty", true)) {
                // The stored preference is cast to a set so the sender can be removed from it and
                // from the service's restricted-user set in the same step.
                val reveal = prefManager!!.getPreference("REVEAL_FROM") as HashSet<String?>?
                AdvertiseDeviceService.kismetVisibiltyRestrictedUsers.remove(userID)
                reveal?.remove(userID)

            } else if (type != null && type.contains("Setting", true)) {
                JSONObject()
                    .put("user", JSONObject(userSettings))
            } else if (type != null && type.contains("Anonymous Request", true)) {

                // Requires a message field; the non-null assertion throws when it is missing.
                ShowNotification(
                    context,
                    "Genie",
                    2,
                    message!!,
                    "",
                    senderId,
                    senderName,
                    senderImage,
                    false,
                    userID,
                    hazyPicture,
                    id
                ).showNotification()

            } else if (type != null && type.contains("App Refresh", true)) {
                ShowNotification(
                    context,
                    "Genie",
                    2,
                    "App Refresh",
                    "",
                    senderId,
                    senderName,
                    senderImage,
                    false,
                    userID,
                    hazyPicture,
                    id
                ).showNotification()
            } else if (type != null && type.contains("Request Accept", true)) {
                // Unlike the other sender notifications, this one passes an empty sender name.
                ShowNotification(
                    context,
                    "Genie",
                    3,
                    message!!,
                    "",
                    senderId,
                    "",
                    senderImage,
                    false,
                    userID,
                    hazyPicture,
                    id
                ).showNotification()
            } else if (type != null && type.contains("Chat Notify", true)) {
                // The chat_text preference defaults to "true"; any other stored value hides the
                // chat text and shows a generic line naming senderName instead.
                if (!prefManager!!.getPreference("chat_text", "true").toBoolean()) {
                    message = "You have a new chat message from $senderName"
                }
                // A missing met key yields false, because toBoolean on null returns false.
                val met = messageFromFirebase.data["met"].toBoolean()
                // Only this call also passes the tag, which must be present, and the met flag.
                ShowNotification(
                    context,
                    "Genie",
                    1,
                    message!!,
                    tag!!,
                    senderId,
                    senderName,
                    senderImage,
                    false,
                    userID,
                    hazyPicture,
                    id,
                    met
                ).showNotification()
            }else if (type=="clearknownperipherals") {
                // From here on, type comparisons are exact and case-sensitive.
                AdvertiseDeviceService.knownPeripherals.clear()
            } else if (type=="Delay Push") {
                // A UserModel holding only userID serves as the key for the contains and remove
                // calls.
                val user=UserModel()
                user.userID=userID
                if (AdvertiseDeviceService.usersWithDelay.contains(user))
                    AdvertiseDeviceService.usersWithDelay.remove(user)
            } else if (type=="Proximity Request") {
                ShowNotification(
                    context,
                    "Genie",
                    0,
                    message!!,
                    "",
                    senderId,
                    senderName,
                    senderImage,
                    false,
                    userID,
                    hazyPicture,
                    id
                ).showNotification()
            } else if (type=="marketing_received_likes") {
                // Marketing branches show nothing when message is missing or blank, and require a
                // title. They use the constructor that takes the marketing image first and pass
                // empty sender fields.
                if (!message.isNullOrBlank()){
                    // Each marketing type passes its own number: received_likes 5, disclosed_likes
                    // 6, crush_req 7, matches 8, history 9, offer 10.
                    ShowNotification(marketingImage, title!!,context,  "Genie", 5,message,"","","","",false,"",hazyPicture,id).showNotification()

                }
            }
            else if (type=="marketing_disclosed_likes") {
                if (!message.isNullOrBlank()){
                    ShowNotification(marketingImage, title!!,context,  "Genie", 6,message,"","","","",false,"",hazyPicture,id).showNotification()

                }
            }
            else if (type=="marketing_crush_req") {
                if (!message.isNullOrBlank()){
                    ShowNotification(marketingImage, title!!,context,  "Genie", 7,message,"","","","",false,"",hazyPicture,id).showNotification()

                }
            }
            else if (type=="marketing_matches") {
                if (!message.isNullOrBlank()){
                    ShowNotification(marketingImage, title!!,context,  "Genie", 8,message,"","","","",false,"",hazyPicture,id).showNotification()

                }
            }
            else if (type=="marketing_history") {
                if (!message.isNullOrBlank()){
                    ShowNotification(marketingImage, title!!,context,  "Genie", 9,message,"","","","",false,"",hazyPicture,id).showNotification()

                }
            }
            else if (type=="marketing_offer") {
                if (!message.isNullOrBlank()){
                    ShowNotification(marketingImage, title!!,context,  "Genie", 10,message,"","","","",false,"",hazyPicture,id).showNotification()

                }
            } else{
                // Any type not matched above, including exactly "marketing" and a null type, falls
                // through to this notification with number 4.
                if (!message.isNullOrBlank()){
                    ShowNotification(marketingImage, title!!,context,  "Genie", 4,message,"","","","",false,"",hazyPicture,id).showNotification()

                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        prefManager = PrefManager.getInstance(this)
        // Saved under DEVICE_TOKEN, then DEVICE_TOKEN_UPDATED is set to true to mark that the
        // token changed.
        prefManager!!.savePreference("DEVICE_TOKEN", token)
        prefManager!!.savePreference(AppConstants.DEVICE_TOKEN_UPDATED, true)
    }
}
