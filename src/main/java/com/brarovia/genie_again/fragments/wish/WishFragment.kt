package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.dialogs.EnterEmailDialog
import com.brarovia.genie_again.fragments.dialogs.LocationPermissionGuidelines
import com.brarovia.genie_again.fragments.dialogs.WishCompatibilityDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.models.WishView
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.ShakeListener
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedList

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener,
    UpdateCount ,
    ShowKismetToast {
    /**
     * Must be assigned before locationListener.onCancelled runs; reading an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activity: AppCompatActivity
    private var i = 0
    private var _binding: FragmentWishBinding? = null
    /**
     * Throws NullPointerException whenever _binding is null, so only touch it while the view
     * binding is set.
     */
    private val binding get() = _binding!!
    private var fetch_anim_imageview_upper: ImageView? = null
    private var fetch_anim_imageview_single: ImageView? = null

    val LOCATION_PERMISSION = 1002
    var showCrushCreditPopup: Boolean = true

    var fromDisableAdvance = false
    var fetchLocationAndUsers = false
    var swipedCardCount = 0

    var previouslySelectedDistance = "0"
    var maxDistance = "50"
    var previouslySelectedAgeRange = arrayListOf<String>()
    var startAge = "18"
    var endAge = "100"
    var changedSettingsName = arrayListOf<String>()
    var previouslySelectedCountrySettings = false
    var usedFiltersCount = 0
    var agePerfChanged = false

    var fetchMoreData = false
    var fetchingData = false
    var usersToBeCached = arrayListOf<UserModel>()

    var totalUsersInMySearch: String = "0"
    private var advanceFilterLayout: LinearLayout? = null
    private var advancedFilterButton = false

    var arr_upper_profile: ArrayList<UserModel> = ArrayList()
    var arr_lower_profile: ArrayList<UserModel> = ArrayList()
    var defaultViewMode: String = "DOUBLE"
    var autoswipe: Boolean = true
    /**
     * Used by both branches of locationListener, so it has to be initialised before either
     * callback can fire.
     */
    private lateinit var ll_enable_location: LinearLayout
    private var emailAlertDialog: EnterEmailDialog? = null

    var wishCompatibilityDialog: WishCompatibilityDialog? = null
    private var locatonDialog: LocationPermissionGuidelines? = null

    lateinit var adapter: WishMainAdapter
    lateinit var adapter2: WishMainAdapter
    lateinit var adapterSingleViewMode: WishMainAdapter

    private var ivBoostGif: ImageView? = null
    private var ivHeartView: ImageView? = null
    private var ivHeartViewLower: ImageView? = null
    private var ivHeartView3: ImageView? = null
    private var ivBoost: ImageView? = null
    private var ivBoostPremium: ImageView? = null
    private var llBoostTab: LinearLayout? = null
    private var image_allow_location: LinearLayout? = null

    private var upperLL: LinearLayout? = null
    private var bottomView: LinearLayout? = null

    private var rlQjump: RelativeLayout?=null
    private var cpQjump: CircularProgressIndicator?=null
    private var rl_singleviewmode_layout: RelativeLayout? = null

    var singleCardPosition: Int = 0
    var currentUpperCardPosition: Int = 0
    var currentLowerCardPosition: Int = 0

    private var wishLikesCount: Int = 0
    var crushRequestCount: Int = 0

    private var rcvdBlank = false

    private var count = 0
    private var emptyCount = 0

    private var showingAlwaysLocationPermission = false

    var lastSameLeagueAlertPos: Int = 0

    private var myPromoFrag: Fragment? = null
    private var promotionsFragShown = false
    private var remaining_fetches: TextView? = null

    private var shakerPaused = false

    var singleViewNormalScreenHeight: Int = 0
    var singleViewFullScreenHeight: Int = 0

    /**
     * Both handlers are bound to the main looper, so anything posted through them runs on the UI
     * thread and may touch views.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    private var mHandlerCrushAlert: Handler = Handler(Looper.getMainLooper())

    var lapsed = false
    var callCrushBlinkAPI = false
    var callRcvdBlinkAPI = false

    private var swipedManually = true

    private var singleModeEnabled = false

    var lastFullyCachedUserIndex = 0

    var countrySettings = false

    var showSwipesFinishedDialog = false

    private var fromBackground = false

    /**
     * Turns card swiping and every action button back on together, so a later disable can be
     * undone with one call.
     */
    fun enableAllActions() {
        print("enabling all actions")
        binding.cardStackView1.setSwipeActive(true)
        binding.rlRightSwiped.isEnabled = true
        binding.rlLeftSwiped.isEnabled = true
        binding.rlBoost.isEnabled = true
        binding.ivHeartView1.isEnabled = true
        binding.ivHeartView2.isEnabled = true
        binding.ivPageFilter.isEnabled = true
    }

    private var listTopTenUsers = ArrayList<UserModel>()

    private var profilesCountCheck = 9

    private var msg = ""

    private var consecituveLeftSwipe = false
    private var consecituveRightSwipe = false
    private var consecituveLeftSwipeCount: Int = 0
    private var consecituveRightSwipeCount: Int = 0

    private var myProfile: ArrayList<String>? = null

    var allWishUsersQueue: LinkedList<UserModel> = LinkedList()

    var alreadyHave: HashSet<String> = HashSet()

    private var showCaseVisible = false
    private var isShowcase = true
    private var showCase = false

    /**
     * LinkedHashMap keeps insertion order, so iterating these maps visits entries in the order
     * they were added.
     */
    var fetchMap: LinkedHashMap<String, String> = LinkedHashMap()
    var toBeFetched: LinkedHashMap<UserModel, String> = LinkedHashMap()

    var prefManager: PrefManager? = null

    // Handles the "enable location" prompt: cancel restores the card views, confirm opens the system location settings.
    private val locationListener: KismetRequestAdapter.ConfirmationClickListener = object : KismetRequestAdapter.ConfirmationClickListener {
        // Dismiss the progress dialog before changing visibility so the prompt does not leave it
        // showing over the cards.
        override fun onCancelled() {
            ProgressDialogUtils.dismissDialog(activity)
            ll_enable_location.visibility = View.VISIBLE
            // Hide the card area only when there is nothing queued and nothing loaded in either
            // stack.
            if (allWishUsersQueue.size == 0 && arr_upper_profile.size == 0 && arr_lower_profile.size == 0)
                upperLL!!.visibility = View.GONE
            else
                upperLL!!.visibility = View.VISIBLE
            // When both positions equal their list sizes, every loaded card in both stacks has
            // been passed. The area is hidden again, and actions are re-enabled so the user is not
            // left with a locked screen.
            if (arr_upper_profile.size == currentUpperCardPosition && arr_lower_profile.size == currentLowerCardPosition) {
                upperLL!!.visibility = View.GONE
                enableAllActions()
            }
        }

        // The cast requires the host context to be an Activity and throws otherwise. Because the
        // settings screen is started from the activity, the result with request code 4097 goes to
        // the activity's onActivityResult, not this fragment's.
        override fun onClick(revealed: Boolean) {
            ll_enable_location.visibility = View.GONE
            (context as Activity).startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                4097
            )
        }
    }

    private var reqCount = 0
    private var RECORD_REQUEST_CODE = 101

    private var lastActionCrushReq = false

    /**
     * These fields are static. They are shared by every WishFragment instance and keep their
     * values when the fragment is recreated, for as long as the class stays loaded.
     */
    companion object{
        private var fetchFunctionality = true
        private val alreadyActioned: HashSet<String> = HashSet()
        private var fetchCount = 0
        private var loadedImage = 0
        private var wish_crush_req = ArrayList<SwipedItem>()

        private var leftSwiped = ArrayList<SwipedItem>()
        private var rightSwiped = ArrayList<SwipedItem>()
        private var auto_leftSwiped = ArrayList<SwipedItem>()
        private var lapsed_users = ArrayList<SwipedItem>()
        private var listWishView = ArrayList<WishView>()

        private val alreadyActionedRequested: HashSet<String> = HashSet()
        private var leftSwipedRequested = ArrayList<SwipedItem>()
        private var rightSwipedRequested = ArrayList<SwipedItem>()
        private var auto_leftSwipedRequested = ArrayList<SwipedItem>()
        private var wish_crush_reqRequested = ArrayList<SwipedItem>()
        private var lapsed_usersRequested = ArrayList<SwipedItem>()
        private var listWishViewRequested = ArrayList<WishView>()
        private var leftSwipeCountForLowerCards = 3
        private var leftSwipeCountForUpperCards = 3
        private var bottomCardStackLayoutManager: CardStackLayoutManager? = null
        private var topCardStackLayoutManager: CardStackLayoutManager? = null

        private var isFullScreen: Boolean = false

        private var frontImages: ArrayList<String> = arrayListOf()

        private var alreadyShowingSwipesFinishedCard: Boolean = false

        private var mShaker: ShakeListener? = null
        private var toast_layout: TextView? = null
    }
    override fun onCountChanged(count: Int) {
    }

    override fun setCent(data: String?) {
    }
}
