package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import java.util.LinkedList

/**
 * Wish screen showing the user queue either in the main adapters or as a single swipe stack.
 */
class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {

    private var _binding: FragmentWishBinding? = null

    private var allWishUsersQueue: LinkedList<UserModel> = LinkedList()

    var adapter: WishMainAdapter? = null
    private lateinit var activity: AppCompatActivity
    var adapterSingleViewMode: WishMainAdapter? = null
    var adapter2: WishMainAdapter? = null

    private var i = 0
    var singleCardPosition = 0
    private var singleModeEnabled = false
    var singleViewNormalScreenHeight = 0

    private var rl_singleviewmode_layout: RelativeLayout? = null
    private var upperLL: LinearLayout? = null

    private var prefManager: PrefManager? = null

    /**
     * Builds the swipe stack for single view mode over allWishUsersQueue. Each swipe records the
     * action, drives the swipe-count alerts and may end single mode after too many same-direction
     * swipes.
     */
    fun loadDataInSingleViewMode() {
        // The new adapter starts at the top card, so the swipe position starts again from 0.
        singleCardPosition = 0

        val manager = CardStackLayoutManager(
            activity,
            object : CardStackListener {
                // Bottom actions stay disabled while a card is dragged and are enabled again on
                // swipe or cancel.
                override fun onCardDragging(direction: Direction, ratio: Float) {
                    disableBottomActions()
                }

                override fun onCardSwiped(direction: Direction) {
                    enableBottomActions()

                    // The daily limit is checked before the position advances, so a swipe past the
                    // limit neither consumes a card nor runs the alert, direction or fetch steps;
                    // SwipeFinishedTask runs 500 ms later on the main thread.
                    if (checkSwipesFinishingForTheDay()) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            SwipeFinishedTask(direction, this@WishFragment),
                            500
                        )
                        return
                    }
                    singleCardPosition = singleCardPosition + 1
                    // singleCardPosition counts cards already swiped, so after the increment index
                    // singleCardPosition - 1 is the card that just left the stack. The queue must
                    // hold at least that many items here, because this read comes before any of
                    // the size checks below.
                    val model = allWishUsersQueue[singleCardPosition - 1]

                    if (!model.rightFrom) {
                        // swipedCardCount is increased at most once per swipe, by the first active alert
                        var consumed = false

                        if ((activity as MainActivity).showAlertOnNav) {
                            if ((activity as MainActivity).showAlertOnNavAfterSwipes > -1) {
                                swipedCardCount = swipedCardCount + 1
                                consumed = true
                                // Each alert fires only when the shared count equals its threshold
                                // exactly, and a threshold of -1 turns that alert off.
                                if ((activity as MainActivity).showAlertOnNavAfterSwipes == swipedCardCount) {
                                    (activity as MainActivity).openSideNavBar()
                                }
                            }
                        }

                        if ((activity as MainActivity).showCrushAlert) {
                            if ((activity as MainActivity).showCrushAlertAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showCrushAlertAfterSwipes == swipedCardCount) {
                                    showCrushAlert()
                                }
                            }
                        }

                        if ((activity as MainActivity).showEmailAlert) {
                            if ((activity as MainActivity).showEmailAlertAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showEmailAlertAfterSwipes == swipedCardCount) {
                                    showEmailAlert()
                                }
                            }
                        }

                        // Info cards use their own counter on MainActivity and leave
                        // swipedCardCount and consumed untouched.
                        if ((activity as MainActivity).showInfoCardsOnWishInSingleMode) {
                            if ((activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes > -1) {
                                MainActivity.swipedCardCountForAdvertsInSingleMode = MainActivity.swipedCardCountForAdvertsInSingleMode + 1
                                // With a threshold of 10, the promotions fragment is loaded at
                                // counts 7 and 9 and shown from count 10 on, reloaded first if it
                                // is missing.
                                if ((activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes - 3 == MainActivity.swipedCardCountForAdvertsInSingleMode) {
                                    loadPromotionsFragInSingleMode()
                                } else if ((activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes - 1 == MainActivity.swipedCardCountForAdvertsInSingleMode) {
                                    loadPromotionsFragInSingleMode()
                                }

                                if ((activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes <= MainActivity.swipedCardCountForAdvertsInSingleMode) {

                                    if (getMyPromoFrag() == null) {
                                        loadPromotionsFragInSingleMode()
                                    }

                                    showPromotionsFrag()
                                }
                            }
                        }

                        if ((activity as MainActivity).showClickHereAlert) {
                            if ((activity as MainActivity).showClickHereAlertAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showClickHereAlertAfterSwipes == swipedCardCount) {
                                    showClickHereAnim()
                                }
                            }
                        }

                        if ((activity as MainActivity).showAdvancedFilterAlert) {
                            if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showAdvancedFilterAlertAfterSwipes == swipedCardCount) {
                                    showAdvancedFiltersAlert()
                                }
                            }
                        }

                        if ((activity as MainActivity).showAdvancedFilterFreeAlert) {
                            if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showAdvancedFilterAlertFreeAfterSwipes == swipedCardCount) {
                                    showAdvancedFiltersFreeAlert()
                                }
                            }
                        }

                        if ((activity as MainActivity).showReferFriendAlert) {
                            if ((activity as MainActivity).showReferFriendAlertAfterSwipes > -1) {
                                consumed = if (consumed) {
                                    true
                                } else {
                                    swipedCardCount = swipedCardCount + 1
                                    true
                                }
                                if ((activity as MainActivity).showReferFriendAlertAfterSwipes == swipedCardCount) {
                                    showReferFriendALert()
                                }
                            }
                        }

                        // This is the last alert, so it only needs to read consumed, not set it.
                        if ((activity as MainActivity).showCoinsAlert) {
                            if ((activity as MainActivity).showCoinsAlertAfterSwipes > -1) {
                                if (!consumed) {
                                    swipedCardCount = swipedCardCount + 1
                                }
                                if ((activity as MainActivity).showCoinsAlertAfterSwipes == swipedCardCount) {
                                    showCoinsALert()
                                }
                            }
                        }
                    }

                    enableAllActions()

                    // Once every queued card has been swiped, the queue is cleared and the single
                    // view is hidden. The direction branches below then find an empty queue and
                    // return early, which also skips getMoreInSingleViewMode.
                    if (allWishUsersQueue.size == 0 || allWishUsersQueue.size <= singleCardPosition) {
                        allWishUsersQueue.clear()

                        adapterSingleViewMode!!.notifyDataSetChanged()

                        upperLL!!.visibility = View.GONE
                        rl_singleviewmode_layout!!.visibility = View.GONE
                    }


                    // Direction is compared by its enum name, so a bottom swipe matches no branch.
                    if (direction.toString() == "Top") {

                        if (allWishUsersQueue.size == 0 || allWishUsersQueue.size <= singleCardPosition - 1) {
                            return
                        }

                        val model = allWishUsersQueue[singleCardPosition - 1]

                        val wishView = WishView()
                        wishView.upperCardAction = WishViewAction.CRUSH_REQ
                        wishView.upperCardId = model.userID
                        wishView.mode = "SINGLE"
                        wishView.source = "WISH"
                        wishView.accuracy_2 = model.accuracy
                        updateWishViewSingleMode(wishView)

                        crushRequest(model, "SINGLE")

                        // Remove first, then step back, so the next card takes the freed index and
                        // singleCardPosition again equals the number of cards swiped past. The
                        // return means a top swipe never reaches getMoreInSingleViewMode.
                        allWishUsersQueue.removeAt(singleCardPosition - 1)
                        adapterSingleViewMode!!.notifyItemRemoved(singleCardPosition - 1)

                        singleCardPosition = singleCardPosition - 1
                        return
                    } else if (direction.toString() == "Right") {

                        // The wish view and the consecutive counters are updated before the size
                        // check, so they still change for the last card even when the queue was
                        // just cleared and rightSwipe is skipped.
                        val wishView = WishView()
                        wishView.upperCardAction = WishViewAction.RIGHT
                        wishView.upperCardId = model.userID
                        wishView.mode = "SINGLE"
                        wishView.source = "WISH"
                        wishView.accuracy_2 = model.accuracy
                        updateWishViewSingleMode(wishView)


                        // A right swipe ends any left streak, and a left swipe ends any right
                        // streak.
                        consecituveLeftSwipe = false
                        consecituveLeftSwipeCount = 0

                        consecituveRightSwipe = true
                        if (consecituveRightSwipe)
                            consecituveRightSwipeCount = consecituveRightSwipeCount + 1

                        if (allWishUsersQueue.size == 0 || allWishUsersQueue.size <= singleCardPosition - 1) {
                            return
                        }

                        rightSwipe(model, true)

                        // The stored value must be numeric or the cast throws; the default of -1,
                        // like any value of 0 or less, turns the limit off.
                        var maxConsecutiveRS =
                            (prefManager!!.getPreference(
                                "max_consecutive_rs_sv",
                                -1
                            ) as Number).toInt()

                        // With a limit of 5, the fifth right swipe in a row leaves single mode,
                        // shows the switching dialog, saves single_mode_deactive, greys the
                        // toolbar entry, resets both streaks and runs RightSwipeLimitTask after
                        // 1000 ms.
                        if (maxConsecutiveRS > 0) {
                            if (consecituveRightSwipeCount >= maxConsecutiveRS) {
                                updateSingleViewModeDeactivated()
                                ProgressDialogUtils.hideAfter = 4000
                                ProgressDialogUtils.isLeft = false
                                ProgressDialogUtils.showDualModeNew = true
                                ProgressDialogUtils.showSwitchingSingleModeDialog(
                                    activity,
                                    "dual_new"
                                )
                                prefManager!!.savePreference("single_mode_deactive", true)
                                val imgSingleMode = (activity as MainActivity)._binding!!.appBarMain.imgSingleMode
                                imgSingleMode.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_single_view_mode_orange))
                                val txtSinglemode = (activity as MainActivity)._binding!!.appBarMain.txtSinglemode
                                txtSinglemode.setTextColor(context!!.resources.getColor(R.color.grey_font))

                                consecituveRightSwipeCount = 0
                                consecituveLeftSwipeCount = 0

                                Handler(Looper.getMainLooper()).postDelayed(
                                    RightSwipeLimitTask(this@WishFragment),
                                    1000
                                )
                            }
                        }
                    } else if (direction.toString().equals("Left")) {
                        val model1: UserModel
                        val wishView = WishView()
                        wishView.upperCardAction = WishViewAction.LEFT
                        wishView.upperCardId = model.userID
                        wishView.mode = "SINGLE"
                        wishView.source = "WISH"
                        wishView.accuracy_2 = model.accuracy
                        updateWishViewSingleMode(wishView)

                        consecituveLeftSwipe = true
                        consecituveRightSwipe = false
                        consecituveRightSwipeCount = 0
                        if (consecituveLeftSwipe)
                            consecituveLeftSwipeCount = consecituveLeftSwipeCount + 1


                        if (allWishUsersQueue.size == 0 || allWishUsersQueue.size <= singleCardPosition - 1) {
                            return
                        }

                        model1 = allWishUsersQueue[singleCardPosition - 1]

                        setMyFetch(model1, "LEFT", "SINGLE")

                        // Records that this user was passed on in single mode.
                        getFetchMap()[model1.userID] = "SINGLE"


                        var maxConsecutiveLS =
                            (prefManager!!.getPreference(
                                "max_consecutive_ls_sv",
                                -1
                            ) as Number).toInt()
                        // This mirrors the right-swipe limit, using max_consecutive_ls_sv and
                        // LeftSwipeLimitTask.
                        if (maxConsecutiveLS > 0) {
                            if (consecituveLeftSwipeCount >= maxConsecutiveLS) {
                                updateSingleViewModeDeactivated()
                                ProgressDialogUtils.hideAfter = 4000
                                ProgressDialogUtils.isLeft = true
                                ProgressDialogUtils.showDualModeNew = true
                                ProgressDialogUtils.showSwitchingSingleModeDialog(
                                    activity,
                                    "dual_new"
                                )
                                prefManager!!.savePreference("single_mode_deactive", true)
                                val imgSingleMode = (activity as MainActivity)._binding!!.appBarMain.imgSingleMode
                                imgSingleMode.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_single_view_mode_orange))
                                val txtSinglemode = (activity as MainActivity)._binding!!.appBarMain.txtSinglemode
                                txtSinglemode.setTextColor(context!!.resources.getColor(R.color.grey_font))

                                consecituveRightSwipeCount = 0
                                consecituveLeftSwipeCount = 0

                                Handler(Looper.getMainLooper()).postDelayed(
                                    LeftSwipeLimitTask(this@WishFragment),
                                    1000
                                )
                            }
                        }
                    }

                    // Reached for right, left and bottom swipes unless a branch returned early; it
                    // gets the number of cards still queued.
                    getMoreInSingleViewMode(allWishUsersQueue.size)
                }

                override fun onCardRewound() {}

                override fun onCardCanceled() {
                    enableBottomActions()
                }

                override fun onCardAppeared(view: View, position: Int) {

                    // This uses singleCardPosition rather than the position argument, and a holder
                    // must already be stored in mViewHolderMap for that index.
                    if (adapterSingleViewMode!!.list.size > singleCardPosition) {
                        if ((adapterSingleViewMode!!.list[singleCardPosition] as UserModel).rightFrom) {
                            adapterSingleViewMode!!.showCustomToastForRightSwipe(
                                ((adapterSingleViewMode!!.mViewHolderMap[singleCardPosition]!! as WishMainAdapter.ThisViewHolder).card_right_swiped.root),
                                (adapterSingleViewMode!!.list[singleCardPosition] as UserModel).display_name
                            )
                        }
                    }

                }

                override fun onCardDisappeared(view: View, position: Int) {

                }
            })


        // A scale of 1.0 draws the cards behind the top one at full size.
        manager.setScaleInterval(1.0f)

        // Returns before an adapter is attached or single mode is marked enabled.
        if (_binding!!.singleviewmodeStackView == null) return

        _binding!!.singleviewmodeStackView.setLayoutManager(manager)


        // A height of 0 or less, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), keeps the
        // previous value.
        if ((activity as MainActivity)._binding!!.appBarMain.singleViewMode.layoutParams.height > 0) {
            singleViewNormalScreenHeight = (activity as MainActivity)._binding!!.appBarMain.singleViewMode.layoutParams.height
        }

        // The adapter shares the same queue instance, so the removals and clear in the listener
        // take effect through the notify calls.
        adapterSingleViewMode = WishMainAdapter(
            this@WishFragment.activity,
            this.allWishUsersQueue,
            false,
            this,
            true,
            singleViewNormalScreenHeight
        )
        _binding!!.singleviewmodeStackView.adapter = adapterSingleViewMode
        singleModeEnabled = true
        printLogs()


        setFetchCount()

        // The single view becomes visible after 2000 ms, and only if cards were queued by then.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                if (allWishUsersQueue.size > 0) {
                    rl_singleviewmode_layout!!.visibility = View.VISIBLE
                }
            }
        }, 2000)

        // After 3000 ms the progress dialog is dismissed and the other two adapters are refreshed.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                ProgressDialogUtils.dismissDialog(activity)
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
                if (adapter2 != null) {
                    adapter2!!.notifyDataSetChanged()
                }
            }
        }, 3000)
    }

}
