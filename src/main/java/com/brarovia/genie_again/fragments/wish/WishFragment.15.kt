package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.matches.GridReceivedLikesFragment
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import java.util.LinkedList
import org.json.JSONException
import org.json.JSONObject

/**
 * Top-level, so this one list is shared by every WishFragment instance and outlives each of them.
 */
private val frontImages = ArrayList<String>()

class WishFragment : Fragment(),
    OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {
    lateinit var activity: AppCompatActivity
    private var fetchingData = false
    private var prefManager: PrefManager? = null

    var adapter: WishMainAdapter? = null
    var adapter2: WishMainAdapter? = null

    private var i = 0

    private var rl_singleviewmode_layout: RelativeLayout? = null

    private var arr_upper_profile: ArrayList<UserModel> = ArrayList()
    private var arr_lower_profile: ArrayList<UserModel> = ArrayList()

    private var defaultViewMode: String? = null
    private var allWishUsersQueue: LinkedList<UserModel> = LinkedList()
    private var alreadyHave: HashSet<String> = HashSet()
    private var listTopTenUsers: ArrayList<UserModel> = ArrayList()

    // The shared in-progress flag is reset on every error; the toast appears only for a fetch this
    // fragment started and only while the user is logged in.
    override fun onError(errorString: String) {
        MainActivity.getSuggestionInProgress = false
        if (fetchingData) {
            fetchingData = false
            if (prefManager!!.getPreference("LOGGED_IN", false))
                CustomToast(
                    context,
                    "Error from server. Please restart the app...",
                    Toast.LENGTH_LONG
                ).show()
        }
    }

    private fun setToolbar() {
        var activity1 = activity
        // Throws ClassCastException if the host activity is not MainActivity.
        activity1 = activity1 as MainActivity
        val toolbar = activity1.findViewById<Toolbar>(R.id.toolbar)

        toolbar.findViewById<ImageView>(R.id.advanced_settings).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.genie_info).visibility = View.GONE

        toolbar.findViewById<ImageView>(R.id.advanced_settings).setSafeClickListener {

            val fragment =
                WishSettingsFragment()
            val bundle = Bundle()
            bundle.putInt("tab", 2)
            fragment.arguments = bundle
            activity.supportFragmentManager.beginTransaction()
                    .replace(
                            R.id.id_frame_auth,
                            fragment ,
                    )
                    .commit()


        }
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).animation?.cancel()

        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).animation?.cancel()

        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = View.VISIBLE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility = View.GONE

        toolbar.findViewById<TextView>(R.id.id_tv_done1).setSafeClickListener {
            val fragment =
                MainTabFragment()
            val bdl = Bundle()
            // Leaving through the done button tells MainTabFragment not to fetch more data.
            bdl.putBoolean("fetchMoreData", false)
            fragment.arguments = bdl
            val activity5: MainActivity = activity as MainActivity
            activity5.supportFragmentManager.beginTransaction()
                    .replace(
                            R.id.id_frame_auth,
                            fragment,
                    )
                    .commit()

        }
    }

    private var _binding: FragmentWishBinding? = null

    @Throws(JSONException::class)
    private fun fetchReceivedLikesUsers() {
        val prefManager = PrefManager.getInstance(
            this.context
        )
        val myID = prefManager.getPreference("USER_ID", "")

        // Without a stored USER_ID no request is sent and no dialog is shown.
        if (myID != "") {
            //this means user is registered.
            val authToken =
                "Bearer " + (prefManager.getPreference("x-auth"))
            val postParams = JSONObject().run {
                put("type", "wish_disclose")
                put("id", myID)
                // Only the first page of received likes is requested.
                put("page", 1)
                this
            }

            ProgressDialogUtils.showDialog(activity)

            val url = "https://prod.app.example/v1/users/getReceivedLikesV1"

            Server(
                url, object : OnResponseEventListner {
                    override fun onResponse(response: String) {
                        // Dismissed on both success and error so the dialog does not stay up after
                        // a reply.
                        ProgressDialogUtils.dismissDialog(activity)
                        val responseObject = JSONObject(response)
                        goToReceivedLikesFragment(
                            responseObject.optJSONArray("data").toString(),
                            responseObject.optString("count")
                        )
                    }

                    override fun onError(errorString: String) {
                        ProgressDialogUtils.dismissDialog(activity)
                    }
                }, context
            ).callAPI(
                authToken, postParams
            )
        }
    }

    /**
     * Navigate to received likes fragment.
     */
    internal fun goToReceivedLikesFragment(userList: String, count: String) {
        val bundle = Bundle()
        bundle.putString("swipes_from", "wish")
        bundle.putString("from", "home")
        // The user list travels through a static field rather than the bundle, so it must be set
        // before the fragment is committed and reads it.
        AppConstants.USER_LIST_STRING_TO_PASS = userList
        bundle.putString("likes_count", count)

        val rlf = GridReceivedLikesFragment()
        rlf.arguments = bundle

        (context as MainActivity).supportFragmentManager.beginTransaction()
                .replace(
                        R.id.id_frame_auth, rlf
                )
                .commit()
    }

    // Takes users 0..limit inclusive, so up to limit + 1 of them: with 10 users and limit 5, users
    // 0 to 5 are placed. listTopTenUsers still receives the whole list, not just the placed part.
    fun setUserData(list: ArrayList<UserModel>, limit: Int) {

        var limit = limit
        listTopTenUsers.addAll(list)

        // Clamping to the last index keeps list[i] in range: 3 users and limit 5 give users 0 to
        // 2. Without it a short list would throw IndexOutOfBoundsException in the loop.
        if (list.size <= limit) {
            limit = list.size - 1
        }

        // Once clamped, size >= limit holds, so only lists of 0 or 1 user take the else branch and
        // merely dismiss the progress dialog.
        if (list.size >= limit && list.size > 1) {


            // push the first users in the temp lists
            for (i in 0..limit) {
                // This loop's i shadows the field i, which the loop leaves untouched.
                val urd = list[i]

                // Added before any mode branching, so queued users are recorded as well as
                // displayed ones.
                alreadyHave.add(urd.userID)

                for (imageIndex in urd.images.indices) {
                    // Each image load is posted to the main thread, so prefetching starts only
                    // after this method has returned.
                    Handler(Looper.getMainLooper()).post {
                        Glide.with(activity)
                                .asBitmap()
                            .load(Utils().getOriginalURL(urd.images[imageIndex].url, activity.applicationContext))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(object : CustomTarget<Bitmap>() {
                                    // only warms the disk cache
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })
                    }

                }

                // In DOUBLE mode the first four users fill the two card stacks alternately, 0 and
                // 2 upper, 1 and 3 lower; from index 4 on they wait in allWishUsersQueue. Any
                // other mode, including a null defaultViewMode, queues every user.
                if(defaultViewMode.equals("DOUBLE")) {
                    if (i < 4) {
                        // Cleared for each of the first four users, so afterwards frontImages
                        // holds only the image URLs of the last one placed, index 3 or limit if
                        // smaller.
                        frontImages.clear()
                        if(i%2==0){
                            arr_upper_profile.add(urd)
                            for (j in urd.images.indices) {
                                frontImages.add(urd.images[j].url)
                            }
                        }else{
                            arr_lower_profile.add(urd)
                            for (j in urd.images.indices) {
                                frontImages.add(urd.images[j].url)
                            }
                        }
                    }
                    if (i > 3) {
                        allWishUsersQueue.add(urd)
                    }
                }else {
                    allWishUsersQueue.add(urd)
                }
            }

            if (defaultViewMode == "DOUBLE") {
                // Shown only while the single view layout is already hidden and tab 0 is current;
                // this method never dismisses it.
                if (rl_singleviewmode_layout!!.visibility == View.GONE
                        && MainActivity.currentTab == 0
                ) {
                    ProgressDialogUtils.showDialog(activity)
                }
                // notifyDataSetChanged must run on the UI thread; this wrapper lets setUserData be
                // called from a background thread.
                activity.runOnUiThread {
                    adapter!!.notifyDataSetChanged()
                    adapter2!!.notifyDataSetChanged()
                }
                // hide single view mode layout
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    try {
                        if (rl_singleviewmode_layout != null) {
                            rl_singleviewmode_layout!!.setVisibility(View.GONE)
                        }
                    } catch (f: Exception) {
                    }
                }, 3000)
            } else {
                loadDataInSingleViewMode()
            }
        } else {
            ProgressDialogUtils.dismissDialog(activity)
        }
        // Runs whatever the list size, even when nothing was placed; _binding!! throws if the
        // binding is null.
        if (_binding!!.activityMainProgressBar != null)
            activity.runOnUiThread {
                _binding!!.lowerCardHolder.visibility = View.GONE
                _binding!!.upperCardHolder.visibility = View.GONE
                _binding!!.activityMainCardStackView.visibility = View.VISIBLE
                _binding!!.activityBelowCardStackView.visibility = View.VISIBLE
            }

    }

    // Same placement as setUserData, without the Glide prefetch and without the UI-thread
    // wrappers.
    fun setUserDataWithoutCaching(list: ArrayList<UserModel>, limit: Int) {

        var limit = limit
        listTopTenUsers.addAll(list)

        if (list.size <= limit) {
            limit = list.size - 1
        }

        if (list.size >= limit && list.size > 1) {


            // push the first users in the temp lists
            for (i in 0..limit) {
                val urd = list[i]

                alreadyHave.add(urd.userID)
                if(defaultViewMode.equals("DOUBLE")) {
                    if (i < 4) {
                        frontImages.clear()
                        if(i%2==0){
                            arr_upper_profile.add(urd)
                            for (j in urd.images.indices) {
                                frontImages.add(urd.images[j].url)
                            }
                        }else{
                            arr_lower_profile.add(urd)
                            for (j in urd.images.indices) {
                                frontImages.add(urd.images[j].url)
                            }
                        }
                    }
                    if (i > 3) {
                        allWishUsersQueue.add(urd)
                    }
                }else {
                    allWishUsersQueue.add(urd)
                }
            }

            if (defaultViewMode == "DOUBLE") {
                if (rl_singleviewmode_layout!!.visibility == View.GONE
                        && MainActivity.currentTab == 0
                ) {
                    ProgressDialogUtils.showDialog(activity)
                }
                // Called directly, so setUserDataWithoutCaching must itself run on the main
                // thread.
                adapter!!.notifyDataSetChanged()
                adapter2!!.notifyDataSetChanged()
                // hide single view mode layout
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    try {
                        if (rl_singleviewmode_layout != null) {
                            rl_singleviewmode_layout!!.setVisibility(View.GONE)
                        }
                    } catch (f: Exception) {
                    }
                }, 3000)
            } else {
                loadDataInSingleViewMode()
            }
        } else {
            ProgressDialogUtils.dismissDialog(activity)
        }
        if (_binding!!.activityMainProgressBar != null) {
            _binding!!.lowerCardHolder.visibility = View.GONE
            _binding!!.upperCardHolder.visibility = View.GONE
            _binding!!.activityMainCardStackView.visibility = View.VISIBLE
            _binding!!.activityBelowCardStackView.visibility = View.VISIBLE
        }
    }
}
