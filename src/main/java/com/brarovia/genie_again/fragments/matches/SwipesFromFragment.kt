/*
 * Shows a swipeable card stack of users who liked the current user, saves each swipe to
 * preferences and later posts the saved swipes to the server in one request. The users reach
 * crushRequests in one of three ways: from AppConstants.USER_LIST_TO_PASS, from a purchase call,
 * or from a disclosed-likes call. crushRequests is the same list the adapter draws, so every
 * change must be followed by a notify call. Drags and the adapter's buttons both end in
 * onCardSwiped, which records the action and asks for the next page when few cards are left. At
 * the last card or on back, sendMySwipesToServer sends the batch, clears the stored lists and the
 * WishFragment companion lists, and then switches screens.
 */
package com.brarovia.genie_again.fragments.matches

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentSwipesBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.SwipesFromAdapter
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.OnCardAction
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishView
import com.brarovia.genie_again.models.WishViewAction
import com.brarovia.genie_again.repo.CommonApi
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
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
 * The host activity must be a MainActivity, because the code casts activity to it in many places;
 * any other host throws ClassCastException.
 */
class SwipesFromFragment : Fragment() {

    /**
     * Set in onCreateView and never reset to null, so binding stays usable in callbacks that
     * arrive after the view is gone.
     */
    private var _binding: FragmentSwipesBinding? = null
    /**
     * Throws if read before onCreateView has run.
     */
    private val binding get() = _binding!!

    /**
     * Created in onViewCreated around crushRequests; setData and fetchDisclosedLikesUsers call
     * notify methods on it after they change that list.
     */
    private var adapter: SwipesFromAdapter? = null
    /**
     * Number of cards swiped so far, which is also the index of the current top card. The card
     * that was just swiped is at currentCardPosition - 1, and the deck is finished when this
     * equals crushRequests.size.
     */
    var currentCardPosition = 0
    /**
     * Set by Left and Right swipes only; the back button uses it to choose between simply closing
     * and flushing swipes first.
     */
    var isAnyProfileSwiped: Boolean = false
    /**
     * True when the "from" argument says the list came from a recently disclosed screen; it turns
     * off paging and makes back call sendMySwipesToServer with back = false.
     */
    private var isFromRecentlyDisclosed: Boolean = false
    private lateinit var prefManager: PrefManager
    /**
     * Once any card is swiped right, sendMySwipesToServer always opens RequestAndMatchTabFragment
     * instead of reloading the disclosed grid.
     */
    var isRightSwiped: Boolean = false
    /**
     * Working copy of the RIGHT_SWIPED_USERS preference; rightSwipeKismet replaces it with the
     * stored list when one exists, then appends to it.
     */
    private var rightSwipedArray: ArrayList<SwipedItem> = ArrayList<SwipedItem>()

    /**
     * "wish" sends swipes through the WishFragment lists and shows the match dialog; any other
     * value sends right swipes through rightSwipeKismet and shows the RealLife toast text.
     */
    private var swipesFrom: String = "wish"

    /**
     * Request code given to setTargetFragment for MatchedDialogFragment and checked again in
     * onActivityResult.
     */
    private var INSTANT_MATCH_RESPONSE = 6666

    /**
     * Deck in card order, shared by reference with the adapter; it is only appended to, never
     * trimmed.
     */
    private var crushRequests: ArrayList<UserModel> = ArrayList<UserModel>()

    /**
     * Offset that preloadImages adds to its range; each Left or Right swipe lowers it by one, and
     * preloading raises it to one past the last user whose extra images were requested.
     */
    private var lastFullyCachedUserIndex: Int = 0

    /**
     * In-memory screen-view records; updateWishViewSingleMode persists the whole list, and
     * sendMySwipesToServer empties it.
     */
    var listWishView: ArrayList<WishView> = ArrayList()

    /**
     * Guards paging so that only one fetchDisclosedLikesUsers request is in flight at a time. It
     * is cleared before each request and set again only when a page returns users.
     */
    var fetchMore = true
    /**
     * The swipe listener increments this before each fetch, so a missing "page_count" argument
     * (default 0) makes the first extra request ask for page 1.
     */
    var pageCount = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Before inflating, asks MainActivity to flush swipes already stored, passing false for
        // its second argument, the same value this file passes as back when no reload is wanted.
        MainActivity.sendMySwipesToServer(
            context!!,
            false
        )
        _binding = FragmentSwipesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the arguments means a later view rebuild finds no flags, so it falls back to
        // setData with AppConstants.USER_LIST_TO_PASS.
        arguments?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops everything the superclass saved, so a recreated fragment starts without any
        // restored state.
        outState.clear()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefManager = PrefManager.getInstance(context)

        (activity as MainActivity).fullScreen()
        // arguments!! requires the fragment to be created with a Bundle; without one, this line
        // throws.
        if (arguments!!.containsKey("from")) {
            this.isFromRecentlyDisclosed = arguments!!.getBoolean("from", false)
        }

        // Saved page number; paging continues from here.
        pageCount = arguments!!.getInt("page_count", 0)

        val activityContext: Context = activity!!
        val listener = object : CardStackListener {
            override fun onCardDragging(direction: Direction, ratio: Float) {

            }

            // The library names the direction, and its toString text ("Right", "Left", "Top")
            // picks the branch. Any other direction only counts as a position step and falls
            // through to the paging check.
            override fun onCardSwiped(direction: Direction?) {

                currentCardPosition++
                when (direction.toString()) {
                    "Right" -> {

                        // Each swipe is also logged as a WishView with source RECEIVED_LIKE, so
                        // all screen-view data goes out in the next flush.
                        isAnyProfileSwiped = true
                        isRightSwiped = true
                        // currentCardPosition was just incremented, so subtracting one gives the
                        // card that left the stack; for example, after the third swipe this reads
                        // index 2.
                        val model = crushRequests.get(currentCardPosition - 1)
                        val wishView = WishView()
                        wishView.upperCardAction = WishViewAction.RIGHT
                        wishView.upperCardId = model.userID
                        wishView.mode = "SINGLE"
                        wishView.source = "RECEIVED_LIKE"
                        wishView.accuracy_2 = model.accuracy
                        updateWishViewSingleMode(wishView)
                        // The wish path shows a match dialog, and its deck-end handling runs in
                        // onActivityResult after that dialog answers. The other path checks for
                        // the end of the deck right here.
                        if (swipesFrom.equals("wish")) {
                            rightSwipeWish(model)
                        } else {
                            rightSwipeKismet(model)
                            if (crushRequests.size == currentCardPosition) {
                                sendMySwipesToServer(
                                    context!!,
                                    false
                                )
                                CustomToast(
                                    context,
                                    "You have swiped on all your disclosed RealLife likes. You can chat with your new matches",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        // Moves the preload window back by one user for each Left or Right swipe;
                        // Top swipes leave it unchanged.
                        lastFullyCachedUserIndex -= 1
                    }

                    "Left" -> {

                        isAnyProfileSwiped = true

                        // Same index rule as the Right branch. Left swipes are stored only for the
                        // wish source; for other sources only the WishView record is kept.
                        val model = crushRequests.get(currentCardPosition - 1)
                        val wishView = WishView()
                        wishView.upperCardAction = WishViewAction.LEFT
                        wishView.upperCardId = model.userID
                        wishView.mode = "SINGLE"
                        wishView.source = "RECEIVED_LIKE"
                        wishView.accuracy_2 = model.accuracy
                        updateWishViewSingleMode(wishView)

                        if (swipesFrom.equals("wish")) {
                            leftSwipeWish(model)
                        }
                        lastFullyCachedUserIndex -= 1

                        // Deck end: after the last of, say, 5 cards, currentCardPosition is 5,
                        // which equals the size, so the swipes are flushed and a toast matching
                        // swipesFrom is shown.
                        if (crushRequests.size == currentCardPosition) {
                            sendMySwipesToServer(
                                context!!,
                                false
                            )


                            if (swipesFrom.equals("wish", true)) {
                                CustomToast(
                                    context,
                                    "You have swiped on all your disclosed likes.",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                CustomToast(
                                    context,
                                    "You have swiped on all your disclosed RealLife likes. You can chat with your new matches",
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        }
                    }

                    "Top" -> {
                        // Top swipes record nothing here, because onDecideLater calls the
                        // decide-later API itself. On the last card a progress dialog is shown
                        // before the flush, and the flush dismisses it through its callbacks or
                        // the next screen.
                        if (crushRequests.size == currentCardPosition) {
                            activity!!.runOnUiThread {
                                ProgressDialogUtils.showDialog(
                                    activity!!
                                )
                            }
                            sendMySwipesToServer(
                                context!!,
                                false
                            )



                            if (swipesFrom.equals("wish", true)) {
                                CustomToast(
                                    context,
                                    "You have swiped on all your disclosed likes.",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                CustomToast(
                                    context,
                                    "You have swiped on all your disclosed RealLife likes. You can chat with your new matches",
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        }
                    }
                }

                // Example: with 10 cards, the swipe that brings currentCardPosition to 7 leaves 3,
                // which triggers a request for the next page. Clearing fetchMore first stops the
                // next swipes from sending the same request again.
                if (!isFromRecentlyDisclosed &&
                    crushRequests.size - currentCardPosition <= 3
                    && fetchMore
                ) {
                    fetchMore = false
                    pageCount++
                    fetchDisclosedLikesUsers()
                }
            }

            override fun onCardRewound() {

            }

            override fun onCardCanceled() {

            }

            override fun onCardAppeared(view: View?, position: Int) {
            }

            override fun onCardDisappeared(view: View?, position: Int) {

            }
        }

        // Scale interval 1.0 keeps the cards behind the top card at full size, and vertical
        // scrolling is turned on so that Top swipes can happen.
        val manager = CardStackLayoutManager(activityContext, listener)
        manager.setScaleInterval(1.0f)
        manager.setCanScrollVertical(true)
        // The allowed drag directions come from Direction.CUSTOM, whatever that constant defines
        // in this library build.
        manager.setting.directions = Direction.CUSTOM

        binding.activityMainCardStackView.setLayoutManager(manager)

        // The adapter's buttons drive the same animated swipes as a drag, so onCardSwiped runs for
        // button presses as well.
        adapter = SwipesFromAdapter(
            activity as AppCompatActivity,
            crushRequests,
            object : OnCardAction {
                override fun onMatch() {
                    swipeRight(binding.activityMainCardStackView)
                }

                override fun onReject() {
                    swipeleft(binding.activityMainCardStackView)
                }

                // swipeUp only schedules the animation 50 ms later, so topPosition read here still
                // points at the card being deferred.
                override fun onDecideLater() {
                    swipeUp(binding.activityMainCardStackView)
                    // The card's userID and "RL" are passed to CommonApi.callDecideLater.
                    CommonApi.callDecideLater(
                        prefManager, context!!, crushRequests.get(
                            (binding.activityMainCardStackView.layoutManager
                                    as CardStackLayoutManager).topPosition
                        ).userID, "RL"
                    )
                }
            }
        )

        // Both the adapter and the layout manager must be attached before setData or the fetch
        // callbacks call notify methods.
        binding.activityMainCardStackView.setAdapter(adapter!!)

        // Defaults to "wish"; only the branch that uses the passed list reads "swipes_from".
        swipesFrom = "wish"
        // If "fetch" is true, the deck is loaded over the network: buyAllLikes when "buy" is true,
        // fetchDisclosedLikes otherwise. If it is false, the deck is the static user list another
        // screen placed in AppConstants.
        if (arguments?.getBoolean(
                "fetch",
                false
            )!!
        ) {
            if (arguments?.getBoolean("buy", false)!!) {
                buyAllLikes()
            } else fetchDisclosedLikes()
        } else {
            swipesFrom = arguments?.getString("swipes_from", "wish")!!
            // The list is turned into JSON and parsed back, which gives setData its string input
            // and fills crushRequests with UserModel objects.
            setData(Gson().toJson(AppConstants.USER_LIST_TO_PASS))
        }

        // Hides the tab content and this close button together.
        binding.close.setSafeClickListener {
            binding.tabcontent.visibility = View.GONE
            binding.close.visibility = View.GONE
        }


        binding.back.setSafeClickListener {

            // With no Left or Right swipe, there is nothing new to send, so the fragment is just
            // removed.
            if (isAnyProfileSwiped == false) {
                (activity as MainActivity).supportFragmentManager.beginTransaction()
                    .remove(
                        this
                    )
                    .commitAllowingStateLoss()
            } else {
                ProgressDialogUtils.showDialog(activity!!)
                // Only the non-recent path passes back = true, which lets sendMySwipesToServer
                // reload the disclosed grid when no card was swiped right.
                if (isFromRecentlyDisclosed) {
                    sendMySwipesToServer(
                        activity!!,
                        false
                    )
                } else {
                    sendMySwipesToServer(
                        activity!!,
                        true
                    )
                }
            }
        }


        // Until the user closes the tutorial with its cross, the overlay shows on every visit;
        // after that, a short top toast explains the three swipe directions instead.
        if (!prefManager.getPreference("DISCLOSED_LIKES_TUTORIAL_SHOWN", false)) {
            binding.layoutTutorialDisclosedLikes.root.visibility = View.VISIBLE
            // An empty click listener makes the overlay clickable, so taps on it do not reach the
            // cards underneath.
            binding.layoutTutorialDisclosedLikes.root.setSafeClickListener { }
        } else {
            binding.layoutTutorialDisclosedLikes.root.visibility = View.GONE
            val toast = CustomToast(
                context, "Right swipe to match instantly.\n" +
                        "Left swipe to reject.\n" +
                        "Up swipe to decide later", Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.TOP, 0, 0)
            toast.show()
        }

        binding.layoutTutorialDisclosedLikes.imgCross.setSafeClickListener {
            prefManager.savePreference("DISCLOSED_LIKES_TUTORIAL_SHOWN", true)
            binding.layoutTutorialDisclosedLikes.root.visibility = View.GONE
        }
        // Arguments are cleared once consumed
        if (arguments != null)
            arguments?.clear()

    }

    /**
     * swipeleft, swipeRight and swipeUp differ only in direction: each sets the animation and then
     * moves to the next card, which the card stack plays as a swipe that ends in onCardSwiped.
     */
    private fun swipeleft(cardStackView: CardStackView) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        val layoutManager = cardStackView.layoutManager as CardStackLayoutManager
        layoutManager.setSwipeAnimationSetting(setting)

        // The move is posted 50 ms later on the main looper, after the new animation setting has
        // been applied; activity!! throws if the fragment is detached by then.
        Handler(Looper.getMainLooper()).postDelayed({
            activity!!.runOnUiThread {
                (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                    (cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1
                )
            }
        }, 50)
    }

    private fun swipeRight(cardStackView: CardStackView) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        val layoutManager = cardStackView.layoutManager as CardStackLayoutManager
        layoutManager.setSwipeAnimationSetting(setting)


        Handler(Looper.getMainLooper()).postDelayed({
            activity!!.runOnUiThread {
                (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                    (cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1
                )
            }
        }, 50)
    }


    private fun swipeUp(cardStackView: CardStackView) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Top)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        val layoutManager = cardStackView.layoutManager as CardStackLayoutManager
        layoutManager.setSwipeAnimationSetting(setting)


        Handler(Looper.getMainLooper()).postDelayed({
            activity!!.runOnUiThread {
                (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                    (cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1
                )
            }
        }, 50)
    }

    /**
     * Adds a RECEIVED_LIKE entry to the wish left-swipe list and saves the whole list to
     * WISH_LEFT_SWIPED_USERS.
     */
    fun leftSwipeWish(userModel: UserModel) {

        val item = SwipedItem()
        item.source = "RECEIVED_LIKE"
        item.accuracy_2 = userModel.accuracy
        item.userId = userModel.userID


        val wishLeftSwipedUsers =
            prefManager.getPreference(
                "WISH_LEFT_SWIPED_USERS"
            ) as String?
        if (wishLeftSwipedUsers.isNullOrEmpty()) {
            WishFragment.leftSwiped.add(item)
        } else {
            val type = object : TypeToken<ArrayList<SwipedItem>>() {}.type
            WishFragment.leftSwiped = Gson().fromJson(wishLeftSwipedUsers, type)
            WishFragment.leftSwiped.add(item)
        }
        // The full list is written back each time, so the preference grows by one entry per left
        // swipe until a successful flush clears it.
        prefManager.savePreference(
            "WISH_LEFT_SWIPED_USERS",
            Gson().toJson(WishFragment.leftSwiped)
        )
    }

    /**
     * Right-swipe record for the non-wish source, saved to RIGHT_SWIPED_USERS.
     */
    fun rightSwipeKismet(userModel: UserModel) {


        val wishRightSwipedUsers =
            prefManager.getPreference("RIGHT_SWIPE_FROM") as String?
        val item = SwipedItem()
        item.source = "RECEIVED_LIKE"
        item.accuracy_2 = userModel.accuracy
        item.userId = userModel.userID


        // notified is true when RIGHT_SWIPE_FROM already contains an equal item, which depends on
        // how SwipedItem defines equality.
        if (!wishRightSwipedUsers.isNullOrBlank()) {
            val type = object : TypeToken<ArrayList<SwipedItem>>() {}.type
            val list: ArrayList<SwipedItem> = Gson().fromJson(wishRightSwipedUsers, type)
            item.notified = list.contains(item)
        }

        // Same merge rule as leftSwipeWish: a stored list wins over rightSwipedArray, and the new
        // item is appended before saving.
        val wishRSwipedUsers =
            prefManager.getPreference("RIGHT_SWIPED_USERS") as String?

        if (wishRSwipedUsers.isNullOrEmpty()) {
            rightSwipedArray.add(item)
        } else {
            val type = object : TypeToken<ArrayList<SwipedItem>>() {}.type
            rightSwipedArray = Gson().fromJson(wishRSwipedUsers, type)
            rightSwipedArray.add(item)
        }
        prefManager.savePreference(
            "RIGHT_SWIPED_USERS",
            Gson().toJson(rightSwipedArray)
        )
    }

    /**
     * Saves a wish right swipe and then opens MatchedDialogFragment for the matched user.
     */
    fun rightSwipeWish(userModel: UserModel) {


        val wishRightSwipedUsers =
            prefManager.getPreference("WISH_RIGHT_SWIPE_FROM") as String?


        val item = SwipedItem()
        item.source = "RECEIVED_LIKE"
        item.accuracy_2 = userModel.accuracy
        item.userId = userModel.userID


        // notified is set to true whenever WISH_RIGHT_SWIPE_FROM holds any non-blank text; the
        // parsed list is not checked.
        if (!wishRightSwipedUsers.isNullOrBlank()) {
            val type = object : TypeToken<ArrayList<SwipedItem>>() {}.type
            val list: ArrayList<SwipedItem> = Gson().fromJson(wishRightSwipedUsers, type)
            item.notified = true
        }


        val wishRSwipedUsers =
            prefManager.getPreference("WISH_RIGHT_SWIPED_USERS") as String?

        if (wishRSwipedUsers.isNullOrEmpty()) {
            // Same merge rule as leftSwipeWish, applied to WishFragment.rightSwiped and
            // WISH_RIGHT_SWIPED_USERS.
            WishFragment.rightSwiped.add(item)
        } else {
            val type = object : TypeToken<ArrayList<SwipedItem>>() {}.type
            if (wishRSwipedUsers != null)
                WishFragment.rightSwiped = Gson().fromJson(wishRSwipedUsers, type)
            WishFragment.rightSwiped.add(item)
        }

        prefManager.savePreference(
            "WISH_RIGHT_SWIPED_USERS",
            Gson().toJson(WishFragment.rightSwiped)
        )

        item.notified = true

        val dialogFragment = MatchedDialogFragment()
        // With this fragment as target, the dialog can answer through onActivityResult using
        // INSTANT_MATCH_RESPONSE.
        dialogFragment.setTargetFragment(this, INSTANT_MATCH_RESPONSE)
        val bundle = Bundle()
        bundle.putString("matched_user_id", userModel.userID)
        bundle.putBoolean("hazy", false)
        // call_api is false, which is passed to the dialog in its bundle along with the match
        // details.
        bundle.putBoolean("call_api", false)
        bundle.putString("accuracy", userModel.accuracy)
        bundle.putString("source", "RECEIVED_LIKE")
        // images[0] requires the user to have at least one image; an empty list throws here.
        bundle.putString("matched_user_image", userModel.images[0].url)
        bundle.putString("matched_user_name", userModel.display_name)
        dialogFragment.arguments = bundle
        dialogFragment.show(activity!!.supportFragmentManager, "")

    }


    /**
     * This is where the wish right-swipe path detects the end of the deck, because its swipe
     * branch does not check for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INSTANT_MATCH_RESPONSE) {
            // Any result code counts, since only the request code is checked.
            if (crushRequests.size == currentCardPosition) {
                sendMySwipesToServer(
                    activity!!,
                    false
                )

                if (swipesFrom.equals("wish", true)) {
                    CustomToast(
                        context,
                        "You have swiped on all your disclosed likes.",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    CustomToast(
                        context,
                        "You have swiped on all your disclosed RealLife likes. You can chat with your new matches",
                        Toast.LENGTH_LONG
                    ).show()
                }

            }
        }

    }

    /**
     * Each call rewrites WISH_VIEW_USERS with the whole in-memory list, so the stored value always
     * matches listWishView after a swipe.
     */
    fun updateWishViewSingleMode(item: WishView) {
        listWishView.add(item)
        prefManager.savePreference(
            "WISH_VIEW_USERS",
            Gson().toJson(listWishView)
        )
    }

    /**
     * Takes a JSON array of users, appends it to the deck, and seeds WishFragment.frontImages.
     */
    fun setData(
        array: String
    ) {

        val type = object : TypeToken<ArrayList<UserModel>>() {}.type

        // This dialog is left open here; the buy and fetch callbacks dismiss theirs before calling
        // this method.
        ProgressDialogUtils.showDialog(activity)

        crushRequests.addAll(
            Gson().fromJson(array.toString(), type) as List<UserModel>

        )

        // At most the first three users are looked at.
        var totalCache = if (crushRequests.size < 3) {
            crushRequests.size
        } else 3

        WishFragment.frontImages.clear()
        // Adds one entry per image until frontImages holds three. For example, two users with 5
        // images each stop at three entries, and then the removeAt below leaves two.
        for (i in 0..totalCache - 1) {
            val images = crushRequests[i].images

            for (j in 0..images.size - 1) {
                if (WishFragment.frontImages.size < 3)
                    WishFragment.frontImages.add("")
            }

        }

        // The first entry is removed whenever the list is not empty, so the list never keeps more
        // than two.
        if (WishFragment.frontImages.size > 0)
            WishFragment.frontImages.removeAt(
                0
            )

        // Posted to the view's queue so that the adapter is notified on the UI thread after the
        // current frame.
        binding.activityMainCardStackView.post {
            adapter!!.notifyDataSetChanged()
        }

    }


    /**
     * A "wish_disclose" request with value "free" for the stored USER_ID (default "0"); a
     * successful answer carries the users in "user".
     */
    fun buyAllLikes() {
        ProgressDialogUtils.showDialog(activity!!)

        val data = JSONObject()
        data.put("id", prefManager.getPreference("USER_ID", "0"))
        data.put("type", "wish_disclose")
        data.put("value", "free")


        // Without a stored x-auth value, toString() still produces a header, and the server
        // decides whether to accept it.
        val token: String =
            "Bearer " + prefManager.getPreference<String>("x-auth").toString()

        Server(
            "https://prod.matchservice.example/v1/users/swipesCredits",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)
                    if (jsonObject.has("status_code")) {
                        // status_code 5 means the purchase is refused for lack of credits; the
                        // credits screen is shown and the deck stays empty.
                        if (jsonObject.getInt("status_code") == 5) {

                            (activity!! as MainActivity).showNotEnoughCredits()
                            return
                        }
                    }
                    // getString throws if "user" is missing, so an answer without users and
                    // without code 5 ends the callback with an exception.
                    setData(jsonObject.getString("user"))
                }

                override fun onResponse(jsonArray: JSONArray) {

                }


                override fun onError(error: String) {

                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(
                        context, "Error While Fetching data",
                        Toast.LENGTH_SHORT
                    ).show()

                }

            },
            context
        ).callAPI(
            token, data
        )

    }

    /**
     * Loads disclosed likes with an empty body; the users are read from the "data" field of the
     * answer.
     */
    fun fetchDisclosedLikes() {
        ProgressDialogUtils.showDialog(activity!!)

        // The token header is the only thing that identifies the user in this request.
        val data = JSONObject()


        val token: String =
            "Bearer " + prefManager.getPreference<String>("x-auth").toString()

        Server(
            "https://prod.matchservice.example/v1/automatic/message/getDisclosedLikes",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)
                    if (jsonObject.has("status_code")) {
                        if (jsonObject.getInt("status_code") == 5) {

                            (activity!! as MainActivity).showNotEnoughCredits()
                            return
                        }
                    }
                    setData(jsonObject.getString("data"))
                }

                override fun onResponse(jsonArray: JSONArray) {

                }


                override fun onError(error: String) {

                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(
                        context, "Error While Fetching data",
                        Toast.LENGTH_SHORT
                    ).show()

                }

            },
            context
        ).callAPI(
            token, data
        )

    }

    /**
     * Preloads extra images for upcoming users in two bands. Example with offset 0, frm 0, limit 3
     * and 10 users: users 0 to 2 get images from index 2 onward, then end = 3 - 0 - 1 + 3 = 5, and
     * users 3 to 5 get images 0 and 1.
     */
    fun preloadImages(frm: Int, limit: Int) {

        // Both bounds are shifted by the cache offset, so swipes that lower the offset pull the
        // window back toward the start of the deck.
        var current = frm + lastFullyCachedUserIndex
        var limit = limit + lastFullyCachedUserIndex
        if (crushRequests.size < current)
            return


        // If the limit passes the end of the list, it is pulled back to the last index; the
        // half-open loop below then skips that last user.
        if (crushRequests.size < limit) {
            limit = crushRequests.size - 1
        }

        for (i in current..<limit) {
            val user = crushRequests[i]
            val images = user.images
            // The offset moves forward as each user's deep images are queued, so it ends one past
            // the last user handled.
            lastFullyCachedUserIndex = i + 1
            // Starts at index 2 because the second band requests only images 0 and 1.
            for (j in 2..images.size - 1) {
                // Preload the image with Glide
                val builder = Glide.with(context!!)
                    .load(Utils().getOriginalURL(images[j].url, context!!))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                builder.preload()
            }
        }

        // The second band is as wide as the first band minus one, and it starts where the first
        // band stopped.
        val end = limit - current - 1 + limit
        current = limit

        if (end < crushRequests.size) {
            limit = end
        } else
            limit = crushRequests.size - 1

        if (current < crushRequests.size)
            for (j in current..limit) {

                val user = crushRequests[j]
                val images = user.images
                // Requires at least two images per user in this band; a user with fewer throws
                // IndexOutOfBounds.
                for (j in 0..1) {
                    // Preload the image with Glide
                    val builder = Glide.with(context!!)
                        .load(Utils().getOriginalURL(images[j].url, context!!))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    builder.preload()
                }
            }

    }


    /**
     * Posts every stored swipe list in one request and then moves to another screen. back = true
     * together with no right swipe reloads the disclosed grid; any other case opens the
     * request-and-match tabs.
     */
    fun sendMySwipesToServer(
        context: Context,
        back: Boolean
    ) {
        // listWishView is emptied before the send; what goes out is the WISH_VIEW_USERS
        // preference, not this list.
        listWishView.clear()
        // Shadows the field with an instance for the given context, so this method also works when
        // it is called before onViewCreated has set the field.
        var prefManager = PrefManager.getInstance(context)
        // Without a login flag or a non-empty USER_ID, the method returns without sending or
        // navigating.
        if (PrefManager.getInstance(context).getPreference("LOGGED_IN", false)) {
            val currentId: String = PrefManager.getInstance(context).getPreference("USER_ID", "")
            if (!currentId.equals("")) {
                val token: String =
                    "Bearer " + prefManager.getPreference<String>("x-auth").toString()

                val LeftSwipeToStr: String? = PrefManager.getInstance(context)
                    .getPreference("LEFT_SWIPED_USERS") as String?
                val RightSwipeToStr: String? = prefManager
                    .getPreference("RIGHT_SWIPED_USERS") as String?
                val wishLeftSwipeToStr: String? = PrefManager.getInstance(context)
                    .getPreference("WISH_LEFT_SWIPED_USERS") as String?
                val wishRightSwipeToStr: String? = PrefManager.getInstance(context)
                    .getPreference("WISH_RIGHT_SWIPED_USERS") as String?


                val wishViewUsers: String? = PrefManager.getInstance(context)
                    .getPreference("WISH_VIEW_USERS") as String?

                val wishLapsed: String? = PrefManager.getInstance(context)
                    .getPreference("WISH_LAPSED_USERS") as String?

                val WishAutoLeftSwipes: String? = PrefManager.getInstance(context)
                    .getPreference("WISH_AUTO_LEFT_SWIPED_USERS") as String?

                val WishCrushRequest: String? = PrefManager.getInstance(context)
                    .getPreference("WISH_CRUSH_REQUEST") as String?

                val mutedUsers: String? = PrefManager.getInstance(context)
                    .getPreference("MUTED_USERS") as String?
                var blockedIdsList: java.util.ArrayList<String> = java.util.ArrayList<String>()
                // blocked_ids are the muted ids minus the unmuted ones. For example, muted [a, b]
                // and unmuted [b] send blocked [a] and unblocked [b].
                if (!mutedUsers.isNullOrBlank()) {
                    blockedIdsList = Gson().fromJson(
                        mutedUsers,
                        object : TypeToken<java.util.ArrayList<String>>() {}.type
                    )
                }

                val unmutedUsers: String? = PrefManager.getInstance(context)
                    .getPreference("UNMUTED_ARRAY") as String?
                var unblockedIdsList: java.util.ArrayList<String> = java.util.ArrayList<String>()
                if (!unmutedUsers.isNullOrBlank()) {
                    unblockedIdsList = Gson().fromJson(
                        unmutedUsers,
                        object : TypeToken<java.util.ArrayList<String>>() {}.type
                    )
                }

                blockedIdsList.removeAll(unblockedIdsList)

                val RightSwipeToObject: JSONArray =
                    if (wishRightSwipeToStr.isNullOrBlank())
                        JSONArray()
                    else
                        JSONArray(wishRightSwipeToStr)

                val LeftSwipeToObject: JSONArray =
                    if (wishLeftSwipeToStr.isNullOrBlank())
                        JSONArray()
                    else
                        JSONArray(wishLeftSwipeToStr)

                val WishViewArray: JSONArray =
                    if (wishViewUsers.isNullOrBlank())
                        JSONArray()
                    else
                        JSONArray(wishViewUsers)

                // Only the two wish lists decide whether a request is made. If only
                // RIGHT_SWIPED_USERS or other keys hold entries, the else branch runs and they
                // stay stored.
                if (RightSwipeToObject.length() != 0 || LeftSwipeToObject.length() != 0) {
                    val data = JSONObject()
                    data.put("userID", currentId)
                    // Every send sets urgent to true.
                    data.put("urgent", true)
                    // Each list is sent as stored JSON, or as an empty array when blank; a stored
                    // value that is not valid JSON makes JSONArray throw.
                    data.put(
                        "LeftSwipeTo",
                        if (LeftSwipeToStr.isNullOrBlank())
                            JSONArray()
                        else
                            JSONArray(LeftSwipeToStr)
                    )
                    data.put(
                        "RightSwipeTo",
                        if (RightSwipeToStr.isNullOrBlank())
                            JSONArray()
                        else
                            JSONArray(RightSwipeToStr)
                    )

                    data.put(
                        "WishRightSwipeTo",
                        if (wishRightSwipeToStr.isNullOrBlank())
                            JSONArray()
                        else
                            JSONArray(wishRightSwipeToStr)
                    )

                    data.put(
                        "WishAutoLeftSwipeTo",
                        if (WishAutoLeftSwipes.isNullOrBlank())
                            JSONArray()
                        else
                            JSONArray(WishAutoLeftSwipes)
                    )

                    // The stored screen-view records go out under the "screen_view_data" key.
                    data.put("screen_view_data", WishViewArray)
                    data.put(
                        "WishLeftSwipeTo",
                        if (wishLeftSwipeToStr.isNullOrBlank())
                            JSONArray()
                        else
                            JSONArray(wishLeftSwipeToStr)
                    )
                    data.put(
                        "WishLapsesTo",
                        if (wishLapsed.isNullOrBlank())
                            JSONArray()
                        else
                            JSONArray(wishLapsed)
                    )

                    data.put(
                        "WishCrushRequestTo",
                        if (WishCrushRequest.isNullOrBlank())
                            JSONArray()
                        else
                            JSONArray(WishCrushRequest)
                    )

                    data.put(
                        "blocked_ids",
                        if (!blockedIdsList.isNullOrEmpty()) JSONArray(blockedIdsList) else JSONArray()
                    )

                    data.put(
                        "unblocked_ids",
                        if (!unblockedIdsList.isNullOrEmpty()) JSONArray(unblockedIdsList) else JSONArray()
                    )

                    // alreadyActioned is read straight from the WishFragment companion list, not
                    // from preferences.
                    data.put(
                        "already_actioned",
                        if (WishFragment.alreadyActioned.size > 0) JSONArray(
                            WishFragment.alreadyActioned
                        ) else JSONArray()
                    )

                    // The callback runs only after the request is done, so the clearing and
                    // navigation below happen later, not during this call.
                    Server(
                        "https://prod.matchservice.example/v1/swipe/sendSwipes",
                        object : OnResponseEventListner {
                            // Stored lists are emptied only after a response arrives. onError only
                            // closes the progress dialog, so the pending swipes stay in preferences
                            // for the next flush.
                            override fun onResponse(jsonObject: JSONObject) {
                                // Clear left and right swiped arrays
                                prefManager.savePreference("LEFT_SWIPED_USERS", "")
                                prefManager.savePreference("RIGHT_SWIPED_USERS", "")

                                // Clear WISH_LEFT_SWIPED_USERS and WISH_RIGHT_SWIPED_USERS arrays
                                prefManager.savePreference("WISH_LEFT_SWIPED_USERS", "")
                                prefManager.savePreference("WISH_RIGHT_SWIPED_USERS", "")
                                prefManager.savePreference("WISH_LAPSED_USERS", "")


                                prefManager.savePreference("WISH_VIEW_USERS", "")

                                listWishView.clear()

                                prefManager.savePreference("WISH_AUTO_LEFT_SWIPED_USERS", "")
                                prefManager.savePreference("WISH_CRUSH_REQUEST", "")

                                // The companion lists are emptied too, so the next swipes start
                                // over instead of merging with lists that were already sent.
                                WishFragment.leftSwiped.clear()
                                WishFragment.rightSwiped.clear()
                                WishFragment.auto_leftSwiped.clear()
                                WishFragment.lapsed_users.clear()
                                WishFragment.alreadyActioned.clear()
                                WishFragment.wish_crush_req.clear()
                                MainActivity.printLogs(context)


                                // activity can be null if the fragment left the screen before the
                                // answer arrived; then the full-screen and navigation steps are
                                // skipped.
                                if (activity != null) {
                                    (activity!! as MainActivity).exitFullScreen()
                                }
                                activity?.runOnUiThread {
                                    try {
                                        // Errors from a fragment transaction, such as committing
                                        // after state was saved, are caught and ignored, so in
                                        // that case the screen does not change.
                                        if (back && !isRightSwiped) {
                                            fetchDisclosedLikesUsersInitial()
                                        } else
                                            activity!!.supportFragmentManager
                                                .beginTransaction()
                                                .setCustomAnimations(
                                                    android.R.anim.fade_in,
                                                    android.R.anim.fade_out
                                                )
                                                .replace(
                                                    R.id.id_frame_auth,
                                                    RequestAndMatchTabFragment()
                                                )
                                                .commit()
                                    } catch (_: Exception) {
                                    }
                                }
                            }

                            override fun onResponse(jsonArray: JSONArray) {}
                            override fun onError(error: String) {
                                ProgressDialogUtils.dismissDialog(activity)
                                CustomToast(context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show()
                            }
                        },
                        context
                    ).callAPI(token, data)
                } else {
                    // Nothing to send: the code goes straight to the same navigation as after a
                    // successful send.
                    if (activity != null) {
                        (activity!! as MainActivity).exitFullScreen()
                    }
                    activity?.runOnUiThread {
                        try {
                            if (back && !isRightSwiped) {
                                fetchDisclosedLikesUsersInitial()
                            } else
                                activity!!.supportFragmentManager
                                    .beginTransaction()
                                    .setCustomAnimations(
                                        android.R.anim.fade_in,
                                        android.R.anim.fade_out
                                    )
                                    .replace(
                                        R.id.id_frame_auth,
                                        RequestAndMatchTabFragment()
                                    )
                                    .commit()
                        } catch (_: Exception) {
                        }
                    }
                }


            }
        }
    }

    /**
     * Loads the first page of disclosed likes and opens them in the grid screen; with no USER_ID
     * it returns at once.
     */
    fun fetchDisclosedLikesUsersInitial() {

        val prefManager = PrefManager.getInstance(context)
        val currentId: String = prefManager.getPreference("USER_ID", "")

        if (currentId.equals("")) {
            return
        }
        val token: String =
            "Bearer " + prefManager.getPreference<String>("x-auth").toString()

        val data = JSONObject()
        data.put("id", currentId)
        data.put("page", 1)

        Server(
            "https://prod.matchservice.example/v1//users/getDisclosed",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    // getString returns a number's text, so either the string "100" or the number
                    // 100 counts as success.
                    if (jsonObject.getString("status_code").equals("100")) {

                        goToDisclosedLikesFragment(
                            jsonObject.getString("user"),
                            jsonObject.getString("disclosed_count")
                        )
                        return
                    }
                    // Any other status dismisses the progress dialog and shows an error toast.
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(jsonArray: JSONArray) {}
                override fun onError(error: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show()
                }
            },
            context
        ).callAPI(token, data)

    }

    /**
     * Dismisses the dialog and replaces this screen with GridDisclosedLikesFragment.
     */
    private fun goToDisclosedLikesFragment(users: String, disclosedCount: String) {

        val args = Bundle()
        args.putString("swipes_from", "wish")
        // The user JSON is handed over through a static field in AppConstants, not through the
        // Bundle; the arguments carry only the title, the source and the count text.
        AppConstants.USER_LIST2_STRING_TO_PASS = users
        args.putString("title", "Disclosed Likes")
        args.putString("likes_count", disclosedCount)

        val fragment = GridDisclosedLikesFragment()
        fragment.arguments = args

        ProgressDialogUtils.dismissDialog(activity!!)

        activity!!.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            .replace(
                R.id.id_frame_auth,
                fragment
            )
            .commit()

    }

    /**
     * Loads the next page of disclosed likes and adds it to the end of the live deck.
     */
    private fun fetchDisclosedLikesUsers() {

        val prefManager = PrefManager.getInstance(context)
        val currentId: String = prefManager.getPreference("USER_ID", "")

        if (currentId.equals("")) {
            return
        }
        val token: String =
            "Bearer " + prefManager.getPreference<String>("x-auth").toString()

        val data = JSONObject()
        data.put("id", currentId)
        // pageCount was already incremented by the swipe listener before this call.
        data.put("page", pageCount)

        Server(
            "https://prod.matchservice.example/v1//users/getDisclosed",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    if (jsonObject.getString("status_code").equals("100")) {
                        val array = jsonObject.getString("user")
                        val type = object : TypeToken<ArrayList<UserModel>>() {}.type
                        val list: ArrayList<UserModel> =
                            Gson().fromJson(array.toString(), type)
                        // An empty page leaves fetchMore false, so paging stops for the rest of
                        // this screen.
                        if (list.size > 0)
                            fetchMore = true
                        // Example: with 10 cards and a page of 8, the adapter is told about 8
                        // items inserted at position 10, so cards already shown keep their places.
                        val positionStart = crushRequests.size
                        crushRequests.addAll(list)
                        val count = crushRequests.size - positionStart
                        adapter!!.notifyItemRangeInserted(positionStart, count)

                        return

                    } else {
                        // A status other than "100" also stops paging.
                        fetchMore = false
                    }
                }

                override fun onResponse(jsonArray: JSONArray) {}
                // Errors are ignored, which leaves fetchMore false, so onCardSwiped sends no
                // further page requests.
                override fun onError(error: String) {
                }
            },
            context
        ).callAPI(token, data)
    }
}
