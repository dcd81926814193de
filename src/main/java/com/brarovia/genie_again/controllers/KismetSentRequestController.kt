/*
 * Loads the user's sent Kismet requests from a paged POST endpoint into mList, which backs the
 * KismetSentRequestAdapter handed to the fragment. getAdapter fills mList from a cached JSON list
 * in preferences when one exists, then calls getKismetSentReuestsList, which passes the bearer
 * token and user id on to getAllKismetSentRequests. The flags fresh and fetchMore, set before each
 * call, choose the request body and decide how onResponse changes mList and notifies the adapter;
 * both are cleared after every successful response. The page counter lives in the
 * KISMET_SENT_REQUEST_PAGE preference, is reread on each call and advances only after a non-empty
 * page. Each response item becomes a KismetRequest with a relative time, name, thumbnail,
 * coordinates and formatted creation and update times, and the fragment's actions are re-enabled
 * when a call ends either way.
 */
package com.brarovia.genie_again.controllers

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetSentRequestAdapter
import com.brarovia.genie_again.fragments.matches.KismetSentRequestFragment
import com.brarovia.genie_again.models.KismetRequest
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

/**
 * onResponse toggles linearLayout and recyclerView so that exactly one of them is visible:
 * linearLayout is the empty view and recyclerView holds the rows.
 */
class KismetSentRequestController(val frag: KismetSentRequestFragment, val context: AppCompatActivity, val linearLayout: LinearLayout, val recyclerView: RecyclerView) {
    val prefManager = PrefManager.getInstance(context)

    /**
     * Mirrors the KISMET_SENT_REQUEST_PAGE preference, which is reread before each request and
     * saved back, incremented, after a non-empty page.
     */
    var pageNum: Int = 1
    /**
     * Cleared after a non-empty page or any error; nothing in this class sets it to true.
     */
    var loading: Boolean = false
    /**
     * Shared with the adapter, so changes to it appear on screen only after the matching notify
     * call.
     */
    var mList = ArrayList<KismetRequest>()
    var mAdapter: KismetSentRequestAdapter? = null
    /**
     * fetchMore appends a page with one insert notification per item, and fresh loads a page
     * followed by one full notify. With both false, the list is cleared and replaced. Callers set
     * these flags before each request.
     */
    var fetchMore = false
    var fresh = false
    val model: KismetRequest = KismetRequest()

    /**
     * Must run before any fetch, because every response callback dereferences mAdapter with !!. It
     * returns at once, and the network result arrives later through onResponse.
     */
    fun getAdapter(): KismetSentRequestAdapter {

        var savedRequests = prefManager.getPreference(
            "KISMET_REQUEST_SENT",
            "")
        pageNum = prefManager.getPreference(
            "KISMET_SENT_REQUEST_PAGE", 1
        )

        mAdapter = KismetSentRequestAdapter(mList, context)

        // With a cached list the request runs in refresh mode, so the cached rows stay visible
        // until the server's list replaces them. With no cache, fresh mode loads a single page.
        if (!savedRequests.isNullOrBlank()) {
            // The TypeToken keeps the generic element type, so Gson builds KismetRequest objects
            // rather than plain maps.
            val requestList =
                Gson().fromJson<ArrayList<KismetRequest>>(
                    savedRequests,
                    object : TypeToken<ArrayList<KismetRequest?>?>() {}.type
                )

            mList.addAll(requestList)

            mAdapter!!.notifyDataSetChanged()

            fresh = false
            fetchMore = false

            getKismetSentReuestsList(null)

        } else {
            fresh = true
            getKismetSentReuestsList(null)


        }

        return mAdapter!!


    }

    /**
     * If a swipe layout is given, its spinner is stopped when the request finishes, on success or
     * error.
     */
    fun getKismetSentReuestsList(swipeRefreshLayout: SwipeRefreshLayout?): ArrayList<KismetRequest> {
        return getAllKismetSentRequests("Bearer "+
                prefManager.getPreference<String>("x-auth").toString(),
            prefManager.getPreference<String>("USER_ID") as String, swipeRefreshLayout)
    }

    /**
     * Parses a millisecond timestamp as UTC by default; SimpleDateFormat.parse throws
     * ParseException on text that doesn't match the pattern.
     */
    fun String.toDate(
        dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): Date {
        val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
        parser.timeZone = timeZone
        return parser.parse(this)
    }

    /**
     * Formats in the device time zone by default, so after toDate it turns a UTC string into local
     * wall-clock time.
     */
    fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
        val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(this)
    }

    fun getAllKismetSentRequests(
        auth: String,
        userid: String,
        swipeRefreshLayout: SwipeRefreshLayout?
    ): ArrayList<KismetRequest> {

        // Reread here so that calls which don't go through getAdapter still use the stored page.
        pageNum = prefManager.getPreference(
            "KISMET_SENT_REQUEST_PAGE", 1
        )

        val jsonObject = JSONObject()
        // userid must be a decimal integer string; toInt throws NumberFormatException otherwise.
        jsonObject.put("id", userid.toInt())

        // fetchMore or fresh asks for a single page. Otherwise the call is a refresh: mList is
        // emptied in onResponse, where the adapter is told.
        if (fetchMore || fresh) {
            jsonObject.put("page", pageNum)
        } else {
            jsonObject.put("page_refresh_count", pageNum)
        }

        val builder = AndroidNetworking.post("https://api.example/v1/automatic/sentRequests")
        // The key header is sent only when the stored _ID is non-blank, while Authorization is
        // always sent.
        var key: String = prefManager.getPreference("_ID", "").toString()
        if(!key.isNullOrBlank()) {
            builder.addHeaders("key", key)
        }
            builder.addHeaders("Authorization", auth)
            .addJSONObjectBody(jsonObject)
            .build().getAsJSONObject(object : JSONObjectRequestListener {

                override fun onResponse(response: JSONObject) {

                    // The array under "response" holds one page. A missing key, or a value that
                    // isn't an array, throws here.
                    val msgContent = response.get("response") as JSONArray
                    // Refresh mode replaces the whole list, so the list is cleared before the new
                    // items are added.
                    if (!fetchMore && !fresh) {
                        mList.clear()
                    }
                    var previousSize = mList.size

                    // The empty view shows only when the list is still empty and the page brought
                    // nothing, for example a fresh load that returns zero items. In fetchMore mode
                    // an empty page leaves the existing rows visible.
                    if (mList.size == 0 && msgContent.length() == 0) {
                        recyclerView.visibility = View.GONE
                        linearLayout.visibility = View.VISIBLE
                    } else {
                        recyclerView.visibility = View.VISIBLE
                        linearLayout.visibility = View.GONE
                    }


                    for (i in 0 until msgContent.length()) {

                        val `object` = msgContent.get(i) as JSONObject

                        // sdf parses in the device time zone, the same zone formatTo wrote in, so
                        // d comes back as the original UTC instant.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        sdf.timeZone = TimeZone.getDefault()
                        // Re-render the UTC scheduled time in the device time zone before parsing it back
                        val scheduledTime = `object`.getString("scheduledTime").toString().toDate()
                            .formatTo("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        var timeAgo: String = "Just now"
                        try {
                            val d = sdf.parse(scheduledTime)
                            val difference = Date(System.currentTimeMillis()).time - d.time

                            // days and hours each count the whole difference, while minutes is the
                            // remainder after whole hours. For example, 5,400,000 ms (90 min)
                            // gives days 0, hours 1 and minutes 30, so the label is "1 hours ago";
                            // 2,700,000 ms gives "45 min ago".
                            val days: Long = difference / (1000 * 60 * 60 * 24)
                            var diff = difference - (days * (1000 * 60 * 60 * 24))
                            val hours: Long = difference / (1000 * 60 * 60)

                            diff = difference - (hours * (1000 * 60 * 60))
                            val minutes: Long = (diff) / (1000 * 60)

                            // More than seven whole days shows the date itself, and one to seven
                            // days shows a day count.
                            if (days > 7) {
                                val format = SimpleDateFormat("dd MMM,yy")
                                format.timeZone = TimeZone.getDefault()
                                timeAgo = format.format(d)
                            } else if (days != 0L) {
                                timeAgo = "$days days ago"
                            } else if (hours != 0L) {
                                timeAgo = "$hours hours ago"
                            } else if (minutes != 0L) {
                                timeAgo = "$minutes min ago"
                            } else {
                                timeAgo = "Just now"
                            }
                        } catch (ex: ParseException) {
                            timeAgo = "Just now"
                        }


                        var memberName = ""
                        // Only the first entry of the user array is read, both for the name and
                        // for every user field below.
                        if(`object`.getJSONArray("user").getJSONObject(0).has("display_name")) {
                            memberName =
                                `object`.getJSONArray("user").getJSONObject(0).getString("display_name")
                        } else {
                            memberName =
                                `object`.getJSONArray("user").getJSONObject(0).getString("name")
                        }
                        var pick_hazy_image:Boolean =
                            `object`.getJSONArray("user").getJSONObject(0).getBoolean("pick_hazy_image")
                        var memberImg = ""
                        var isHazyImg = false
                        // When pick_hazy_image is set, the hazy_image thumbnail is preferred. If
                        // it is absent or blank, the first regular image thumbnail is used and
                        // isHazyImg becomes true. Without the flag, isHazyImg stays false.
                        if(pick_hazy_image) {
                            memberImg = if(`object`.getJSONArray("user").getJSONObject(0).has("hazy_image")) {
                                `object`.getJSONArray("user")
                                    .getJSONObject(0)
                                    .getJSONObject("hazy_image")
                                    .getString("thumbnail")
                            } else ""
                            if(memberImg.isNullOrBlank()) {
                                memberImg =
                                    `object`.getJSONArray("user").getJSONObject(0)
                                        .getJSONArray("images").getJSONObject(0)
                                        .getString("thumbnail").toString()
                                isHazyImg = true
                            }
                        } else {
                            memberImg =
                                `object`.getJSONArray("user").getJSONObject(0)
                                    .getJSONArray("images").getJSONObject(0)
                                    .getString("thumbnail").toString()
                        }


                        var lat = "0.0"
                        var long = "0.0"
                        // Index 1 of coordinates becomes lat and index 0 becomes long. With no
                        // location, or with an empty array, both stay "0.0".
                        if(`object`.has("location") && `object`.getJSONObject("location").has("coordinates")) {
                            if(`object`.getJSONObject("location").getJSONArray("coordinates").length() > 0) {
                                lat =
                                    `object`.getJSONObject("location").getJSONArray("coordinates")
                                        .getString(1)
                                long =
                                    `object`.getJSONObject("location").getJSONArray("coordinates")
                                        .getString(0)
                            }
                        }

                        var createdAtTime = ""
                        var updatedAtTime = ""
                        val dateFormat = SimpleDateFormat("dd MMM,yy")
                        val timeFormat = SimpleDateFormat("h:mm a")
                        dateFormat.timeZone = TimeZone.getDefault()
                        // The created and updated texts are filled only when the user has both
                        // fields; otherwise both stay empty. Each one reads as the 12-hour time, "
                        // @ ", then day, month and two-digit year, with the comma turned into an
                        // apostrophe.
                        if(`object`.getJSONArray("user").getJSONObject(0).has("createdAt") && `object`.getJSONArray("user").getJSONObject(0).has("updatedAt")) {
                            var createdDate =
                                dateFormat.format(`object`.getJSONArray("user").getJSONObject(0).getString("createdAt").toDate())
                            var createdTime =
                                timeFormat.format(`object`.getJSONArray("user").getJSONObject(0).getString("createdAt").toDate())
                            createdAtTime =
                                "${createdTime} @ ${createdDate?.replace(",", "'")}"

                            var updatedDate =
                                dateFormat.format(`object`.getJSONArray("user").getJSONObject(0).getString("updatedAt").toDate())
                            var updatedTime =
                                timeFormat.format(`object`.getJSONArray("user").getJSONObject(0).getString("updatedAt").toDate())
                            updatedAtTime =
                                "${updatedTime} @ ${updatedDate?.replace(",", "'")}"
                        }
                        // The second argument is i, the position within this page, so it restarts
                        // at 0 on every page instead of counting across the whole list.
                        val request = KismetRequest(
                            isHazyImg,
                            i.toLong(),
                            `object`.getJSONArray("user").getJSONObject(0).getString("_id"),
                            `object`.getString("_id"),
                            `object`.getString("message"),
                            `object`.getJSONArray("user").getJSONObject(0).getString("userID"),
                            memberName,
                            memberImg,
                            lat,
                            long,
                            timeAgo,
                            `object`.getString("conversationId"),
                            "",
                            `object`.getJSONArray("user").getJSONObject(0).getBoolean("showing_hazy"),
                            true,
                            false,
                            createdAtTime,
                            updatedAtTime,
                            pick_hazy_image
                        )
                        mList.add(request)

                        // Only fetchMore notifies item by item; the other two modes notify once
                        // after the loop.
                        if (fetchMore && msgContent.length() > 0) {
                            mAdapter!!.notifyItemInserted(mList.size - 1)
                        }


                    }

                    if (fresh) mAdapter!!.notifyDataSetChanged()

                    if (!fetchMore && !fresh) {
                        mAdapter!!.notifyDataSetChanged()
                    }

                    // An empty page leaves both the counter and loading unchanged, so the next
                    // request asks for the same page again.
                    if (msgContent.length() != 0) {
                        prefManager.savePreference("KISMET_SENT_REQUEST_PAGE", ++pageNum)
                        loading = false
                    }

                    // Both flags are reset after every response, so the next call is a refresh
                    // unless the caller sets a flag again.
                    fresh = false
                    fetchMore = false

                    swipeRefreshLayout?.isRefreshing = false

                    frag.enableAllActions()

                }

                // On error, mList, the page counter and both flags stay as they were, so a retry
                // uses the same mode and the same page.
                override fun onError(anError: ANError?) {

                    swipeRefreshLayout?.isRefreshing = false
                    loading = false

                    frag.enableAllActions()
                    // A 401 or 403 shows the message field of the error body when that body is
                    // JSON with such a field. It then forces a logout through MainActivity, so
                    // context must be a MainActivity.
                    if (anError?.errorCode == 403 || anError?.errorCode == 401) {
                        val StrMessage = try {
                            JSONObject(anError.errorBody).getString("message")
                        } catch (e: Exception) {
                            "Something went wrong, Please Try again Later..."
                        }
                        CustomToast(context, StrMessage, Toast.LENGTH_SHORT).show()
                        (context as MainActivity).handleForceLogout()
                    } else {
                        CustomToast(
                            context,
                            "Something went wrong, Please Try again Later...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })

        // The request is asynchronous, so this returns the list before the response has been
        // added.
        return mList
    }
}
