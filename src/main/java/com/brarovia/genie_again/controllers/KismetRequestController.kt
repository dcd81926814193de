/*
 * Fetches the user's pending requests from a backend, one page per call, and turns each JSON entry
 * into a KismetRequest shown through a shared adapter. getAdapter runs first: it restores a cached
 * list or starts empty, builds the adapter over mList and triggers a request. The flags fresh and
 * fetchMore pick the mode: first load, append, or refresh. They are read when the body is built
 * and again in the reply, then both are cleared. The page counter lives in the
 * "KISMET_REQUEST_PAGE" preference and is re-read before each request. After every reply the list
 * or the empty view is shown and the fragment's actions are re-enabled.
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
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.matches.KismetRequestFragment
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
 * linearLayout is the empty-state view. It is shown instead of recyclerview when there is nothing
 * to list. frag is re-enabled after every reply except a 401 or 403.
 */
class KismetRequestController(
    val frag: KismetRequestFragment,
    val context: AppCompatActivity,
    val linearLayout: LinearLayout,
    val recyclerview: RecyclerView
) {
    /**
     * Null until getAdapter runs. The reply handler dereferences it with !!, so getAdapter must be
     * called before any request.
     */
    var mAdapter: KismetRequestAdapter? = null
    val model = KismetRequest()
    /**
     * Nothing here sets this to true. It is cleared after a reply that carries items, and after
     * any error other than 401 or 403.
     */
    var loading = false
    /**
     * Mirrors the saved page counter. getAllKismetRequests reloads it from preferences before each
     * request.
     */
    var pageNum = 1;
    /**
     * True only for the first load with no cached list. In that mode the reply fills the list and
     * notifies the adapter once, after the loop.
     */
    var fresh = false
    /**
     * When true, each parsed item is announced with notifyItemInserted, so existing rows stay in
     * place. The reply handler resets it to false.
     */
    var fetchMore = false
    /**
     * The adapter holds this exact list instance, so changes here show up once the adapter is
     * notified. getAdapter may swap the instance before the adapter is built.
     */
    var mList: ArrayList<KismetRequest> = arrayListOf()
    val prefManager = PrefManager.getInstance(context)

    fun getAdapter(): KismetRequestAdapter {
        // This class only reads this key. A blank or missing value counts as having no cache.
        val pickedData = prefManager.getPreference("KISMET_REQUEST_REC", "")
        pageNum = prefManager.getPreference("KISMET_REQUEST_PAGE", 1)
        if (pickedData.isNullOrBlank()) {
            fresh = true
            // The adapter is created before the request starts, so the reply's notify calls always
            // have a target.
            mAdapter = KismetRequestAdapter(mList, context)
            getKismetReuestsList(null)
        } else {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<KismetRequest>,
            // which Gson needs because the type argument is otherwise erased.
            val typeToken = object : TypeToken<ArrayList<KismetRequest>>() {

            }.type
            // The cached list replaces the empty default before the adapter is built, so the
            // adapter and the controller share the restored instance.
            mList = Gson().fromJson(pickedData, typeToken)
            mAdapter = KismetRequestAdapter(mList, context)
            fresh = false
            fetchMore = false
            // With fresh and fetchMore both false, this call is a refresh. The items just restored
            // into mList stay shown until the reply replaces them.
            getKismetReuestsList(null)

        }

        // Both branches assign mAdapter before this point.
        return mAdapter!!
    }

    /**
     * Adds the "Bearer " prefix to the stored "x-auth" token. swipeRefresh is null when called
     * from getAdapter, so there is then no spinner to stop.
     */
    fun getKismetReuestsList (swipeRefresh:SwipeRefreshLayout?):ArrayList<KismetRequest> {
        return getAllKismetRequests(
            "Bearer "+prefManager.getPreference("x-auth"),
            prefManager.getPreference("USER_ID",""),swipeRefresh
        )
    }



    /**
     * This member extension is only usable inside this class. A new formatter is built on each
     * call, in the default locale and the given zone.
     */
    fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
        val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(this)
    }

    /**
     * The quoted 'Z' in the default pattern matches a literal letter, so the zone comes only from
     * the timeZone argument, which defaults to UTC. Input that does not fit the pattern throws
     * ParseException.
     */
    fun String.toDate(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Date {
        val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
        parser.timeZone = timeZone
        return parser.parse(this)
    }

    /**
     * Returns mList right away, before the network reply. The list is filled later, when the
     * listener runs.
     */
    fun getAllKismetRequests(auth: String, userid:String,swipeRefresh:SwipeRefreshLayout?): ArrayList<KismetRequest> {
        pageNum = prefManager.getPreference("KISMET_REQUEST_PAGE", 1)

        val jsonObject: JSONObject? = JSONObject()
        // USER_ID must be numeric. A blank or non-numeric value throws NumberFormatException
        // before any request is sent.
        jsonObject!!.put("id", userid.toInt())
        // Loading the first page or fetching more sends "page". Any other call is a refresh: it
        // sends the same counter as "page_refresh_count", and the reply replaces the list
        // instead of extending it.
        if(fetchMore||fresh) {
            jsonObject!!.put("page", pageNum);
        }else{

            jsonObject!!.put("page_refresh_count", pageNum)}
        AndroidNetworking
            .post("https://prod.backend.example/v1/automatic/pendingRequests")
            .also {
                // The "key" header is added only when the "_ID" preference is non-blank.
                val s = prefManager.getPreference("_ID","");
                if (s.isNotBlank()){
                    it.addHeaders("key",s);
                }
            }

            .addHeaders("Authorization", auth)
            .addJSONObjectBody(jsonObject)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    mList.size
                    // The reply must carry a "response" array. A missing key or another type
                    // throws here, and mList is not touched.
                    val array: JSONArray = response!!.get("response") as JSONArray
                    // A refresh empties mList here, where the adapter is told after the loop.
                    if (!fetchMore && !fresh) {
                        mList.clear()
                    }

                    // The empty view appears only when the list and the new page are both empty.
                    // Appending an empty page to existing items keeps the list visible.
                    if (mList.size == 0 && array.length() == 0) {
                        recyclerview.visibility = View.GONE
                        linearLayout.visibility = View.VISIBLE

                    } else {
                        recyclerview.visibility = View.VISIBLE
                        linearLayout.visibility = View.GONE
                    }
                    for (i in 0 until array.length()) {
                        val `object`: JSONObject = array.get(i) as JSONObject
                        // Entries with an empty "user" array are skipped, but i still advances. If
                        // entry 1 is skipped, the models built get ids 0 and 2.
                        if (`object`.getJSONArray("user").length() > 0) {
                            var datereceived = "Just Now"
                            val startDate = `object`.getString("scheduledTime")

                            // scheduledTime is parsed as UTC, written back in the device zone with
                            // the same pattern, then parsed again in the device zone, so
                            // parsedStartDate is the original instant. A malformed value throws
                            // from toDate before the try below is entered.
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            simpleDateFormat.timeZone = TimeZone.getDefault()
                            val startingTime  = startDate.toDate().
                            formatTo("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            try {
                                val parsedStartDate: Date =simpleDateFormat.parse(startingTime)
                                val now = Date(System.currentTimeMillis())
                                val millis: Long = now.getTime() - parsedStartDate.getTime()
                                // Worked example: millis 90,061,000 gives days 1, leaving
                                // 3,661,000. That gives hours 1 and minutes 1, and the text is "1
                                // days ago" because days is checked first.
                                val days = millis / (24 * 60 * 60 * 1000)
                                val remainingMinutes = millis - (24 * 60 * 60 * 1000) * days
                                val hours = remainingMinutes / (60 * 60 * 1000)
                                val minutes =
                                    (remainingMinutes - (60 * 60 * 1000) * hours) / (1000 * 60)
                                val seconds = millis / 1000 % 60

                                // Branches are checked from coarsest to finest. More than 7 whole
                                // days shows the date. Exactly 7 still reads "7 days ago". Under
                                // one minute is "Just Now".
                                datereceived = if (days> 7) {
                                    val format = SimpleDateFormat("dd MMM,yy")
                                    format.setTimeZone(TimeZone.getDefault());
                                    format.format(parsedStartDate)
                                } else if (days != 0L) {
                                    "$days days ago"

                                } else if (hours != 0L) {
                                    "$hours hours ago"

                                } else if (minutes != 0L) {
                                    "$minutes min ago"

                                } else {
                                    "Just Now"

                                }
                                println(parsedStartDate)

                            } catch (e: ParseException) {
                                // A ParseException here keeps the "Just Now" default and the entry
                                // is still added.
                                datereceived = "Just Now"

                            }
                            // display_name is used when the key is present and non-empty.
                            // Otherwise "name" is required and throws JSONException if absent.
                            var display_name = ""
                            if (`object`.getJSONArray("user").getJSONObject(0)
                                    .has("display_name") && `object`.getJSONArray(
                                    "user"
                                ).getJSONObject(0)
                                    .getString("display_name") != ""
                            ) {
                                display_name =
                                    `object`.getJSONArray("user").getJSONObject(0)
                                        .getString(
                                            "display_name"
                                        )
                            } else {
                                display_name =
                                    `object`.getJSONArray("user").getJSONObject(0)
                                        .getString(
                                            "name"
                                        )
                            }
                            val showing_hazy =
                                `object`.getJSONArray("user").getJSONObject(0)
                                    .getBoolean("showing_hazy")
                            val pick_hazy_image =
                                `object`.getJSONArray("user").getJSONObject(0)
                                    .getBoolean("pick_hazy_image")
                            var image = ""
                            var hazyFlag = false
                            // With pick_hazy_image set, the hazy thumbnail is preferred. If it is
                            // missing or blank, the first regular thumbnail is used and hazyFlag
                            // records the fallback. Without the flag, the first regular thumbnail
                            // is always used.
                            if (pick_hazy_image) {
                                if (`object`.getJSONArray("user").getJSONObject(0)
                                        .has("hazy_image")
                                ) {
                                    image = `object`.getJSONArray("user").getJSONObject(0)
                                        .getJSONObject("hazy_image").getString("thumbnail")
                                } else {
                                    image = ""
                                }
                                if (image.isBlank()) {
                                    hazyFlag = true
                                    // Requires a non-empty "images" array. Otherwise JSONException
                                    // is thrown, and nothing in this listener catches it.
                                    image =
                                        `object`.getJSONArray("user").getJSONObject(0)
                                            .getJSONArray("images")
                                            .getJSONObject(0).getString("thumbnail")
                                            .toString()
                                }

                            } else {

                                image = `object`.getJSONArray("user").getJSONObject(0)
                                    .getJSONArray("images")
                                    .getJSONObject(0).getString("thumbnail")
                                    .toString()
                            }
                            var timerEnableStatus = ""
                            var timerDisableStatus = ""
                            // Both formatters use the device zone, so UTC timestamps are shown in
                            // local time. The results read "h:mm a @ dd MMM'yy", with the comma
                            // swapped for an apostrophe.
                            val simpl = SimpleDateFormat("dd MMM,yy")
                            val CurrentSimple = SimpleDateFormat("h:mm a")
                            simpl.setTimeZone(TimeZone.getDefault());
                            // Both timestamps are filled only when both keys exist. Otherwise both
                            // status strings stay empty.
                            if (`object`.getJSONArray("user").getJSONObject(0)
                                    .has("createdAt") && `object`.getJSONArray("user").getJSONObject(0)
                                    .has("updatedAt")
                            ) {
                                val createdAt =
                                    `object`.getJSONArray("user").getJSONObject(0)
                                        .getString("createdAt")
                                val date = createdAt.toDate()
                                val currentTime = CurrentSimple.format(date)
                                val convertedToday = simpl.format(createdAt.toDate())
                                timerEnableStatus = "$currentTime @ ${convertedToday.replace(",", "\'")}"
                                val updatedAt =
                                    `object`.getJSONArray("user").getJSONObject(0)
                                        .getString("updatedAt")
                                val updatedTime = CurrentSimple.format(updatedAt.toDate())
                                val updatedDate = simpl.format(updatedAt.toDate())
                                timerDisableStatus = "$updatedTime @ ${updatedDate.replace(",", "\'")}"
                            }
                            var   latitude = "0"
                            var   longitude = "0"

                            // Coordinates are read as longitude at index 0 and latitude at index
                            // 1. Without a non-empty array, both default to the string "0".
                            if (`object`.has("location")&&`object`.getJSONObject("location").has("coordinates")&&`object`.getJSONObject("location")
                                    .getJSONArray("coordinates").length()>0
                            ) {
                                latitude = `object`.getJSONObject("location")
                                    .getJSONArray("coordinates").getString(1);
                                longitude = `object`.getJSONObject("location")
                                    .getJSONArray("coordinates").getString(0);
                            }

                            // The loop index becomes the item's numeric id, so ids restart at 0 on
                            // every page.
                            val model = (
                                      KismetRequest(
                                    hazyFlag,
                                    (
                                            i
                                              ).toLong(),
                                    `object`.getJSONArray("user").getJSONObject(0)
                                        .getString("_id")
                                        .toString(),
                                    `object`.getString("_id").toString(),
                                    `object`.getString("message").toString(),
                                    `object`.getJSONArray("user").getJSONObject(0)
                                        .getString("userID"),
                                    display_name,
                                    image,
                                    latitude, longitude,
                                    datereceived,
                                    `object`.getString("conversationId")
                                        .toString(), "",
                                    pick_hazy_image,
                                    true,
                                    showing_hazy,
                                    timerEnableStatus,
                                    timerDisableStatus,
                                    pick_hazy_image
                                ))
                            mList.add(model)
                            if (fetchMore && array.length() > 0) {

                                // Only append mode notifies per item. The other modes notify once
                                // after the loop.
                                mAdapter!!.notifyItemInserted(mList.size - 1);

                            }


                        }
                    }
                    if (fresh) {

                        mAdapter!!.notifyDataSetChanged()
                    }
                    if (!fetchMore && !fresh) {

                        mAdapter!!.notifyDataSetChanged()
                    }
                    // The counter advances only on a non-empty page, and in every mode. A refresh
                    // sent with page_refresh_count 3 saves 4, so the next request continues from
                    // there.
                    if (array.length() != 0) {
                        pageNum++;
                        prefManager.savePreference("KISMET_REQUEST_PAGE", pageNum);

                        loading = false;
                    }

                    // Clearing both flags makes the next call a refresh unless a caller sets one
                    // again.
                    fresh = false;
                    fetchMore = false;

                    // Stops the pull-to-refresh spinner when one was passed in, and hands control
                    // back to the fragment.
                    swipeRefresh?.isRefreshing =false
                    frag.enableAllActions()

                }
                override fun onError(anError: ANError?) {
                    if (anError != null){

                    // On 401 or 403 the body's "message" (or the generic text when the body has
                    // none) is shown and the user is logged out, which requires context to be a
                    // MainActivity. All other errors, including a null one, fall through to the
                    // generic toast.
                    if (anError?.errorCode == 403 || anError?.errorCode == 401) {
                        val message = try {
                            // The error body is parsed as JSON. A missing body, invalid JSON or a
                            // missing "message" falls back to the generic text.
                            JSONObject(anError.errorBody).getString("message")
                        } catch (e: Exception) {
                            "Something went wrong, Please Try again Later..."
                        }
                        CustomToast(context, message, Toast.LENGTH_SHORT).show()
                        (context as MainActivity).handleForceLogout()
                        // Returning early skips the spinner reset and enableAllActions below,
                        // because the user is being logged out.
                        return;

                    }

                    }
                    // Shared cleanup for every other error: reset loading, stop the spinner,
                    // re-enable actions, then show the generic toast.
                    loading = false
                    swipeRefresh?.isRefreshing = false
                    frag.enableAllActions()
                    CustomToast(
                        context,
                        "Something went wrong, Please Try again Later...",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

        // This is the list as it stands when the request is queued, so the reply's entries are not
        // in it yet.
        return mList
    }
}
