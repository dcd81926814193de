package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishView
import com.brarovia.genie_again.models.WishViewAction
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction

// Sets up the upper and lower card stacks and their swipe, drag, cancel and appear listeners.
class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {

    /**
     * These managers live in the companion object, so every instance of this fragment shares one
     * top and one bottom manager. Each listener in setup() reads the manager of the other stack,
     * so setup() must assign both before any drag or swipe callback can run.
     */
    companion object {
        private lateinit var bottomCardStackLayoutManager: CardStackLayoutManager
        var isFullScreen = false
        private lateinit var topCardStackLayoutManager: CardStackLayoutManager
    }

    private var _binding: FragmentWishBinding? = null
    lateinit var activity: AppCompatActivity
    var adapter: WishMainAdapter? = null
    var adapter2: WishMainAdapter? = null
    private var i = 0
    var prefManager: PrefManager? = null
    var singleModeEnabled = false

    private fun setup() {
        initInfoCardsCounts()
        singleModeEnabled = false
        val activity = this.activity
        val context: Context = activity
        val listener: CardStackListener = object : CardStackListener {
            override fun onCardDragging(direction: Direction?, ratio: Float) {
                disableBottomActions()
                // While dragging the upper card right, the lower card follows in the opposite direction
                if (!checkSwipesFinishingForTheDay() && direction == Direction.Right
                    && arr_lower_profile.size > 0
                    && arr_lower_profile.size > currentLowerCardPosition
                ) {
                    val manager = bottomCardStackLayoutManager
                    if (manager.getTopView() != null) {
                        val topView = bottomCardStackLayoutManager.getTopView()
                        // The lower top card is moved by the negated dx and dy of the upper drag.
                        // For example, an upper drag of dx = 120, dy = -30 puts the lower card at
                        // translationX -120 and translationY 30, so the two cards move apart in
                        // mirror image.
                        topView.setTranslationX(-topCardStackLayoutManager.state.dx.toFloat())
                        val topView1 = bottomCardStackLayoutManager.getTopView()
                        topView1.setTranslationY(-topCardStackLayoutManager.state.dy.toFloat())
                        val fragment = this@WishFragment
                        val state = topCardStackLayoutManager.state
                        val setting = topCardStackLayoutManager.setting
                        // The overlay is drawn on the lower manager from the upper manager's state
                        // and setting, so the lower card's overlay follows the upper drag ratio
                        // rather than its own.
                        fragment.updateOverlay(bottomCardStackLayoutManager, state, setting)
                    }
                }
            }

            override fun onCardSwiped(direction: Direction) {
                enableBottomActions()
                setLastActionCrushReq(true)
                // When the day's swipes are used up, handling is deferred to SwipeDelayTask on the
                // main looper after 500 ms, and this callback returns at once. In that case
                // currentUpperCardPosition is not advanced and none of the advert, alert or list
                // logic below runs.
                if (checkSwipesFinishingForTheDay()) {
                    Handler(Looper.getMainLooper())
                        .postDelayed(SwipeDelayTask(direction, this@WishFragment), 500L)
                    return
                }
                val activity = this@WishFragment.activity
                if ((activity as MainActivity).showInfoCardsOnWish) {
                    val activity2 = this@WishFragment.activity
                    if ((activity2 as MainActivity).showInfoCardsOnWishAfterSwipes > -1) {
                        // swipedCardCountForAdverts is a static on MainActivity, so swipes on the
                        // upper and the lower stack add to the same counter. A threshold of -1 or
                        // less turns this counting off.
                        MainActivity.swipedCardCountForAdverts = MainActivity.swipedCardCountForAdverts + 1
                        MainActivity.swipedCardCountForAdverts
                        val activity3 = this@WishFragment.activity
                        // The promotions fragment is loaded three swipes before it is due and
                        // shown once the count reaches the threshold. For example, a threshold of
                        // 10 loads at swipe 7 and shows at swipe 10 and on every swipe after that.
                        if ((activity3 as MainActivity).showInfoCardsOnWishAfterSwipes - 3
                            == MainActivity.swipedCardCountForAdverts
                        ) {
                            loadPromotionsFrag()
                        }
                        val activity4 = this@WishFragment.activity
                        if ((activity4 as MainActivity).showInfoCardsOnWishAfterSwipes
                            <= MainActivity.swipedCardCountForAdverts
                        ) {
                            // If the threshold is 3 or less, the early load at threshold - 3 never
                            // matches a count of 1 or more. This null check then loads the
                            // fragment just before it is shown.
                            if (myPromoFrag == null) {
                                loadPromotionsFrag()
                            }
                            showPromotionsFrag()
                        }
                    }
                }
                // All actions are re-enabled before the branches below. The right-swipe branch
                // then calls disableAllActions again, so that branch ends with actions disabled,
                // and this order must be kept.
                enableAllActions()
                val fragment = this@WishFragment
                // The position is advanced before indexing, so from here on the card that was just
                // swiped is at currentUpperCardPosition - 1.
                fragment.currentUpperCardPosition = fragment.currentUpperCardPosition + 1
                currentUpperCardPosition
                // The check size > position - 1 is what makes
                // arr_upper_profile[currentUpperCardPosition - 1] a valid index below. If it
                // fails, the else path at the end clears the upper list.
                if (arr_upper_profile.size != 0 && arr_upper_profile.size > currentUpperCardPosition - 1) {
                    direction.toString() == "Bottom"
                    // A Top swipe sends a crush request for the swiped card and removes that card
                    // from the list. It never reaches the autoswipe, right or left handling.
                    if (direction.toString() == "Top") {
                        val model = arr_upper_profile[currentUpperCardPosition - 1]
                        val view = WishView()
                        view.setUpperCardId(model.getUserID())
                        view.setUpperCardAction(WishViewAction.CRUSH_REQ)
                        // A lower position equal to the lower list size means the lower stack is
                        // exhausted. The record then carries the literal "NONE" instead of a user
                        // ID.
                        if (arr_lower_profile.size == currentLowerCardPosition) {
                            view.setLowerCardId("NONE")
                        } else {
                            view.setLowerCardId(arr_lower_profile[currentLowerCardPosition].getUserID())
                        }
                        view.setLowerCardAction(WishViewAction.NONE)
                        updateWishView(view)
                        updateUpperCardStack()
                        crushRequest(model, "UPPER")
                        // The swiped card is removed at the same index that notifyItemRemoved
                        // reports, so the adapter and the list stay in step. Decrementing the
                        // position afterwards keeps currentUpperCardPosition pointing at the card
                        // now showing, because removal shifted the rest down by one.
                        arr_upper_profile.removeAt(currentUpperCardPosition - 1)
                        val adapter = this@WishFragment.adapter!!
                        adapter.notifyItemRemoved(currentUpperCardPosition - 1)
                        val fragment1 = this@WishFragment
                        fragment1.currentUpperCardPosition = fragment1.currentUpperCardPosition - 1
                        currentUpperCardPosition
                        return
                    }
                    // A left swipe on the upper card puts back the lower card that followed the
                    // drag. Translation and overlay are reset only when the lower stack still has
                    // a card showing.
                    if (direction.toString() == "Left" && arr_lower_profile.size > 0
                        && arr_lower_profile.size > currentLowerCardPosition
                    ) {
                        val manager = bottomCardStackLayoutManager
                        if (manager.getTopView() != null) {
                            bottomCardStackLayoutManager.getTopView().setTranslationX(0.0f)
                            bottomCardStackLayoutManager.getTopView().setTranslationY(0.0f)
                            bottomCardStackLayoutManager.resetOverlay(bottomCardStackLayoutManager.getTopView())
                        }
                    }
                    // With autoswipe true, this swipe is handled as a user swipe. With autoswipe
                    // false, control falls to the block at 519, which only turns autoswipe back
                    // on, advances the stack and fetches more. This is how a swipe that arrives
                    // right after the other stack's right-swipe branch set autoswipe to false is
                    // kept out of the left-swipe counting and the alerts. A Bottom swipe with
                    // autoswipe true matches neither Right nor Left and simply returns.
                    if (autoswipe) {
                        val s = direction.toString()
                        if (s == "Right") {
                            disableAllActions()
                            val model = arr_upper_profile[currentUpperCardPosition - 1]
                            updateUpperCardStack()
                            // A right swipe resets both left-swipe counters to 3. This puts back
                            // the number of left swipes each stack allows before the lapsed state.
                            rightSwipe(model)
                            autoswipe = false
                            WishFragment.leftSwipeCountForUpperCards = 3
                            WishFragment.leftSwipeCountForLowerCards = 3
                            val view = WishView()
                            view.setUpperCardId(model.getUserID())
                            view.setUpperCardAction(WishViewAction.RIGHT)
                            // When the lower stack still has a card, that card is recorded as
                            // AUTO_LEFT in setMyFetch, fetchMap and the WishView. It is then
                            // swiped left through swipeleft, so a right swipe on one stack
                            // dismisses the card facing it on the other.
                            if (arr_lower_profile.size > currentLowerCardPosition) {
                                var i: Int
                                // Both branches give i the value currentLowerCardPosition. The
                                // lower card that gets auto-dismissed is therefore always the one
                                // currently on top.
                                if (currentLowerCardPosition == 0) {
                                    i = 0
                                } else {
                                    i = currentLowerCardPosition
                                }
                                val fragment1 = this@WishFragment
                                val o1 = fragment1.arr_lower_profile[i]
                                fragment1.setMyFetch(o1, "AUTO_LEFT", "LOWER")
                                val userID = arr_lower_profile[i].getUserID()
                                // fetchMap maps a user ID to the stack it was shown on ("UPPER" or
                                // "LOWER"). A later entry for the same ID replaces the earlier
                                // one.
                                fetchMap.put(userID, "LOWER")
                                view.setLowerCardId(userID)
                                view.setLowerCardAction(WishViewAction.AUTOLEFT)
                                val binding = get_binding()!!
                                if (binding.activityBelowCardStackView != null) {
                                    val fragment2 = this@WishFragment
                                    val binding1 = fragment2.get_binding()!!
                                    fragment2.swipeleft(binding1.activityBelowCardStackView, "LOWER")
                                }
                            } else {
                                view.setLowerCardId("NONE")
                                view.setLowerCardAction(WishViewAction.NONE)
                            }
                            updateWishView(view)
                            // Swipe counting and the onboarding alerts run only when the swiped
                            // user has not already right-swiped (getRightFrom is false).
                            if (!model.getRightFrom()) {
                                val activity2 = this@WishFragment.activity
                                // i records whether swipedCardCount has already been raised for
                                // this swipe. The count goes up by at most one per swipe, however
                                // many alert types are enabled. Each alert fires only when its own
                                // AfterSwipes value equals the count exactly, and a value of -1 or
                                // less turns that alert off.
                                var i: Int
                                if ((activity2 as MainActivity).showAlertOnNav) {
                                    val activity3 = this@WishFragment.activity
                                    // The nav-bar alert is checked first and raises the count
                                    // unconditionally when enabled. The alerts after it raise the
                                    // count only if nothing before them already has.
                                    if ((activity3 as MainActivity).showAlertOnNavAfterSwipes > -1) {
                                        val fragment1 = this@WishFragment
                                        fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                        swipedCardCount
                                        val activity4 = this@WishFragment.activity
                                        // For example, with showAlertOnNavAfterSwipes = 4 and a
                                        // count of 3 before this swipe, the count becomes 4 and
                                        // the side nav bar opens. At a count of 5 it does not open
                                        // again.
                                        if ((activity4 as MainActivity).showAlertOnNavAfterSwipes == swipedCardCount) {
                                            val activity5 = this@WishFragment.activity
                                            (activity5 as MainActivity).openSideNavBar()
                                        }
                                        i = 1
                                    } else {
                                        i = 0
                                    }
                                } else {
                                    i = 0
                                }
                                val activity3 = this@WishFragment.activity
                                if ((activity3 as MainActivity).showCrushAlert) {
                                    val activity4 = this@WishFragment.activity
                                    if ((activity4 as MainActivity).showCrushAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity5 = this@WishFragment.activity
                                        if ((activity5 as MainActivity).showCrushAlertAfterSwipes == swipedCardCount) {
                                            showCrushAlert()
                                        }
                                        i = 1
                                    }
                                }
                                val activity4 = this@WishFragment.activity
                                if ((activity4 as MainActivity).showEmailAlert) {
                                    val activity5 = this@WishFragment.activity
                                    if ((activity5 as MainActivity).showEmailAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity6 = this@WishFragment.activity
                                        if ((activity6 as MainActivity).showEmailAlertAfterSwipes == swipedCardCount) {
                                            showEmailAlert()
                                        }
                                        i = 1
                                    }
                                }
                                // The women info toast is skipped entirely in full screen, when
                                // the "women_info_rs" preference is false, or in single mode.
                                // Otherwise it is shown only at the moment swipedCardCount equals
                                // 2.
                                if (!WishFragment.isFullScreen) {
                                    val prefManager = this@WishFragment.prefManager!!
                                    if (prefManager.getPreference("women_info_rs", false)
                                        && !singleModeEnabled
                                    ) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        // The value 2 is fixed here, unlike the other alerts,
                                        // whose thresholds come from MainActivity.
                                        if (swipedCardCount == 2) {
                                            showCustomToastForWomen()
                                        }
                                        i = 1
                                    }
                                }
                                val activity5 = this@WishFragment.activity
                                if ((activity5 as MainActivity).showClickHereAlert) {
                                    val activity6 = this@WishFragment.activity
                                    if ((activity6 as MainActivity).showClickHereAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity7 = this@WishFragment.activity
                                        if ((activity7 as MainActivity).showClickHereAlertAfterSwipes == swipedCardCount) {
                                            showClickHereAnim()
                                        }
                                        i = 1
                                    }
                                }
                                val activity6 = this@WishFragment.activity
                                if ((activity6 as MainActivity).showAdvancedFilterAlert) {
                                    val activity7 = this@WishFragment.activity
                                    if ((activity7 as MainActivity).showAdvancedFilterAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity8 = this@WishFragment.activity
                                        if ((activity8 as MainActivity).showAdvancedFilterAlertAfterSwipes == swipedCardCount) {
                                            showAdvancedFiltersAlert()
                                        }
                                        i = 1
                                    }
                                }
                                val activity7 = this@WishFragment.activity
                                if ((activity7 as MainActivity).showAdvancedFilterFreeAlert) {
                                    val activity8 = this@WishFragment.activity
                                    if ((activity8 as MainActivity).showAdvancedFilterAlertFreeAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity9 = this@WishFragment.activity
                                        if ((activity9 as MainActivity).showAdvancedFilterAlertFreeAfterSwipes == swipedCardCount) {
                                            showAdvancedFiltersFreeAlert()
                                        }
                                        i = 1
                                    }
                                }
                                val activity8 = this@WishFragment.activity
                                if ((activity8 as MainActivity).showReferFriendAlert) {
                                    val activity9 = this@WishFragment.activity
                                    if ((activity9 as MainActivity).showReferFriendAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity10 = this@WishFragment.activity
                                        if ((activity10 as MainActivity).showReferFriendAlertAfterSwipes == swipedCardCount) {
                                            showReferFriendALert()
                                        }
                                        i = 1
                                    }
                                }
                                val activity9 = this@WishFragment.activity
                                if ((activity9 as MainActivity).showCoinsAlert) {
                                    val activity10 = this@WishFragment.activity
                                    if ((activity10 as MainActivity).showCoinsAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity11 = this@WishFragment.activity
                                        if ((activity11 as MainActivity).showCoinsAlertAfterSwipes == swipedCardCount) {
                                            showCoinsALert()
                                            // The coins alert is the last check in this branch, so
                                            // returning here skips nothing that would otherwise
                                            // run.
                                            return
                                        }
                                    }
                                }
                            }
                        } else if (s == "Left") {
                            // A left swipe on the upper card resets the lower stack's counter to
                            // 3. Only consecutive left swipes on the same stack count toward its
                            // lapsed state.
                            WishFragment.leftSwipeCountForLowerCards = 3
                            val model = arr_upper_profile[currentUpperCardPosition - 1]
                            val view = WishView()
                            view.setUpperCardId(model.getUserID())
                            view.setUpperCardAction(WishViewAction.LEFT)
                            if (arr_lower_profile.size == currentLowerCardPosition) {
                                view.setLowerCardId("NONE")
                            } else {
                                view.setLowerCardId(arr_lower_profile[currentLowerCardPosition].getUserID())
                            }
                            view.setLowerCardAction(WishViewAction.NONE)
                            updateUpperCardStack()
                            setMyFetch(model, "LEFT", "UPPER")
                            fetchMap.put(model.getUserID(), "UPPER")
                            // The upper counter starts at 3 after any right swipe, so the third
                            // left swipe in a row on the upper stack brings it to 0 and triggers
                            // the lapsed state.
                            WishFragment.leftSwipeCountForUpperCards = WishFragment.leftSwipeCountForUpperCards - 1
                            WishFragment.leftSwipeCountForUpperCards
                            val binding = get_binding()!!
                            // All of the remaining left-swipe handling, including updateWishView
                            // and the alerts, runs only when the binding exposes lowerCardCount.
                            if (binding.lowerCardCount != null) {
                                if (WishFragment.leftSwipeCountForUpperCards == 0) {
                                    // On reaching 0, the lower-card action is changed to LAPSED
                                    // before the WishView is saved. The no-lapse path instead
                                    // fetches more users, passing the current queue size.
                                    view.setLowerCardAction(WishViewAction.LAPSED)
                                    val binding1 = get_binding()!!
                                    // If playIcon is absent, this returns before updateWishView,
                                    // so the LAPSED record is never saved and no alerts run for
                                    // this swipe.
                                    if (binding1.playIcon == null) {
                                        return
                                    }
                                    // Actions stay disabled while the lapsed animation plays on
                                    // playIcon and lapsedTxt. Nothing in this method enables them
                                    // again.
                                    disableAllActions()
                                    val fragment1 = this@WishFragment
                                    val binding2 = fragment1.get_binding()!!
                                    val playIcon: ImageView = binding2.playIcon
                                    val binding3 = get_binding()!!
                                    val lapsedTxt: TextView = binding3.lapsedTxt
                                    fragment1.animLapsed(playIcon, lapsedTxt)
                                } else {
                                    val fragment1 = this@WishFragment
                                    // getMore receives the size of allWishUsersQueue at the time
                                    // of the swipe.
                                    fragment1.getMore(fragment1.allWishUsersQueue.size)
                                }
                                updateWishView(view)
                                val activity2 = this@WishFragment.activity
                                var i: Int
                                if ((activity2 as MainActivity).showAlertOnNav) {
                                    val activity3 = this@WishFragment.activity
                                    if ((activity3 as MainActivity).showAlertOnNavAfterSwipes > -1) {
                                        val fragment1 = this@WishFragment
                                        fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                        swipedCardCount
                                        val activity4 = this@WishFragment.activity
                                        if ((activity4 as MainActivity).showAlertOnNavAfterSwipes == swipedCardCount) {
                                            val activity5 = this@WishFragment.activity
                                            (activity5 as MainActivity).openSideNavBar()
                                        }
                                        i = 1
                                    } else {
                                        i = 0
                                    }
                                } else {
                                    i = 0
                                }
                                val activity3 = this@WishFragment.activity
                                if ((activity3 as MainActivity).showCrushAlert) {
                                    val activity4 = this@WishFragment.activity
                                    if ((activity4 as MainActivity).showCrushAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity5 = this@WishFragment.activity
                                        if ((activity5 as MainActivity).showCrushAlertAfterSwipes == swipedCardCount) {
                                            showCrushAlert()
                                        }
                                        i = 1
                                    }
                                }
                                val activity4 = this@WishFragment.activity
                                if ((activity4 as MainActivity).showEmailAlert) {
                                    val activity5 = this@WishFragment.activity
                                    if ((activity5 as MainActivity).showEmailAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity6 = this@WishFragment.activity
                                        if ((activity6 as MainActivity).showEmailAlertAfterSwipes == swipedCardCount) {
                                            showEmailAlert()
                                        }
                                        i = 1
                                    }
                                }
                                if (!WishFragment.isFullScreen) {
                                    val prefManager = this@WishFragment.prefManager!!
                                    if (prefManager.getPreference("women_info_rs", false)
                                        && !singleModeEnabled
                                    ) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        if (swipedCardCount == 2) {
                                            showCustomToastForWomen()
                                        }
                                        i = 1
                                    }
                                }
                                val activity5 = this@WishFragment.activity
                                if ((activity5 as MainActivity).showClickHereAlert) {
                                    val activity6 = this@WishFragment.activity
                                    if ((activity6 as MainActivity).showClickHereAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity7 = this@WishFragment.activity
                                        if ((activity7 as MainActivity).showClickHereAlertAfterSwipes == swipedCardCount) {
                                            showClickHereAnim()
                                        }
                                        i = 1
                                    }
                                }
                                val activity6 = this@WishFragment.activity
                                if ((activity6 as MainActivity).showAdvancedFilterAlert) {
                                    val activity7 = this@WishFragment.activity
                                    if ((activity7 as MainActivity).showAdvancedFilterAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity8 = this@WishFragment.activity
                                        if ((activity8 as MainActivity).showAdvancedFilterAlertAfterSwipes == swipedCardCount) {
                                            showAdvancedFiltersAlert()
                                        }
                                        i = 1
                                    }
                                }
                                val activity7 = this@WishFragment.activity
                                if ((activity7 as MainActivity).showAdvancedFilterFreeAlert) {
                                    val activity8 = this@WishFragment.activity
                                    if ((activity8 as MainActivity).showAdvancedFilterAlertFreeAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity9 = this@WishFragment.activity
                                        if ((activity9 as MainActivity).showAdvancedFilterAlertFreeAfterSwipes == swipedCardCount) {
                                            showAdvancedFiltersFreeAlert()
                                        }
                                        i = 1
                                    }
                                }
                                val activity8 = this@WishFragment.activity
                                if ((activity8 as MainActivity).showReferFriendAlert) {
                                    val activity9 = this@WishFragment.activity
                                    if ((activity9 as MainActivity).showReferFriendAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity10 = this@WishFragment.activity
                                        if ((activity10 as MainActivity).showReferFriendAlertAfterSwipes == swipedCardCount) {
                                            showReferFriendALert()
                                        }
                                        i = 1
                                    }
                                }
                                val activity9 = this@WishFragment.activity
                                if ((activity9 as MainActivity).showCoinsAlert) {
                                    val activity10 = this@WishFragment.activity
                                    if ((activity10 as MainActivity).showCoinsAlertAfterSwipes > -1) {
                                        if (i == 0) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                        }
                                        val activity11 = this@WishFragment.activity
                                        if ((activity11 as MainActivity).showCoinsAlertAfterSwipes == swipedCardCount) {
                                            showCoinsALert()
                                        }
                                    }
                                }
                            }
                        }
                        return
                    }
                    // Reached only when autoswipe was false. Setting it back to true means the
                    // next swipe on this stack is handled as a user swipe again.
                    autoswipe = true
                    updateUpperCardStack()
                    val fragment1 = this@WishFragment
                    fragment1.getMore(fragment1.allWishUsersQueue.size)
                    return
                }
                // If the upper list is empty, or the advanced position is past its end, the whole
                // upper list is cleared and the adapter is told that everything changed.
                this@WishFragment.arr_upper_profile.clear()
                val adapter = this@WishFragment.adapter!!
                adapter.notifyDataSetChanged()
            }

            override fun onCardCanceled() {
                enableBottomActions()
                // When an upper drag is canceled, the lower card that may have mirrored it is
                // moved back to zero translation and its overlay is reset. This happens only if
                // the lower stack still has a card showing.
                if (arr_lower_profile.size > 0 && arr_lower_profile.size > currentLowerCardPosition) {
                    val manager = bottomCardStackLayoutManager
                    if (manager.getTopView() != null) {
                        bottomCardStackLayoutManager.getTopView().setTranslationX(0.0f)
                        bottomCardStackLayoutManager.getTopView().setTranslationY(0.0f)
                        bottomCardStackLayoutManager.resetOverlay(bottomCardStackLayoutManager.getTopView())
                    }
                }
            }

            override fun onCardAppeared(view: View?, position: Int) {
                val adapter = this@WishFragment.adapter!!
                // The index is guarded against the adapter's list rather than arr_upper_profile.
                // Past the end of that list, nothing is shown.
                if (adapter.getList().size > currentUpperCardPosition) {
                    val adapter1 = this@WishFragment.adapter!!
                    // A card whose user already right-swiped gets a toast over that card's
                    // card_right_swiped root, showing the user's display name.
                    if ((adapter1.getList()[currentUpperCardPosition] as UserModel).getRightFrom()) {
                        val adapter2 = this@WishFragment.adapter!!
                        val adapter3 = this@WishFragment.adapter!!
                        // The view holder for the current position must already be in the
                        // adapter's map. The !! throws if it is not.
                        val o = adapter3.getMViewHolderMap()[currentUpperCardPosition]!!
                        val root: LinearLayout = (o as WishMainAdapter.ThisViewHolder).getCard_right_swiped().getRoot()
                        val view1: View = root
                        val adapter4 = this@WishFragment.adapter!!
                        val display_name = (adapter4.getList()[currentUpperCardPosition] as UserModel).getDisplay_name()
                        adapter2.showCustomToastForRightSwipe(view1, display_name)
                    }
                }
            }

            override fun onCardDisappeared(view: View?, position: Int) {}

            override fun onCardRewound() {}
        }
        // Setting the scale interval to 1.0 keeps the cards behind the top card at full size
        // instead of shrinking them.
        topCardStackLayoutManager = CardStackLayoutManager(context, listener)
        topCardStackLayoutManager.setScaleInterval(1.0f)
        // setup() assumes the view binding already exists. It must run after the view is created
        // and before _binding is cleared.
        val binding = _binding!!
        val activityMainCardStackView: CardStackView = binding.activityMainCardStackView
        activityMainCardStackView.setLayoutManager(topCardStackLayoutManager)
        val activity1 = this.activity
        val context1: Context = activity1
        // The lower-stack listener is the mirror of the upper one. Upper and lower are swapped
        // throughout, and it uses LowerSwipeDelayTask, adapter2 and the Upper lapsed views.
        val listener1: CardStackListener = object : CardStackListener {
            override fun onCardSwiped(direction: Direction) {
                enableBottomActions()
                // When the day's swipes are used up, the lower swipe is handed to
                // LowerSwipeDelayTask after 500 ms, and currentLowerCardPosition is not advanced.
                if (checkSwipesFinishingForTheDay()) {
                    Handler(Looper.getMainLooper())
                        .postDelayed(LowerSwipeDelayTask(direction, this@WishFragment), 500L)
                    return
                }
                val activity = this@WishFragment.activity
                if ((activity as MainActivity).showInfoCardsOnWish) {
                    val activity2 = this@WishFragment.activity
                    if ((activity2 as MainActivity).showInfoCardsOnWishAfterSwipes > -1) {
                        // Lower swipes add to the same static advert counter as upper swipes. The
                        // load-early and show thresholds work exactly as on the upper stack.
                        MainActivity.swipedCardCountForAdverts = MainActivity.swipedCardCountForAdverts + 1
                        MainActivity.swipedCardCountForAdverts
                        val activity3 = this@WishFragment.activity
                        if ((activity3 as MainActivity).showInfoCardsOnWishAfterSwipes - 3
                            == MainActivity.swipedCardCountForAdverts
                        ) {
                            loadPromotionsFrag()
                        }
                        val activity4 = this@WishFragment.activity
                        if ((activity4 as MainActivity).showInfoCardsOnWishAfterSwipes
                            <= MainActivity.swipedCardCountForAdverts
                        ) {
                            if (myPromoFrag == null) {
                                loadPromotionsFrag()
                            }
                            showPromotionsFrag()
                        }
                    }
                }
                enableAllActions()
                val fragment = this@WishFragment
                // The position is advanced first, so the swiped lower card is at
                // currentLowerCardPosition - 1.
                fragment.currentLowerCardPosition = fragment.currentLowerCardPosition + 1
                currentLowerCardPosition
                if (arr_lower_profile.size != 0 && arr_lower_profile.size > currentLowerCardPosition - 1) {
                    if (direction.toString() == "Top") {
                        if (arr_lower_profile.size != 0 && arr_lower_profile.size > currentLowerCardPosition - 1) {
                            val model = arr_lower_profile[currentLowerCardPosition - 1]
                            val view = WishView()
                            view.setLowerCardId(model.getUserID())
                            view.setLowerCardAction(WishViewAction.CRUSH_REQ)
                            // An upper position equal to the upper list size means the upper stack
                            // is exhausted. The record then carries "NONE" for the upper card.
                            if (arr_upper_profile.size == currentUpperCardPosition) {
                                view.setUpperCardId("NONE")
                            } else {
                                view.setUpperCardId(arr_upper_profile[currentUpperCardPosition].getUserID())
                            }
                            view.setUpperCardAction(WishViewAction.NONE)
                            updateWishView(view)
                            updateLowerCardStack()
                            crushRequest(model, "LOWER")
                            // The card is removed, notifyItemRemoved is sent with the same index,
                            // and the position is stepped back, so the next lower card stays at
                            // currentLowerCardPosition.
                            arr_lower_profile.removeAt(currentLowerCardPosition - 1)
                            val adapter = this@WishFragment.adapter2!!
                            adapter.notifyItemRemoved(currentLowerCardPosition - 1)
                            val fragment1 = this@WishFragment
                            fragment1.currentLowerCardPosition = fragment1.currentLowerCardPosition - 1
                            currentLowerCardPosition
                            return
                        }
                    } else {
                        // A left swipe on the lower card puts back the upper card that followed
                        // the drag. This happens only when the upper stack still has a card
                        // showing.
                        if (direction.toString() == "Left" && arr_upper_profile.size > 0
                            && arr_upper_profile.size > currentUpperCardPosition
                        ) {
                            val manager = topCardStackLayoutManager
                            if (manager.getTopView() != null) {
                                topCardStackLayoutManager.getTopView().setTranslationX(0.0f)
                                topCardStackLayoutManager.getTopView().setTranslationY(0.0f)
                                topCardStackLayoutManager.resetOverlay(topCardStackLayoutManager.getTopView())
                            }
                        }
                        // In this listener the autoswipe check comes before the Right and Left
                        // handling. A swipe arriving with autoswipe false, such as one that
                        // follows the upper stack's right-swipe branch, only turns autoswipe back
                        // on, advances the lower stack and fetches more.
                        if (!autoswipe) {
                            autoswipe = true
                            updateLowerCardStack()
                            val fragment1 = this@WishFragment
                            fragment1.getMore(fragment1.allWishUsersQueue.size)
                            return
                        }
                        val s = direction.toString()
                        if (s == "Right") {
                            disableAllActions()
                            if (arr_lower_profile.size != 0 && arr_lower_profile.size > currentLowerCardPosition - 1) {
                                val model = arr_lower_profile[currentLowerCardPosition - 1]
                                updateLowerCardStack()
                                rightSwipe(model)
                                autoswipe = false
                                // A right swipe on the lower card resets both left-swipe counters
                                // to 3, just as on the upper stack.
                                WishFragment.leftSwipeCountForLowerCards = 3
                                WishFragment.leftSwipeCountForUpperCards = 3
                                val view = WishView()
                                view.setLowerCardId(model.getUserID())
                                view.setLowerCardAction(WishViewAction.RIGHT)
                                // When the upper stack still has a card, it is recorded as
                                // AUTO_LEFT and swiped left, matching the upper stack's handling
                                // of the lower card.
                                if (arr_upper_profile.size > currentUpperCardPosition) {
                                    var i: Int
                                    if (currentUpperCardPosition == 0) {
                                        i = 0
                                    } else {
                                        i = currentUpperCardPosition
                                    }
                                    val fragment1 = this@WishFragment
                                    val o1 = fragment1.arr_upper_profile[i]
                                    fragment1.setMyFetch(o1, "AUTO_LEFT", "UPPER")
                                    fetchMap.put(arr_upper_profile[i].getUserID(), "UPPER")
                                    view.setUpperCardId(arr_upper_profile[i].getUserID())
                                    view.setUpperCardAction(WishViewAction.AUTOLEFT)
                                    val binding = get_binding()!!
                                    if (binding.activityMainCardStackView != null) {
                                        val fragment2 = this@WishFragment
                                        val binding1 = fragment2.get_binding()!!
                                        fragment2.swipeleft(binding1.activityMainCardStackView, "UPPER")
                                    }
                                } else {
                                    view.setUpperCardId("NONE")
                                    view.setUpperCardAction(WishViewAction.NONE)
                                }
                                updateWishView(view)
                                // As on the upper stack, counting and alerts are skipped for a
                                // user who already right-swiped. Here too, i makes sure
                                // swipedCardCount goes up by at most one per swipe.
                                if (!model.getRightFrom()) {
                                    val activity2 = this@WishFragment.activity
                                    var i: Int
                                    if ((activity2 as MainActivity).showAlertOnNav) {
                                        val activity3 = this@WishFragment.activity
                                        if ((activity3 as MainActivity).showAlertOnNavAfterSwipes > -1) {
                                            val fragment1 = this@WishFragment
                                            fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                            swipedCardCount
                                            val activity4 = this@WishFragment.activity
                                            if ((activity4 as MainActivity).showAlertOnNavAfterSwipes == swipedCardCount) {
                                                val activity5 = this@WishFragment.activity
                                                (activity5 as MainActivity).openSideNavBar()
                                            }
                                            i = 1
                                        } else {
                                            i = 0
                                        }
                                    } else {
                                        i = 0
                                    }
                                    val activity3 = this@WishFragment.activity
                                    if ((activity3 as MainActivity).showCrushAlert) {
                                        val activity4 = this@WishFragment.activity
                                        if ((activity4 as MainActivity).showCrushAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                val fragment1 = this@WishFragment
                                                fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                                swipedCardCount
                                            }
                                            val activity5 = this@WishFragment.activity
                                            if ((activity5 as MainActivity).showCrushAlertAfterSwipes == swipedCardCount) {
                                                showCrushAlert()
                                            }
                                            i = 1
                                        }
                                    }
                                    val activity4 = this@WishFragment.activity
                                    if ((activity4 as MainActivity).showEmailAlert) {
                                        val activity5 = this@WishFragment.activity
                                        if ((activity5 as MainActivity).showEmailAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                val fragment1 = this@WishFragment
                                                fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                                swipedCardCount
                                            }
                                            val activity6 = this@WishFragment.activity
                                            if ((activity6 as MainActivity).showEmailAlertAfterSwipes == swipedCardCount) {
                                                showEmailAlert()
                                            }
                                            i = 1
                                        }
                                    }
                                    if (!WishFragment.isFullScreen) {
                                        val prefManager = this@WishFragment.prefManager!!
                                        if (prefManager.getPreference("women_info_rs", false)
                                            && !singleModeEnabled
                                        ) {
                                            if (i == 0) {
                                                val fragment1 = this@WishFragment
                                                fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                                swipedCardCount
                                            }
                                            if (swipedCardCount == 2) {
                                                showCustomToastForWomen()
                                            }
                                            i = 1
                                        }
                                    }
                                    val activity5 = this@WishFragment.activity
                                    if ((activity5 as MainActivity).showClickHereAlert) {
                                        val activity6 = this@WishFragment.activity
                                        if ((activity6 as MainActivity).showClickHereAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                val fragment1 = this@WishFragment
                                                fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                                swipedCardCount
                                            }
                                            val activity7 = this@WishFragment.activity
                                            if ((activity7 as MainActivity).showClickHereAlertAfterSwipes == swipedCardCount) {
                                                showClickHereAnim()
                                            }
                                            i = 1
                                        }
                                    }
                                    val activity6 = this@WishFragment.activity
                                    if ((activity6 as MainActivity).showAdvancedFilterAlert) {
                                        val activity7 = this@WishFragment.activity
                                        if ((activity7 as MainActivity).showAdvancedFilterAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                val fragment1 = this@WishFragment
                                                fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                                swipedCardCount
                                            }
                                            val activity8 = this@WishFragment.activity
                                            if ((activity8 as MainActivity).showAdvancedFilterAlertAfterSwipes == swipedCardCount) {
                                                showAdvancedFiltersAlert()
                                            }
                                            i = 1
                                        }
                                    }
                                    val activity7 = this@WishFragment.activity
                                    if ((activity7 as MainActivity).showAdvancedFilterFreeAlert) {
                                        val activity8 = this@WishFragment.activity
                                        if ((activity8 as MainActivity).showAdvancedFilterAlertFreeAfterSwipes > -1) {
                                            if (i == 0) {
                                                val fragment1 = this@WishFragment
                                                fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                                swipedCardCount
                                            }
                                            val activity9 = this@WishFragment.activity
                                            if ((activity9 as MainActivity).showAdvancedFilterAlertFreeAfterSwipes == swipedCardCount) {
                                                showAdvancedFiltersFreeAlert()
                                            }
                                            i = 1
                                        }
                                    }
                                    val activity8 = this@WishFragment.activity
                                    if ((activity8 as MainActivity).showReferFriendAlert) {
                                        val activity9 = this@WishFragment.activity
                                        if ((activity9 as MainActivity).showReferFriendAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                val fragment1 = this@WishFragment
                                                fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                                swipedCardCount
                                            }
                                            val activity10 = this@WishFragment.activity
                                            if ((activity10 as MainActivity).showReferFriendAlertAfterSwipes == swipedCardCount) {
                                                showReferFriendALert()
                                            }
                                            i = 1
                                        }
                                    }
                                    val activity9 = this@WishFragment.activity
                                    if ((activity9 as MainActivity).showCoinsAlert) {
                                        val activity10 = this@WishFragment.activity
                                        if ((activity10 as MainActivity).showCoinsAlertAfterSwipes > -1) {
                                            if (i == 0) {
                                                val fragment1 = this@WishFragment
                                                fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                                swipedCardCount
                                            }
                                            val activity11 = this@WishFragment.activity
                                            if ((activity11 as MainActivity).showCoinsAlertAfterSwipes == swipedCardCount) {
                                                showCoinsALert()
                                                // The coins alert is the last check, so this return
                                                // only ends the callback a little earlier.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (s == "Left"
                            && arr_lower_profile.size != 0
                            && arr_lower_profile.size > currentLowerCardPosition - 1
                        ) {
                            // A left swipe on the lower stack resets the upper counter to 3 and
                            // counts down the lower counter.
                            WishFragment.leftSwipeCountForUpperCards = 3
                            val model = arr_lower_profile[currentLowerCardPosition - 1]
                            val view = WishView()
                            view.setLowerCardId(model.getUserID())
                            view.setLowerCardAction(WishViewAction.LEFT)
                            if (arr_upper_profile.size == currentUpperCardPosition) {
                                view.setUpperCardId("NONE")
                            } else {
                                view.setUpperCardId(arr_upper_profile[currentUpperCardPosition].getUserID())
                            }
                            view.setUpperCardAction(WishViewAction.NONE)
                            updateLowerCardStack()
                            setMyFetch(model, "LEFT", "LOWER")
                            fetchMap.put(model.getUserID(), "LOWER")
                            // For example, after a right swipe the counter is 3, and three left
                            // swipes in a row on the lower stack bring it to 0.
                            WishFragment.leftSwipeCountForLowerCards = WishFragment.leftSwipeCountForLowerCards - 1
                            WishFragment.leftSwipeCountForLowerCards
                            // At 0, actions are disabled and the lapsed animation runs on the
                            // Upper-named icon and text. Unlike the upper stack, the lower-card
                            // action in the WishView stays LEFT, and the WishView is still saved.
                            if (WishFragment.leftSwipeCountForLowerCards == 0) {
                                disableAllActions()
                                val fragment1 = this@WishFragment
                                val binding = fragment1.get_binding()!!
                                val playIconUpper: ImageView = binding.playIconUpper
                                val binding1 = get_binding()!!
                                val lapsedTxtUpper: TextView = binding1.lapsedTxtUpper
                                fragment1.animLapsedUpper(playIconUpper, lapsedTxtUpper)
                            } else {
                                val fragment1 = this@WishFragment
                                fragment1.getMore(fragment1.allWishUsersQueue.size)
                            }
                            updateWishView(view)
                            val activity2 = this@WishFragment.activity
                            var i: Int
                            if ((activity2 as MainActivity).showAlertOnNav) {
                                val activity3 = this@WishFragment.activity
                                if ((activity3 as MainActivity).showAlertOnNavAfterSwipes > -1) {
                                    val fragment1 = this@WishFragment
                                    fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                    swipedCardCount
                                    val activity4 = this@WishFragment.activity
                                    if ((activity4 as MainActivity).showAlertOnNavAfterSwipes == swipedCardCount) {
                                        val activity5 = this@WishFragment.activity
                                        (activity5 as MainActivity).openSideNavBar()
                                    }
                                    i = 1
                                } else {
                                    i = 0
                                }
                            } else {
                                i = 0
                            }
                            val activity3 = this@WishFragment.activity
                            if ((activity3 as MainActivity).showCrushAlert) {
                                val activity4 = this@WishFragment.activity
                                if ((activity4 as MainActivity).showCrushAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        val fragment1 = this@WishFragment
                                        fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                        swipedCardCount
                                    }
                                    val activity5 = this@WishFragment.activity
                                    if ((activity5 as MainActivity).showCrushAlertAfterSwipes == swipedCardCount) {
                                        showCrushAlert()
                                    }
                                    i = 1
                                }
                            }
                            val activity4 = this@WishFragment.activity
                            if ((activity4 as MainActivity).showEmailAlert) {
                                val activity5 = this@WishFragment.activity
                                if ((activity5 as MainActivity).showEmailAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        val fragment1 = this@WishFragment
                                        fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                        swipedCardCount
                                    }
                                    val activity6 = this@WishFragment.activity
                                    if ((activity6 as MainActivity).showEmailAlertAfterSwipes == swipedCardCount) {
                                        showEmailAlert()
                                    }
                                    i = 1
                                }
                            }
                            if (!WishFragment.isFullScreen) {
                                val prefManager = this@WishFragment.prefManager!!
                                if (prefManager.getPreference("women_info_rs", false)
                                    && !singleModeEnabled
                                ) {
                                    if (i == 0) {
                                        val fragment1 = this@WishFragment
                                        fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                        swipedCardCount
                                    }
                                    if (swipedCardCount == 2) {
                                        showCustomToastForWomen()
                                    }
                                    i = 1
                                }
                            }
                            val activity5 = this@WishFragment.activity
                            if ((activity5 as MainActivity).showClickHereAlert) {
                                val activity6 = this@WishFragment.activity
                                if ((activity6 as MainActivity).showClickHereAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        val fragment1 = this@WishFragment
                                        fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                        swipedCardCount
                                    }
                                    val activity7 = this@WishFragment.activity
                                    if ((activity7 as MainActivity).showClickHereAlertAfterSwipes == swipedCardCount) {
                                        showClickHereAnim()
                                    }
                                    i = 1
                                }
                            }
                            val activity6 = this@WishFragment.activity
                            if ((activity6 as MainActivity).showAdvancedFilterAlert) {
                                val activity7 = this@WishFragment.activity
                                if ((activity7 as MainActivity).showAdvancedFilterAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        val fragment1 = this@WishFragment
                                        fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                        swipedCardCount
                                    }
                                    val activity8 = this@WishFragment.activity
                                    if ((activity8 as MainActivity).showAdvancedFilterAlertAfterSwipes == swipedCardCount) {
                                        showAdvancedFiltersAlert()
                                    }
                                    i = 1
                                }
                            }
                            val activity7 = this@WishFragment.activity
                            if ((activity7 as MainActivity).showAdvancedFilterFreeAlert) {
                                val activity8 = this@WishFragment.activity
                                if ((activity8 as MainActivity).showAdvancedFilterAlertFreeAfterSwipes > -1) {
                                    if (i == 0) {
                                        val fragment1 = this@WishFragment
                                        fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                        swipedCardCount
                                    }
                                    val activity9 = this@WishFragment.activity
                                    if ((activity9 as MainActivity).showAdvancedFilterAlertFreeAfterSwipes == swipedCardCount) {
                                        showAdvancedFiltersFreeAlert()
                                    }
                                    i = 1
                                }
                            }
                            val activity8 = this@WishFragment.activity
                            if ((activity8 as MainActivity).showReferFriendAlert) {
                                val activity9 = this@WishFragment.activity
                                if ((activity9 as MainActivity).showReferFriendAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        val fragment1 = this@WishFragment
                                        fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                        swipedCardCount
                                    }
                                    val activity10 = this@WishFragment.activity
                                    if ((activity10 as MainActivity).showReferFriendAlertAfterSwipes == swipedCardCount) {
                                        showReferFriendALert()
                                    }
                                    i = 1
                                }
                            }
                            val activity9 = this@WishFragment.activity
                            if ((activity9 as MainActivity).showCoinsAlert) {
                                val activity10 = this@WishFragment.activity
                                if ((activity10 as MainActivity).showCoinsAlertAfterSwipes > -1) {
                                    if (i == 0) {
                                        val fragment1 = this@WishFragment
                                        fragment1.swipedCardCount = fragment1.swipedCardCount + 1
                                        swipedCardCount
                                    }
                                    val activity11 = this@WishFragment.activity
                                    if ((activity11 as MainActivity).showCoinsAlertAfterSwipes == swipedCardCount) {
                                        showCoinsALert()
                                    }
                                }
                            }
                        }
                    }
                    return
                }
                // If the lower list is empty, or the position is past its end, the lower list is
                // cleared and adapter2 refreshes everything.
                this@WishFragment.arr_lower_profile.clear()
                val adapter = this@WishFragment.adapter2!!
                adapter.notifyDataSetChanged()
            }

            override fun onCardAppeared(view: View?, position: Int) {
                val adapter = this@WishFragment.adapter2!!
                // The index is guarded against adapter2's list. The view holder for
                // currentLowerCardPosition must be present in its map, or the !! throws.
                if (adapter.getList().size > currentLowerCardPosition) {
                    val adapter1 = this@WishFragment.adapter2!!
                    if ((adapter1.getList()[currentLowerCardPosition] as UserModel).getRightFrom()) {
                        val adapter2 = this@WishFragment.adapter2!!
                        val adapter3 = this@WishFragment.adapter2!!
                        val o = adapter3.getMViewHolderMap()[currentLowerCardPosition]!!
                        val root: LinearLayout = (o as WishMainAdapter.ThisViewHolder).getCard_right_swiped().getRoot()
                        val view1: View = root
                        val adapter4 = this@WishFragment.adapter2!!
                        val display_name = (adapter4.getList()[currentLowerCardPosition] as UserModel).getDisplay_name()
                        adapter2.showCustomToastForRightSwipe(view1, display_name)
                    }
                }
            }

            override fun onCardCanceled() {
                enableBottomActions()
                // When a lower drag is canceled, the upper card that may have mirrored it is moved
                // back to zero translation and its overlay is reset. This happens only if the
                // upper stack still has a card showing.
                if (arr_upper_profile.size > 0 && arr_upper_profile.size > currentUpperCardPosition) {
                    val manager = topCardStackLayoutManager
                    if (manager.getTopView() != null) {
                        topCardStackLayoutManager.getTopView().setTranslationX(0.0f)
                        topCardStackLayoutManager.getTopView().setTranslationY(0.0f)
                        topCardStackLayoutManager.resetOverlay(topCardStackLayoutManager.getTopView())
                    }
                }
            }

            override fun onCardDragging(direction: Direction?, ratio: Float) {
                disableBottomActions()
                // While dragging the lower card right, the upper card follows in the opposite direction
                if (!checkSwipesFinishingForTheDay() && direction == Direction.Right
                    && arr_upper_profile.size > 0
                    && arr_upper_profile.size > currentUpperCardPosition
                ) {
                    val manager = topCardStackLayoutManager
                    if (manager.getTopView() != null) {
                        val topView = topCardStackLayoutManager.getTopView()
                        topView.setTranslationX(-bottomCardStackLayoutManager.state.dx.toFloat())
                        val topView1 = topCardStackLayoutManager.getTopView()
                        topView1.setTranslationY(-bottomCardStackLayoutManager.state.dy.toFloat())
                        val fragment = this@WishFragment
                        val state = bottomCardStackLayoutManager.state
                        val setting = bottomCardStackLayoutManager.setting
                        fragment.updateOverlay(topCardStackLayoutManager, state, setting)
                    }
                }
            }

            override fun onCardDisappeared(view: View?, position: Int) {}

            override fun onCardRewound() {}
        }
        // The bottom manager is assigned last. A drag on the top stack before this line would
        // reach a bottomCardStackLayoutManager that is not yet initialized.
        bottomCardStackLayoutManager = CardStackLayoutManager(context1, listener1)
        // As on the top stack, a scale interval of 1.0 keeps the cards behind the lower top card
        // at full size.
        bottomCardStackLayoutManager.setScaleInterval(1.0f)
        val binding1 = _binding!!
        val activityBelowCardStackView: CardStackView = binding1.activityBelowCardStackView
        activityBelowCardStackView.setLayoutManager(bottomCardStackLayoutManager)
    }
}
