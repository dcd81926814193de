package com.brarovia.genie_again.controllers

import admin.com.genie_dating_app.R
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.activities.SplashActivity
import com.brarovia.genie_again.adapter.CustomAutoCompleteAdapter
import com.brarovia.genie_again.adapter.MatchListAdapter
import com.brarovia.genie_again.adapter.wish.NewMatchListAdapter
import com.brarovia.genie_again.fragments.matches.MatchesListFragment
import com.brarovia.genie_again.models.DisclosedUser
import com.brarovia.genie_again.models.MatchList
import com.brarovia.genie_again.models.MatchedUser
import com.brarovia.genie_again.models.MatchesResponse
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Owns the lists behind every match adapter; context serves dialogs, toasts, adapters and
 * preferences, wishCount receives the wish right-swipe count, and fragment receives the section
 * visibility and count updates.
 */
class MatchesController constructor(
    val context: AppCompatActivity,
    val wishCount: TextView,
    val kismetCount: TextView,
    val fragment: MatchesListFragment
) {

    /**
     * Built by getDisplayNameAutoCompleteAdapter over displayNamesList; the list response
     * refreshes it after replacing the names and uses !! on it.
     */
    var autoCompleteAdapter: ArrayAdapter<String>? = null

    /**
     * Each section adapter is set by its getter; parseDataAndUpdateProperArray takes them as
     * nullable, so a section whose getter was never called is filled without notifications.
     */
    var mAdapterTheirTurn: MatchListAdapter? = null
    var mAdapterHidden: MatchListAdapter? = null
    var mAdapterGenie: MatchListAdapter? = null
    var mAdapterYourTurn: MatchListAdapter? = null
    /**
     * Backed by mList; searchInChat fills mList, and both list and search responses call
     * notifyDataSetChanged on this with !!.
     */
    var mAdapter: MatchListAdapter? = null

    /**
     * Receives notifications for every user whose type is not "O", whichever section list is being
     * parsed.
     */
    var newMatchesAdapter: NewMatchListAdapter? = null

    /**
     * Page of the current request; parseDataAndUpdateProperArray reads it, and on page 1 each new
     * row triggers a full refresh and the list response clears all four section lists first.
     */
    var pageNum = 1
    var lastTurn = ""
    /**
     * Set by getAdapter and searchInChat; a response that sees it true does the full refresh,
     * section visibility and count update, then sets it back to false, so only the first response
     * after it is set does that work.
     */
    var fresh = false
    /**
     * When true a response reports inserted ranges instead of relying only on a full refresh;
     * every response sets it back to false.
     */
    var fetchMore = false
    /**
     * Cleared only by a response that carries at least one user in the counted sections; an empty
     * response leaves it unchanged.
     */
    var loading: Boolean = false
    val model = MatchList()
    /**
     * Counts are kept as strings because they go straight into TextViews.
     */
    var kismetRightSwipeFrom = "0"
    var wishRightSwipeFrom = "0"
    var wishDiscloseCount = "0"
    var kismetDiscloseCount = "0"
    /**
     * Cleared and refilled, never replaced, because the autocomplete adapter holds this same list
     * instance.
     */
    var displayNamesList = ArrayList<String>()
    /**
     * Replaced with the response's wish disclose data on each list response.
     */
    var wishDisclosedUsers = ArrayList<DisclosedUser>()
    var kismetDisclosedUsers = "[]"
    var wish_likes_last_user_blur_thumbnail = ""
    var kismet_likes_last_user_blur_thumbnail = ""
    /**
     * Returned by the fetch methods before their asynchronous response arrives, so callers receive
     * the list as it is at call time and see later changes only through the adapter.
     */
    var mList = ArrayList<MatchList>()
    /**
     * When true the next fresh list response opens the first non-empty section; the response sets
     * it back to true, so setting it false suppresses auto-opening for one fresh response only.
     */
    var handleViews = true
    /**
     * The four section lists and newMatchesList are mutated in place and never reassigned, because
     * adapters hold these exact instances.
     */
    var mListYourTurn = ArrayList<MatchList>()
    var mListTheirTurn = ArrayList<MatchList>()
    var mListGenieMessage = ArrayList<MatchList>()
    var mListHiddenMessage = ArrayList<MatchList>()
    var newMatchesList = ArrayList<MatchList>()
    val prefManager = PrefManager.getInstance(context)
    /**
     * Taken from each list response and handed to fragment.handleLikesSection at the end of it.
     */
    var showFetchGenieChats: Boolean = true

    /**
     * Creates the main and new-matches adapters over the shared lists and queues the first fetch.
     * fresh is set so that response does the full refresh, visibility and count work. The
     * MATCH_PAGE value read here is overwritten, because getMatchList passes an empty turn and
     * getMatchListFromAPI then forces page 1.
     */
    fun getAdapter(): MatchListAdapter {

        val cachedMatches = prefManager.getPreference("MATCH_LIST", "")

        val cachedNewMatches = prefManager.getPreference("NEW_MATCH_LIST", "")

        pageNum = prefManager.getPreference("MATCH_PAGE", 1)

        fresh = true
        mAdapter = MatchListAdapter(mList, context, fragment)
        newMatchesAdapter = NewMatchListAdapter(newMatchesList, context, this)

        // Posting to the main looper defers the fetch until after the current message, giving the
        // caller time to attach this adapter and build the section and autocomplete adapters
        // before the response needs them.
        Handler(Looper.getMainLooper()).post {
            getMatchList(null,false)
        }
        return mAdapter!!
    }

    /**
     * Replaces newMatchesAdapter, so later notifications reach only the adapter returned by the
     * latest call.
     */
    fun getMyNewMatchesAdapter(): NewMatchListAdapter {
        newMatchesAdapter = NewMatchListAdapter(newMatchesList, context, this)
        return newMatchesAdapter!!
    }

    /**
     * Each section getter makes a new adapter over its shared list and replaces the field, so only
     * the last adapter returned is notified; stable ids are turned on for every section adapter.
     */
    fun getMyTurnAdapter(): MatchListAdapter {
        mAdapterYourTurn = MatchListAdapter(mListYourTurn, context, fragment)
        mAdapterYourTurn!!.setHasStableIds(true)
        return mAdapterYourTurn!!
    }

    fun getTheirAdapter(): MatchListAdapter {
        mAdapterTheirTurn = MatchListAdapter(mListTheirTurn, context,fragment)
        mAdapterTheirTurn!!.setHasStableIds(true)
        return mAdapterTheirTurn!!
    }

    fun getHiddenAdapter(): MatchListAdapter {
        mAdapterHidden = MatchListAdapter(mListHiddenMessage, context, fragment)
        mAdapterHidden!!.setHasStableIds(true)
        // Marks this adapter as the hidden section; the other three leave the flag at its default.
        mAdapterHidden!!.hiddenAdapter = true

        return mAdapterHidden!!
    }


    fun getGenieMessagesAdapter(): MatchListAdapter {
        mAdapterGenie = MatchListAdapter(mListGenieMessage, context, fragment)
        mAdapterGenie!!.setHasStableIds(true)
        return mAdapterGenie!!
    }


    /**
     * Always fetches the first page with an empty turn, for the user id stored under USER_ID; a
     * non-null swipeRefreshLayout has its spinner stopped when the request ends either way.
     */
    fun getMatchList(swipeRefreshLayout:SwipeRefreshLayout?, force_get_genie:Boolean): ArrayList<MatchList> {

        return getMatchListFromAPI(prefManager.getPreference("USER_ID", ""),
            swipeRefreshLayout,force_get_genie,"",1)
    }

    /**
     * displayNamesList is passed as the live list, so the list response's clear and addAll show up
     * after its notifyDataSetChanged; listCopy holds the names as they were at this call.
     */
    fun getDisplayNameAutoCompleteAdapter(searchView:AutoCompleteTextView): ArrayAdapter<String> {
        val listCopy = ArrayList<String>(displayNamesList)
        autoCompleteAdapter = CustomAutoCompleteAdapter(
            context,
            R.layout.layout_autocomplete,
            displayNamesList,
            listCopy,
            searchView
        )
        return autoCompleteAdapter!!
    }


    /**
     * Posts id, turn and page as a JSON body with the stored auth headers, shows a progress
     * dialog, and returns mList at once. The reply is parsed with Gson into MatchesResponse and
     * each section is merged into its list. The dialog closes right away on error or one second
     * after a successful reply.
     */
    fun getMatchListFromAPI(
        userID: String,
        swipeRefreshLayout: SwipeRefreshLayout?,
        force_get_genie: Boolean,
        turn: String,
        pageNo: Int
    ):ArrayList<MatchList> {

        // pageNum is set before the request so parseDataAndUpdateProperArray sees the page being
        // fetched when the reply is parsed.
        pageNum = pageNo
        val params = JSONObject()
        params.put("id", userID)
        params.put("turn", turn)
        params.put("page", pageNo)
        // An empty turn always means page 1: turn "" with pageNo 3 sends page 1 and sets pageNum
        // to 1, overwriting the earlier put.
        if (turn == "") {
            pageNum = 1
            params.put("page", 1)
        }
        ProgressDialogUtils.showDialog(context)

        // The flag is sent only when true; otherwise the key is absent from the body.
        if (force_get_genie) {
            params.put("force_get_genie", true)
        }
        // getAsJSONObject below runs the request asynchronously and calls the listener on
        // completion, so every list change happens inside the callbacks.
        val apeNetworkCall = AndroidNetworking.post("https://prod.api.example/v1//automatic/message/friendsListV2")
        val apiKey = prefManager.getPreference("_ID", "")
        // The key header is sent only when a nonblank value is stored under _ID.
        if (!apiKey.isBlank()) {
            apeNetworkCall.addHeaders("key", apiKey)
        }
        // The bearer token is read from x-auth on each call, so a token saved after construction
        // is used.
        apeNetworkCall.addHeaders(
            "Authorization",
            "Bearer " + prefManager.getPreference<String>("x-auth")
                .toString()
        )
            .addJSONObjectBody(params)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    // TypeToken gives Gson the full type to bind the JSON to MatchesResponse.
                    val sType = object : TypeToken<MatchesResponse>() {}.type
                    val mResponse: MatchesResponse = Gson().fromJson(response.toString(), sType)

                    showFetchGenieChats = mResponse.isMatches_from_genie()

                    // Sizes are captured before any rows are added, for the range-insert
                    // notification used when fetchMore is true; on an empty list they are -1.
                    val startPos = mList.size - 1
                    val startPosNew = newMatchesList.size - 1

                    wishRightSwipeFrom = mResponse.wishRightSwipeFromCount.toString()
                    wishCount.text = wishRightSwipeFrom
                    wishDiscloseCount = mResponse.wishDiscloseCount.toString()

                    // Clear and addAll keep the list instance the autocomplete adapter holds, so
                    // its notify shows the new names.
                    displayNamesList.clear()
                    displayNamesList.addAll(mResponse.display_names)
                    // Throws if getDisplayNameAutoCompleteAdapter has not been called before this
                    // reply arrives.
                    autoCompleteAdapter!!.notifyDataSetChanged()

                    wishDisclosedUsers = mResponse.wishrightswipedisclose_data
                    wish_likes_last_user_blur_thumbnail = mResponse.wish_likes_last_user_blur_thumbnail

                    // users_N goes to newMatchesList with no section adapter; this happens before
                    // the page-1 clearing below and newMatchesList is not cleared, so repeats are
                    // caught by the equality check inside the parse.
                    parseDataAndUpdateProperArray(mResponse.users_N,newMatchesList,null)

                    // Page 1 replaces the section contents; later pages append to what is there.
                    if (pageNum == 1) {
                        mListGenieMessage.clear()
                        mListYourTurn.clear()
                        mListTheirTurn.clear()
                        mListHiddenMessage.clear()
                    }

                    // Response sections map by index: 0 to the genie list, 1 to your turn, 2 to
                    // their turn and 3 to hidden. data must hold at least four MatchesOptions
                    // entries, or the index throws.
                    parseDataAndUpdateProperArray(mResponse.data[0].data,mListGenieMessage,mAdapterGenie)

                    parseDataAndUpdateProperArray(mResponse.data[1].data,mListYourTurn,mAdapterYourTurn)

                    parseDataAndUpdateProperArray(mResponse.data[2].data,mListTheirTurn,mAdapterTheirTurn)

                    parseDataAndUpdateProperArray(mResponse.data[3].data,mListHiddenMessage,mAdapterHidden)

                    // The four counters on the new-matches adapter are zeroed before the refreshes
                    // below.
                    newMatchesAdapter!!.wishDisclosedCount = 0
                    newMatchesAdapter!!.kismetDisclosedCount = 0
                    newMatchesAdapter!!.wishLikesCount = 0
                    newMatchesAdapter!!.kismetLikesCount = 0

                    // Runs only for the first reply after getAdapter set fresh.
                    if (fresh) {
                        mAdapter!!.notifyDataSetChanged()
                        newMatchesAdapter!!.notifyDataSetChanged()

                        // An empty genie section hides both its header and its list; a non-empty
                        // one shows the header only and leaves recyclerView3 to handleViews.
                        if (mResponse.data[0].data.size == 0) {
                            fragment.llGenieMsg.visibility = View.GONE
                            fragment.recyclerView3.visibility = View.GONE
                        } else {
                            fragment.llGenieMsg.visibility = View.VISIBLE
                        }


                        // Opens only the first non-empty section in the order your turn, their
                        // turn, hidden, genie; for example with data[1] empty and two users in
                        // data[2], recyclerView2 with imageView3 is opened and the others are left
                        // as they are.
                        if(handleViews) {
                            if (mResponse.data[1].data.size > 0) {
                                fragment.handleViews(fragment.recyclerView1, fragment.imageView2)
                            } else if (mResponse.data[2].data.size > 0) {
                                fragment.handleViews(fragment.recyclerView2, fragment.imageView3)
                            } else if (mResponse.data[3].data.size > 0) {
                                fragment.handleViews(fragment.recyclerView4, fragment.imageView4)
                            } else if (mResponse.data[0].data.size > 0) {
                                fragment.handleViews(fragment.recyclerView3, fragment.imageView1)
                            }
                        }
                        handleViews = true
                        // Counts come from each section's count field and match_counts, not from
                        // the parsed list sizes, so a partial page can still show the full total.
                        fragment.updateMatchesCounts(
                            mResponse.data[0].count,
                            mResponse.data[1].count,
                            mResponse.data[2].count,
                            mResponse.data[3].count,
                            mResponse.match_counts.new_matches
                        )
                    }


                    // Reports the rows added after the positions captured before parsing.
                    if (fetchMore) {
                        mAdapter!!.notifyItemRangeInserted(startPos, mList.size - 1)
                        newMatchesAdapter!!.notifyItemRangeInserted(
                            startPosNew,
                            newMatchesList.size - 1
                        )
                    }

                    // A full refresh runs unless fetchMore and fresh are both true; for a fresh
                    // first load (fresh true, fetchMore false) both adapters get
                    // notifyDataSetChanged here and again in the block above.
                    if (!fetchMore || !fresh) {
                        mAdapter!!.notifyDataSetChanged()
                        newMatchesAdapter!!.notifyDataSetChanged()
                    }

                    fresh = false
                    fetchMore = false
                    // Only the four sections are counted; a reply with users only in users_N
                    // leaves loading unchanged.
                    if ((mResponse.data[0].data.size + mResponse.data[1].data.size + mResponse.data[2].data.size + mResponse.data[3].data.size) != 0) {
                        loading = false
                    }

                    fragment.handleLikesSection(showFetchGenieChats)

                    // The dialog is dismissed one second after the reply rather than at once.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { ProgressDialogUtils.dismissDialog(context) },
                        1000
                    )

                    // The refresh spinner is stopped only when a layout was passed in.
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.isRefreshing = false
                }

                // On any failure the dialog is dismissed and the spinner stopped before the
                // message is chosen; list contents are left untouched.
                override fun onError(anError: ANError?) {
                    ProgressDialogUtils.dismissDialog(context);
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.isRefreshing = false
                    // && binds tighter than ||, so this reads as (non-null and 403) or (non-null
                    // and 401). The body's "message" is shown, or the generic text when it has
                    // none.
                    if (anError != null && anError.errorCode == 403 || anError != null && anError.errorCode == 401) {
                        // The server's message field is used; an absent body, non-JSON body or
                        // missing field falls into the catch and gives the generic text.
                        val message = try {
                            JSONObject(anError.errorBody).getString("message")
                        } catch (e: Exception) {
                            "Something went wrong, Please Try again Later..."
                        }
                        CustomToast(context, message, Toast.LENGTH_SHORT).show()
                        // Logs the user out after the toast; see handleForceLogout for what is
                        // kept.
                        handleForceLogout()
                    } else {
                        // Every other failure, including a null error, shows only the generic
                        // toast.
                        CustomToast(
                            context, "Something went wrong, Please Try again Later...",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            })

        return mList
    }


    /**
     * Sends the stored user id and the search text as a JSON body and rebuilds every section from
     * the reply. pageNum comes from MATCH_PAGE, defaulting to 1, which decides whether
     * parseDataAndUpdateProperArray issues its page-1 full refresh. Unlike the list fetch it
     * clears newMatchesList, opens or closes each section on its own and takes the new-matches
     * count from the users_N size. It returns mList at once.
     */
    fun searchInChatV2(searchText: String):ArrayList<MatchList>{
        pageNum = prefManager.getPreference("MATCH_PAGE", 1)
        val userID = prefManager.getPreference("USER_ID", "")
        val params = JSONObject()
        params.put("userID", userID)
        params.put("searchText", searchText)
        ProgressDialogUtils.showDialog(context)
        val apeNetworkCall = AndroidNetworking.post("https://prod.api.example/v1/chat/searchV2")
        val key = prefManager.getPreference("_ID", "")
        if (!key.isBlank()) {
            apeNetworkCall.addHeaders("key", key)
        }
        apeNetworkCall.addHeaders(
            "Authorization",
            "Bearer " + prefManager.getPreference<String>("x-auth")
                .toString()
        )
            .addJSONObjectBody(params)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    val sType = object : TypeToken<MatchesResponse>() {}.type
                    val mResponse: MatchesResponse = Gson().fromJson(response.toString(), sType)

                    // Each section is cleared and its adapter told before reparsing, so the
                    // adapter sees the empty list before the parse reports rows one at a time.
                    mListGenieMessage.clear()
                    mAdapterGenie?.notifyDataSetChanged()

                    newMatchesList.clear()

                    // newMatchesList was cleared just above, so only the search's users_N and
                    // non-"O" users from the sections end up in it.
                    parseDataAndUpdateProperArray(mResponse.users_N,newMatchesList,null)
                    parseDataAndUpdateProperArray(mResponse.data[0].data,mListGenieMessage,mAdapterGenie)
                    mListYourTurn.clear()
                    mAdapterYourTurn?.notifyDataSetChanged()
                    parseDataAndUpdateProperArray(mResponse.data[1].data,mListYourTurn,mAdapterYourTurn)
                    mListTheirTurn.clear()
                    mAdapterTheirTurn?.notifyDataSetChanged()
                    parseDataAndUpdateProperArray(mResponse.data[2].data,mListTheirTurn,mAdapterTheirTurn)
                    mListHiddenMessage.clear()
                    mAdapterHidden?.notifyDataSetChanged()
                    parseDataAndUpdateProperArray(mResponse.data[3].data,mListHiddenMessage,mAdapterHidden)

                    // Uses !! on both adapters, so getAdapter must have run before a search reply
                    // arrives.
                    mAdapter!!.notifyDataSetChanged()
                    newMatchesAdapter!!.notifyDataSetChanged()

                    // Each section opens when it has results and closes when it has none,
                    // independently; one search can open all four.
                    if (mResponse.data[1].data.size > 0) {
                        fragment.openViews(fragment.recyclerView1, fragment.imageView2)
                    } else {
                        fragment.closeViews(fragment.recyclerView1, fragment.imageView2)
                    }

                    if (mResponse.data[2].data.size > 0) {
                        fragment.openViews(fragment.recyclerView2, fragment.imageView3)
                    } else {
                        fragment.closeViews(fragment.recyclerView2, fragment.imageView3)
                    }

                    if (mResponse.data[3].data.size > 0) {
                        fragment.openViews(fragment.recyclerView4, fragment.imageView4)
                    } else {
                        fragment.closeViews(fragment.recyclerView4, fragment.imageView4)
                    }

                    if (mResponse.data[0].data.size > 0) {
                        fragment.openViews(fragment.recyclerView3, fragment.imageView1)
                    } else {
                        fragment.closeViews(fragment.recyclerView3, fragment.imageView1)

                    }
                    // The new-matches count is the number of users_N entries in this reply, turned
                    // into a string by concatenation.
                    fragment.updateMatchesCounts(
                        mResponse.data[0].count,
                        mResponse.data[1].count,
                        mResponse.data[2].count,
                        mResponse.data[3].count,
                        "" + mResponse.users_N.size
                    )
                    // Both flags are reset as in the list fetch, so a later list reply does not
                    // take the fresh path.
                    fresh = false
                    fetchMore = false
                    if ((mResponse.data[0].data.size + mResponse.data[1].data.size + mResponse.data[2].data.size + mResponse.data[3].data.size) != 0) {
                        loading = false
                    }

                    Handler(Looper.getMainLooper()).postDelayed(
                        { ProgressDialogUtils.dismissDialog(context) },
                        1000
                    )


                }

                // Same handling as the list fetch error, with no refresh layout to stop.
                override fun onError(anError: ANError?) {
                    ProgressDialogUtils.dismissDialog(context);
                    if (anError != null && anError.errorCode == 403 || anError != null && anError.errorCode == 401) {
                        val message = try {
                            JSONObject(anError.errorBody).getString("message")
                        } catch (e: Exception) {
                            "Something went wrong, Please Try again Later..."
                        }
                        CustomToast(context, message, Toast.LENGTH_SHORT).show()
                        handleForceLogout()
                    } else {
                        CustomToast(
                            context, "Something went wrong, Please Try again Later...",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            })


        return mList
    }


    /**
     * Turns one section's users into MatchList rows and merges them into the target lists. Users
     * of type "O" go to parentArray and adapterToBeNotified; every other type goes to
     * newMatchesList and newMatchesAdapter whatever parentArray is. A row already present by
     * MatchList equality is removed from its old place and added at the end, with a change
     * notified at the old index.
     */
    fun parseDataAndUpdateProperArray(matchesList: ArrayList<MatchedUser>, parentArray: ArrayList<MatchList>, adapterToBeNotified: MatchListAdapter?) {

        // Sorts the caller's list in place, newest first by MatchedUser's own ordering; the
        // elements must be Comparable for the reverse-order comparator to work.
        java.util.Collections.sort(matchesList, java.util.Collections.reverseOrder())

        // An empty result for an empty list still notifies, so an adapter whose list was just
        // cleared redraws as empty.
        if(matchesList.size == 0 && parentArray.size == 0 && adapterToBeNotified != null){
            adapterToBeNotified.notifyDataSetChanged()
        }
        for(user in matchesList) {

            //Handle Hazy Image
            var hazyProfile = false
            // With pick_hazy_image set and a blank hazy thumbnail, the first regular image is used
            // and hazyProfile becomes true; with a hazy thumbnail present that is used; otherwise
            // the first regular image is used. images must hold at least one entry in the first
            // and last cases.
            val itemImage = if (user.isPick_hazy_image) {
                if (user.hazy_image.thumbnail.isBlank()) {
                    hazyProfile = true
                    user.images[0].thumbnail
                } else user.hazy_image.thumbnail
            } else user.images[0].thumbnail

            //Handle Messages
            val formattedMessages = ArrayList<String>()
            var createdDate = ""
            // Collects every message body in order; createdDate ends up as the last message's
            // createdAt, and stays empty when there are no messages.
            val messageArraysLastIndex: Int = user.messages.size - 1
            if (messageArraysLastIndex >= 0) {
                for (j in 0..messageArraysLastIndex) {
                    val message = user.messages[j]
                    formattedMessages.add(message.body)
                    createdDate = message.createdAt
                }
            }

            //Handle Times
            val timeFormatter = SimpleDateFormat("h:mm a")
            // The date pattern's comma is swapped for an apostrophe below, and time and date are
            // joined as time, " @", date for both created and updated values.
            val dateFormatter = SimpleDateFormat("dd MMM,yy")

            dateFormatter.timeZone = TimeZone.getDefault()
            var liveAtTime: String = timeFormatter.format(user.createdAt)
            var liveAtDate: String = dateFormatter.format(user.createdAt)
            liveAtDate = liveAtDate.replace(",", "'")
            val liveAt = "$liveAtTime @$liveAtDate"

            var modifiedAtTime: String = timeFormatter.format(user.updatedAt)
            var modifiedAtDate: String = dateFormatter.format(user.updatedAt)
            modifiedAtDate = modifiedAtDate.replace(",", "'")
            val modifiedAt = "$modifiedAtTime @${modifiedAtDate}"

            // Used both for the relative label and for dateToSort, parsing the full timestamp
            // pattern in the device zone.
            val sdfeeds =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdfeeds.timeZone = TimeZone.getDefault()
            var stringToBeSet = ""

            if (createdDate == "") {
                stringToBeSet = ""
            } else {
                // The timestamp is read as UTC by toDate, then rewritten in the device zone with
                // the same pattern so sdfeeds, which parses in the device zone, gets back the same
                // instant. toDate runs outside the try below, so a createdAt that does not fit the
                // pattern throws ParseException out of this method.
                createdDate =
                    createdDate.toDate()
                        .formatTo("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                try {
                    val pastDate = sdfeeds.parse(createdDate)
                    //get the Time in milli seconds
                    val c = Date(System.currentTimeMillis())
                    val currentTime = c.time
                    val userTime = pastDate.time
                    val timeDifference = currentTime - userTime
                    // The gap is split into whole days, leftover hours and leftover minutes; a gap
                    // of one day, three hours and twenty minutes (98,400,000 ms) gives days 1,
                    // hours 3, min 20, and a gap of two hours five minutes gives days 0, hours 2,
                    // min 5.
                    val days = timeDifference / (1000 * 60 * 60 * 24)
                    val hours =
                        (timeDifference - 1000 * 60 * 60 * 24 * days) / (1000 * 60 * 60)
                    val min = (timeDifference - 1000 * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours) / (1000 * 60)

                    // The largest non-zero unit decides the label: exactly 7 days shows "1 week
                    // ago", more than 7 shows the date, 2 to 6 days "N days ago", one day "1 day
                    // ago", then hours, then minutes, and under a minute "Just now". The 2h 5min
                    // case above gives "2 hrs ago".
                    if (days != 0L) {
                        stringToBeSet = if (days == 7L) {
                            "1 week ago"
                        } else if (days > 7) {
                            val sdfeeds =
                                SimpleDateFormat("dd MMM,yy")
                            sdfeeds.timeZone = TimeZone.getDefault()
                            sdfeeds.format(pastDate)

                        } else {
                            if (days == 1L) {
                                """$days day ago"""
                            } else {
                                """$days days ago"""
                            }

                        }

                    } else if (hours != 0L) {
                        stringToBeSet = """$hours hrs ago"""
                    } else if (min != 0L) {
                        stringToBeSet = """${min} min ago"""
                    } else {
                        stringToBeSet = "Just now"
                    }

                } catch (e: ParseException) {
                }
            }

            // Stays at the current time when parsing fails, which includes the empty createdDate
            // of a user with no messages, so such users sort as newest.
            var dateToSort = Date()
            try {
                dateToSort = sdfeeds.parse(createdDate)
            } catch (e: ParseException) {
            }

            // Coordinate index 1 is passed before index 0, the same order as lat and longi in
            // searchInChat; an empty coordinates array gives "0.0" for both.
            val newLike = MatchList(user.accuracy.toString(), user.matchPercentage,
                    user.isFromGenie, user.isPick_hazy_image,
                    hazyProfile, user._id,
                    user.display_name, itemImage, formattedMessages,
                    user.userID.toString(), user.conversationId,
                    dateToSort, true,
                    user.type, user.status,
                    user.isShowing_hazy,
                    if (user.location.coordinates.size > 0) user.location.coordinates[1] else "0.0",
                    if (user.location.coordinates.size > 0) user.location.coordinates[0] else "0.0",
                    liveAt, modifiedAt,
                    stringToBeSet, user.unread_count.toString(),
                    user.isOnline_status, user.isMet
            )

            if (newLike.type == "O") { //Then it's a match. Else it's a new like

                // contains and indexOf rely on MatchList equality to spot a user already in the
                // list.
                if (parentArray.contains(newLike)) {

                    val indexOfExistingPlace = parentArray.indexOf(newLike)
                    parentArray.removeAt(indexOfExistingPlace)
                    parentArray.add(newLike)
                    adapterToBeNotified?.notifyItemChanged(indexOfExistingPlace)
                } else {

                    // On page 1 a full refresh is issued before each new row is added, in addition
                    // to the insert notification.
                    if(pageNum == 1) {
                        adapterToBeNotified?.notifyDataSetChanged()
                    }
                    parentArray.add(newLike)
                    adapterToBeNotified?.notifyItemInserted(parentArray.size - 1)
                }

            } else {

                // Non-"O" users always land in newMatchesList, even when parentArray is a section
                // list.
                if (newMatchesList.contains(newLike)) {

                    val indexOfExistingPlace = newMatchesList.indexOf(newLike)
                    newMatchesList.removeAt(indexOfExistingPlace)
                    newMatchesList.add(newLike)
                    newMatchesAdapter?.notifyItemChanged(indexOfExistingPlace)
                } else {
                    if(pageNum == 1) {
                        newMatchesAdapter?.notifyDataSetChanged()
                    }
                    newMatchesList.add(newLike)
                    newMatchesAdapter?.notifyItemInserted(newMatchesList.size - 1)
                }
            }
        }
    }

    /**
     * Parses the receiver with the given pattern, UTC by default, and throws ParseException when
     * the text does not match; being a member extension it is usable only inside this class.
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
     * Formats the date in the device zone by default with the given pattern.
     */
    fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
        val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(this)
    }

    /**
     * Runs the search request and parses the raw JSON reply by hand instead of through
     * MatchesResponse. mList and newMatchesList are cleared, then users_N and users_O are each
     * turned into MatchList rows and routed by type "O" into mList or newMatchesList, and mList is
     * finally sorted newest first. Missing required keys make the JSONObject getters throw inside
     * the callback. Errors other than 401 or 403 only close the dialog.
     */
    @Throws(JSONException::class)
    fun searchInChat(searchText: String)
    {
        //Authorization
        val strToken = "Bearer " + prefManager.getPreference("x-auth", "")
            .toString()
        val params = JSONObject()
        params.putOpt("userID", prefManager.getPreference("USER_ID", ""))
        params.putOpt("searchText", searchText)
        ProgressDialogUtils.showDialog(context)
        val apeNetworkCall = AndroidNetworking.post("https://prod.api.example/v1/chat/searchV2")
        val key = prefManager.getPreference("_ID", "")
        if (!key.isBlank()) {
            apeNetworkCall.addHeaders("key", key)
        }
        apeNetworkCall.addHeaders(
            "Authorization",
            "Bearer " + prefManager.getPreference<String>("x-auth")
                .toString()
        )
            .addJSONObjectBody(params)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    // fresh true and fetchMore false make the tail of this callback do full
                    // refreshes of both adapters.
                    fresh = true
                    fetchMore = false
                    newMatchesList.clear()
                    mList.clear()

                    // Captured after the clears above, so both are -1.
                    val startPos = mList.size - 1
                    val startPosNew = newMatchesList.size - 1

                    val type = object : TypeToken<ArrayList<MatchList>>() {}.type

                    // fetchMore was set to false above, so this block always runs.
                    if (!fetchMore) {
                        // users_N must be present and a JSONArray, or get or the cast throws.
                        val array: JSONArray = response.get("users_N") as JSONArray
                        for (i in 0 until array.length()) {
                            val place = array.get(i) as JSONObject


                            // fromGenie is optional and defaults to false.
                            var fromGenie = false
                            if (place.has("fromGenie")) {
                                fromGenie = place.getBoolean("fromGenie")
                            }

                            val chat = ArrayList<String>()
                            var createdAt = ""
                            // messages is required; the last message's createdAt is kept for the
                            // time label and sort date.
                            if (place.getJSONArray("messages").length() - 1 >= 0) {
                                for (j in 0..place.getJSONArray("messages").length() - 1) {

                                    val message = place.getJSONArray("messages").getJSONObject(j)
                                    chat.add(message.getString("body"))
                                    createdAt = message.getString("createdAt")
                                }
                            }

                            // The raw createdAt is parsed here in the device zone; an empty string
                            // fails and leaves the current time.
                            var dateToSort = Date()
                            var sdfeeds = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            sdfeeds.timeZone = TimeZone.getDefault()
                            try {
                                dateToSort = sdfeeds.parse(createdAt)
                            } catch (e: ParseException) {
                            }


                            //image
                            var hazyProfile = false
                            var hazyImage = ""
                            // Same image choice as parseDataAndUpdateProperArray, except a missing
                            // hazy_image or thumbnail key is treated like a blank thumbnail.
                            if (place.getBoolean("pick_hazy_image")) {
                                var s = ""
                                if (place.has("hazy_image") && place.getJSONObject("hazy_image")
                                        .has("thumbnail")
                                ) {
                                    s = place.getJSONObject("hazy_image").getString("thumbnail")
                                }
                                if (s.isBlank()) {
                                    s = place.getJSONArray("images").getJSONObject(0)
                                        .getString("thumbnail")
                                    hazyProfile = true
                                } else {
                                    hazyProfile = false
                                }
                                hazyImage = s
                            } else {
                                hazyImage = place.getJSONArray("images").getJSONObject(0)
                                    .getString("thumbnail").toString()
                            }


                            sdfeeds.timeZone = TimeZone.getDefault()
                            var stringToBeSet = ""


                            // Same relative label as parseDataAndUpdateProperArray; this users_N
                            // loop always uses "hrs", so one hour reads "1 hrs ago", while the
                            // users_O loop below uses "hr" for one hour.
                            if (createdAt == "") {
                                stringToBeSet = ""
                            } else {
                                createdAt = createdAt.toDate().formatTo("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                try {
                                    val pastDate = sdfeeds.parse(createdAt)
                                    //get the Time in milli seconds
                                    val c = Date(System.currentTimeMillis())
                                    val currentTime = c.time
                                    val userTime = pastDate.time
                                    val timeDifference = currentTime - userTime
                                    val days = timeDifference / (1000 * 60 * 60 * 24)
                                    val hours =
                                        (timeDifference - 1000 * 60 * 60 * 24 * days) / (1000 * 60 * 60)
                                    val min = (timeDifference - 1000 * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours) / (1000 * 60)

                                    if (days != 0L) {
                                        stringToBeSet = if (days == 7L) {
                                            "1 week ago"
                                        } else if (days > 7) {
                                            val sdfeeds = SimpleDateFormat("dd MMM,yy")
                                            sdfeeds.timeZone = TimeZone.getDefault()
                                            sdfeeds.format(pastDate!!)

                                        } else {
                                            if (days == 1L) {
                                                """$days day ago"""
                                            } else {
                                                """$days days ago"""
                                            }

                                        }

                                    } else if (hours != 0L) {
                                        stringToBeSet = """$hours hrs ago"""
                                    } else if (min != 0L) {
                                        stringToBeSet = """$min min ago"""
                                    } else {
                                        stringToBeSet = "Just now"
                                    }

                                    println(pastDate)
                                } catch (e: ParseException) {
                                }
                            }

                            //get geo location
                            var lat = "0.0"
                            // Both default to "0.0" unless location holds a non-empty coordinates
                            // array; index 1 goes to lat and index 0 to longi.
                            var longi = "0.0"
                            if (place.has("location") && place.getJSONObject("location")
                                    .has("coordinates") && place.getJSONObject("location")
                                    .getJSONArray("coordinates").length() > 0
                            ) {
                                lat = place.getJSONObject("location").getJSONArray("coordinates")
                                    .getString(1)
                                longi = place.getJSONObject("location").getJSONArray("coordinates")
                                    .getString(0)
                            }

                            val dateFormatter = SimpleDateFormat("dd MMM,yy")
                            val timeFormatter = SimpleDateFormat("h:mm a")
                            dateFormatter.timeZone = TimeZone.getDefault()
                            var live_at = ""
                            var modified_at = ""
                            // Both labels stay empty unless createdAt and updatedAt are both
                            // present; each is read as UTC by toDate, and a value that does not
                            // fit the pattern throws out of the callback.
                            if (place.has("createdAt") && place.has("updatedAt")) {
                                var live_at_time =
                                    timeFormatter.format(place.getString("createdAt").toDate())
                                var live_at_date =
                                    dateFormatter.format(place.getString("createdAt").toDate())
                                live_at_date = live_at_date.replace(",", "'")
                                live_at = "$live_at_time @$live_at_date"
                                var modified_at_time =
                                    timeFormatter.format(place.getString("updatedAt").toDate())
                                var modified_at_date =
                                    dateFormatter.format(place.getString("updatedAt").toDate())
                                modified_at_date = modified_at_date.replace(",", "'")
                                modified_at = "$modified_at_time @${modified_at_date}"
                            }
                            // accuracy is optional and defaults to "0"; the other fields read
                            // below are required.
                            var accuracy = "0"
                            if (place.has("accuracy")) {
                                accuracy = place.getString("accuracy")
                            }
                            val newLike = MatchList(accuracy, place.getString("matchPercentage"), fromGenie, place.getBoolean("pick_hazy_image"), hazyProfile, place.getString("_id"), place.getString("display_name"), hazyImage, chat, place.getString("userID"), place.getString("conversationId"), dateToSort, true, place.getString("type"), place.getString("status"), place.getBoolean("showing_hazy"), lat, longi, live_at, modified_at, stringToBeSet, place.getString("unread_count"), place.getBoolean("online_status"), place.getBoolean("met")

                            )

                            if (newLike.type == "O") { //Then it's a match. Else it's a new like



                                // Same equality-based replace or append as
                                // parseDataAndUpdateProperArray, but with no page-1 refresh.
                                if (mList.contains(newLike)) {

                                    val indexOfExistingPlace = mList.indexOf(newLike)
                                    mList.removeAt(indexOfExistingPlace)
                                    mList.add(newLike)
                                    mAdapter?.notifyItemChanged(indexOfExistingPlace)
                                } else {
                                    mList.add(newLike)

                                    mAdapter?.notifyItemInserted(mList.size - 1)
                                }

                            } else {

                                if (newMatchesList.contains(newLike)) {

                                    val indexOfExistingPlace = newMatchesList.indexOf(newLike)
                                    newMatchesList.removeAt(indexOfExistingPlace)
                                    newMatchesList.add(newLike)
                                    newMatchesAdapter?.notifyItemChanged(indexOfExistingPlace)
                                } else {
                                    newMatchesList.add(newLike)
                                    newMatchesAdapter?.notifyItemInserted(newMatchesList.size - 1)
                                }

                            }


                        }

                    }

                    // users_O is read after users_N and must also be present; its rows go through
                    // the same steps.
                    val array: JSONArray = response.get("users_O") as JSONArray
                    for (i in 0 until array.length()) {
                        val place = array.get(i) as JSONObject


                        var fromGenie = false
                        if (place.has("fromGenie")) {
                            fromGenie = place.getBoolean("fromGenie")
                        }

                        val chat = ArrayList<String>()
                        var createdAt = ""
                        if (place.getJSONArray("messages").length() - 1 >= 0) {
                            for (j in 0..place.getJSONArray("messages").length() - 1) {

                                val message = place.getJSONArray("messages").getJSONObject(j)
                                chat.add(message.getString("body"))
                                createdAt = message.getString("createdAt")
                            }
                        }

                        var dateToSort = Date()
                        var sdfeeds = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        sdfeeds.timeZone = TimeZone.getDefault()
                        try {
                            dateToSort = sdfeeds.parse(createdAt)
                        } catch (e: ParseException) {
                        }


                        //image
                        var hazyProfile = false
                        var hazyImage = ""
                        if (place.getBoolean("pick_hazy_image")) {
                            var s = ""
                            if (place.has("hazy_image") && place.getJSONObject("hazy_image")
                                    .has("thumbnail")
                            ) {
                                s = place.getJSONObject("hazy_image").getString("thumbnail")

                            }
                            if (s.isBlank()) {
                                s = place.getJSONArray("images").getJSONObject(0)
                                    .getString("thumbnail")
                                hazyProfile = true
                            } else {
                                hazyProfile = false
                            }
                            hazyImage = s
                        } else {
                            hazyImage = place.getJSONArray("images").getJSONObject(0)
                                .getString("thumbnail").toString()
                        }


                        sdfeeds.timeZone = TimeZone.getDefault()
                        var stringToBeSet = ""


                        if (createdAt == "") {
                            stringToBeSet = ""
                        } else {
                            createdAt = createdAt.toDate().formatTo("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            try {
                                val pastDate = sdfeeds.parse(createdAt)
                                //get the Time in milli seconds
                                val c = Date(System.currentTimeMillis())
                                val currentTime = c.time
                                val userTime = pastDate.time
                                val timeDifference = currentTime - userTime
                                val days = timeDifference / (1000 * 60 * 60 * 24)
                                val hours =
                                    (timeDifference - 1000 * 60 * 60 * 24 * days) / (1000 * 60 * 60)
                                val min =
                                    (timeDifference - 1000 * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours) / (1000 * 60)

                                if (days != 0L) {
                                    stringToBeSet = if (days == 7L) {
                                        "1 week ago"
                                    } else if (days > 7) {
                                        val sdfeeds = SimpleDateFormat("dd MMM,yy")
                                        sdfeeds.timeZone = TimeZone.getDefault()
                                        sdfeeds.format(pastDate!!)

                                    } else {
                                        if (days == 1L) {
                                            """$days day ago"""
                                        } else {
                                            """$days days ago"""
                                        }

                                    }

                                } else if (hours != 0L) {
                                    // One hour gives "1 hr ago" and more give "N hrs ago".
                                    stringToBeSet = if (hours > 1) {
                                        """$hours hrs ago"""
                                    } else {
                                        """$hours hr ago"""
                                    }

                                } else if (min != 0L) {
                                    stringToBeSet = """$min min ago"""
                                } else {
                                    stringToBeSet = "Just now"
                                }

                                println(pastDate)
                                println(pastDate)
                            } catch (e: ParseException) {
                            }
                        }

                        //get geo location
                        var lat = "0.0"
                        var longi = "0.0"
                        if (place.has("location") && place.getJSONObject("location")
                                .has("coordinates") && place.getJSONObject("location")
                                .getJSONArray("coordinates").length() > 0
                        ) {
                            lat = place.getJSONObject("location").getJSONArray("coordinates")
                                .getString(1)
                            longi = place.getJSONObject("location").getJSONArray("coordinates")
                                .getString(0)
                        }

                        val dateFormatter = SimpleDateFormat("dd MMM,yy")
                        val timeFormatter = SimpleDateFormat("h:mm a")
                        dateFormatter.timeZone = TimeZone.getDefault()
                        var live_at = ""
                        var modified_at = ""
                        if (place.has("createdAt") && place.has("updatedAt")) {
                            var live_at_time =
                                timeFormatter.format(place.getString("createdAt").toDate())
                            var live_at_date =
                                dateFormatter.format(place.getString("createdAt").toDate())
                            live_at_date = live_at_date.replace(",", "'")
                            live_at = "$live_at_time @$live_at_date"
                            var modified_at_time =
                                timeFormatter.format(place.getString("updatedAt").toDate())
                            var modified_at_date =
                                dateFormatter.format(place.getString("updatedAt").toDate())
                            modified_at_date = modified_at_date.replace(",", "'")
                            modified_at = "$modified_at_time @${modified_at_date}"
                        }
                        var accuracy = "0"
                        if (place.has("accuracy")) {
                            accuracy = place.getString("accuracy")
                        }


                        // Built from the same fields as the users_N row and routed the same way.
                        val chatKiSetting =
                            MatchList(accuracy, place.getString("matchPercentage"), fromGenie,
                                place.getBoolean("pick_hazy_image"),
                                hazyProfile,
                                place.getString("_id"),
                                place.getString("display_name"),
                                hazyImage,
                                chat, place.getString("userID"),
                                place.getString("conversationId"),
                                dateToSort, true,
                                place.getString("type"),
                                place.getString("status"),
                                place.getBoolean("showing_hazy"),
                                lat, longi, live_at, modified_at,
                                stringToBeSet, place.getString("unread_count"),
                                place.getBoolean("online_status"),
                                place.getBoolean("met")
                            )

                        if (chatKiSetting.type == "O") { //Then it's a match. Else it's a new like


                            if (mList.contains(chatKiSetting)) {

                                val indexOfExistingPlace = mList.indexOf(chatKiSetting)
                                mList.removeAt(indexOfExistingPlace)
                                mList.add(chatKiSetting)
                                mAdapter?.notifyItemChanged(indexOfExistingPlace)
                            } else {
                                mList.add(chatKiSetting)

                                mAdapter?.notifyItemInserted(mList.size - 1)
                            }

                        } else {

                            if (newMatchesList.contains(chatKiSetting)) {

                                val indexOfExistingPlace = newMatchesList.indexOf(chatKiSetting)
                                newMatchesList.removeAt(indexOfExistingPlace)
                                newMatchesList.add(chatKiSetting)
                                newMatchesAdapter?.notifyItemChanged(indexOfExistingPlace)
                            } else {
                                newMatchesList.add(chatKiSetting)
                                newMatchesAdapter?.notifyItemInserted(newMatchesList.size - 1)
                            }

                        }


                    }
                    // Sorting happens after all inserts, so the positions reported above are
                    // stale; the full refresh that follows covers it.
                    Collections.sort(mList, Collections.reverseOrder())
                    // The four counters are zeroed before the adapters refresh, as in the list
                    // fetch.
                    newMatchesAdapter!!.wishDisclosedCount = 0
                    newMatchesAdapter!!.kismetDisclosedCount = 0
                    newMatchesAdapter!!.wishLikesCount = 0
                    newMatchesAdapter!!.kismetLikesCount = 0

                    if (fresh) {
                        mAdapter!!.notifyDataSetChanged()
                        newMatchesAdapter!!.notifyDataSetChanged()
                    }

                    if (fetchMore) {

                        mAdapter!!.notifyItemRangeInserted(startPos, mList.size - 1)
                        newMatchesAdapter!!.notifyItemRangeInserted(startPosNew, newMatchesList.size - 1)

                    }

                    // With fresh true and fetchMore false as set above, both adapters are
                    // refreshed here and in the fresh block above.
                    if (!fetchMore || !fresh) {
                        mAdapter!!.notifyDataSetChanged()
                        newMatchesAdapter!!.notifyDataSetChanged()
                    }

                    fresh = false
                    fetchMore = false


                    // Only users_O is counted here, so a reply with users only in users_N leaves
                    // loading unchanged.
                    if (array.length() != 0) {
                        loading = false
                    }
                    // Dismissal is posted to the main looper with no delay, unlike the one-second
                    // delay of the other two replies.
                    Handler(Looper.getMainLooper()).post {
                        ProgressDialogUtils.dismissDialog(context)
                    }
                }

                // Only 401 and 403 are handled; any other failure just closes the dialog with no
                // toast.
                override fun onError(anError: ANError?) {
                    ProgressDialogUtils.dismissDialog(context);
                    if (anError != null && anError.errorCode == 403 || anError != null && anError.errorCode == 401) {
                        val message = try {
                            JSONObject(anError.errorBody).getString("message")
                        } catch (e: Exception) {
                            "Something went wrong, Please Try again Later..."
                        }
                        CustomToast(context, message, Toast.LENGTH_SHORT).show()
                        handleForceLogout()
                    }
                }
            })



    }


    /**
     * Synchronized on this controller so two failing replies on it cannot run the logout steps at
     * once. The advertising service is stopped before the logged-in check, so it is stopped even
     * when the user is already logged out.
     */
    @Synchronized
    fun handleForceLogout() {
        if (MainActivity.isMyServiceRunning(context)) {
            MainActivity().stopAdvertisingService(this.context)
        }

        val pref = PrefManager.getInstance(context)
        // Returns early when not logged in, so a second call after the wipe below does nothing
        // further.
        if (!pref.getPreference("LOGGED_IN", false)) {
            return
        }
        // The values to keep are read before the wipe, since deleteAllPreference would erase them.
        val authToken = pref.getPreference("x-auth") as String?
        val deviceToken = pref.getPreference("DEVICE_TOKEN", "")
        val fbAccessToken: String = pref.getPreference("FB_ACCESS_TOKEN", "abcde")
        val wish_intro: Boolean = pref.getPreference("WISH_INTRO_COMPLETED", false)
        val kismet_intro: Boolean = pref.getPreference("KISMET_INTRO_COMPLETED", false)
        val kismet_lastShowcase: Long = pref.getPreference("KISMET_LAST_SHOWCASE_TIME", 0L)

        // Everything is deleted, then only the showcase time, the FB_ACCESS_TOKEN value, the
        // device token and both intro flags are written back.
        pref.deleteAllPreference()
        pref.savePreference("KISMET_LAST_SHOWCASE_TIME", kismet_lastShowcase)
        pref.savePreference("FB_ACCESS_TOKEN", fbAccessToken)
        pref.savePreference("DEVICE_TOKEN", deviceToken)
        pref.savePreference("WISH_INTRO_COMPLETED", wish_intro)
        pref.savePreference("KISMET_INTRO_COMPLETED", kismet_intro)
        val intent = Intent(this.context, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK clears the current task so the splash screen starts as the only
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.context.startActivity(intent)
    }

}
