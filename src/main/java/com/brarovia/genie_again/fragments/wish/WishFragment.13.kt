package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.LocationPermissionGuidelines
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishView
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.google.gson.Gson
import java.util.ArrayList
import java.util.LinkedList

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback, CrushClickListener, UpdateCount,ShowKismetToast  {
    private var fromBackground = false
    private var currentLowerCardPosition = 0
    private var currentUpperCardPosition = 0
    private var arr_lower_profile: ArrayList<UserModel> = ArrayList()
    private var arr_upper_profile: ArrayList<UserModel> = ArrayList()
    private var swipedCardCount =0
    private var singleModeEnabled = false
    private var singleCardPosition = 0
    private var mHandlerCrushAlert: Handler? = null
    private var allWishUsersQueue: LinkedList<UserModel> = LinkedList()
    private var prefManager: PrefManager? = null
    private var showCase = false
    private var locatonDialog: LocationPermissionGuidelines? = null
    private var usersToBeCached: ArrayList<UserModel> = ArrayList()

    companion object {
        var listWishView: ArrayList<WishView> = ArrayList()
        private var alreadyShowingSwipesFinishedCard = false
        var toast_layout: TextView? = null;
    }

    lateinit var activity: AppCompatActivity


    override fun onStop() {
        super.onStop()
        swipedCardCount = 0
        // This saves the count kept on MainActivity; the local swipedCardCount was reset just
        // above.
        prefManager!!.savePreference("SWIPES_COUNT", MainActivity.swipedCardCountForAdverts)
        showCase = false
        fromBackground = true
        usersToBeCached = ArrayList()
        // Passing null drops every pending callback and message, so no crush alert fires while
        // stopped.
        mHandlerCrushAlert!!.removeCallbacksAndMessages(null);
        //Caching the Upper Card User List
        if (arr_upper_profile.size - 1 >= currentUpperCardPosition) {
            usersToBeCached.add(arr_upper_profile[currentUpperCardPosition])
        }

        //Caching the Lower Card User List
        if (arr_lower_profile.size - 1 >= currentLowerCardPosition) {
            usersToBeCached.add(arr_lower_profile[currentLowerCardPosition])
        }

        //Caching the remaining positions for Upper Card
        if (currentUpperCardPosition + 1 <= (arr_upper_profile.size - 1)) {
            for (i in (currentUpperCardPosition + 1)..(arr_upper_profile.size - 1)) {
                usersToBeCached.add(arr_upper_profile[i])
            }
        }

        //Caching the remaining positions for Lower Card
        if (currentLowerCardPosition + 1 <= (arr_lower_profile.size - 1)) {
            for (i in (currentLowerCardPosition + 1)..(arr_lower_profile.size - 1)) {
                usersToBeCached.add(arr_lower_profile[i])
            }
        }

        // In single mode, queue entries up to and including singleCardPosition are left out;
        // otherwise the whole queue is cached.
        if (singleModeEnabled) {
            if (singleCardPosition + 1 <= (allWishUsersQueue.size - 1)) {
                for (i in (singleCardPosition + 1)..(allWishUsersQueue.size - 1)) {
                    usersToBeCached.add(allWishUsersQueue[i])
                }
            }
        } else {
            //Storing the users who are remaining into cache
            usersToBeCached.addAll(allWishUsersQueue)
        }

        val json = Gson().toJson(usersToBeCached)
        prefManager!!.savePreference("CACHED_USERS", json)
    }




    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).setUpdateCount(null);
        toast_layout = null;
        locatonDialog?.apply {
            if (isVisible) {
                try {
                    // onDestroy can run after state is saved, when a plain dismiss() would throw.
                    this?.dismissAllowingStateLoss();
                    locatonDialog = null
                } catch (e: Exception) {
                }
            }
        }
        // Companion fields outlive this instance, so they are reset here for the next
        // WishFragment.
        alreadyShowingSwipesFinishedCard = false
        allWishUsersQueue.clear()
        arr_upper_profile.clear()
        arr_lower_profile.clear()
        listWishView.clear()
        currentLowerCardPosition = 0
        currentUpperCardPosition = 0
        val actionBarContainer = (activity as MainActivity)
                .findViewById<Toolbar>(R.id.toolbar)

        actionBarContainer.findViewById<ImageView>(R.id.advanced_settings).visibility = View.GONE
        actionBarContainer.findViewById<ImageView>(R.id.real_life_settings).visibility = View.GONE
        actionBarContainer.findViewById<ImageView>(R.id.genie_info).visibility = View.GONE
        actionBarContainer.findViewById<RelativeLayout>(R.id.single_view_mode).visibility = View.GONE;

        (activity as MainActivity)._binding!!.appBarMain.singleViewMode.visibility = View.GONE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        val b: Bundle? = this.arguments
        // The arguments are cleared, so they cannot be read after the view is destroyed.
        b?.clear()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle, including what super wrote, means nothing is restored from it.
        outState.clear()
    }


    fun blinkAnimation(view: View) {
        // for blinking animation
        val anim = AlphaAnimation(1.0f, 0.2f)
        anim.duration = 800 //You can manage the blinking time with this parameter
        anim.interpolator = LinearInterpolator()
        // Five passes of 800 ms (4 s) end faded. Without fillAfter, the view then shows at its own
        // alpha.
        anim.repeatCount = 4
        anim.repeatMode = Animation.REVERSE
        view.startAnimation(anim)
    }


    fun blinkAndHideAnimation(view: View) {
        // for blinking animation
        activity.runOnUiThread {
            view.visibility = View.VISIBLE
            val anim = AlphaAnimation(1.0f, 0.2f)
            anim.duration = 800 //You can manage the blinking time with this parameter
            anim.interpolator = LinearInterpolator()
            // This never stops on its own; it runs until the view's animation is cleared.
            anim.repeatCount = Animation.INFINITE
            anim.repeatMode = Animation.REVERSE
            view.startAnimation(anim)
        }
    }
}
