package com.brarovia.genie_again.fragments.wish

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ShakeListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import java.lang.reflect.Type
import java.util.HashSet
import java.util.LinkedList
import org.json.JSONArray

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback, CrushClickListener, UpdateCount, ShowKismetToast {

    /**
     * These fields are shared by every instance of this fragment and outlive a single instance
     * within the process.
     */
    companion object {
        private var mShaker: ShakeListener? = null
        private var fetchFunctionality: Boolean = true
        private val alreadyActioned = HashSet<String>()

        fun setLeftSwipeCountForLowerCards(count: Int) {
        }

        fun setLeftSwipeCountForUpperCards(count: Int) {
        }
    }

    var adapter: WishMainAdapter? = null
    internal var adapter2: WishMainAdapter? = null

    private var singleCardPosition: Int = 0
    private var arr_upper_profile: ArrayList<UserModel> = ArrayList()
    private var arr_lower_profile: ArrayList<UserModel> = ArrayList()
    private var currentUpperCardPosition: Int = 0
    private var currentLowerCardPosition: Int = 0
    private var fetchMoreData: Boolean = false
    private var autoswipe: Boolean = true
    private var rcvdBlank: Boolean = false
    private var crushRequestCount: Int = 0
    private val allWishUsersQueue = LinkedList<UserModel>()
    private val alreadyHave = HashSet<String>()
    private var prefManager: PrefManager? = null
    private var i: Int = 0
    private var count: Int = 0
    lateinit var activity: AppCompatActivity
    private var fromBackground: Boolean = false
    private var profilesCountCheck = 0
    private var showSwipesFinishedDialog = false


    private fun getMore(size: Int) {
        // Sums the cards still unseen: the size passed in plus what remains past each stack's
        // position. For example, size 5, upper 10 at 8 and lower 10 at 9 gives 5 + 2 + 1 = 8.
        val remainingCards = size + (arr_upper_profile.size - currentUpperCardPosition) + (arr_lower_profile.size - currentLowerCardPosition)
        // A fetch happens only while rcvdBlank is false. Because of the else-if, bottom actions
        // are disabled only when no fetch was started and fewer than 2 cards remain.
        if (remainingCards < profilesCountCheck && !rcvdBlank) {
            // After a reset to 0 the first fetch sets count to 2, and each later fetch adds 1.
            // onResume resets it to 0.
            if (count == 0) count = 2 else count++
            printLogs()
            fetchMoreData()
        } else if (remainingCards < 2) {
            disableBottomActions()
        }
    }


    private fun getMoreInSingleViewMode(size: Int) {
        // In single view a fetch starts once fewer than 10 cards lie past singleCardPosition, for
        // example size 15 at position 6 leaves 9.
        if ((size - singleCardPosition) < 10 && !rcvdBlank) {
            if (count == 0) count = 2 else count++
            printLogs()
            fetchMoreData()
        }
    }

    private fun animLapsed(playIcon: ImageView, lapsedTxt: TextView) {
        disableAllActions()
        val animatorSet = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(lapsedTxt, View.SCALE_X, 1f, 0.7f)
        val animator2 = ObjectAnimator.ofFloat(lapsedTxt, View.SCALE_Y, 1f, 0.8f)
        lapsedTxt.visibility = View.VISIBLE
        animatorSet.playTogether(animator1, animator2)
        animatorSet.duration = 400
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // Actions are disabled again here, before the down swipe starts, as well as when
                // the animation begins.
                disableAllActions()
                playIcon.visibility = View.GONE
                lapsedTxt.visibility = View.GONE
                setAutoswipe(false)
                setLeftSwipeCountForUpperCards(3)
                // The bounds check skips lapsedUser when the lower position is already past the
                // end of the list.
                if (arr_lower_profile.size > currentLowerCardPosition) {
                    lapsedUser("main", arr_lower_profile[currentLowerCardPosition])
                }
                swipeBottom(get_binding()!!.activityBelowCardStackView, "LOWER")
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
    }

    private fun animLapsedUpper(playIcon: ImageView, lapsedTxt: TextView) {

        disableAllActions()
        lapsedTxt.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        val animator2 = ObjectAnimator.ofFloat(
            lapsedTxt, View.SCALE_X, 1f,
            0.7f
        )
        val animator3 = ObjectAnimator.ofFloat(
            lapsedTxt, View.SCALE_Y, 1f,
            0.8f
        )
        animatorSet.playTogether(animator2, animator3)
        animatorSet.duration = 400
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                disableAllActions()
                playIcon.visibility = View.GONE
                lapsedTxt.visibility = View.GONE
                setAutoswipe(false)
                setLeftSwipeCountForLowerCards(3)
                // The bounds check skips lapsedUser when the upper position is past the end of the
                // list.
                if (arr_upper_profile.size > currentUpperCardPosition) {
                    lapsedUser("below", arr_upper_profile[currentUpperCardPosition])
                }
                swipeBottom(get_binding()!!.activityMainCardStackView, "UPPER")
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
    }

    private fun swipeAutomatic(activityBelowCardStackView: CardStackView?) {
        // Swipes up at normal speed. The work is posted to the UI thread, so callers on other
        // threads may use this.
        activity.runOnUiThread {
            disableAllActions()
            val setting = SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Top)
                    .setDuration(Duration.Normal.duration)
                    .setInterpolator(AccelerateInterpolator())
                    .build()
            (activityBelowCardStackView!!.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
            activityBelowCardStackView.swipe()
        }
    }

    private fun swipeBottom(activityBelowCardStackView: CardStackView?, position: String) {
        // With no view, nothing is disabled and no swipe setting is changed.
        if (activityBelowCardStackView == null) {
            return
        }
        disableAllActions()
        val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Bottom)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
        (activityBelowCardStackView.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)

        // Only the exact string "UPPER" targets the upper position; any other value uses the lower
        // position.
        if (position == "UPPER") {
            activity.runOnUiThread {
                (activityBelowCardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(currentUpperCardPosition + 1)
            }
        } else {
            activity.runOnUiThread {
                (activityBelowCardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(currentLowerCardPosition + 1)
            }
        }
    }

    private fun swipeleft(cardStackView: CardStackView?, position: String) {

        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.VeryFast.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        (cardStackView!!.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
        if (position == "UPPER") {
            // The Handler runs on the main looper, so runOnUiThread runs the block at once and the
            // try also covers the scroll. topPosition is read after the 50 ms delay, not when the
            // swipe is queued.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    activity.runOnUiThread {
                        (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition((cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1)
                    }
                } catch (e: Exception) {
                }
            }, 50)
        } else {
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    try {
                        activity.runOnUiThread {
                            (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition((cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1)
                        }
                    } catch (e: Exception) {
                    }
                }
            }, 50)
        }
    }

    private fun swipeleftSingle(cardStackView: CardStackView?) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.VeryFast.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        (cardStackView!!.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                activity.runOnUiThread {
                    (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition((cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1)
                }
            } catch (e: Exception) {
            }
        }, 50)
    }

    override fun onStart() {
        super.onStart()

        // Uses 0 when SWIPES_COUNT was never saved.
        MainActivity.setSwipedCardCountForAdverts(prefManager!!.getPreference("SWIPES_COUNT", 0))
        val timeCompare = compareRenewTimeWithCurrentTime()
        // A reset happens only when returning from the background and the renew time check passes.
        // The renew time is cleared, both stacks are emptied and rewound, adapters are refreshed,
        // and an empty array is sent.
        if (fromBackground && timeCompare) {
            prefManager!!.savePreference("free_swipes_in_a_day_renew_time", "")
            arr_upper_profile.clear()
            arr_lower_profile.clear()
            currentUpperCardPosition = 0
            currentLowerCardPosition = 0
            adapter?.notifyDataSetChanged()
            adapter2?.notifyDataSetChanged()
            autoswipe = true
            setRequestData(JSONArray())
        }


        if (prefManager==null){
            prefManager = PrefManager.getInstance(context!!)
        }
        // Cleared after the check, so a later onStart does not reset again until fromBackground is
        // set once more.
        fromBackground = false

        handleLocationBackgroundCondition()
    }


    override fun onResume() {
        super.onResume()
        count = 0
        if (mShaker != null) {
            mShaker!!.resume()
        }
        // fetchFunctionality is true only between onResume and onPause.
        fetchFunctionality = true

        // The flag defaults to false when it was never saved.
        showSwipesFinishedDialog = (prefManager?.getPreference(
                "swipes_finished_today",
                false
            ))!!
    }

    override fun onPause() {
        super.onPause()

        if (mShaker != null) {
            mShaker!!.pause()
        }
        fetchFunctionality = false



        // The count is stored as a string, so readers must parse it back.
        prefManager!!.savePreference("CRUSH_REQ_COUNT", "" + crushRequestCount)
        for (o in alreadyHave) {
            val s = o as String
        }
        for (o in alreadyActioned) {
            val s = o as String
        }
        for (s in allWishUsersQueue) {
        }
        for (usermodel in arr_upper_profile) {
        }
        for (usermodel in arr_lower_profile) {
        }

        // TO_BE_FETCHED holds a JSON array of strings. It is parsed only when not blank, and the
        // position and type default to "0".
        val storeProfileIdsBackCaseStr = prefManager!!.getPreference("TO_BE_FETCHED", "")
        if (!storeProfileIdsBackCaseStr.isNullOrBlank()) {
            val typ: Type = object : TypeToken<ArrayList<String?>?>() {
            }.type
            val storeProfileIdsBackCase = Gson().fromJson<ArrayList<String>>(storeProfileIdsBackCaseStr, typ)
            val tobeFetchedPosition = prefManager!!.getPreference("TO_BE_FETCHED_POSITION", "0")
            val tobeFetchedType = prefManager!!.getPreference("TO_BE_FETCHED_TYPE", "0")
        }
        printLogs()

    }





}
