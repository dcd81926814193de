/*
 * Shows a full-screen stack of top-ten user cards in which the only accepted moves are a crush
 * request or "decide later", each triggered through the adapter's buttons. Users come from
 * AppConstants.USER_LIST_TO_PASS into usersList, which the adapter shares, and
 * CardStackListener.onCardSwiped decides each swipe's outcome. Left swipes and hand-made right
 * swipes are rewound with a toast. An upward swipe, or a right swipe started by onMatch, advances
 * currentCardPosition, and a right swipe also stores a crush request as JSON in preferences. A
 * countdown started one second after view creation writes the remaining time into the top card,
 * disables actions at zero and returns to WishTopTenUsersFragment when it finishes.
 */
package com.brarovia.genie_again.topTenProfiles

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishTopTenUsersFullscreenBinding
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.OnCardAction
import com.brarovia.genie_again.models.Location
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.repo.CommonApi
import com.brarovia.genie_again.topTenProfiles.adapter.TopTenUsersFullScreenAdapter
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class WishTopTenUsersFullScreenFragment : Fragment() {

    /**
     * Counts cards that really left the stack through an upward or accepted right swipe; rewound
     * swipes never change it. When it equals usersList.size, every card has been used.
     */
    var currentCardPosition = 0
    /**
     * Created in setCountDownTimer; it is cancelled once the last card is used, in
     * onActivityResult and in onDestroy.
     */
    var countDownTimer: CountDownTimer? = null

    private var _binding: FragmentWishTopTenUsersFullscreenBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Also read by the timer's onTick, which uses its topView and topPosition to find the text
     * views to update.
     */
    var layoutManager: CardStackLayoutManager? = null
    private var adapter: TopTenUsersFullScreenAdapter? = null
    /**
     * The same list instance is handed to the adapter, so filling it later and calling
     * notifyDataSetChanged is enough to show the cards; list indices match card positions.
     */
    private var usersList = ArrayList<UserModel>()
    private lateinit var prefManager: PrefManager
    private var lastFullyCachedUserIndex = 0

    // Right swipes are only accepted when triggered through onMatch
    var swipedManually = true


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Request code that onActivityResult compares against.
     */
    private var INSTANT_MATCH_RESPONSE = 6666

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentWishTopTenUsersFullscreenBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the adapter callbacks and the listener run, because they read
        // preferences through it.
        prefManager = PrefManager.getInstance(context)
        (activity as MainActivity).fullScreen()

        // Chooses which stored time-left value and which tutorial flag key are used below, and is
        // also passed to the adapter.
        var isSL = requireArguments().getBoolean("isSL", false)
        // The message banner appears only when a "message" argument exists and is not blank;
        // otherwise it stays hidden.
        if (requireArguments().containsKey("message")) {
            val message = requireArguments().getString("message", "")
            if (message.isNullOrBlank().not()) {

                binding.tvBlurMessage.text = message
                binding.llMessage.visibility = View.VISIBLE
            } else {
                binding.llMessage.visibility = View.GONE
            }
        } else {
            binding.llMessage.visibility = View.GONE
        }
        adapter = TopTenUsersFullScreenAdapter(
            (requireActivity() as AppCompatActivity),
            this.usersList,
            object : OnCardAction {
                // Left empty, so the adapter's reject action changes nothing here.
                override fun onReject() {

                }

                // Clears swipedManually before the programmatic swipe so the "Right" branch of
                // onCardSwiped accepts it as a crush request rather than rewinding it.
                override fun onMatch() {
                    swipedManually = false
                    swipeRight(binding.activityMainCardStackView)
                }

                // Picks the user under the current topPosition, reports the deferral with source
                // "TOP10", then animates an upward swipe that lands in the "Top" branch.
                override fun onDecideLater() {
                    CommonApi.callDecideLater(
                        prefManager, context!!,
                        usersList[(binding.activityMainCardStackView.layoutManager as CardStackLayoutManager).topPosition].userID,
                        "TOP10"
                    )
                    swipeUp(binding.activityMainCardStackView)
                }

            })
        adapter?.isSL = isSL
        // Of the listener callbacks, only onCardSwiped does any work.
        layoutManager = CardStackLayoutManager(
            requireActivity(),
            object : CardStackListener {
                override fun onCardCanceled() {

                }

                override fun onCardAppeared(view: View?, position: Int) {
                }

                override fun onCardDisappeared(view: View?, position: Int) {

                }

                override fun onCardDragging(direction: Direction?, ratio: Float) {

                }

                override fun onCardRewound() {


                }

                override fun onCardSwiped(direction: Direction?) {
                    // Matches the enum name as text, so Bottom or a null direction runs no branch,
                    // but still reaches the count update at the end.
                    when (direction.toString()) {
                        "Left" -> {
                            CustomToast(
                                context!!,
                                "You cannot swipe on top10 profiles. You can only send them a crush request",
                                Toast.LENGTH_SHORT
                            )
                                .show()

                            // The rejected card comes back and currentCardPosition stays the same.
                            rewindCardFromLeft(binding.activityMainCardStackView)
                        }
                        "Top" -> {


                            // Example: with 10 users, the tenth upward swipe makes the count 10,
                            // which equals the size, so the timer stops and
                            // WishTopTenUsersFragment replaces this fragment.
                            currentCardPosition += 1
                            if (usersList.size == currentCardPosition) {
                                countDownTimer?.cancel()
                                (activity as MainActivity).fullScreen()


                                val fragment = WishTopTenUsersFragment()
                                val bundle = Bundle()
                                fragment.arguments = bundle

                                (activity as MainActivity).supportFragmentManager.beginTransaction()
                                    .replace(R.id.id_frame_auth, fragment).commit()
                                CustomToast(
                                    context,
                                    "You have swiped all Top Ten Profiles. Continue swiping to get more matching profiles",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        "Right" -> {


                            // True for every right swipe the user drags by hand; only onMatch sets
                            // it to false for one swipe.
                            if (swipedManually) {
                                CustomToast(
                                    context!!,
                                    "You cannot swipe on top10 profiles. You can only send them a crush request",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()

                                rewindCardFromRight(binding.activityMainCardStackView)
                            } else {

                                currentCardPosition += 1
                                // Reset right away so the next hand-made right swipe is rejected
                                // again.
                                swipedManually = true
                                // currentCardPosition - 1 is the card just swiped. For example,
                                // the first accepted card moves the count from 0 to 1 and sends
                                // the request for index 0.
                                crushRequest(usersList.get(currentCardPosition - 1))
                                lastFullyCachedUserIndex -= 1
                                if (usersList.size == currentCardPosition) {
                                    countDownTimer?.cancel()
                                    (activity as MainActivity).fullScreen()

                                    val fragment = WishTopTenUsersFragment()
                                    val bundle = Bundle()
                                    fragment.arguments = bundle

                                    (activity as MainActivity).supportFragmentManager.beginTransaction()
                                        .replace(R.id.id_frame_auth, fragment).commit()
                                    CustomToast(
                                        context,
                                        "You have swiped all Top Ten Profiles. Continue swiping to get more matching profiles",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }
                    // Runs after every swipe, including rejected ones, so the adapter always
                    // receives the current consumed-card count.
                    adapter!!.updateCrushCountInView(context!!, currentCardPosition)

                    // Stores the total number of loaded users, not the number of requests sent.
                    prefManager.savePreference("CRUSH_REQ_COUNT", usersList.size.toString())
                }

            })


        // A scale interval of 1 draws the cards beneath the top card at full size.
        layoutManager!!.setScaleInterval(1f)
        binding.activityMainCardStackView.layoutManager = layoutManager
        binding.activityMainCardStackView.adapter = adapter

        // Throws if USER_LIST_TO_PASS is null. The list is filled after the adapter is attached,
        // so notifyDataSetChanged is what makes the cards appear.
        usersList.addAll(AppConstants.USER_LIST_TO_PASS!!)
        adapter!!.notifyDataSetChanged()

        // Read once, as a number of seconds, from WishTopTenUsersFragment's shared values; later
        // changes to them do not reach this timer.
        val timeLeft = if (isSL) {
            WishTopTenUsersFragment.SLTimeLeft
        } else {
            WishTopTenUsersFragment.MDTimeLeft
        }

        // Starts the timer one second later and only while the fragment is still added; any
        // exception, such as a failed cast of the context, is swallowed.
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.postDelayed(object : Runnable {
            override fun run() {

                try {
                    if (isAdded) {
                        (context as MainActivity).runOnUiThread {
                            setCountDownTimer(timeLeft)

                        }
                    }

                } catch (e: Exception) {
                }
            }
        }, 1000)

        // An empty listener makes the tutorial overlay take taps, so they do not reach the cards
        // beneath it.
        binding.rlTutorial.setSafeClickListener {}
        binding.imgCloseTutorial.setSafeClickListener {
            binding.rlTutorial.visibility = View.GONE
        }

        // Each tutorial is shown at most once per flag key, because the flag is saved the moment
        // the overlay is shown.
        if (isSL == true) {
            if (prefManager.getPreference("TUTORIAL_TOP_TEN_SHOWN", false).not()) {
                binding.rlTutorial.visibility = View.VISIBLE
                prefManager.savePreference("TUTORIAL_TOP_TEN_SHOWN", true)
            }
        } else {
            if (prefManager.getPreference("TUTORIAL_TOP_TEN_DESIRABLE_SHOWN", false).not()) {
                binding.rlTutorial.visibility = View.VISIBLE
                prefManager.savePreference("TUTORIAL_TOP_TEN_DESIRABLE_SHOWN", true)
            }
        }

        binding.close.setSafeClickListener {

            binding.tabcontent.visibility = View.GONE
            binding.close.visibility = View.GONE

        }
        // Returns to the list fragment with fade animations and an empty bundle.
        binding.back.setSafeClickListener {

            val fragment = WishTopTenUsersFragment()
            val bundle = Bundle()
            (requireActivity() as MainActivity).fullScreen()
            fragment.arguments = bundle

            (activity as MainActivity).supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .replace(R.id.id_frame_auth, fragment).commit()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks once the fragment is destroyed.
        countDownTimer?.cancel()
    }

    /**
     * secondsInFuture is in seconds and is multiplied by 1000 for the timer, which ticks every
     * second. A value of zero skips the timer and tells the adapter the time is "0" straight away.
     */
    fun setCountDownTimer(secondsInFuture: Long) {

        if (secondsInFuture == 0L) {
            adapter?.updateTime("0", true)
            return
        }
        countDownTimer =
            object : CountDownTimer((secondsInFuture * 1000), 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    try {
                        requireActivity().runOnUiThread {
                            // Integer division drops the leftover milliseconds, so 1999 ms shows
                            // as 1 second.
                            val time =
                                calculateRefreshTime((millisUntilFinished / 1000))

                            if (layoutManager?.topView != null) {
                                val textView = layoutManager!!.topView.findViewById<TextView>(
                                    R.id.tv_send_crush_after
                                )

                                // Besides the top card, also updates the view at child index
                                // topPosition - 1, if one exists, with the same text.
                                layoutManager!!.getChildAt(layoutManager!!.topPosition - 1)?.let { v ->
                                    val tv_send_crush_afterOFOld = v.findViewById<TextView>(
                                        R.id.tv_send_crush_after
                                    )

                                    tv_send_crush_afterOFOld?.let {
                                        it.text = time
                                    }
                                }

                                textView?.let {
                                    it.text = time
                                }

                                // This text occurs only in the under-one-day format, on a tick
                                // with less than one second left. It shows a progress dialog,
                                // dismisses both of the adapter's send-crush dialogs and disables
                                // every action.
                                if (time == "00 : 00 : 00") {
                                    ProgressDialogUtils.showDialog(context)
                                    adapter?.sendCrushMDDialog?.let {
                                        it.dismissAllowingStateLoss()

                                    }
                                    adapter?.sendCrushSLDialog?.let {
                                        it.dismissAllowingStateLoss()
                                    }

                                    adapter?.disableAllActions(context as MainActivity)
                                }
                            }
                        }

                    } catch (e: Exception) {
                    }
                }

                override fun onFinish() {

                    try {
                        requireActivity().runOnUiThread {

                            // The adapter's calledOnce flag makes sure the replacement happens at
                            // most once; commitAllowingStateLoss avoids an exception if state has
                            // already been saved.
                            if (!adapter!!.calledOnce) {
                                adapter!!.calledOnce = true

                                (requireActivity() as MainActivity).supportFragmentManager.beginTransaction()
                                    .replace(R.id.id_frame_auth, WishTopTenUsersFragment())
                                    .commitAllowingStateLoss()
                            }
                        }

                    } catch (e: Exception) {
                    }
                }

            }.start()
    }


    /**
     * Splits seconds into days, hours, minutes and seconds, each as a remainder. Examples: 3725
     * gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 3720 = 5, so "01 : 02 : 05"; 90061
     * gives "1 day"; 172800 gives "2 days"; 700000 is 8 days, so "1 Week".
     */
    fun calculateRefreshTime(seconds: Long): String {

        val days = TimeUnit.SECONDS.toDays(seconds)
        val hours = TimeUnit.SECONDS.toHours(seconds) - 24 * days
        val minute = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60
        val second =
            TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.SECONDS.toMinutes(seconds) * 60


        return if (days >= 7) {
            "1 Week"
        } else if (days < 7 && days >= 1) {
            if (days > 1) "$days days" else "$days day"
        } else if (days < 1) {
            "${if (hours.toString().length == 1) "0$hours" else "$hours"} : ${if (minute.toString().length == 1) "0$minute" else "$minute"} : ${if (second.toString().length == 1) "0$second" else "$second"}"
        } else {
            ""
        }
    }

    /**
     * Does nothing for a null view. After a swipe, topPosition has already moved forward, so
     * scrolling to topPosition - 1 brings back the swiped card, animated back from the right. For
     * example, swiping card 3 makes the top 4, and scrolling to 3 restores it.
     */
    fun rewindCardFromRight(cardStackView: CardStackView?) {
        cardStackView?.let {
            val side = Direction.Right
            val duration = Duration.Fast
            val setting = RewindAnimationSetting.Builder()
                .setDirection(side)
                .setDuration(duration.duration)
                .setInterpolator(DecelerateInterpolator())
                .build()
            (cardStackView.layoutManager as CardStackLayoutManager)
                .setRewindAnimationSetting(setting)
            requireActivity().runOnUiThread {
                (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                    (it.layoutManager as CardStackLayoutManager).topPosition - 1
                )

            }
        }
    }

    /**
     * Same as rewindCardFromRight, but the card animates back from the left side.
     */
    fun rewindCardFromLeft(cardStackView: CardStackView?) {
        cardStackView?.let {
            val side = Direction.Left
            val duration = Duration.Fast
            val setting = RewindAnimationSetting.Builder()
                .setDirection(side)
                .setDuration(duration.duration)
                .setInterpolator(DecelerateInterpolator())
                .build()
            (cardStackView.layoutManager as CardStackLayoutManager)
                .setRewindAnimationSetting(setting)
            requireActivity().runOnUiThread {
                (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                    (it.layoutManager as CardStackLayoutManager).topPosition - 1
                )

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only when every card has been used. Unlike the listener's paths, it leaves full
        // screen and opens MainTabFragment with "fresh" set to false.
        if (requestCode == INSTANT_MATCH_RESPONSE) {


            if (usersList.size == currentCardPosition) {
                countDownTimer?.cancel()
                (activity as MainActivity).exitFullScreen()

                val fragment = MainTabFragment()
                val bundle = Bundle()
                bundle.putBoolean("fresh", false)
                fragment.arguments = bundle

                (activity as MainActivity).supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, fragment).commit()
                CustomToast(
                    context,
                    "You have swiped all Top Ten Profiles. Continue swiping to get more matching profiles",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Builds a "Point" location entry that carries the user's coordinates only when both location
     * and coordinates exist. A non-blank stored list replaces WishFragment.leftSwiped before the
     * new item is appended; the whole list is then written back, so the stored and in-memory
     * copies match.
     */
    fun leftSwipe(userModel: UserModel) {
        val item = SwipedItem()
        item.userId = userModel.userID
        item.location = Location()
        if (userModel.location != null && userModel.location.coordinates != null)
            item.location.coordinates = userModel.location.coordinates
        item.location.type = "Point"
        val itemss = prefManager.getPreference("WISH_LEFT_SWIPED_USERS") as String?
        if (itemss.isNullOrBlank().not()) {
            val listType: Type =
                object : TypeToken<java.util.ArrayList<SwipedItem?>?>() {}.getType()
            val wishLeft: ArrayList<SwipedItem> = Gson().fromJson(
                itemss,
                listType
            )
            WishFragment.leftSwiped = wishLeft
            WishFragment.leftSwiped.add(item)
        } else {
            WishFragment.leftSwiped.add(item)
        }
        val json = Gson().toJson(WishFragment.leftSwiped)
        prefManager.savePreference("WISH_LEFT_SWIPED_USERS", json)

    }

    /**
     * Records the just-swiped user with source "TOP10" and notified set to true. A stored list, if
     * present, replaces the in-memory WishFragment.wish_crush_req before the new item is appended,
     * so entries that exist only in memory are dropped. The result is saved back as JSON.
     */
    fun crushRequest(userModel: UserModel) {

        val item = SwipedItem()
        item.userId = userModel.userID
        item.source = "TOP10"
        item.location = Location()
        // Only the location is null-checked, so a null coordinates value is copied as it is.
        if (userModel.location != null)
            item.location.coordinates = userModel.location.coordinates
        item.location.type = "Point"
        item.notified = true
        val itemss = prefManager.getPreference("WISH_CRUSH_REQUEST") as String?
        if (itemss.isNullOrEmpty()) {
            WishFragment.wish_crush_req.add(item)

        } else {
            val listType: Type =
                object : TypeToken<java.util.ArrayList<SwipedItem?>?>() {}.getType()
            val wishLeft: ArrayList<SwipedItem> =
                Gson().fromJson(
                    itemss, listType
                )
            WishFragment.wish_crush_req = wishLeft


            WishFragment.wish_crush_req.add(item)
        }
        val json = Gson().toJson(WishFragment.wish_crush_req)
        prefManager.savePreference("WISH_CRUSH_REQUEST", json)

    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity).isCallwithDelay = true
        // Runs on every pause, so swipes recorded here are handed to MainActivity whenever the
        // fragment leaves the foreground.
        MainActivity.sendMySwipesToServer(requireActivity().applicationContext, true)
    }

    /**
     * Sets an upward swipe animation, then after 50 ms, and only if the fragment is still added,
     * scrolls to the next position and calls swipe. The swipe then reaches onCardSwiped as "Top".
     */
    private fun swipeUp(cardStackView: CardStackView) {
        val side = Direction.Top
        val duration = Duration.Normal
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(side)
            .setDuration(duration.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        (cardStackView.layoutManager as CardStackLayoutManager)
            .setSwipeAnimationSetting(setting)
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.postDelayed(object : Runnable {
            override fun run() {

                try {
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                                (cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1
                            )
                            cardStackView.swipe()
                        }

                    }
                } catch (e: Exception) {
                }

            }
        }, 50)
    }

    /**
     * Sets a right swipe animation, then after 50 ms scrolls to topPosition + 1, and the library
     * reports this as a right swipe. The caller must clear swipedManually first, or the "Right"
     * branch will rewind the card.
     */
    private fun swipeRight(cardStackView: CardStackView) {
        val side = Direction.Right
        val duration = Duration.Normal
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(side)
            .setDuration(duration.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        (cardStackView.layoutManager as CardStackLayoutManager)
            .setSwipeAnimationSetting(setting)
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.postDelayed(object : Runnable {
            override fun run() {

                try {
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                                (cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1
                            )
                        }

                    }
                } catch (e: Exception) {
                }

            }
        }, 50)

    }
}
