package com.brarovia.genie_again.activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.ContinueSignupDialog
import com.brarovia.genie_again.fragments.dialogs.LogoutDialogFragment
import com.brarovia.genie_again.fragments.dialogs.SideNavAlert
import com.brarovia.genie_again.fragments.signup.NumberSignUpFragment
import com.brarovia.genie_again.fragments.weMet.HaveYouMetDialogFragment
import com.brarovia.genie_again.fragments.weMet.HowWereTheyFragment
import com.brarovia.genie_again.fragments.weMet.MeetUserAgainFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.interfaces.SwipesSent
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.WishItem
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.giphy.sdk.analytics.GiphyPingbacks
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

class MainActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener, LocationProvider.LocationCallback,
    OnResponseInstaListner, NumberSignUpFragment.TextClicked {


    /**
     * Everything here lives in the companion object, so one copy is shared by every MainActivity
     * instance for the whole process, and its values survive the activity being recreated.
     */
    companion object {
        var showingAlert = false
        var goingToConversation = false
        var goingToWishScreen = false
        var kismetToastMarginTop : Float = 0.0f
        var showingKismetShowcase = false
        var currentTab = 0
        var currentMatchTab = 0
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var fragNav : SideNavAlert
        var swipedCardCountForAdvertsInSingleMode = 0
        var swipedCardCountForAdverts = 0
        var getSuggestionInProgress = false
        var showKismetRequestAnim = false
        var isFullScreen = false
        var guidelinesFragVisible = false


        var howWereTheyFragment: HowWereTheyFragment? = null
        var meetUserAgainFragment: MeetUserAgainFragment? = null


        var haveYouMetDialogFragment : HaveYouMetDialogFragment?= null

        var isMainTabFrag = false

        /**
         * Holds JSON array text and starts as an empty array, so it can be parsed before anything
         * has been stored.
         */
        var listDisclosedUsers = "[]"

        //initialising the profile pic status with 0 (default status)
        var currentPicStatus = "0"




        val INTENT_CHAT = 0





        /**
         * Only options that are non-null are added to "met", so it may be sent as an empty array.
         * The request uses the context held by GiphyPingbacks rather than a caller's context.
         */
        fun syncWeMetResponse(auth: String, userID: String, targetId: String) {
            var requestBody = JSONObject()
            var msgA = JSONArray()
            if(getWeMetOption1()!=null) msgA.put(getWeMetOption1())
            if(getWeMetOption2()!=null) msgA.put(getWeMetOption2())
            if(getWeMetOption3()!=null) msgA.put(getWeMetOption3())

            requestBody.put("met", msgA)
            requestBody.put("userID", userID)
            requestBody.put("targetID", targetId)

            val sl = Server(
                "https://prod.dating-service.example/v1/alreadyMet/meet",
                SyncWeMetResponseListener(),
                GiphyPingbacks.context
            )

            sl.callAPI(auth, requestBody)
        }




        // preloads every image on its own background thread
        fun loadImagesInCache(context: Context, images: java.util.ArrayList<UserImage>) {

            // Starts one thread per image. With an empty list the range 0..-1 is empty, so no
            // thread starts.
            for (i in 0..images.size - 1) {

                val runnable = Runnable {

                    // Uses the thumbnail when it is present, and falls back to the full image URL
                    // when the thumbnail is null or blank.
                    var picUrl = if (images[i].imageThumbURL.isNullOrBlank()) images[i].imageURL else images[i].imageThumbURL

                    // The future returned by submit() is never waited on, so this only fills
                    // Glide's disk cache. Errors thrown while setting up the request are printed
                    // and do not stop the other threads.
                    try {
                        //preparing the Image Option for image loading using Glide

                        Glide.with(context)
                            .load(picUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .submit()


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }



                }

                val th = Thread(runnable)

                th.start()

                if(i == images.size-1) {
                    return
                }
            }
        }

        fun showAlert(fm : FragmentManager, message: String) {

            // A null listener with no "cancel_button" argument gives a single-button alert. The
            // argument keys must match the ones the dialog reads.
            var dialogFragment = AlertDialogWithWhiteBackground(null)
            var args = Bundle()

            args.putString("message", message)

            dialogFragment.arguments = args

            try {
                // Any exception from show() is dropped, and the alert is then simply not shown.
                // One case is a FragmentManager whose state is already saved.
                dialogFragment.show(fm, "")
            } catch (e: Exception) { }
        }

        fun showSignUpContinueAlert(fm : FragmentManager) {

            var dialogFragment = ContinueSignupDialog(null)
            try {dialogFragment.show(fm, "")} catch (e: Exception) { }
        }


        fun showLogoutAlert(fm : FragmentManager, clicklistener : KismetRequestAdapter.ConfirmationClickListener) {

            var dialogFragment = LogoutDialogFragment(clicklistener)
            try {dialogFragment.show(fm, "")} catch (e: Exception) { }
        }

        fun showAlertWithTwoButtons(
            message: String,
            positiveBtnText: String,
            negativeBtnText: String,
            fm: FragmentManager,
            clicklistener: KismetRequestAdapter.ConfirmationClickListener
        ) {

            var dialogFragment = AlertDialogWithWhiteBackground(clicklistener)
            var args = Bundle()

            args.putString("message", message)
            args.putString("txt_btn_ok", positiveBtnText)
            args.putString("txt_btn_cancel", negativeBtnText)
            // This flag turns on the second button whose label is set by "txt_btn_cancel".
            args.putBoolean("cancel_button", true)

            dialogFragment.arguments = args

            try {
                dialogFragment.show(fm, "")
            } catch (e: Exception) { }
        }

        fun showAlertWithTwoButtonsAndTitle(
            title: String,
            message: String,
            positiveBtnText: String,
            negativeBtnText: String,
            fm: FragmentManager,
            clicklistener: KismetRequestAdapter.ConfirmationClickListener
        ) {

            var dialogFragment = AlertDialogWithWhiteBackground(clicklistener)
            var args = Bundle()

            args.putString("message", message)
            args.putString("title", title)
            args.putString("txt_btn_ok", positiveBtnText)
            args.putString("txt_btn_cancel", negativeBtnText)
            args.putBoolean("cancel_button", true)

            dialogFragment.arguments = args

            try {
                dialogFragment.show(fm, "")
            } catch (e: Exception) { }
        }


        fun showBasicAlert(
            title : String,
            msg : String,
            pos_btn_title : String,
            neg_btn_title : String,
            fm : FragmentManager,
            listener: KismetRequestAdapter.ConfirmationClickListener?
        ) {

            var dialogFragment = BasicAlertDialog(listener)

            var args = Bundle()

            args.putString("message", msg)
            args.putString("button_text", pos_btn_title)
            args.putString("neg_btn_text", neg_btn_title)
            // Passed as the string "true", not as a boolean, so the dialog must read it with
            // getString.
            args.putString("show_image", "true")
            args.putString("title", title)

            dialogFragment.arguments = args

            // Back presses and outside touches cannot dismiss this dialog, so the user has to
            // press one of its buttons.
            dialogFragment.isCancelable = false
            try {
                dialogFragment.show(fm, "")
            } catch (e : Exception) { }
        }

        // collects the cached wish swipe data and fetch counts into a JSON object
        fun printLogs(context: Context){


            //Shared preference instance to fetch data from cache
            val pm = PrefManager.getInstance(context)

            //fetching wishLeftSwipedUsers,wishRightSwipedUsers,wishLapsedUsers of user
            val wishLeftSwipedUsers = pm.getPreference("WISH_LEFT_SWIPED_USERS") as String?
            val wishRightSwipedUsers = pm.getPreference("WISH_RIGHT_SWIPED_USERS") as String?
            val wishLapsedUsers =pm.getPreference("WISH_LAPSED_USERS") as String?

            val wishAutoLeftSwipedUsers =pm.getPreference("WISH_AUTO_LEFT_SWIPED_USERS") as String?
            val wishSwipeCrushes =pm.getPreference("WISH_CRUSH_REQUEST") as String?

            val requestBody = JSONObject()



            // A missing or blank preference becomes an empty array. Stored text that is not a
            // valid JSON array makes JSONArray throw JSONException.
            requestBody.put("WishRightSwipeTo", if (wishRightSwipedUsers.isNullOrBlank())
                JSONArray() else JSONArray(wishRightSwipedUsers))
            requestBody.put("WishAutoLeftSwipeTo", if (wishAutoLeftSwipedUsers.isNullOrBlank())
                JSONArray() else JSONArray(wishAutoLeftSwipedUsers))
            requestBody.put("WishLeftSwipeTo", if (wishLeftSwipedUsers.isNullOrBlank())
                JSONArray() else JSONArray(wishLeftSwipedUsers))
            requestBody.put("WishLapsesTo", if (wishLapsedUsers.isNullOrBlank())
                JSONArray() else JSONArray(wishLapsedUsers))
            requestBody.put("WishCrushRequestTo", if (wishSwipeCrushes.isNullOrBlank())
                JSONArray() else JSONArray(wishSwipeCrushes))



            //storing the available wish fetches count to requestBody
            requestBody.put("free_wish_fetch", pm.getPreference("FREE_FETCHES_COUNT",0))
            requestBody.put("paid_wish_fetch", pm.getPreference("PURCHASED_FETCHES_COUNT",0))

            // The array is built from WishFragment.alreadyActioned as it is at the moment of the
            // call.
            requestBody.put("already_actioned", if (WishFragment.alreadyActioned.size>0) JSONArray(WishFragment.alreadyActioned) else JSONArray())

            var toBeFetchedItems = pm.getPreference("TO_BE_FETCHED","") as String

            if(toBeFetchedItems.isNotBlank()) {

                val type = object : TypeToken<ArrayList<WishItem>?>(){}.type

                Gson().fromJson<ArrayList<WishItem>?>(toBeFetchedItems , type)
                pm.getPreference("TO_BE_FETCHED_POSITION","0")
                pm.getPreference("TO_BE_FETCHED_TYPE","0")
            }

        }


        fun sendMyRightSwipeSwipesToServer(rightSwipedUser : SwipedItem, context: Context, swipesSent: SwipesSent?) {

            var list = ArrayList<SwipedItem>()
            list.add(rightSwipedUser)

            val pm = PrefManager.getInstance(context)

            // Nothing is sent unless the user is logged in. In that case swipesSent is never
            // called.
            if(pm.getPreference("LOGGED_IN", false) as Boolean) {
                val userID = pm.getPreference("USER_ID", "") as String

                // An empty USER_ID ends the call silently, also without calling swipesSent.
                if (userID == "") {
                    return
                }

                val token = "Bearer " + pm.getPreference("x-auth").toString()

                val requestBody = JSONObject()
                requestBody.put("userID", userID)
                // All other swipe lists are sent empty, so this request carries exactly this one
                // right swipe.
                requestBody.put("urgent", true)

                requestBody.put("LeftSwipeTo", JSONArray())
                requestBody.put("RightSwipeTo", JSONArray())

                // The one-item list goes through Gson and back into a JSONArray, so the swipe is
                // sent in its Gson field form.
                requestBody.put("WishRightSwipeTo", JSONArray(Gson().toJson(list)))
                requestBody.put("WishAutoLeftSwipeTo", JSONArray())
                requestBody.put("WishLeftSwipeTo", JSONArray())
                requestBody.put("WishLapsesTo", JSONArray())
                requestBody.put("WishCrushRequestTo", JSONArray())
                requestBody.put("already_actioned", JSONArray())
                // The listener is given the preferences, the swiped user and the callback, so it
                // can act on this one swipe once the response arrives.
                val sl = Server(
                    "https://prod.dating-service.example/v1/swipe/sendSwipes",
                    SendSwipesListener(pm, rightSwipedUser, swipesSent),
                    context
                )
                sl.callAPI(token, requestBody)
            }
        }

    }



}
