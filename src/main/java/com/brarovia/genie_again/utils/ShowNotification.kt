/*
 * Builds and posts one local notification, with toneId choosing both the screen MainActivity opens
 * (the "WHERE" extra) and, when non-zero, the raw sound resource. showNotification fills the
 * launch intent, creates channel "101" on Android O and later, then calls buildLocalNotification,
 * which reads the androidChannel field that step sets. For some toneIds the builder gets a custom
 * RemoteViews layout, possibly with an image downloaded on the calling thread. Each posted id is
 * appended to a JSON list in the "chat_notifications_id" preference, and the nested receiver
 * appends a muted user to the "MUTED_USERS" JSON list.
 */
package com.brarovia.genie_again.utils

import admin.com.genie_dating_app.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.brarovia.genie_again.activities.MainActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL

class ShowNotification(
    val mContext: Context,
    val channelName: String,
    val toneId: Int,
    val notiString: String,
    val conversationId: String,
    val senderId: String?,
    val userName: String?,
    val userImage: String?,
    val showAction : Boolean,
    val user_id : String?,
    val hazy: Boolean,
    val notificationId: String,
) {
    /**
     * Stays null below Android O, which is how buildLocalNotification picks its pre-channel
     * branch.
     */
    internal var androidChannel: NotificationChannel? = null
    /**
     * Empty unless the image constructor is used; a blank value selects the no-image custom
     * layout.
     */
    var notificationImage = ""
    var notificationTitle = ""
    /**
     * Sent to MainActivity as the "weMet" extra, but only for chat notifications (toneId 1).
     */
    var met = false


     /**
      * Sets the image URL and title that only the custom layouts for toneIds 4 to 10 read.
      */
     constructor(img_url: String, title: String, mContext: Context, channelName: String, toneId: Int, notiString: String, conversationId: String, senderId: String?, userName: String?, userImage: String?, showAction : Boolean, user_id: String?, hazy: Boolean, notificationId: String) : this(mContext, channelName, toneId, notiString, conversationId, senderId, userName, userImage, showAction, user_id, hazy, notificationId) {
        notificationImage = img_url
         notificationTitle = title
    }

    constructor(mContext: Context, channelName: String, toneId: Int, notiString: String, conversationId: String, senderId: String?, userName: String?, userImage: String?, showAction : Boolean, user_id: String?, hazy: Boolean, notificationId: String, weMet: Boolean) : this(mContext, channelName, toneId, notiString, conversationId, senderId, userName, userImage, showAction, user_id, hazy, notificationId) {
        met = weMet
    }

    /**
     * Blocks until the download ends, and returns null on any exception, including a null or
     * malformed URL.
     */
    fun getBitmapfromUrl(imageUrl: String?): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val input: InputStream = connection.inputStream
                // use closes the stream once decoding ends; decodeStream itself returns null for
                // data it cannot decode.
                input.use { BitmapFactory.decodeStream(it) }
            } finally {
                // Runs after both success and failure, so the connection is released before the
                // catch turns errors into null.
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }

    fun showNotification() {
        val mIntent = Intent(
            mContext,
            MainActivity::class.java
        )
        mIntent.putExtra("notificationID", notificationId)


        // Values not matched below (for example 11) leave the intent with no "WHERE" extra.
        if (toneId == 0) {//Kismet Activity
            mIntent.putExtra("WHERE", "KISMET") //New Kismet
        } else if (toneId == 1) {//chat
            mIntent.putExtra("WHERE", "CHAT")
            mIntent.putExtra("conversationId", conversationId)
            mIntent.putExtra("userName", userName)
            mIntent.putExtra("userImage", userImage)
            mIntent.putExtra("senderId", senderId)
            mIntent.putExtra("hazy",hazy)
            mIntent.putExtra("weMet",met)
        } else if (toneId == 2) {
            mIntent.putExtra("WHERE", "KISMETREQUEST") //New Kismet request
        } else if (toneId == 3 || toneId == 8) {
            mIntent.putExtra("WHERE", "MATCH")
        } else if (toneId == 4) {
            mIntent.putExtra("WHERE", "MAIN_TAB")
        } else if (toneId == 6) {
            mIntent.putExtra("WHERE", "DISCLOSED_LIKES")
        } else if (toneId == 5) {
            mIntent.putExtra("WHERE", "RCVD_LIKES")
        } else if (toneId == 7) {
            mIntent.putExtra("WHERE", "CRUSH_REQ")
        } else if(toneId == 9) {
            mIntent.putExtra("WHERE", "HISTORY")
        } else if(toneId == 10) {
            mIntent.putExtra("WHERE", "OFFERS")
        }
        // A time-based request code gives each notification its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of earlier ones; two posts in the same
        // millisecond would share one.
        val pendingIntent = PendingIntent.getActivity(
            mContext, System.currentTimeMillis().toInt(), mIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val att = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
            // The channel id is fixed, and Android keeps a channel's original sound and importance
            // once created, so later calls with a different toneId do not change the sound.
            androidChannel = NotificationChannel("101", channelName, NotificationManager.IMPORTANCE_HIGH)
            androidChannel!!.enableLights(true)
            androidChannel!!.enableVibration(true)
            androidChannel!!.lightColor = Color.GREEN
            androidChannel!!.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            if (toneId != 0) //Default tone
                androidChannel!!.setSound(
                    Uri.parse(
                        "android.resource://" + mContext.packageName.toString() + "/" + toneId
                    ), att
                )
            val manager = getNotificationManager(mContext)
            manager.createNotificationChannel(androidChannel!!)
        }
        // Must come after the channel step, since the builder chooses its branch by whether
        // androidChannel is set.
        val notificationBuilder = buildLocalNotification(
            pendingIntent,
            notiString, mContext
        )
        val notification = notificationBuilder.build()
        // toInt keeps only the low 32 bits of the millisecond clock, so the id can be negative and
        // repeats if two posts share a millisecond, the second replacing the first.
        val mNotificationID = System.currentTimeMillis().toInt()
        getNotificationManager(mContext).notify(mNotificationID, notification)
        val prefManager = PrefManager.getInstance(mContext)
        // An empty string means no list has been saved yet; otherwise the value is a JSON array
        // such as [12, -40].
        val chat_notifications_id_preference = prefManager.getPreference("chat_notifications_id", "")
        var chat_notifications_id_array = ArrayList<Int>()
        if (!chat_notifications_id_preference.equals("")) {
            val listType: Type = object : TypeToken<ArrayList<Int>>() {}.type

            chat_notifications_id_array = Gson().fromJson(chat_notifications_id_preference, listType)
        }
        // Ids are appended without a duplicate check, so the list grows with every post.
        chat_notifications_id_array.add(mNotificationID)
        val data = Gson().toJson(chat_notifications_id_array)
        prefManager.savePreference("chat_notifications_id", data)
    }

    fun getNotificationManager(mContext: Context): NotificationManager {
        return mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Expects showNotification to have run the channel step first; called on its own,
     * androidChannel may still be null and the pre-O branch is used.
     */
    fun buildLocalNotification(pendingIntent: PendingIntent, notiString: String, context: Context): NotificationCompat.Builder {
        val switchIntent = Intent(
            context,
            SwitchButtonListener::class.java
        )
        switchIntent.putExtra("user_id",user_id)
        // The request code is the user id's hash, or 0 when user_id is null, so repeat posts for
        // the same user reuse one broadcast PendingIntent.
        val switchPendingIntent: PendingIntent = PendingIntent.getBroadcast(context,user_id.hashCode(),switchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder: NotificationCompat.Builder
        if (androidChannel != null) {
            notificationBuilder = NotificationCompat.Builder(mContext)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.app_notification_icon)
                .setColor(mContext.resources.getColor(R.color.colorPrimary))
            if (!userName.isNullOrBlank()) {
                // The preference is stored as a string; parseBoolean is true only for "true" in
                // any case, so any other value shows the app name instead of the sender.
                val bool = PrefManager.getInstance(mContext)
                    .getPreference("chat_text", "true") as String
                if (java.lang.Boolean.parseBoolean(bool))
                    notificationBuilder.setContentTitle(userName)
                else notificationBuilder.setContentTitle(mContext.getString(R.string.app_name))
            } else {
                notificationBuilder.setContentTitle(mContext.getString(R.string.app_name))
            }
            notificationBuilder
                .setContentText(notiString)
                .setChannelId("101")
                .setAutoCancel(true)

        } else {
            // Before channels existed the sound is set on the builder itself, using the same
            // toneId URI as the channel branch.
            notificationBuilder = NotificationCompat.Builder(mContext)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.app_notification_icon)
                .setColor(mContext.resources.getColor(R.color.colorPrimary))
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText(notiString)
                .setChannelId("101")
                .setAutoCancel(true)
            if (toneId != 0) notificationBuilder.setSound(
                Uri.parse(
                    "android.resource://" + mContext.packageName + "/" + toneId
                )
            )
        }

        // The action broadcasts to SwitchButtonListener with this notification's user_id as the
        // extra.
        if (showAction){
            notificationBuilder.addAction(R.drawable.kismet,"Mute",switchPendingIntent)
        }

        // toneIds 0 to 3 keep the standard layout; 4 to 10 switch to a custom content view.
        if(toneId == 4 || toneId == 5 || toneId == 6 || toneId ==7 || toneId == 8
            || toneId == 9 || toneId == 10){

            if(!notificationImage.isNullOrBlank()) {
                // Network fetch on the caller's thread; a failed download yields null, which
                // leaves the image view empty.
                var bitmap = getBitmapfromUrl(notificationImage)
                var remoteViews = RemoteViews(context.packageName, R.layout.custom_notification_layout)

                //Custom remote views
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android S and later get a separate layout file; both must contain the title,
                    // text and notification_img ids set below.
                    remoteViews = RemoteViews(context.packageName, R.layout.custom_notification_layout_android_s)
                }
                // The title view is hidden when blank, yet its text is still set, so a blank title
                // costs nothing visible.
                if (notificationTitle.isNullOrBlank()) {
                    remoteViews.setViewVisibility(R.id.title, View.GONE)
                }
                remoteViews.setTextViewText(R.id.title, notificationTitle)
                remoteViews.setTextViewText(R.id.text, notiString)
                remoteViews.setImageViewBitmap(R.id.notification_img, bitmap)
                notificationBuilder.setCustomContentView(remoteViews)
                notificationBuilder.setCustomBigContentView(remoteViews)
            }else{
                var remoteViews = RemoteViews(context.packageName, R.layout.custom_notification_layout_no_image)

                //Custom remote views
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    remoteViews = RemoteViews(context.packageName, R.layout.custom_notification_layout_no_image_android_s)
                }
                    if (notificationTitle.isNullOrBlank()) {
                        remoteViews.setViewVisibility(R.id.title, View.GONE)
                    }
                    remoteViews.setTextViewText(R.id.title, notificationTitle)
                    remoteViews.setTextViewText(R.id.text, notiString)
                    notificationBuilder.setCustomContentView(remoteViews)
                    notificationBuilder.setCustomBigContentView(remoteViews)
            }
        }

        // PRIORITY_MAX and public visibility affect devices before O; from O on, the channel's
        // IMPORTANCE_HIGH and settings govern.
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.priority = NotificationCompat.PRIORITY_MAX
        return notificationBuilder
    }

    //Notification action mute
    class SwitchButtonListener: BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            val manager = PrefManager.getInstance(context)
            // A missing or blank value starts a new empty list, so the first mute saves a
            // one-element array.
            val mutedUsersJson = manager.getPreference("MUTED_USERS") as String?
            var mutedUsersArray = ArrayList<String>()
            if(!mutedUsersJson.isNullOrBlank()){
                val type: Type = object : TypeToken<ArrayList<String>>() {}.type
                mutedUsersArray = Gson().fromJson(mutedUsersJson,type)
            }
            val user_id = intent.getStringExtra("user_id")
            // Blank or missing ids are ignored; a user muted twice is added twice because no
            // duplicate check is made.
            if(!user_id.isNullOrBlank()){
                mutedUsersArray.add(user_id)
                val data = Gson().toJson(mutedUsersArray)
                manager.savePreference("MUTED_USERS",data)
            }
            // Shown on every broadcast, whether or not a user id was saved.
            CustomToast(context,"Listener called", Toast.LENGTH_SHORT).show()
        }

    }
}
