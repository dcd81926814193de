/*
 * Shows two advert cards, one above the other, taken from the cached "ADVERTS_DATA" preference,
 * and treats a swipe on either stack as choosing one card over the other. setup installs a
 * listener on each stack. When the user swipes one card, the listener swipes the other card the
 * opposite way, reports the right/left pair to the server through sendSwipeData, and notifies
 * mInterface after a short delay. The server reply either asks mInterface for more cards or, when
 * handleInternalLinks was set by rightSwipeCard or by an opinion card, opens the screen named by
 * internalLink through handleInternalLinks.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishPromotionsCardBinding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.brarovia.genie_again.adapter.WishPromotionsCardsAdapter
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.matches.GridDisclosedLikesFragment
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.fragments.settings.NotificationFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.fragments.wish.PromotionsCardRemoved
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.WishAdvertResponse
import com.brarovia.genie_again.models.WishPromotionsCard
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.giphy.sdk.analytics.GiphyPingbacks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

import org.json.JSONArray
import org.json.JSONObject

/**
 * Both stacks, both lists and the flags below are shared between the two card listeners and the
 * network callback, so each swipe pair reads and writes the same state.
 */
class WishPromotionsCardFragment : Fragment {
    /**
     * Set in onCreateView; reading binding while this is null throws, so resize and the swipe
     * helpers only work while the view exists.
     */
    private var _binding: FragmentWishPromotionsCardBinding? = null
    private val binding get() = _binding!!
    /**
     * Goes true inside swipeCard just before a programmatic swipe, so the partner stack's listener
     * returns early instead of mirroring that swipe back.
     */
    var forceSwipe = false
    var mActivity: AppCompatActivity? = null
    var prefManager: PrefManager? = null
    /**
     * Each list holds at most one card, filled in onViewCreated; the listeners read index 0 to get
     * the advert IDs of the current pair.
     */
    val listUpper = ArrayList<WishPromotionsCard>()
    val listLower = ArrayList<WishPromotionsCard>()
    /**
     * When true, the next swipe reply opens internalLink instead of only asking for more cards;
     * handleInternalLinks clears it.
     */
    var handleInternalLinks = false
    /**
     * Compared against fixed names in handleInternalLinks and reset once a screen has been opened.
     */
    var internalLink = ""
    /**
     * Set through the one-argument constructor. A fragment the framework recreates through the
     * no-argument one leaves it null, and its swipes are then not reported.
     */
    var mInterface: PromotionsCardRemoved? = null

    constructor(myInterface: PromotionsCardRemoved) {
        mInterface = myInterface
    }

    constructor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cast here and recast to MainActivity in handleInternalLinks, whose fragment manager
        // hosts the screens it opens.
        mActivity = activity as AppCompatActivity
    }

    /**
     * Asks both stacks to lay themselves out again; it needs the view, because binding throws
     * otherwise.
     */
    fun resize() {
        binding.upperStack?.requestLayout()
        binding.lowerStack?.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWishPromotionsCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        var cardsAdapter: WishPromotionsCardsAdapter? = null
        var cardsAdapter2: WishPromotionsCardsAdapter? = null

        // Layout managers and listeners go on first; swipeCard and rightSwipeCard cast
        // layoutManager, and this call is what installs it.
        setup()

        prefManager = PrefManager.getInstance(context)
        // A blank value or "{}" means no cached adverts, and both stacks stay without an adapter.
        val jsonString = prefManager!!.getPreference("ADVERTS_DATA", "")

        if (!jsonString.isBlank() && jsonString != "{}") {
            val listType = object : TypeToken<WishAdvertResponse?>() {}.type
            val modal: WishAdvertResponse = Gson().fromJson(jsonString, listType)

            if (modal.choice != null) {
                // One card goes to each stack, so two cards are needed
                if (modal.choice!!.data!!.size > 1) {
                    // Only data[0] and data[1] are used; with three cards, the third is ignored.
                    // The lists are filled only here, so whenever a swipeable card exists, index 0
                    // is present in both lists.
                    listUpper.clear()
                    listLower.clear()
                    listUpper.add(modal.choice!!.data!!.get(0))
                    listLower.add(modal.choice!!.data!!.get(1))
                    cardsAdapter =
                        WishPromotionsCardsAdapter(listUpper, activity!!, this, binding.upperStack)
                    cardsAdapter2 =
                        WishPromotionsCardsAdapter(listLower, activity!!, this, binding.lowerStack)
                    binding.upperStack.setAdapter(cardsAdapter)
                    binding.lowerStack.setAdapter(cardsAdapter2)
                }
            }
        }
    }

    private fun setup() {
        // A swipe on one stack swipes the other stack the opposite way
        val cardsListener = object : CardStackListener {
            override fun onCardDragging(direction: Direction, ratio: Float) {}
            override fun onCardSwiped(direction: Direction) {
                // The pair counts as an opinion card if either advert ID contains "opinion",
                // ignoring case, e.g. "OpinionPoll".
                var isOpinionCard = false
                if (listUpper.get(0).advertID.contains("opinion", true)
                    || listLower.get(0).advertID.contains("opinion", true)
                ) {
                    isOpinionCard = true
                }

                // A link already set, for example by rightSwipeCard, is kept; the opinion link is
                // only filled in when none is pending.
                if (isOpinionCard && !handleInternalLinks){
                    handleInternalLinks = true
                    internalLink = "opinion"
                }

                // The upper stack decides the report: swiped right means the upper advert is the
                // chosen one; otherwise the lower advert is. This runs before the forceSwipe
                // check, so a forced swipe of the upper stack still reports, and then from the
                // lower advert's side.
                if (direction === Direction.Right) {
                    sendSwipeData(
                        listUpper.get(0).advertID,
                        listLower.get(0).advertID
                    )
                } else {
                    sendSwipeData(
                        listLower.get(0).advertID,
                        listUpper.get(0).advertID
                    )
                }

                // Example: the user swipes the upper card right; this mirrors it with lower Left.
                // swipeCard then sets forceSwipe, and the lower listener stops at its own check.
                if (!forceSwipe) {
                    if (direction === Direction.Right) {
                        swipeCard(binding.lowerStack, Direction.Left)
                    } else {
                        swipeCard(binding.lowerStack, Direction.Right)
                    }
                }
                else return

                // The 100 ms delay lets the mirrored swipe start before mInterface reacts. The
                // forced side never reaches this, so each user swipe notifies once.
                Handler(Looper.getMainLooper()).postDelayed({
                    mInterface?.onCardsSwiped(isOpinionCard)
                }, 100)
            }

            override fun onCardRewound() {}
            override fun onCardCanceled() {}
            override fun onCardAppeared(view: View, position: Int) {}
            override fun onCardDisappeared(view: View, position: Int) {}
        }

        val cardsListener2 = object : CardStackListener {
            override fun onCardDragging(direction: Direction, ratio: Float) {}
            override fun onCardSwiped(direction: Direction) {
                // Example: the user swipes the lower card right; the upper card is forced Left.
                // Then the upper listener runs with forceSwipe true and reports the lower advert
                // as "right" before returning.
                if (!forceSwipe) {
                    if (direction === Direction.Right) {
                        swipeCard(binding.upperStack, Direction.Left)
                    } else {
                        swipeCard(binding.upperStack, Direction.Right)
                    }
                }
                else return

                // The lower stack always reports false here; the opinion flag is passed only from
                // the upper listener.
                Handler(Looper.getMainLooper()).postDelayed({
                    mInterface?.onCardsSwiped(false)
                }, 100)
            }

            override fun onCardRewound() {}
            override fun onCardCanceled() {}
            override fun onCardAppeared(view: View, position: Int) {}
            override fun onCardDisappeared(view: View, position: Int) {}
        }

        // Each stack gets its own manager bound to its own listener, which is how a swipe is told
        // apart by stack.
        val manager = CardStackLayoutManager(activity, cardsListener)
        manager.setScaleInterval(1.0f)
        binding.upperStack.setLayoutManager(manager)

        val manager2 = CardStackLayoutManager(activity, cardsListener2)
        manager2.setScaleInterval(1.0f)
        binding.lowerStack.setLayoutManager(manager2)
    }

    /**
     * The body is
     * {"swipe_data":[{"action":"right","advertID":rightId},{"action":"left","advertID":leftId}]},
     * so one request carries both halves of a choice.
     */
    fun sendSwipeData(rightId: String, leftId: String) {
        val rightSwipe_swipeData = JSONObject()
        rightSwipe_swipeData.put("action", "right")
        rightSwipe_swipeData.put("advertID", rightId)

        val leftSwipe_swipeData = JSONObject()
        leftSwipe_swipeData.put("action", "left")
        leftSwipe_swipeData.put("advertID", leftId)

        val swipe_swipeDataArray = JSONArray()
        swipe_swipeDataArray.put(rightSwipe_swipeData)
        swipe_swipeDataArray.put(leftSwipe_swipeData)

        val swipe_Bodyjson = JSONObject()
        swipe_Bodyjson.put("swipe_data", swipe_swipeDataArray)

        // Uses the stored "x-auth" preference as a bearer token, and prefManager must already be
        // set by onViewCreated.
        val token = "Bearer " + prefManager!!.getPreference("x-auth")
        val notificationApi =
            Server(
                "https://prod.app-backend.example/v1//advert/swipe",
                object : OnResponseEventListner {
                    override fun onResponse(jsonArray: JSONArray) {}
                    override fun onResponse(jsonObject: JSONObject) {
                        // With a pending link, "buyCredits" both refills the cards and opens the
                        // credits screen; any other link only navigates. With no pending link,
                        // only the cards are refilled.
                        if (handleInternalLinks) {
                            if (internalLink.equals("buyCredits", true)) {
                                mInterface?.fetchMoreCards()
                            }
                            handleInternalLinks()
                        } else mInterface?.fetchMoreCards()
                    }

                    // Only closes a progress dialog; the cards are not refilled and a pending link
                    // stays set.
                    override fun onError(errorString: String) {
                        ProgressDialogUtils.dismissDialog(activity)
                    }
                },
                activity
            )
        notificationApi.callAPI(token, swipe_Bodyjson)
    }

    /**
     * Sets the animation first, because smoothScrollToPosition uses the manager's current swipe
     * setting to choose direction and speed.
     */
    fun swipeCard(card_stack_view: CardStackView, direction: Direction) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(direction)
            .setDuration(Duration.VeryFast.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()

        val manager: CardStackLayoutManager =
            card_stack_view.layoutManager as CardStackLayoutManager
        manager.setSwipeAnimationSetting(setting)
        // After 50 ms forceSwipe is set, then the top card is pushed off.
        Handler(Looper.getMainLooper()).postDelayed({
            forceSwipe = true
            activity!!.runOnUiThread {
                val layoutManager: CardStackLayoutManager =
                    card_stack_view.layoutManager as CardStackLayoutManager
                // Scrolling from the top position to the next one, e.g. 0 to 1, swipes the only
                // card off in the chosen direction.
                val target: Int = layoutManager.getTopPosition() + 1
                (card_stack_view.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                    target
                )
            }
        }, 50)
    }

    /**
     * Stores the link before swiping so that the reply to the resulting sendSwipeData opens it. It
     * does not set forceSwipe, so the listener of the given stack mirrors the swipe onto the other
     * stack as for a user swipe.
     */
    fun rightSwipeCard(
        card_stack_view: CardStackView,
        handleInternalLink: Boolean,
        mInternalLink: String
    ) {
        handleInternalLinks = handleInternalLink
        internalLink = mInternalLink

        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.VeryFast.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()

        val manager: CardStackLayoutManager =
            card_stack_view.layoutManager as CardStackLayoutManager
        manager.setSwipeAnimationSetting(setting)
        activity!!.runOnUiThread {
            val layoutManager: CardStackLayoutManager =
                card_stack_view.layoutManager as CardStackLayoutManager
            val target: Int = layoutManager.getTopPosition() + 1
            (card_stack_view.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                target
            )
        }
    }

    /**
     * Turns internalLink into a screen. Most names build a fragment that replaces the content of
     * id_frame_auth; credits, crush requests and opinions return early with their own handling. A
     * name matching no branch replaces the frame with a bare Fragment.
     */
    fun handleInternalLinks() {
        var fragment: Fragment = Fragment()
        var bundle = Bundle()

        // Cleared before the branches, so an early return does not leave a link pending.
        handleInternalLinks = false

        if (internalLink == "matches") {
            bundle.putInt("pos", 0)
            fragment = com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment()
            fragment.arguments = bundle
        } else if (internalLink == "kismet") {
            bundle.putString("WHERE", "KISMET")
            fragment = com.brarovia.genie_again.fragments.MainTabFragment()
            fragment.arguments = bundle
        } else if (internalLink == "wish" || internalLink == "buyCredits") {
            fragment = BuyCreditsFragment(object : FragmentRemovedListener {
                override fun onFragmentRemoved(removed: Boolean?) {
                    if (WishFragment.mShaker != null) {
                        WishFragment.mShaker!!.resume()
                    }
                }
            })
            bundle = Bundle()
            bundle.putBoolean("toolbar", !WishFragment.isFullScreen())
            fragment.arguments = bundle
            // Added on top instead of replacing; the shaker is paused until it is removed
            (mActivity as com.brarovia.genie_again.activities.MainActivity).supportFragmentManager.beginTransaction()
                .add(R.id.id_frame_auth, fragment)
                .commit()
            if (WishFragment.mShaker != null) {
                WishFragment.mShaker!!.pause()
            }
            internalLink = ""
            return
        } else if (internalLink == "offers") {
            fragment = com.brarovia.genie_again.promotion.fragments.FragmentPromotions()
        } else if (internalLink == "editProfile") {
            fragment = FillProfileDetailFragment()
            bundle.putBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, true)
            bundle.putString("menu_show", "1")
            fragment.arguments = bundle
        } else if (internalLink == "wishSettings") {
            fragment = com.brarovia.genie_again.fragments.settings.WishSettingsFragment()
            bundle = Bundle()
            bundle.putInt("tab", 2)
            fragment.arguments = bundle
        } else if (internalLink == "kismetSettings") {
            fragment = com.brarovia.genie_again.fragments.settings.SettingsFragment()
        } else if (internalLink == "receivedKismetRequest") {
            // Sets static tab indexes on MainActivity before opening the requests screen at
            // position 1.
            com.brarovia.genie_again.activities.MainActivity.currentMatchTab = 3
            com.brarovia.genie_again.activities.MainActivity.currentTab = 0
            bundle = Bundle()
            bundle.putInt("pos", 1)
            fragment = com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment()
            fragment.arguments = bundle
        } else if (internalLink == "receivedCrushRequest") {
            // This screen needs data first; the navigation happens later in the network callback.
            fetchDisclosedLikesUsers()
            internalLink = ""
            return
        } else if (internalLink == "notificationSettings") {
            fragment = NotificationFragment()
        } else if (internalLink.contains("opinion", true)) {
            val fragment = FragmentOpinions()
            var bundle2 = Bundle()
            bundle2.putBoolean("show_all_done", false)
            fragment.arguments = bundle2
            fragment.show(
                (mActivity!! as com.brarovia.genie_again.activities.MainActivity).supportFragmentManager,
                ""
            )
            internalLink = ""
            return
        }

        (mActivity as com.brarovia.genie_again.activities.MainActivity).supportFragmentManager.beginTransaction()
            .replace(R.id.id_frame_auth, fragment)
            .commit()

        // Reset after the replace, so a second reply does not reopen the same screen.
        internalLink = ""
    }

    /**
     * Asks the server for the first page of disclosed likes, then opens the grid on success;
     * failures and replies other than "100" show a toast.
     */
    private fun fetchDisclosedLikesUsers() {
        val mPrefManager = PrefManager.getInstance(GiphyPingbacks.context)
        val uniqueId = mPrefManager.getPreference("USER_ID", "")

        // Without a stored user ID, no request is made and nothing is shown.
        if (uniqueId == "")
            return

        val token = "Bearer " + mPrefManager.getPreference("x-auth")

        val bodyJson = JSONObject()
        bodyJson.put("id", uniqueId)
        bodyJson.put("page", 1)

        val notificationApi =
            Server(
                "https://prod.app-backend.example/v1//users/getDisclosed",
                object : OnResponseEventListner {
                    override fun onResponse(jsonArray: JSONArray) {}
                    override fun onResponse(jsonObject: JSONObject) {
                        // The status is compared as a string, so a status of 100 sent as a number
                        // is read through getString and still matches "100".
                        if (jsonObject.getString("status_code") == "100")
                            goToDisclosedLikesFragment(
                                jsonObject.getString("user"),
                                jsonObject.getString("disclosed_count")
                            )
                        else
                            CustomToast(
                                GiphyPingbacks.context,
                                "Something went wrong, Try again later...",
                                Toast.LENGTH_SHORT
                            ).show()
                    }

                    override fun onError(errorString: String) {
                        CustomToast(
                            GiphyPingbacks.context,
                            "Something went wrong, Try again later...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                GiphyPingbacks.context
            )
        notificationApi.callAPI(token, bodyJson)
    }

    private fun goToDisclosedLikesFragment(user: String, count: String) {
        val bundle = Bundle()
        bundle.putString("swipes_from", "wish")
        // The user list travels through a static field and not the bundle, so the grid screen must
        // read it from AppConstants.
        AppConstants.USER_LIST2_STRING_TO_PASS = user
        bundle.putString("title", "Disclosed Likes")
        bundle.putString("likes_count", count)
        val fragment = GridDisclosedLikesFragment()
        fragment.arguments = bundle
        activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.id_frame_auth, fragment)
            .commit()
    }
}
