/*
 * Shows one promotional advert card in a swipeable card stack, taken from advert JSON cached in
 * preferences. onViewCreated installs the stack's layout manager through setup, parses the cached
 * response and gives the adapter only the first single-mode card. A swipe reports its direction to
 * the swipe endpoint, then tells the PromotionsCardRemoved listener 100 ms later. The server reply
 * either asks that listener for more cards or opens an in-app screen chosen by internalLink.
 * handleInternalLinks and internalLink are shared state: rightSwipeCard or an opinion advert sets
 * them before the swipe, and the response handler reads them and handleInternalLinks() resets
 * them.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishPromotionsCardSingleModeBinding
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
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.WishPromotionsCardsAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.matches.GridDisclosedLikesFragment
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.fragments.settings.NotificationFragment
import com.brarovia.genie_again.fragments.settings.SettingsFragment
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.fragments.wish.PromotionsCardRemoved
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.WishAdvertResponse
import com.brarovia.genie_again.models.WishPromotionsCard
import com.brarovia.genie_again.promotion.fragments.FragmentPromotions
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
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

class WishPromotionsCardSingleModeFragment : Fragment {
    private var _binding: FragmentWishPromotionsCardSingleModeBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView has assigned the binding throws.
     */
    private val binding get() = _binding!!
    var mActivity: AppCompatActivity? = null
    var mInterface: PromotionsCardRemoved? = null
    var prefManager: PrefManager? = null
    /**
     * Set together with internalLink, either by rightSwipeCard or by onCardSwiped for opinion
     * adverts, and read when the swipe request answers.
     */
    var handleInternalLinks: Boolean = false
    var internalLink: String = ""

    /**
     * Holds at most one card, because onViewCreated clears it and adds only the first single-mode
     * advert; the swipe callbacks always read index 0.
     */
    val listMain = ArrayList<WishPromotionsCard>()

    constructor(myInterface: PromotionsCardRemoved) : super() {
        mInterface = myInterface
    }

    /**
     * With this constructor mInterface stays null, so the ?. calls to the listener do nothing.
     */
    constructor() : super()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an AppCompatActivity; handleInternalLinks later narrows this further to
        // MainActivity.
        mActivity = activity as AppCompatActivity

    }

    fun resize() {
        binding.singleStack.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWishPromotionsCardSingleModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is installed before the adapter is attached below.
        setup()
        prefManager = PrefManager.getInstance(context)
        val adsData = prefManager!!.getPreference("ADVERTS_DATA", "")
        // An empty, blank or "{}" cache skips parsing, so the stack is left without an adapter.
        if (!adsData.isNullOrBlank() && adsData != "{}") {
            val listType: Type = object : TypeToken<WishAdvertResponse>() {}.type
            val advertResponse: WishAdvertResponse = Gson().fromJson(adsData, listType)
            // Only the first entry of single.data is shown, even when the list holds several.
            if (advertResponse.single != null && advertResponse.single!!.data!!.size > 0) {
                listMain.clear()
                listMain.add(advertResponse.single!!.data!![0])
                val cardsAdapter = WishPromotionsCardsAdapter(listMain, requireActivity(), this, binding.singleStack)
                binding.singleStack.adapter = cardsAdapter
            }
        }
    }

    private fun setup() {

        val manager = CardStackLayoutManager(activity, object : CardStackListener {
            override fun onCardDragging(direction: Direction, ratio: Float) {

            }

            override fun onCardSwiped(direction: Direction) {

                // Matching is case-insensitive, so an advertID such as "Opinion_12" routes the
                // reply to the opinions dialog.
                if (listMain[0].advertID.contains("opinion", true)) {
                    handleInternalLinks = true
                    internalLink = "opinion"
                }

                // Every direction other than Right, including Top and Bottom, is reported as
                // "left".
                if (direction == Direction.Right) {
                    sendSwipeData("right", listMain[0].advertID)
                } else {
                    sendSwipeData("left", listMain[0].advertID)
                }

                // The listener is told whether the swiped card was an opinion advert.
                Handler(Looper.getMainLooper()).postDelayed({

                    mInterface?.onCardsSwiped(listMain[0].advertID.contains("opinion", true))

                }, 100)

            }

            override fun onCardRewound() {
            }

            override fun onCardCanceled() {
            }

            override fun onCardAppeared(view: View?, position: Int) {
            }

            override fun onCardDisappeared(view: View?, position: Int) {

            }
        })
        // A scale interval of 1.0 keeps cards behind the top card at full size.
        manager.setScaleInterval(1.0f)
        binding.singleStack.layoutManager = manager

    }

    /**
     * Posts a body shaped like
     * {"swipe_data":[{"action":"right","advertID":id,"isFromSingle":true}]} with the stored bearer
     * token.
     */
    fun sendSwipeData(action: String, cardId: String) {
        val body = JSONObject()
        val jsonObject = JSONObject()
        jsonObject.put("action", action)
        jsonObject.put("advertID", cardId)
        jsonObject.put("isFromSingle", true)
        val swipeData = JSONArray()
        swipeData.put(jsonObject)
        body.put("swipe_data", swipeData)

        // prefManager is only assigned in onViewCreated, so this must not run before the view
        // exists.
        val authToken = "Bearer " + prefManager!!.getPreference("x-auth")
        Server("https://prod.dating-service.example/v1//advert/swipe", object : OnResponseEventListner {
            override fun onResponse(responseObject: JSONObject) {
                // The reply body is not read; only the link flags decide the outcome. With
                // internalLink "buyCredits", both fetchMoreCards and the credits screen run.
                if (handleInternalLinks) {
                    if (internalLink.equals("buyCredits", ignoreCase = true)) {
                        mInterface?.fetchMoreCards()
                    }
                    handleInternalLinks()
                } else {
                    mInterface?.fetchMoreCards()
                }

            }

            override fun onResponse(responseList: JSONArray) {
            }

            override fun onError(error: String) {
                // On error the progress dialog is dismissed and the listener is not told anything.
                ProgressDialogUtils.dismissDialog(activity)

            }
        }, activity).callAPI(authToken, body)
    }

    /**
     * Stores the link flags, then swipes the top card right by scrolling to topPosition + 1 with a
     * very fast accelerating animation. The resulting onCardSwiped sends the swipe, and its reply
     * consumes the flags. For opinion adverts, onCardSwiped overwrites internalLink with
     * "opinion".
     */
    fun rightSwipeCard(card_stack_view: CardStackView, handleInternalLink: Boolean, mInternalLink: String) {
        handleInternalLinks = handleInternalLink
        internalLink = mInternalLink
        val setting = SwipeAnimationSetting.Builder().setDirection(Direction.Right).setDuration(Duration.VeryFast.duration).setInterpolator(AccelerateInterpolator()).build()
        (card_stack_view.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
        // The scroll is posted to the UI thread, so the call also works when it comes from another
        // thread.
        requireActivity().runOnUiThread {
            (card_stack_view.layoutManager as CardStackLayoutManager).smoothScrollToPosition((card_stack_view.layoutManager as CardStackLayoutManager).topPosition + 1)
        }
    }

    /**
     * Clears the flag first, then maps internalLink to a screen and replaces the id_frame_auth
     * container with it. A value matching no branch replaces the container with an empty Fragment.
     */
    fun handleInternalLinks() {
        handleInternalLinks = false
        var fragmentLoad: Fragment = Fragment()
        val bundle = Bundle()
        if (internalLink == "matches") {
            bundle.putInt("pos", 0)
            fragmentLoad = RequestAndMatchTabFragment()
            fragmentLoad.setArguments(bundle)
        } else if (internalLink == "kismet") {
            bundle.putString("WHERE", "KISMET")
            fragmentLoad = MainTabFragment()
            fragmentLoad.setArguments(bundle)
        } else if (internalLink == "wish" || internalLink == "buyCredits") {
            val myInterface = object : FragmentRemovedListener {
                override fun onFragmentRemoved(isRemoved: Boolean?) {
                    if (WishFragment.mShaker != null) {
                        WishFragment.mShaker!!.resume()
                    }
                }
            }
            fragmentLoad = BuyCreditsFragment(myInterface)
            val bundle = Bundle()
            // The credits toolbar is shown only when the wish screen is not full screen.
            bundle.putBoolean("toolbar", !WishFragment.isFullScreen)
            fragmentLoad.arguments = bundle
            (mActivity as MainActivity).supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, fragmentLoad).commit()

            if (WishFragment.mShaker != null) {
                WishFragment.mShaker!!.pause()
            }
            // Each early-return branch resets internalLink itself, because the shared tail below
            // is skipped.
            internalLink = ""
            return
        } else if (internalLink == "offers") {
            fragmentLoad = FragmentPromotions()
        } else if (internalLink == "editProfile") {
            fragmentLoad = FillProfileDetailFragment()
            bundle.putBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, true)
            bundle.putString("menu_show", "1")
            fragmentLoad.setArguments(bundle)
        } else if (internalLink == "wishSettings") {
            fragmentLoad = WishSettingsFragment()
            val bundle = Bundle()
            bundle.putInt("tab", 2)
            fragmentLoad.setArguments(bundle)
        } else if (internalLink == "kismetSettings") {
            fragmentLoad = SettingsFragment()
        } else if (internalLink == "receivedKismetRequest") {
            // The shared tab indices in MainActivity are set before the request tab opens at
            // position 1.
            MainActivity.currentMatchTab = 3
            MainActivity.currentTab = 0
            val bundle = Bundle()
            bundle.putInt("pos", 1)
            fragmentLoad = RequestAndMatchTabFragment()
            fragmentLoad.setArguments(bundle)
        } else if (internalLink == "receivedCrushRequest") {
            // Navigation happens later, in the callback of the disclosed-likes request.
            fetchDisclosedLikesUsers()
            internalLink = ""
            return

        } else if (internalLink == "notificationSettings") {
            fragmentLoad = NotificationFragment()
        } else if (internalLink.contains("opinion", true)) {
            val opinionsfrag = FragmentOpinions()
            val bundle = Bundle()
            bundle.putBoolean("show_all_done", false)
            opinionsfrag.arguments = bundle
            opinionsfrag.show((mActivity as MainActivity).supportFragmentManager, "")
            internalLink = ""
            return

        }


        (mActivity as MainActivity).supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, fragmentLoad).commit()
        internalLink = ""
    }


    /**
     * Reads the user id and token from preferences through GiphyPingbacks.context rather than this
     * fragment's context. If no user id is stored, it returns without sending a request. Otherwise
     * it asks for page 1 of disclosed users.
     */
    private fun fetchDisclosedLikesUsers() {
        var userId: String = ""
        var authToken: String = ""

        PrefManager.getInstance(GiphyPingbacks.context).apply {
            userId = getPreference("USER_ID", "").toString()
            authToken = "Bearer " + getPreference("x-auth")

        }

        if (userId == "") return
        val jsonOBJMain = JSONObject()
        jsonOBJMain.apply {
            put("id", userId)
            put("page", 1)
        }

        Server("https://prod.dating-service.example/v1//users/getDisclosed", object: OnResponseEventListner {
            override fun onResponse(responseObject: JSONObject) {
                // status_code is compared as the string "100"; any other value shows a toast, and
                // a network error is ignored.
                if (responseObject.getString("status_code") == "100") {
                    goToDisclosedLikesFragment(responseObject.getString("user"), responseObject.getString("disclosed_count"))
                } else
                    CustomToast(GiphyPingbacks.context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(responseList: JSONArray) {
            }

            override fun onError(error: String) {
            }
        }, GiphyPingbacks.context)
            .callAPI(authToken, jsonOBJMain)
    }

    /**
     * Opens the disclosed-likes grid in id_frame_auth.
     */
    private fun goToDisclosedLikesFragment(userList: String, count: String) {


        val bundle = Bundle()
        bundle.putString("swipes_from", "wish")


        // The raw user JSON string travels through this shared static field; the title, count and
        // source travel in the bundle.
        AppConstants.USER_LIST2_STRING_TO_PASS = userList
        bundle.putString("title", "Disclosed Likes")
        bundle.putString("likes_count", count)

        val gridFrag = GridDisclosedLikesFragment()
        gridFrag.arguments = bundle

        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, gridFrag).commit()
    }


}
