/*
 * Shows two horizontal lists of top-ten profiles, one read from the response's "SL" object and one
 * from its "MD" object, both loaded by a single server request. onViewCreated binds each adapter
 * to one of the fragment's two mutable lists, wires the click handlers, and then calls
 * fetchTopTenUsers. The response handler refills both lists in place and copies the credit and
 * blur values onto both adapters. It then starts one CountDownTimer per list; when either timer
 * finishes it cancels both and fetches again, so the cycle repeats while the fragment lives.
 * Opening a list hands it to the next screen through the shared AppConstants.USER_LIST_TO_PASS
 * rather than through the Bundle.
 */
package com.brarovia.genie_again.topTenProfiles

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishTopTenUsersBinding
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.TopTenProfilesCreditFragment
import com.brarovia.genie_again.fragments.dialogs.AlertChangeSwipeCriteria
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.topTenProfiles.adapter.AdapterTopTenWishProfiles
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

class WishTopTenUsersFragment : Fragment() {
    /**
     * Assigned in onCreateView, and every later use dereferences it with !!, so any code touching
     * the views must run after onCreateView.
     */
    private var _binding: FragmentWishTopTenUsersBinding? = null
    var topTenUsersAdapter: AdapterTopTenWishProfiles? = null
    var topTenDesirableProfilesUsersAdapter: AdapterTopTenWishProfiles? = null
    /**
     * The adapters hold these exact list instances, so the response handler clears and refills
     * them rather than reassigning, then calls notifyDataSetChanged.
     */
    var topTenUsers = ArrayList<UserModel>()
    var topTenDesirableUsers = ArrayList<UserModel>()
    /**
     * Copied from SL.blur on each response; when true, tapping the SL section opens the credit
     * screen instead of the full-screen list.
     */
    var SLblur = false
    /**
     * Renewal delay in seconds, kept as text and parsed with toLong only when its timer is
     * started.
     */
    var renewSl = ""
    var blurAlert = ""
    var profileFinished = false
    var messageSL = ""
    var renewMD = ""
    var messageMD = ""
    /**
     * Kept in fields so that onFinish and onDestroy can cancel both timers, whichever list created
     * them.
     */
    var countDownTimerMD: CountDownTimer? = null
    var countDownTimerSL: CountDownTimer? = null
    var creditValue = ""
    var messageCredits = ""
    var showMe = ""
    var creditRequired = ""
    var footNote = ""
    var profileFinishedSl = false
    var refreshMD = false
    var refreshSl = false
    /**
     * Sent with every request; it becomes true only when the fragment arguments contain the
     * "settings_changed" key.
     */
    var settingsChanged = false
    lateinit var prefManager: PrefManager

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be set before fetchTopTenUsers reads the user id and the auth token from it.
        prefManager = PrefManager.getInstance(context)
        _binding = FragmentWishTopTenUsersBinding.inflate(
            inflater, container, false
        )
        return _binding!!.root
    }

    companion object {
        /**
         * Seconds left on each countdown, overwritten on every tick; as companion fields they are
         * shared by all instances and outlive any single one.
         */
        var SLTimeLeft: Long = 0
        var MDTimeLeft: Long = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the presence of the key is checked, not its value.
        if (arguments != null && requireArguments().containsKey("settings_changed")){
            settingsChanged = true
        }
        // Back replaces the container with a new MainTabFragment instead of popping the back
        // stack.
        _binding!!.imgBack.setSafeClickListener {
            (requireActivity() as MainActivity).supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(
                    R.id.id_frame_auth, MainTabFragment()
                ).commit()
        }

        topTenUsersAdapter = AdapterTopTenWishProfiles(topTenUsers, requireActivity() as AppCompatActivity)
        // A GridLayoutManager with one span and HORIZONTAL orientation lays the items out as a
        // single row that scrolls sideways.
        _binding!!.recyclerviewTopTenProfiles.layoutManager = GridLayoutManager(context, 1,  RecyclerView.HORIZONTAL,false)
        _binding!!.recyclerviewTopTenProfiles.adapter = topTenUsersAdapter

        topTenDesirableProfilesUsersAdapter = AdapterTopTenWishProfiles(topTenDesirableUsers, requireActivity() as AppCompatActivity)
        _binding!!.recyclerviewTopTenDesirableProfiles.layoutManager = GridLayoutManager(context, 1,  RecyclerView.HORIZONTAL,false)
        _binding!!.recyclerviewTopTenDesirableProfiles.adapter = topTenDesirableProfilesUsersAdapter

        _binding!!.seeTopTenProfiles.setSafeClickListener{

            // Blurred SL results go through MainActivity.checkCreditFragment with the credit
            // strings from the last response; unblurred results open the full-screen viewer with
            // isSL true and blurAlert as its message.
            if(SLblur){
               val fragTo = TopTenProfilesCreditFragment()

                val argument = Bundle()
                argument.putString("message", messageCredits)
                argument.putString("credit_req", creditRequired)
                argument.putString("credit_value", creditValue)
                argument.putString("show_me", showMe)
                argument.putString("footNote", footNote)


                // The receiving screen gets this same ArrayList instance, so a later refetch that
                // clears topTenUsers also changes the list it is showing.
                AppConstants.USER_LIST_TO_PASS = topTenUsers

                fragTo.setArguments(argument)
                (activity as MainActivity).checkCreditFragment("TOP_TEN", argument, fragTo , false,
                    "", false)

            }else {

                val argument = Bundle()

                AppConstants.USER_LIST_TO_PASS = topTenUsers
                argument.putBoolean("isSL", true)
                argument.putString("message", blurAlert)


                val fragTo = WishTopTenUsersFullScreenFragment()

                fragTo.arguments = argument
                // commitAllowingStateLoss lets the replacement run even after the activity has
                // saved its state, at the price of the transaction being lost if that state is
                // restored.
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, fragTo).commitAllowingStateLoss()

            }

        }

        // The MD list has no credit check: it always opens the full-screen viewer with isSL false
        // and no message.
        _binding!!.topTenDesiredProfiles.setSafeClickListener{

            val argument = Bundle()

            AppConstants.USER_LIST_TO_PASS = topTenDesirableUsers
            argument.putBoolean("isSL", false)



            val fragTo = WishTopTenUsersFullScreenFragment()

            fragTo.arguments = argument
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fragTo).commitAllowingStateLoss()

        }

        fetchTopTenUsers(view)

    }
    @SuppressLint("SetTextI18n")
    private fun setCountDownTimer(timeLeftSec: Long, timerTextView: TextView, isSL: Boolean, mainView: View) {
        if (timeLeftSec == 0.toLong()) {
            timerTextView.visibility = View.GONE

        } else {
            // Do countdown
            val countDownTimer = object: CountDownTimer(timeLeftSec*1000, 1000) {
                override fun onTick(secondsLeft: Long) {
                    try {
                        requireActivity().runOnUiThread {
                            // CountDownTimer passes milliseconds despite the parameter name, so
                            // 89500 becomes 89 whole seconds here.
                            val seconds = secondsLeft / 1000
                            if (isSL) SLTimeLeft = seconds
                            else MDTimeLeft = seconds
                            var text: String
                            // The label is HTML so that the remaining time can carry its own font
                            // colour; Html.fromHtml turns it into styled text.
                            text = "Renews after<br/><font color = \"#FC5B2A\">" + calculateRefreshTime(seconds) + "</font>"


                            timerTextView.text = Html.fromHtml(text)

                        }
                    } catch (_: Exception) {

                    }
                }

                override fun onFinish() {
                    try {
                        // Both timers are cancelled because the refetch starts two new ones;
                        // otherwise the other list's old timer would keep running beside its
                        // replacement and could fire another fetch.
                        countDownTimerSL?.cancel()
                        countDownTimerMD?.cancel()
                        mainView?.let { fetchTopTenUsers(it) }
                    } catch (_: Exception) {

                    }
                }
            }
            if (isSL) countDownTimerSL = countDownTimer else countDownTimerMD = countDownTimer
            countDownTimer.start()
        }
    }

    /**
     * Formats a duration in seconds. Seven days or more gives "1 Week", one to six days gives "N
     * day" or "N days", and anything shorter gives zero-padded hours : minutes : seconds.
     */
    private fun calculateRefreshTime(seconds: Long): String {
        var resTime: String = ""

        val days = TimeUnit.SECONDS.toDays(seconds)
        // Each unit is the total in that unit minus what the larger unit already covers. For 3725
        // seconds: days 0, hours 1, minutes 62 - 60 = 2, seconds 3725 - 3720 = 5, giving "01 : 02
        // : 05".
        val hours = TimeUnit.SECONDS.toHours(seconds) - (TimeUnit.SECONDS.toDays(seconds) * 24)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) *60)
        val second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) *60)

        resTime = if (days >= 7) {
            "1 Week"
        } else if (days in 1..6) {
            // For 200000 seconds, days is 2, so the text is "2 days"; exactly one day gives the
            // singular "1 day".
            if (days > 1) {
                "$days days"
            } else "$days day"

        } else if (days < 1) {
            (if (hours.toString().length == 1) "0${hours}" else "$hours") + " : " +
                    (if (minutes.toString().length == 1) "0${minutes}" else "$minutes") + " : " +
                    (if (second.toString().length == 1) "0${second}" else "$second")
        } else {
            ""
        }

        return resTime
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops both countdowns so that neither can call fetchTopTenUsers after the fragment is
        // destroyed.
        countDownTimerSL?.cancel()
        countDownTimerMD?.cancel()
    }


    /**
     * Shows the progress dialog and posts the user id and the settingsChanged flag with a bearer
     * token taken from the "x-auth" preference. Only the JSONObject callback does work; an error
     * merely dismisses the dialog and leaves the lists and timers as they were.
     */
    private fun fetchTopTenUsers(rootView: View) {
        ProgressDialogUtils.showDialog(activity)
        val jsonObject = JSONObject()
        jsonObject.put("userID", prefManager?.getPreference("USER_ID") as String?)
        jsonObject.put("settings_changed", settingsChanged)
        val token = "Bearer " + prefManager?.getPreference("x-auth") as String?
      Server("https://api.dating-app.example/v1/top10/get", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {

                if(_binding!!.title2 != null) {
                    // Clearing both lists first makes each response replace, not append to, the
                    // previous results.
                    topTenUsers.clear()
                    topTenDesirableUsers.clear()

                    // Dismiss the progress dialog after a delay in case it is still showing
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // The delayed dismissal swallows any error, since the fragment may no
                            // longer be attached seven seconds later.
                            try {
                                ProgressDialogUtils.dismissDialog(activity)
                            } catch (e: java.lang.Exception) {

                            }
                        }, 7000
                    )

                    val topTenSL = jsonObject.getJSONObject("SL")
                    SLblur = topTenSL.getBoolean("blur")
                    renewSl = topTenSL.getString("renew_SL")
                    profileFinishedSl = topTenSL.getBoolean("profile_finished")
                    // "refresh" is optional for SL, and if it is missing refreshSl keeps its value
                    // from the previous response; MD reads its flag unconditionally.
                    if (topTenSL.has("refresh")) {
                        refreshSl = topTenSL.getBoolean("refresh")
                    }

                    val newUser = topTenSL.getBoolean("new_user")
                    if (refreshSl) blinkAnimation(rootView.findViewById(R.id.img_new_top_ten_users)!!)
                    blurAlert = topTenSL.getString("blur_alert")
                    messageSL = topTenSL.getString("message")
                    _binding!!.title2.text = messageSL
                    val responseArraySL = topTenSL.getJSONArray("finalTop10")
                    // The TypeToken captures the generic list type so Gson builds UserModel
                    // elements rather than untyped maps; the MD list reuses it.
                    val listType = object : TypeToken<ArrayList<UserModel>>() {}.type
                    var responseFinishSL: ArrayList<UserModel> =
                        Gson().fromJson(responseArraySL.toString(), listType)

                    // Every view is first reset to the non-empty state and then overridden below,
                    // because the same views are reused on each refetch.
                    _binding!!.seeTopTenProfiles.isEnabled = true
                    _binding!!.slRenewTime.visibility = View.VISIBLE
                    _binding!!.llProfilesLocked.visibility = View.GONE
                    _binding!!.changeCriteria.visibility = View.GONE
                    _binding!!.imgNotEnoughTopTenProfiles.visibility = View.GONE

                    if (responseFinishSL.isEmpty()) {
                        _binding!!.slRenewTime.visibility = View.GONE
                        _binding!!.seeTopTenProfiles.isEnabled = false


                        // When the SL list is empty, new users see the locked panel; everyone else
                        // gets the change-criteria button and the not-enough image.
                        if (newUser) {
                            _binding!!.llProfilesLocked.visibility = View.VISIBLE
                        } else {

                            _binding!!.changeCriteria.visibility = View.VISIBLE
                            _binding!!.imgNotEnoughTopTenProfiles.visibility = View.VISIBLE

                            _binding!!.changeCriteria.setSafeClickListener {
                                changeCriteria()
                            }
                        }


                    }
                    // The credit values are read once and copied onto both adapters below.
                    val creditsJson = jsonObject.getJSONObject("credits")

                    creditValue = creditsJson.getString("credit_value")
                    messageCredits = creditsJson.getString("message")
                    showMe = creditsJson.getString("showme")
                    creditRequired = creditsJson.getString("credit_required")
                    footNote = creditsJson.getString("footnote")
                    topTenUsers.addAll(responseFinishSL)
                    topTenUsersAdapter!!.isBlur = SLblur
                    topTenUsersAdapter!!.showMe = showMe
                    topTenUsersAdapter!!.creditValue = creditValue
                    topTenUsersAdapter!!.creditRequired = creditRequired
                    topTenUsersAdapter!!.messageCredits = messageCredits
                    topTenUsersAdapter!!.blurAlert = blurAlert
                    topTenUsersAdapter!!.footNote = footNote
                    topTenUsersAdapter!!.notifyDataSetChanged()

                    val topTenMD = jsonObject.getJSONObject("MD")
                    val responseArrayMD = topTenMD.getJSONArray("finalTop10")
                    renewMD = topTenMD.getString("renew_MD")
                    profileFinished = topTenMD.getBoolean("profile_finished")
                    refreshMD = topTenMD.getBoolean("refresh")
                    if (refreshMD) blinkAnimation(rootView.findViewById(R.id.img_new_top_desired)!!)
                    messageMD = topTenMD.getString("message")
                    _binding!!.titleDesiredProfiles.text = messageMD
                    var responseFinishMD: ArrayList<UserModel> =
                        Gson().fromJson(responseArrayMD.toString(), listType)

                    _binding!!.topTenDesiredProfiles.isEnabled = true
                    _binding!!.mdRenewTime.visibility = View.VISIBLE
                    // The not-enough image is reset only in the SL block above, so an empty MD
                    // list still shows it even when the SL list has results.
                    _binding!!.changeCriteriaSecond.visibility = View.GONE

                    if (responseFinishMD.isEmpty()) {

                        _binding!!.topTenDesiredProfiles.isEnabled = false
                        _binding!!.mdRenewTime.visibility = View.GONE
                        _binding!!.changeCriteriaSecond.visibility = View.VISIBLE
                        _binding!!.imgNotEnoughTopTenProfiles.visibility = View.VISIBLE


                        _binding!!.changeCriteriaSecond.setSafeClickListener {

                            changeCriteria()
                        }

                    }

                    // Numbers MD items 0 to size - 1; for an empty list the range 0..-1 is empty,
                    // so the loop does nothing. SL items are not numbered.
                    for (position_ in 0..(responseFinishMD.size - 1)) {
                        responseFinishMD[position_].setPosition(position_)
                    }

                    topTenDesirableUsers.addAll(responseFinishMD)
                    // The MD adapter is never blurred, whatever the SL blur flag says;
                    // desirableProfiles marks it as the second list.
                    topTenDesirableProfilesUsersAdapter!!.isBlur = false
                    topTenDesirableProfilesUsersAdapter!!.desirableProfiles = true
                    topTenDesirableProfilesUsersAdapter!!.showMe = showMe
                    topTenDesirableProfilesUsersAdapter!!.creditValue = creditValue
                    topTenDesirableProfilesUsersAdapter!!.creditRequired = creditRequired
                    topTenDesirableProfilesUsersAdapter!!.messageCredits = messageCredits
                    topTenDesirableProfilesUsersAdapter!!.blurAlert = blurAlert
                    topTenDesirableProfilesUsersAdapter!!.footNote = footNote
                    topTenDesirableProfilesUsersAdapter!!.notifyDataSetChanged()

                    // Both timers are started only after both lists are filled; a renewal value of
                    // "0" hides that list's label instead of counting down.
                    setCountDownTimer(
                        renewSl.toLong(), _binding!!.slRenewTime, isSL = true,
                        rootView
                    )
                    setCountDownTimer(
                        renewMD.toLong(), _binding!!.mdRenewTime, isSL = false,
                        rootView
                    )

                    val videoURL = creditsJson.getString("video")
                    // The credits video URL is stored under CRUSH_REQ_VIDEO, where it can be read
                    // back through PrefManager.
                    prefManager!!.savePreference(
                        "CRUSH_REQ_VIDEO",
                        videoURL
                    )
                    // Touches are re-enabled before the final dismiss, so the screen becomes
                    // usable as soon as parsing has finished.
                    enableAllActions()
                    ProgressDialogUtils.dismissDialog(activity)
                }

            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {

                ProgressDialogUtils.dismissDialog(activity)

            }


        },context).callAPI(token, jsonObject)
    }

    fun changeCriteria() {
        // The dialog cannot be cancelled, so back presses or outside touches do not close it; it
        // is shown with an empty tag.
        val alertChangeSwipeCriteria = AlertChangeSwipeCriteria()
        alertChangeSwipeCriteria.setCancelable(false)
        alertChangeSwipeCriteria.show(requireActivity().supportFragmentManager, "")
    }

    public fun enableAllActions() {
        requireActivity().run {
            // Clearing FLAG_NOT_TOUCHABLE lets the host window receive touches again; clearing a
            // flag that is not set has no effect.
            window.clearFlags(      // respond to screen events
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    fun blinkAnimation(view: View) {
        /** Blink the view, then hide it **/
        view.setVisibility(View.VISIBLE)
        // Fades alpha from 1.0 to 0.1 over 2000 ms, and REVERSE with four repeats gives five
        // passes that alternate fading out and back in, ten seconds in all.
        val animation = AlphaAnimation(1.0f, 0.1f)
        animation.setDuration(2000)
        animation.setInterpolator(LinearInterpolator())
        animation.setRepeatCount(4)
        animation.setRepeatMode(Animation.REVERSE)
        view.postOnAnimation { view.setVisibility(View.INVISIBLE) }
        view.startAnimation(animation)
    }
}
