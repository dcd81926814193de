/*
 * Shows incoming crush requests as a swipeable card stack and records each decision locally.
 * Profiles start from AppConstants.USER_LIST_TO_PASS and sit in one crushRequests list shared with
 * WishCrushRequestMainAdapter. Further pages are appended from the server when only a few cards
 * remain. The CardStackListener's onCardSwiped is the hub. A left swipe goes to leftSwipe, a right
 * swipe goes to crushRequest (which opens MatchedDialogFragment), and both append a WishView saved
 * through PrefManager. The adapter's buttons drive the same path, because swipeLeft, swipeRight
 * and swipeUp animate the top card programmatically. When leaving, the isAnyProfileSwiped and
 * isRightSwiped flags decide which fragment replaces this one.
 */
package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishCrushRequestBinding
import android.content.Intent
import android.graphics.Bitmap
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
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishCrushRequestMainAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.matches.MatchedDialogFragment
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.fragments.wish.WishFragment.Companion.frontImages
import com.brarovia.genie_again.fragments.wish.WishFragment.Companion.leftSwiped
import com.brarovia.genie_again.fragments.wish.WishFragment.Companion.rightSwiped
import com.brarovia.genie_again.fragments.wish.WishFragment.Companion.wish_crush_req
import com.brarovia.genie_again.interfaces.OnCardAction
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.Location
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
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

class WishCrushRequestsFragment : Fragment() {
    private lateinit var prefManager: PrefManager
    private lateinit var adapter: WishCrushRequestMainAdapter
    /**
     * Backing list shared with the adapter. New pages are only appended to its end, so positions
     * already in the stack never shift and currentCardPosition keeps pointing at the right
     * profile.
     */
    private val crushRequests = arrayListOf<UserModel>()
    /**
     * Page number for getchCrushRequests. It is overwritten from the "page_count" argument in
     * onViewCreated, raised by one before each fetch and lowered again on a failed fetch.
     */
    var pageCount: Int = 1
    /**
     * Stops overlapping page fetches. It is cleared before a request starts and set again when a
     * non-empty page arrives or the request fails. An empty page leaves it false, so paging stops
     * for good.
     */
    var fetchMore: Boolean = true
    private var _binding: FragmentWishCrushRequestBinding? = null
    /**
     * Non-null view of _binding; it throws if used before onCreateView has run.
     */
    private val binding get() = _binding!!
    /**
     * How far image preloading has reached. Left and right swipes lower it by one. A value of 0 is
     * what lets onViewCreated run the initial preload.
     */
    private var lastFullyCachedUserIndex = 0
    /**
     * Number of cards swiped so far, including up swipes. The card just swiped is therefore at
     * currentCardPosition - 1, and it equals crushRequests.size once the stack is exhausted.
     */
    var currentCardPosition = 0
    /**
     * Becomes true on the first right swipe and stays true. It makes RequestAndMatchTabFragment
     * the destination when leaving.
     */
    var isRightSwiped = false
    /**
     * Becomes true on a left or right swipe, but not on an up swipe. While it is false, handleBack
     * only removes this fragment.
     */
    var isAnyProfileSwiped: Boolean = false
    /**
     * WishView records for this visit. After each addition the whole list is rewritten to
     * WISH_VIEW_USERS, and onPause empties it.
     */
    var listWishView = arrayListOf<WishView>()
    /**
     * Request code handed to MatchedDialogFragment through setTargetFragment and compared against
     * in onActivityResult.
     */
    private var INSTANT_MATCH_RESPONSE = 6666

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching; the returned root is attached by the fragment
        // machinery.
        _binding = FragmentWishCrushRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        (activity as MainActivity).fullScreen()
        // The default here is 0, while the field starts at 1. Every fetch increments the value
        // first, so with no argument the first page requested is 1.
        pageCount = requireArguments().getInt("page_count", 0)

        // The tutorial overlay is shown until its cross is tapped. After that, each visit shows a
        // top-aligned toast explaining the three swipe directions instead.
        if (!prefManager.getPreference("CRUSH_REQ_TUTORIAL_SHOWN", false))
          {
              binding.layoutTutorialCrushRequests.root.visibility = View.VISIBLE
              binding.layoutTutorialCrushRequests.root.setSafeClickListener {
              }

        } else {
            binding.layoutTutorialCrushRequests.root.visibility = View.GONE

            val toast = CustomToast(
                context,
                "You are checking people who have already liked you. Right swipe to match instantly, left swipe to reject or up swipe to decide later ",
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.TOP, 0, 0)
            toast.show()
        }

        // Only this tap stores CRUSH_REQ_TUTORIAL_SHOWN, so the overlay keeps returning until the
        // user closes it explicitly.
        binding.layoutTutorialCrushRequests.imgCross.setSafeClickListener {
            prefManager.savePreference("CRUSH_REQ_TUTORIAL_SHOWN", true)
            binding.layoutTutorialCrushRequests.root.visibility = View.GONE
        }

        // Adapter buttons reuse the programmatic swipes, so the outcome of each button is recorded
        // by onCardSwiped exactly as a manual swipe would be.
        adapter = WishCrushRequestMainAdapter(requireActivity() as AppCompatActivity, crushRequests, object :OnCardAction {
            override fun onMatch() {
                swipeRight(binding.activityMainCardStackView)
            }

            override fun onReject() {
                swipeleft(binding.activityMainCardStackView)
            }

            override fun onDecideLater() {
                swipeUp(binding.activityMainCardStackView)

                // swipeUp posts its scroll 50 ms later, so topPosition read here still points at
                // the card being deferred and not at the next one.
                CommonApi.callDecideLater(prefManager, requireContext(),
                    crushRequests[(binding.activityMainCardStackView.layoutManager as CardStackLayoutManager).topPosition].userID ,"CRUSH")
            }
        })

        val manager = CardStackLayoutManager(requireActivity(), object : CardStackListener {
            override fun onCardDragging(direction: Direction?, ratio: Float) {

            }

            // Runs after each completed swipe, whether manual or programmatic. The counter is
            // incremented before the direction is matched by its enum name. Any direction other
            // than Top, Left or Right only reaches the paging check below.
            override fun onCardSwiped(direction: Direction?) {
                currentCardPosition++
                when (direction.toString()) {
                    "Top" -> {
                        // An up swipe stores no local record. It only checks whether the stack is
                        // exhausted and, if so, leaves through handleBack.
                        if (crushRequests.size == currentCardPosition) {
                            handleBack()
                            CustomToast(
                                context,
                                "You have swiped on all your crush requests. Continue swiping to get more matches",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    "Left" -> {
                        // From now on handleBack navigates away instead of just removing this
                        // fragment.
                        isAnyProfileSwiped = true
                        val item = crushRequests[currentCardPosition - 1]
                        val wishView = WishView()
                        wishView.upperCardAction = WishViewAction.LEFT
                        wishView.upperCardId = item.userID
                        wishView.mode = "SINGLE"
                        wishView.source = "CRUSH"
                        // The view record is saved first, then the left swipe is persisted into
                        // the shared leftSwiped list.
                        updateWishViewSingleMode(wishView)
                        leftSwipe(item)
                        lastFullyCachedUserIndex--
                        if (crushRequests.size== currentCardPosition) {
                            (activity as MainActivity).exitFullScreen()
                            // Last card reached, e.g. 5 profiles with currentCardPosition at 5.
                            // The default destination is MainTabFragment, and it becomes
                            // RequestAndMatchTabFragment if any earlier right swipe happened. The
                            // "fresh" flag is passed as false.
                            var fragment: Fragment = MainTabFragment()
                            if (isRightSwiped) {
                                fragment = RequestAndMatchTabFragment()
                            }
                            val bundle = Bundle()
                            bundle.putBoolean("fresh", false)
                            fragment.arguments = bundle
                            (activity as MainActivity).supportFragmentManager
                                .beginTransaction()
                                .setCustomAnimations(
                                    android.R.anim.fade_in, android.R.anim.fade_out
                                ).replace(R.id.id_frame_auth, fragment).commit()
                            CustomToast(
                                context,
                                "You have swiped on all your crush requests. Continue swiping to get more matches",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    "Right" -> {
                        // A right swipe never navigates here, even on the last card. crushRequest
                        // opens the match dialog, and the exit for the last card happens in
                        // onActivityResult.
                        isAnyProfileSwiped = true
                        isRightSwiped = true
                        val item = crushRequests[currentCardPosition - 1]
                        val wishView = WishView()
                        wishView.upperCardAction = WishViewAction.RIGHT
                        wishView.upperCardId = item.userID
                        wishView.mode = "SINGLE"
                        wishView.source = "CRUSH"
                        updateWishViewSingleMode(wishView)
                        crushRequest(item)
                        lastFullyCachedUserIndex--
                    }
                }

                // Load the next page when only a few cards are left
                if (crushRequests.size - currentCardPosition <= 3 && fetchMore) {
                    // fetchMore is cleared before the request so that further swipes cannot start
                    // a second fetch. Example: with 10 profiles, the 7th swipe gives 10 - 7 = 3,
                    // which requests page pageCount + 1.
                    fetchMore = false
                    pageCount += 1
                    getchCrushRequests()
                }

                // Saves the total number of loaded profiles, as a string, rather than the number
                // left to swipe.
                prefManager.savePreference("CRUSH_REQ_COUNT", "" + crushRequests.size)
            }

            override fun onCardRewound() {}
            override fun onCardCanceled() {}
            override fun onCardAppeared(view: View, position: Int) {}
            override fun onCardDisappeared(view: View, position: Int) {}
        })
        // A scale interval of 1.0 leaves the cards under the top one unscaled.
        manager.setScaleInterval(1.0f)
        manager.setCanScrollVertical(true)
        manager.setting.directions = Direction.CUSTOM

        // The layout manager must be set before the adapter so the card stack uses the custom
        // listener from its first layout.
        binding.activityMainCardStackView.layoutManager = manager
        binding.activityMainCardStackView.adapter = adapter

        // Profiles handed over from the previous screen form the first page. Later pages are
        // appended by getchCrushRequests.
        crushRequests.addAll(AppConstants.USER_LIST_TO_PASS)

        ProgressDialogUtils.showDialog(activity)
        // Only true on first setup, because the field starts at 0 and is set to the cache limit at
        // the end of this block.
        if (lastFullyCachedUserIndex == 0) {
            // Preload the images of the first cards into Glide's disk cache
            var lastIndexToCache = if (crushRequests.size > 4) 4 else crushRequests.size - 1
            var c = 0
            for (i in 0..lastIndexToCache) {
                // Each image URL is passed through Utils().getOriginalURL and downloaded as a
                // bitmap with DiskCacheStrategy.ALL, so Glide keeps both the source and the
                // decoded data on disk. The target callback only increments the local counter c.
                crushRequests[i].images.forEachIndexed { index, _ ->
                    Glide.with(requireContext()).asBitmap().load(
                        Utils().getOriginalURL(
                            crushRequests[i].images[index].url, requireContext()
                        )
                    )
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                c++
                            }
                        })
                }

            }

            // At most four profiles contribute. This uses >= where the cache limit uses >, so
            // exactly 4 profiles give nbr 4 and cache indices 0..3, which cover the same profiles.
            val nbr =  if (crushRequests.size >= 4) 4 else crushRequests.size

            // Placeholder slots for the front card images
            frontImages.clear()
            // Adds one empty entry per image of the first nbr profiles, capped at four entries,
            // and then drops the first. Example: profiles with 2 and 3 images reach the cap of 4,
            // leaving 3 entries.
            for (i in 0 until nbr) {
                crushRequests[i].images.size
                for (y in 0 until crushRequests[i].images.size) {
                    if (frontImages.size < 4) frontImages.add("")
                }
            }
            frontImages.removeAt(0)


            // Any nonzero value skips this preload on later runs. Example: 7 profiles store 4
            // here.
            lastFullyCachedUserIndex = lastIndexToCache
        }

        // A full refresh is needed because the list was filled after the adapter was attached.
        adapter.notifyDataSetChanged()

        binding.close.setSafeClickListener {
            binding.tabcontent.visibility = View.GONE
            binding.close.visibility = View.GONE
        }
        binding.back.setSafeClickListener {
            handleBack()
        }
    }

    /**
     * Appends one swipe record and serialises the whole list again, so WISH_VIEW_USERS always
     * holds this visit's records up to the latest addition.
     */
    fun updateWishViewSingleMode(item: WishView) {
        listWishView.add(item)
        prefManager.savePreference("WISH_VIEW_USERS", Gson().toJson(listWishView))
    }

    /**
     * Decides where to go when leaving. With no left or right swipe, this fragment only removes
     * itself. After any right swipe, RequestAndMatchTabFragment replaces it and full screen is
     * exited. Otherwise GridCrushRequestsFragment replaces it without a call to exitFullScreen.
     */
    fun handleBack() {
        if (isAnyProfileSwiped) {
            if (isRightSwiped) {
                val fragment: Fragment = RequestAndMatchTabFragment()
                val bundle = Bundle()
                fragment.arguments = bundle
                (activity as MainActivity).supportFragmentManager
                    .beginTransaction().setCustomAnimations(
                        android.R.anim.fade_in, android.R.anim.fade_out
                    ).replace(R.id.id_frame_auth, fragment).commit()
                (activity as MainActivity).exitFullScreen()

            } else {
                val fragment: Fragment = GridCrushRequestsFragment()
                val bundle = Bundle()
                fragment.arguments = bundle
                (activity as MainActivity).supportFragmentManager
                    .beginTransaction().setCustomAnimations(
                        android.R.anim.fade_in, android.R.anim.fade_out
                    ).replace(R.id.id_frame_auth, fragment).commit()
            }
        } else {
            (activity as MainActivity).supportFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    /**
     * Fetches page pageCount and appends it to crushRequests. The swipe handler clears fetchMore
     * and increments pageCount before calling this, and onError undoes the increment. The body
     * carries userID (defaulting to "0") and page, and the header is a Bearer token built from the
     * stored x-auth preference.
     */
    fun getchCrushRequests() {

        val header: String = "Bearer " + prefManager.getPreference<String>("x-auth")
            .toString()
        val userId = prefManager.getPreference("USER_ID", "0")
        val jsonObject = JSONObject()
        jsonObject.put("userID", userId)
        jsonObject.put("page", pageCount)
        ProgressDialogUtils.showDialog(activity)

        Server(
            "https://api.matchmaker.example/v1/users/wish/getcrusheswithpage", object : OnResponseEventListner {
                override fun onResponse(responseObject: JSONObject) {

                    // A missing or empty profiles array ends paging by leaving fetchMore false.
                    if (responseObject.has("profiles") && responseObject.getJSONArray("profiles").length() > 0) {

                        val profilesTypeToken: Type = ProfilesTypeToken().type
                        // Only the inserted range is announced, so cards already in the stack keep
                        // their positions. Example: 10 existing profiles plus 5 new ones notifies
                        // 5 items starting at position 10.
                        val oldProfileCount = crushRequests.size
                        val responseList = Gson().fromJson<ArrayList<UserModel>>(
                            responseObject.getString("profiles"),
                            profilesTypeToken
                        )

                        // The list is parsed from an array already checked to be non-empty, so
                        // fetching is re-enabled here.
                        if (responseList.size > 0) fetchMore = true
                        crushRequests.addAll(responseList)
                        val newProfileCount = crushRequests.size
                        adapter.notifyItemRangeInserted(oldProfileCount, newProfileCount - oldProfileCount)
                    } else {
                        fetchMore = false
                    }
                    ProgressDialogUtils.dismissDialog(activity)
                }

                override fun onError(error: String) {
                    // The failed page is asked for again on the next swipe.
                    pageCount -= 1
                    fetchMore = true
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, "crush_request_error", Toast.LENGTH_SHORT)
                        .show()
                }

                // Array responses are ignored; this endpoint is handled only through the
                // JSONObject callback.
                override fun onResponse(response: JSONArray) {}
            },
            requireActivity()
        ).callAPI(header, jsonObject)
    }

    /**
     * Sets a Top swipe animation on the layout manager. After 50 ms it smooth-scrolls one position
     * past the top card, which the card stack plays as that swipe and reports through
     * onCardSwiped.
     */
    private fun swipeUp(cardStackView: CardStackView) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Top)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        (cardStackView.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
        Handler(Looper.getMainLooper()).postDelayed({
            requireActivity().runOnUiThread {
                // topPosition + 1 moves past exactly one card, the one currently on top.
                val position = (cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1
                (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(position)
            }
        }, 50)
    }

    /**
     * Same mechanism as swipeUp with a Left animation, so onCardSwiped receives Left and the
     * profile is stored through leftSwipe.
     */
    private fun swipeleft(cardStackView: CardStackView) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        (cardStackView.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
        Handler(Looper.getMainLooper()).postDelayed({
            requireActivity().runOnUiThread {
                val position = (cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1
                (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(position)
            }
        }, 50)

    }

    /**
     * Same mechanism as swipeUp with a Right animation, so onCardSwiped receives Right and
     * crushRequest opens the match dialog.
     */
    private fun swipeRight(cardStackView: CardStackView) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        (cardStackView.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)

        Handler(Looper.getMainLooper()).postDelayed({
            requireActivity().runOnUiThread {
                val position = (cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1
                (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(position)
            }
        }, 50)
    }

    /**
     * Receives the result of the match dialog opened by crushRequest. If that right swipe used up
     * the stack, this leaves the same way the last left swipe does. Because isRightSwiped is
     * already true by then, the destination is RequestAndMatchTabFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == INSTANT_MATCH_RESPONSE &&  crushRequests.size == currentCardPosition) {
            (activity as MainActivity).exitFullScreen()
            var fragment: Fragment = MainTabFragment()
            if (isRightSwiped) {
                fragment = RequestAndMatchTabFragment()
            }
            val bundle = Bundle()
            bundle.putBoolean("fresh", false)
            fragment.arguments = bundle
            (activity as MainActivity).supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    android.R.anim.fade_in, android.R.anim.fade_out
                ).replace(R.id.id_frame_auth, fragment).commit()
            CustomToast(
                context,
                "You have swiped on all your crush requests. Continue swiping to get more matches",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Persists a left swipe. When WISH_LEFT_SWIPED_USERS holds non-blank JSON, the shared
     * WishFragment.leftSwiped list is replaced by the stored list. The new item is then appended
     * and the whole list is written back. Anything that was only in memory is dropped whenever
     * stored JSON exists.
     */
    fun leftSwipe(userModel: UserModel) {

        val swipedItem = SwipedItem()
        swipedItem.source = "CRUSH"
        swipedItem.accuracy_2 = userModel.accuracy
        swipedItem.userId = userModel.userID
        // A new Location is always created. Coordinates are copied only when the profile has both
        // a location and coordinates, and the type is set to "Point" in every case.
        swipedItem.location = Location()

        if (userModel.location != null && userModel.location.coordinates != null)
            swipedItem.location.coordinates = userModel.location.coordinates

        swipedItem.location.type = "Point"

        val gson: String? = prefManager.getPreference("WISH_LEFT_SWIPED_USERS")
        if (gson == null || gson.isBlank()) {
            leftSwiped.add(swipedItem)
        } else {
            val listType = LeftSwipeTypeToken().type
            leftSwiped = Gson().fromJson<ArrayList<SwipedItem>>(gson, listType)
            leftSwiped.add(swipedItem)
        }

        prefManager.savePreference(
            "WISH_LEFT_SWIPED_USERS",
            Gson().toJson(leftSwiped)
        )

    }

    /**
     * Persists a right swipe into two shared lists: wish_crush_req under WISH_CRUSH_REQUEST and
     * rightSwiped under WISH_RIGHT_SWIPED_USERS. Each list is first replaced by its stored copy
     * when that JSON is non-empty. The method then shows MatchedDialogFragment for the profile.
     */
    fun crushRequest(userModel: UserModel) {

        val swipedItem = SwipedItem()
        swipedItem.source = "CRUSH"
        swipedItem.accuracy_2 = userModel.accuracy
        swipedItem.userId = userModel.userID

        swipedItem.location = Location()
        // Only location is null-checked here; its coordinates are copied as they are, null or not.
        if (userModel.location != null) swipedItem.location.coordinates =
            userModel.location.coordinates

        swipedItem.location.type = "Point"
        // notified is set only on right-swipe items; leftSwipe leaves it unset.
        swipedItem.notified = true

        val gson: String? = prefManager.getPreference("WISH_CRUSH_REQUEST")
        if (gson == null || gson.isEmpty()) {
            wish_crush_req.add(swipedItem)
        } else {
            val listType = CrushRequestWishCrushTypeToken().type
            wish_crush_req = Gson().fromJson<ArrayList<SwipedItem>>(gson, listType)
            wish_crush_req.add(swipedItem)
        }

        // The same SwipedItem instance is appended to both lists.
        val rightSwipedJson: String? = prefManager.getPreference("WISH_RIGHT_SWIPED_USERS")
        if (rightSwipedJson == null || rightSwipedJson.isEmpty()) {
            rightSwiped.add(swipedItem)
        } else {
            val listType = CrushRequestRightSwipedTypeToken().type
            rightSwiped = Gson().fromJson<ArrayList<SwipedItem>>(rightSwipedJson, listType)
            rightSwiped.add(swipedItem)
        }

        // Both lists are stored before the dialog opens, so the swipe is kept however the dialog
        // ends.
        prefManager.savePreference(
            "WISH_RIGHT_SWIPED_USERS",
            Gson().toJson(rightSwiped)
        )
        prefManager.savePreference(
            "WISH_CRUSH_REQUEST",
            Gson().toJson(wish_crush_req)
        )


        // The target fragment and request code give the dialog a way to report back through
        // onActivityResult.
        val matchedDialog = MatchedDialogFragment()
        matchedDialog.setTargetFragment(
            this@WishCrushRequestsFragment, INSTANT_MATCH_RESPONSE
        )
        val bundle = Bundle()
        bundle.putString("matched_user_id", userModel.userID)
        bundle.putBoolean("hazy", false)
        bundle.putBoolean("call_api", false)
        bundle.putString("accuracy",  userModel.accuracy)
        bundle.putString("source",    "CRUSH")
        bundle.putBoolean("hazy", false)
        // images[0] is read, so every profile reaching this point must have at least one image.
        bundle.putString(
            "matched_user_image",
            userModel.images[0].url
        )
        bundle.putString(
            "matched_user_name",
            userModel.display_name
        )

        matchedDialog.arguments = bundle
        matchedDialog.show(requireActivity().supportFragmentManager, "")

    }

    override fun onPause() {
        super.onPause()

        (activity as MainActivity).isCallwithDelay = true
        // The in-memory records are emptied without rewriting WISH_VIEW_USERS. The send uses the
        // application context, which outlives this fragment.
        listWishView.clear()
        MainActivity.sendMySwipesToServer(requireActivity().applicationContext, true)
    }

    /**
     * Loads every crush request in one unpaged call and appends the results. It then preloads all
     * of their images and caches the combined list under CACHED_CRUSH_REQ_USERS. An empty result
     * shows a toast and replaces this fragment, choosing the destination the same way as the last
     * left swipe.
     */
    @Deprecated("Older method without pagination")
    fun getchCrushRequestsOld() {

        val header: String =
            "Bearer " + prefManager.getPreference<String>("x-auth")
                .toString()
        val jsonObject = JSONObject()
        jsonObject.put(
            "userID",
            prefManager.getPreference("USER_ID", "0")
        )
        ProgressDialogUtils.showDialog(activity)

        Server("https://api.matchmaker.example/v1/users/wish/crushrequests", object : OnResponseEventListner {
            override fun onResponse(responseObject: JSONObject) {
                CustomToast(context, "success", Toast.LENGTH_SHORT).show()
                if (responseObject.has("profiles") && responseObject.getJSONArray("profiles")
                        .length() > 0
                ) {
                    val profilesTypeToken: Type = OldProfilesTypeToken().type
                    crushRequests.addAll(
                        Gson().fromJson(
                            responseObject.getString("profiles"),
                            profilesTypeToken
                        )
                    )


                    // Unlike onViewCreated, the preload covers every profile: the limit is
                    // crushRequests.size - 1.
                    if (lastFullyCachedUserIndex == 0) {
                        // Preload all profile images into Glide's disk cache
                        val lastIndexToCache = crushRequests.size - 1
                        var c = 0
                        for (i in 0..lastIndexToCache) {
                            crushRequests[i].images.forEachIndexed { index, _ ->
                                val originalUrl = Utils().getOriginalURL(
                                    crushRequests[i].images[index].url, context!!
                                )

                                // Each URL is resolved first, and the Glide load is then posted to
                                // the main looper.
                                Handler(Looper.getMainLooper()).post(object : Runnable {
                                    override fun run() {
                                        Glide.with(context!!).asBitmap().load(
                                            originalUrl
                                        )
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(object : SimpleTarget<Bitmap?>() {
                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap?>?
                                                ) {
                                                    c++

                                                }

                                            })

                                    }
                                })

                            }

                        }

                        // Builds the same placeholder list as in onViewCreated, but capped at ten
                        // entries, and then drops the first entry.
                        val nbr = if (crushRequests.size >= 4) 4 else crushRequests.size

                        frontImages.clear()
                        for (i in 0 until nbr) {
                            crushRequests[i].images.size
                            for (y in 0 until crushRequests[i].images.size) {
                                if (frontImages.size < 10) frontImages.add("")
                            }
                        }
                        frontImages.removeAt(0)

                        lastFullyCachedUserIndex = lastIndexToCache
                    }
                    // The whole list, old and new profiles together, is cached, and
                    // RELOAD_CRUSH_REQ_USERS is cleared.
                    prefManager.savePreference(
                        "CACHED_CRUSH_REQ_USERS",
                        Gson().toJson(crushRequests)
                    )
                    prefManager.savePreference(
                        "RELOAD_CRUSH_REQ_USERS", false
                    )
                    // A full refresh is used because items were added without a range
                    // notification.
                    adapter.notifyDataSetChanged()

                } else {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(
                        context,
                        "Oops!!\nPreviously you have swiped on all your crush requests...",
                        Toast.LENGTH_LONG
                    ).show()
                    (activity as MainActivity).exitFullScreen()
                    var fragment: Fragment = MainTabFragment()
                    if (isRightSwiped) {
                        fragment = RequestAndMatchTabFragment()
                    }
                    val bundle = Bundle()
                    bundle.putBoolean("fresh", false)
                    fragment.arguments = bundle
                    (activity as MainActivity).supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            android.R.anim.fade_in, android.R.anim.fade_out
                        ).replace(R.id.id_frame_auth, fragment).commit()
                }
            }

            // Unlike the paged version, no page number or flag is restored on error.
            override fun onError(error: String) {
                ProgressDialogUtils.dismissDialog(requireActivity())
                CustomToast(context, "crush_request_error", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onResponse(response: JSONArray) {}
        }, requireActivity()).callAPI(header, jsonObject)
    }
}
