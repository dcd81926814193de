/*
 * Drives the matches screen: a summary of received likes, disclosed likes and new matches at the
 * top, then four collapsible conversation sections and a main list below. MatchesController holds
 * the data and the adapters. The fragment creates it in loadAndFillData, binds its adapters to the
 * RecyclerViews, and sets its fresh, fetchMore, loading and handleViews flags before asking it to
 * reload or search. handleLikesSection copies the controller's like counts, thumbnails and
 * disclosed users into the header, and updateMatchesCounts writes the section totals into the
 * section headers. Each section's scroll listener pages further results through
 * getMatchListFromAPI, using page counters kept here. findViewByID must bind the views before any
 * of this runs, and several actions post small JSON requests through Server and react in its
 * callbacks.
 */
package com.brarovia.genie_again.fragments.matches

import admin.com.genie_dating_app.R

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.adapter.MatchListAdapter
import com.brarovia.genie_again.controllers.MatchesController
import com.brarovia.genie_again.fragments.credits.SwipesFromCreditFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.MatchList
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.RecyclerItemTouchHelper
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.SwipeController
import com.brarovia.genie_again.utils.SwipeControllerActions
import com.brarovia.genie_again.utils.SwipeHelper
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setItemTouchHelper
import com.brarovia.genie_again.utils.setSafeClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.giphy.sdk.ui.utils.getDp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves as the swipe listener for RecyclerItemTouchHelper rows. It is also the FetchUpdatedData
 * target that RequestAndMatchTabFragment calls; loadAndFillData registers it for that.
 */
class MatchesListFragment : Fragment(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
    RequestAndMatchTabFragment.FetchUpdatedData {

    private lateinit var main_rl: RelativeLayout
    lateinit var llGenieMsg: RelativeLayout
    lateinit var llYourTurn: RelativeLayout
    lateinit var llTheirTurn: RelativeLayout
    lateinit var llHiddenMsg: RelativeLayout
    lateinit var noMsgTeamGenie: LinearLayout
    lateinit var noMsgYourTurn: LinearLayout
    lateinit var noMsgTheirTurn: LinearLayout
    lateinit var noMsgHidden: LinearLayout
    lateinit var imageView1: ImageView
    lateinit var imageView2: ImageView
    lateinit var imageView3: ImageView
    lateinit var imageView4: ImageView
    lateinit var textGenieMsg: TextView
    lateinit var textYourTurn: TextView
    lateinit var textTheirTurn: TextView
    lateinit var textHidden: TextView
    private lateinit var headerLikesAndNewMatches: RelativeLayout
    lateinit var recyclerView1: RecyclerView
    lateinit var recyclerView2: RecyclerView
    lateinit var recyclerView3: RecyclerView
    lateinit var recyclerView4: RecyclerView
    /**
     * True while rl_likes_new_matches is expanded. The header tap handlers and handleLikesSection
     * change it together with that view's visibility and the img_hide_section arrow.
     */
    var sectionOpened = true
    /**
     * Last numeric new-match total passed to updateMatchesCounts. Any value above zero switches
     * img_hide_section to its white arrow variants.
     */
    var newMatchCount = 0
    /**
     * How many rows from the end of a section the scroll listener allows before it fetches that
     * section's next page. setScrollListener has a worked example.
     */
    val visibleThreshold = 5
    /**
     * Next-page numbers for the four sections. Their scroll listeners advance them. The refresh
     * icon, swipe-to-refresh and refreshWholeView set them back to 1.
     */
    var pageYourTurn = 1
    var pageTheirTuen = 1
    var pageGenie = 1
    var pageHidden = 1
    /**
     * Host set in onAttach. Glide loads, dialogs and most fragment transactions in this class go
     * through it.
     */
    lateinit var appActivity: AppCompatActivity
    /**
     * Adapter of the main recyclerView, replaced on every setupRecyclerview call. Unmatch and
     * swipe removal edit its list by position.
     */
    var adapter: MatchListAdapter? = null
    var list: ArrayList<MatchList>? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var prefManager: PrefManager
    private lateinit var text_conversations: LinearLayout
    private lateinit var no_conversations: LinearLayout
    /**
     * Created anew on each loadAndFillData call. Most methods dereference it with !!, so they must
     * not run before that call.
     */
    var controller: MatchesController? = null
    private lateinit var relativeLayout: RelativeLayout
    private lateinit var new_matches: RecyclerView
    private lateinit var fetchGenieUsers: ImageView
    private lateinit var img_hide_section: ImageView
    private lateinit var rl_likes_new_matches: RelativeLayout
    private lateinit var tv_likes_new_matches: TextView
    private lateinit var layout_kismet_likes: LinearLayout

    private lateinit var shimmer_view_container: ShimmerFrameLayout
    private lateinit var rl_no_new_matches: RelativeLayout
    private lateinit var rl_disclosed_wish_likes: RelativeLayout
    private lateinit var kismet_disclosed_likes: ImageView
    private lateinit var kismet_no_disclosed_likes_count: TextView
    private lateinit var kismet_likes: ImageView
    private lateinit var kismet_no_likes_count: TextView
    private lateinit var kismet_likes_count: TextView
    private lateinit var kismet_disclosed_likes_count: TextView
    private lateinit var wish_likes: ImageView
    private lateinit var wish_no_likes_count: TextView
    private lateinit var wish_likes_count: TextView
    private lateinit var wish_disclosed_likes_count: TextView
    private lateinit var wish_disclosed_likes: CircleImageView
    private lateinit var kismet_count: TextView
    private lateinit var wish_count: TextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Both helpers are created only in draggingFunctionality, and startDragging needs dragHelper
     * to exist first.
     */
    private lateinit var dragHelper: ItemTouchHelper
    private lateinit var swipeHelper: ItemTouchHelper
    /**
     * Row index saved when an unmatch is confirmed. unMatchUser's success callback reads it back
     * to drop that row.
     */
    private var removedPosition = 0
    /**
     * Decoration that setupRecyclerview currently has installed on recyclerView, kept so the next
     * call can remove it first.
     */
    private var swipeDecoration: RecyclerView.ItemDecoration? = null
    private lateinit var toastText: TextView
    private lateinit var ll_toast: View

    /**
     * The cast throws ClassCastException if the host is not an AppCompatActivity. Other code here
     * goes further and casts the host to MainActivity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        appActivity = activity as AppCompatActivity
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs on every start, after onViewCreated, so the views used here are already bound.
     */
    override fun onStart() {
        super.onStart()

        // USER_ID defaults to "0" and goes through toLong, which throws NumberFormatException if
        // the stored value is not numeric. The payload then marks that user online with status
        // true.
        prefManager = PrefManager.getInstance(context)
        val userId = prefManager.getPreference("USER_ID", "0").toLong()
        val onlineStatusPayload = JSONObject()
        onlineStatusPayload.put("userID", userId)
        onlineStatusPayload.put("status", true)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(appActivity)

        firebaseAnalytics.logEvent("user_coming_online", null)

        // The ?. call skips the emit when MainActivity.socket is null. The analytics event above
        // is logged either way.
        MainActivity.socket?.emit("chat-online-status", onlineStatusPayload)

        // When the received_like_blink_matches flag is set, wish_likes fades out and back. A
        // repeatCount of 3 with REVERSE plays four 900 ms passes (out, in, out, in), about 3.6 s,
        // and ends fully visible. updateAlertShown then reports the message as shown.
        if (prefManager.getPreference("received_like_blink_matches", false)) {
            val anim = AlphaAnimation(1f, 0f)
            anim.duration = 900
            anim.interpolator = LinearInterpolator()
            anim.repeatCount = 3
            anim.repeatMode = Animation.REVERSE
            wish_likes.startAnimation(anim)

            updateAlertShown("received_like_blink_matches")
        }

    }


    /**
     * Asks the server to unmatch receiverUserId from userid while a progress dialog covers the
     * screen. Any JSONObject reply dismisses the dialog and removes the row at removedPosition, so
     * removedPosition must be set before the call; the confirmation handler in setupRecyclerview
     * does this. On error the dialog closes, a toast appears and the list stays as it was.
     */
    fun unMatchUser(auth: String, receiverUserId: String, userid: String) {
        val job = JSONObject()

        job.put("receiverUserId", receiverUserId)
        job.put("senderUserId", userid)

        ProgressDialogUtils.showDialog(appActivity)

        val server =
            Server("https://prod.datingapi.example/v1/automatic/unMatchUser",
                object : OnResponseEventListner {
                    override fun onResponse(obj: JSONObject) {
                        ProgressDialogUtils.dismissDialog(appActivity)
                        removeItem(removedPosition)

                    }

                    override fun onResponse(obj: JSONArray) {

                    }

                    override fun onError(errorString: String) {
                        ProgressDialogUtils.dismissDialog(appActivity)
                        CustomToast(
                            appActivity,
                            "Something went wrong, Please Try again Later...",
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                }, context)
        server.callAPI(auth, job)

    }

    /**
     * Edits the adapter's backing list before notifying, so the RecyclerView animates the row out
     * against data that already lacks it. The position must lie within the list, or removeAt
     * throws IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        adapter!!.list.removeAt(position)
        adapter!!.notifyItemRemoved(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // prefManager is also assigned in onViewCreated and onStart. Assigning it here makes it
        // usable from the moment the view is inflated.
        prefManager = PrefManager.getInstance(context)
        return inflater.inflate(R.layout.fragment_matches_list, container, false)
    }

    /**
     * Fetches the options for the already-met feature and caches the raw reply string under
     * WE_MET_DATA. It sends an empty JSON body with the stored x-auth token. Errors and array
     * replies are ignored, so on failure the cached value stays as it was.
     */
    fun fetchWeMetData() {
        var server =
            Server("https://prod.datingapi.example/v1/alreadyMet/getOptions",
                object : OnResponseEventListner {
                    override fun onResponse(obj: JSONObject) {
                        prefManager.savePreference("WE_MET_DATA", obj.toString())
                    }

                    override fun onError(errorString: String) {

                    }

                    override fun onResponse(obj: JSONArray) {

                    }
                }, context
            )

        server.callAPI("Bearer " + prefManager.getPreference("x-auth", ""), JSONObject())
    }

    /**
     * Order matters here. findViewByID binds every lateinit view used afterwards. The shimmer
     * placeholder starts before loadAndFillData builds the controller. handleLikesSection later
     * stops the shimmer and shows main_rl.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        findViewByID(view)
        fetchWeMetData()

        shimmer_view_container.startShimmer()

        loadAndFillData()

        // A stored newMatch flag makes the header label blink indefinitely, and no code in this
        // class clears that animation.
        if (prefManager.getPreference("newMatch", false)) {
            blinkAnimation(tv_likes_new_matches)
        }
    }

    /**
     * Clears the arguments bundle when the view is destroyed, so a later view of this same
     * fragment instance finds it empty.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (arguments != null) {
            arguments!!.clear()
        }
    }

    /**
     * Clearing after super drops everything the base class wrote, so this fragment restores
     * nothing from saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * Fades the view from fully visible to invisible and back every 700 ms, forever, until its
     * animation is cleared or replaced.
     */
    fun blinkAnimation(v: View) {
        val objAnimator = AlphaAnimation(1f, 0f)
        objAnimator.duration = 700
        objAnimator.interpolator = LinearInterpolator()
        objAnimator.repeatCount = Animation.INFINITE
        objAnimator.repeatMode = Animation.REVERSE
        v.startAnimation(objAnimator)
    }

    /**
     * Binds every view field from the inflated layout. It must run before any other method touches
     * a lateinit view here, or that access throws UninitializedPropertyAccessException.
     */
    fun findViewByID(view: View) {

        main_rl = view.findViewById(R.id.main_rl)
        shimmer_view_container = view.findViewById(R.id.shimmer_view_container)
        rl_no_new_matches = view.findViewById(R.id.rl_no_new_matches)

        kismet_disclosed_likes = view.findViewById(R.id.kismet_disclosed_likes)
        kismet_no_disclosed_likes_count = view.findViewById(R.id.kismet_no_disclosed_likes_count)
        kismet_likes = view.findViewById(R.id.kismet_likes)
        kismet_no_likes_count = view.findViewById(R.id.kismet_no_likes_count)
        kismet_likes_count = view.findViewById(R.id.kismet_likes_count)
        kismet_disclosed_likes_count = view.findViewById(R.id.kismet_disclosed_likes_count)
        rl_disclosed_wish_likes = view.findViewById(R.id.rl_disclosed_wish_likes)

        wish_likes = view.findViewById(R.id.wish_likes)


        // ll_toast and toastText belong to a hint inside the layout; only its text is set here.
        ll_toast = view.findViewById(R.id.ll_toast)
        toastText = view.findViewById(R.id.text)
        toastText.text = "Click to see users who have\nalready liked you"

        wish_no_likes_count = view.findViewById(R.id.wish_no_likes_count)
        wish_likes_count = view.findViewById(R.id.wish_likes_count)
        wish_disclosed_likes_count = view.findViewById(R.id.wish_disclosed_likes_count)
        wish_disclosed_likes = view.findViewById(R.id.wish_disclosed_likes)

        layout_kismet_likes = view.findViewById(R.id.layout_kismet_likes)


        wish_count = view.findViewById(R.id.wish_count)
        kismet_count = view.findViewById(R.id.kismet_count)

        img_hide_section = view.findViewById(R.id.img_hide_section)
        rl_likes_new_matches = view.findViewById(R.id.rl_likes_new_matches)
        tv_likes_new_matches = view.findViewById(R.id.tv_likes_new_matches)
        headerLikesAndNewMatches = view.findViewById(R.id.header_likes_and_new_matches)
        new_matches = view.findViewById(R.id.new_matches)

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView1 = view.findViewById(R.id.recyclerView_1)
        recyclerView2 = view.findViewById(R.id.recyclerView_2)
        recyclerView3 = view.findViewById(R.id.recyclerView_3)
        recyclerView4 = view.findViewById(R.id.recyclerView_4)
        noMsgTeamGenie = view.findViewById(R.id.no_msg_in_team_genie)
        noMsgYourTurn = view.findViewById(R.id.no_msg_in_your_turn)
        noMsgTheirTurn = view.findViewById(R.id.no_msg_in_their_turn)
        noMsgHidden = view.findViewById(R.id.no_msg_in_hidden)
        imageView1 = view.findViewById(R.id.img_genie_arrow)
        imageView2 = view.findViewById(R.id.img_your_turn_arrow)
        imageView3 = view.findViewById(R.id.img_their_turn_arrow)
        imageView4 = view.findViewById(R.id.img_hidden_arrow)
        textGenieMsg = view.findViewById(R.id.txt_genie_msg)
        textYourTurn = view.findViewById(R.id.txt_your_turn)
        textTheirTurn = view.findViewById(R.id.txt_their_turn)
        textHidden = view.findViewById(R.id.txt_hidden)
        llGenieMsg = view.findViewById(R.id.ll_genie_msg)
        llYourTurn = view.findViewById(R.id.ll_your_turn)
        llTheirTurn = view.findViewById(R.id.ll_their_turn)
        llHiddenMsg = view.findViewById(R.id.ll_hidden_messages)
        no_conversations = view.findViewById(R.id.no_conversations)
        text_conversations = view.findViewById(R.id.text_conversations)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
    }

    /**
     * Builds a new MatchesController tied to the wish and kismet count views and to this fragment,
     * then binds its adapters. It also wires the toolbar buttons, the search field, the header
     * toggles and swipe-to-refresh. It looks up views in MainActivity's toolbar and
     * rl_search_view, so the host must be MainActivity. Calling it again, as the search cancel
     * button does, replaces the controller and registers every listener anew.
     */
    fun loadAndFillData() {
        controller = MatchesController(appActivity, wish_count, kismet_count, this)

        setUpAllRecyclerViews()

        val toolbar = (appActivity as MainActivity).findViewById<Toolbar>(R.id.toolbar1)

        relativeLayout = (appActivity as MainActivity).findViewById(R.id.rl_search_view)
        val editText: AutoCompleteTextView = relativeLayout.findViewById(R.id.search_view)

        val img_refresh = toolbar.findViewById<ImageView>(R.id.refresh_matches)
        img_refresh.visibility = View.VISIBLE

        // Full refresh. It clears the search, sets all four page counters back to 1, and sets the
        // flags to fresh, no fetchMore, loading and handleViews false before rebinding the
        // adapters. Because counters advance before each request, the first scroll fetch after
        // this asks for page 2. The pull-to-refresh listener below repeats the same steps.
        img_refresh.setSafeClickListener {
            editText.setText("")
            pageYourTurn = 1
            pageTheirTuen = 1
            pageGenie = 1
            pageHidden = 1

            swipeRefreshLayout.isRefreshing = true
            controller!!.fresh = true
            controller!!.fetchMore = false
            controller!!.loading = true
            controller!!.handleViews = false

            setUpAllRecyclerViews()
            setupRecyclerview()
        }

        fetchGenieUsers = toolbar.findViewById(R.id.genie_msgs)

        fetchGenieUsers.visibility = View.VISIBLE

        // Reloads the match list with true as the second argument. It does not reset the page
        // counters or the search text. handleLikesSection installs this same handler again.
        fetchGenieUsers.setSafeClickListener {
            controller!!.handleViews = false
            swipeRefreshLayout.isRefreshing = true
            controller!!.fresh = true
            controller!!.fetchMore = false
            controller!!.loading = true

            controller!!.getMatchList(swipeRefreshLayout, true)
        }

        val btnCancel = relativeLayout.findViewById<ImageView>(R.id.cancel_search)

        controller!!.getDisplayNameAutoCompleteAdapter(editText)

        // Cancelling a search clears the field and hides the button. It then reruns
        // loadAndFillData, which builds a new controller and rebinds everything instead of reusing
        // the current one.
        btnCancel.setSafeClickListener {
            editText.setText("")
            btnCancel.visibility = View.GONE
            controller!!.fresh = true
            controller!!.fetchMore = false
            loadAndFillData()
        }

        val adapter = controller!!.getDisplayNameAutoCompleteAdapter(editText)
        editText.setAdapter(adapter)
        editText.threshold = 0
        // Choosing a suggestion runs searchInChatV2 on that row's text, with fresh and fetchMore
        // false and loading true, and then shows the cancel button. The clicked row view must be a
        // TextView, or the cast throws.
        editText.onItemClickListener =
            AdapterView.OnItemClickListener { parent, arg1, pos, id ->

                swipeRefreshLayout.isRefreshing = true
                controller!!.fresh = false
                controller!!.fetchMore = false
                controller!!.loading = true

                controller!!.searchInChatV2((arg1 as TextView).text.toString())
                btnCancel.visibility = View.VISIBLE
            }

        // Any editor action searches the field's current text in the same way. Returning true
        // consumes the action.
        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                swipeRefreshLayout.isRefreshing = true
                controller!!.fresh = false
                controller!!.fetchMore = false
                controller!!.loading = true

                controller!!.searchInChatV2(v!!.text.toString())
                btnCancel.visibility = View.VISIBLE
                return true
            }
        })

        // Registers this fragment so RequestAndMatchTabFragment can call fetchData when the
        // Matches tab shows again.
        RequestAndMatchTabFragment.setInterfaceForMatchList(this)

        // new_matches scrolls horizontally, from left to right, with no reversal or stacking from
        // the end.
        val llm = LinearLayoutManager(appActivity, LinearLayoutManager.HORIZONTAL, false)
        llm.reverseLayout = false
        llm.stackFromEnd = false
        new_matches.layoutManager = llm

        new_matches.adapter = controller!!.getMyNewMatchesAdapter()

        setupRecyclerview()

        swipeRefreshLayout.setOnRefreshListener {
            editText.setText("")
            pageYourTurn = 1
            pageTheirTuen = 1
            pageGenie = 1
            pageHidden = 1

            swipeRefreshLayout.isRefreshing = true
            controller!!.fresh = true
            controller!!.fetchMore = false
            controller!!.loading = true
            controller!!.handleViews = false

            setUpAllRecyclerViews()
            setupRecyclerview()
        }


        // Tapping the conversations header clears the search, rebinds the section adapters and
        // reloads with false as the second argument. The page counters stay as they are.
        text_conversations.setSafeClickListener {
            editText.setText("")

            swipeRefreshLayout.isRefreshing = true
            controller!!.fresh = false
            controller!!.fetchMore = false
            controller!!.loading = true
            setUpAllRecyclerViews()

            controller!!.getMatchList(swipeRefreshLayout, false)

        }


        // Collapses or expands rl_likes_new_matches. The arrow points up when collapsed and down
        // when expanded, and uses the white variant whenever newMatchCount is above zero. For
        // example, newMatchCount 2 plus a collapse gives ic_up_arrow_matches_white.
        img_hide_section.setSafeClickListener {

            if (sectionOpened) {
                rl_likes_new_matches.visibility = View.GONE
                sectionOpened = false
                if (newMatchCount > 0) {
                    img_hide_section.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_up_arrow_matches_white
                        )
                    )
                } else {
                    img_hide_section.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_up_arrow_matches
                        )
                    )
                }
            } else {
                rl_likes_new_matches.visibility = View.VISIBLE
                sectionOpened = true
                if (newMatchCount > 0) {
                    img_hide_section.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_down_arrow_matches_white
                        )
                    )
                } else {
                    img_hide_section.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_down_arrow_matches
                        )
                    )
                }
            }
        }

        // Toggles the same section as img_hide_section and also changes the label color:
        // edit_text_color when collapsed, white when expanded.
        tv_likes_new_matches.setSafeClickListener {
            if (sectionOpened) {
                tv_likes_new_matches.setTextColor(context!!.getColor(R.color.edit_text_color))
                rl_likes_new_matches.visibility = View.GONE
                sectionOpened = false
                if (newMatchCount > 0) {
                    img_hide_section.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_up_arrow_matches_white
                        )
                    )
                } else {
                    img_hide_section.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_up_arrow_matches
                        )
                    )
                }
            } else {
                tv_likes_new_matches.setTextColor(context!!.getColor(R.color.white))
                rl_likes_new_matches.visibility = View.VISIBLE
                sectionOpened = true
                if (newMatchCount > 0) {
                    img_hide_section.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_down_arrow_matches_white
                        )
                    )
                } else {
                    img_hide_section.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_down_arrow_matches
                        )
                    )
                }
            }
        }
    }

    /**
     * Same reset as swipe-to-refresh, except the search text is kept and controller.handleViews is
     * left unchanged. fetchData calls it when the tab returns.
     */
    fun refreshWholeView() {

        pageYourTurn = 1
        pageTheirTuen = 1
        pageGenie = 1
        pageHidden = 1

        swipeRefreshLayout.isRefreshing = true
        controller!!.fresh = true
        controller!!.fetchMore = false
        controller!!.loading = true

        setUpAllRecyclerViews()
        setupRecyclerview()

    }

    /**
     * Copies the controller's like data into the header: counts, blurred thumbnails and
     * disclosed-user images. It saves the counts and disclosed lists to preferences and installs
     * the tile click handlers. Finally it swaps the shimmer for main_rl. It returns at once when
     * the fragment has no context, so a detached fragment makes no view changes.
     */
    fun handleLikesSection(showFetchGenieChats: Boolean) {

        if (context == null) {
            return
        }

        // The fetch button follows showFetchGenieChats only while the controller is on page 1.
        // Later pages leave its visibility as it was.
        if (controller!!.pageNum == 1) {
            if (showFetchGenieChats) {
                fetchGenieUsers.visibility = View.VISIBLE
            } else {
                fetchGenieUsers.visibility = View.GONE
            }
        }

        fetchGenieUsers.setSafeClickListener {

            controller!!.handleViews = false
            swipeRefreshLayout.isRefreshing = true
            controller!!.fresh = true
            controller!!.fetchMore = false
            controller!!.loading = true

            controller!!.getMatchList(swipeRefreshLayout, true)
        }


        layout_kismet_likes.visibility = View.GONE

        val kismet_likes_last_user_blur_thumbnail = controller!!.kismet_likes_last_user_blur_thumbnail

        val wish_likes_last_user_blur_thumbnail = controller!!.wish_likes_last_user_blur_thumbnail

        // Counts arrive as strings and go through toInt, which throws NumberFormatException on
        // non-numeric text. Each count is saved back as a string; for example, 12 is stored as
        // "12" under kismetRightSwipeFrom.
        val kismetRightSwipeCount = controller!!.kismetRightSwipeFrom.toInt()
        prefManager.savePreference("kismetRightSwipeFrom", "" + kismetRightSwipeCount)

        val wishRightSwipeCount = controller!!.wishRightSwipeFrom.toInt()
        prefManager.savePreference("wishRightSwipeFrom", "" + wishRightSwipeCount)

        val wishDiscloseCount = controller!!.wishDiscloseCount.toInt()
        prefManager.savePreference("wishDisclosedCount", "" + wishDiscloseCount)

        if (wishDiscloseCount == 0) {
            wish_disclosed_likes_count.visibility = View.GONE
        }

        // Placeholder drawable for kismet tiles that have nothing to show.
        val kismetImage = R.drawable.likes_not_found

        // With no wish likes, the count badge hides and the empty label shows. Otherwise Glide
        // loads the last liker's thumbnail, if there is one, through GlimpseTransformation, and
        // the tile blinks as in onStart when the flag is set. The badge is capped: 150 shows
        // "99+", while 99 shows "99".
        if (wishRightSwipeCount == 0) {
            wish_likes_count.visibility = View.GONE
            wish_no_likes_count.visibility = View.VISIBLE
        } else {
            if (!wish_likes_last_user_blur_thumbnail.equals("")) {
                Glide
                    .with(appActivity)
                    .load(Utils().getOriginalURL(wish_likes_last_user_blur_thumbnail, appActivity))
                    .transform(GlimpseTransformation())
                    .into(wish_likes)
            }

            if (prefManager.getPreference("received_like_blink_matches", false)) {
                val anim = AlphaAnimation(1f, 0f)
                anim.duration = 900
                anim.interpolator = LinearInterpolator()
                anim.repeatCount = 3
                anim.repeatMode = Animation.REVERSE
                wish_likes.startAnimation(anim)

                updateAlertShown("received_like_blink_matches")
            }

            if (wishRightSwipeCount > 99) {
                wish_likes_count.text = "99+"
            } else {
                wish_likes_count.text = wishRightSwipeCount.toString()
            }
            wish_likes_count.visibility = View.VISIBLE
            wish_no_likes_count.visibility = View.GONE
        }

        // The disclosed wish tile container shows only when wishDiscloseCount is above zero.
        if (wishDiscloseCount == 0) {
            rl_disclosed_wish_likes.visibility = View.GONE
        } else {
            rl_disclosed_wish_likes.visibility = View.VISIBLE
        }


        val kismetDiscloseCount = controller!!.kismetDiscloseCount.toInt()
        prefManager.savePreference("kismetDisclosedCount", "" + kismetDiscloseCount)

        if (kismetDiscloseCount == 0) {
            kismet_disclosed_likes_count.visibility = View.GONE
        }

        // Kismet likes show the placeholder when the count is zero and the last liker's thumbnail
        // otherwise. Unlike the wish badge, the kismet badge is not capped at 99.
        if (kismetRightSwipeCount == 0) {
            kismet_likes_count.visibility = View.GONE
            kismet_no_likes_count.visibility = View.VISIBLE

            Glide
                .with(appActivity)
                .load(kismetImage)
                .transform(GlimpseTransformation())
                .into(kismet_likes)
        } else {
            kismet_likes_count.visibility = View.VISIBLE
            kismet_no_likes_count.visibility = View.GONE

            Glide
                .with(appActivity)
                .load(Utils().getOriginalURL(kismet_likes_last_user_blur_thumbnail, appActivity))
                .transform(GlimpseTransformation())
                .into(kismet_likes)
        }


        if (kismetDiscloseCount == 0) {
            kismet_disclosed_likes_count.visibility = View.GONE
            kismet_no_disclosed_likes_count.visibility = View.VISIBLE

            Glide
                .with(appActivity)
                .load(kismetImage)
                .transform(GlimpseTransformation())
                .into(kismet_disclosed_likes)
        } else {
            kismet_disclosed_likes_count.visibility = View.VISIBLE
            kismet_no_disclosed_likes_count.visibility = View.GONE
        }

        // These blocks set the badge texts and visibility again after the branches above. Positive
        // counts also make their tiles visible, and zero disclosed counts keep their badges
        // hidden.
        if (kismetRightSwipeCount > 0) {
            kismet_likes_count.text = kismetRightSwipeCount.toString()
            kismet_likes_count.visibility = View.VISIBLE
            kismet_likes.visibility = View.VISIBLE
        }
        if (wishRightSwipeCount > 0) {
            if (wishRightSwipeCount > 99) {
                wish_likes_count.text = "99+"
            } else {
                wish_likes_count.text = wishRightSwipeCount.toString()
            }
            wish_likes_count.visibility = View.VISIBLE
            wish_likes.visibility = View.VISIBLE
        }

        if (wishDiscloseCount > 0) {
            wish_disclosed_likes.visibility = View.VISIBLE
            wish_disclosed_likes_count.visibility = View.VISIBLE
            wish_disclosed_likes_count.text = wishDiscloseCount.toString()
        } else {
            wish_disclosed_likes_count.visibility = View.GONE
        }

        if (kismetDiscloseCount > 0) {
            kismet_disclosed_likes.visibility = View.VISIBLE
            kismet_disclosed_likes_count.visibility = View.VISIBLE
            kismet_disclosed_likes_count.text = kismetDiscloseCount.toString()
        } else {
            kismet_disclosed_likes_count.visibility = View.GONE
        }


        if (controller!!.newMatchesList.size == 0 && (wishRightSwipeCount + wishDiscloseCount + kismetRightSwipeCount + kismetDiscloseCount == 0)) {
            sectionOpened = false
            rl_likes_new_matches.visibility = View.GONE
            if (newMatchCount > 0) {
                img_hide_section.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_up_arrow_matches_white
                    )
                )
            } else {
                img_hide_section.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_up_arrow_matches
                    )
                )
            }
        } else {
            sectionOpened = true
            rl_likes_new_matches.visibility = View.VISIBLE
            if (newMatchCount > 0) {
                img_hide_section.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_down_arrow_matches_white
                    )
                )
            } else {
                img_hide_section.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_down_arrow_matches
                    )
                )
            }
        }

        sectionOpened = true
        rl_likes_new_matches.visibility = View.VISIBLE
        if (newMatchCount > 0) {
            img_hide_section.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_down_arrow_matches_white
                )
            )
        } else {
            img_hide_section.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_down_arrow_matches
                )
            )
        }

        // An empty new-matches list shows rl_no_new_matches. Otherwise the horizontal list is
        // shown and the empty view hidden.
        if (controller!!.newMatchesList.size == 0) {
            rl_no_new_matches.visibility = View.VISIBLE
        } else {
            new_matches.visibility = View.VISIBLE
            rl_no_new_matches.visibility = View.GONE
        }

        // wishDisclosedUsers is used as a ready list, while kismetDisclosedUsers is a JSON string
        // that Gson parses into UserModel objects. Both raw values are saved to preferences.
        val type = object : TypeToken<ArrayList<UserModel>>() {}.type
        val wishLikesUsers = controller!!.wishDisclosedUsers

        prefManager.savePreference("wishDisclosedUsers", controller!!.wishDisclosedUsers)

        val kismetLikesUsers = Gson().fromJson<ArrayList<UserModel>>(
            controller!!.kismetDisclosedUsers,
            type
        )

        prefManager.savePreference("kismetLikesUsers", controller!!.kismetDisclosedUsers)

        // Only the first disclosed user's first image is shown, so that user must carry at least
        // one image, or indexing throws. A blank URL leaves the tile unchanged.
        var wishLikesUrl = ""
        var kismetLikesUrl = ""
        if (wishLikesUsers.size > 0) {
            wishLikesUrl = wishLikesUsers[0].images[0].url
        }

        if (kismetLikesUsers.size > 0) {
            kismetLikesUrl = kismetLikesUsers[0].images[0].url
        }

        if (wishLikesUrl.isNotBlank()) {
            Glide
                .with(appActivity)
                .load(Utils().getOriginalURL(wishLikesUrl, appActivity))
                .transform(GlimpseTransformation())
                .into(wish_disclosed_likes)
        }
        if (kismetLikesUrl.isNotBlank()) {
            Glide
                .with(appActivity)
                .load(Utils().getOriginalURL(kismetLikesUrl, appActivity))
                .transform(GlimpseTransformation())
                .into(kismet_disclosed_likes)
        }

        // These handlers capture the counts read in this call, and each later call installs new
        // ones, so a tap acts on the latest values. Tapping the wish tile acknowledges
        // received_like_blink_wish when likes_blinking is set. It then puts
        // ReceivedLikesTabFragment in the id_frame_auth container.
        wish_likes.setSafeClickListener {

            if (prefManager.getPreference("likes_blinking", false)) {
                updateAlertShown("received_like_blink_wish")
            }

            val goToUserProfile = ReceivedLikesTabFragment()
            val manager = activity!!.supportFragmentManager.beginTransaction()
            manager.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.id_frame_auth, goToUserProfile)
                .commit()
        }

        // A kismet tile with likes opens the credit flow. The bundle carries the credit cost and
        // limit values from preferences, with defaults "0", "500" and "500", plus the count.
        // MainActivity.checkCreditFragment receives it under SWIPES together with
        // SwipesFromCreditFragment.
        kismet_likes.setSafeClickListener {

            if (kismetRightSwipeCount == 0) {
                CustomToast(
                    appActivity,
                    "RealLife Likes are not available",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "credits_req",
                    prefManager.getPreference("kismet_disclose1_credit_required", "0")
                )
                bundle.putString("setting_name", "kismet")
                bundle.putInt("count", kismetRightSwipeCount)
                bundle.putString(
                    "max_count",
                    prefManager.getPreference("kismet_disclose20_credit_value", "500")
                )
                bundle.putString(
                    "max_amt",
                    prefManager.getPreference("kismet_disclose20_credit_required", "500")
                )
                val fragmentHome: Fragment = SwipesFromCreditFragment()
                fragmentHome.arguments = bundle
                (context as MainActivity).checkCreditFragment(
                    "SWIPES",
                    bundle,
                    fragmentHome,
                    false,
                    "",
                    false
                )
            }
        }

        // Wish disclosed likes are fetched from the server on tap. The kismet tile below instead
        // uses the list the controller already holds.
        wish_disclosed_likes.setSafeClickListener {
            if (wishDiscloseCount == 0) {

                CustomToast(
                    appActivity,
                    "Disclosed Likes from Swipe are not available",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                fetchDisclosedLikesUsers()
            }
        }

        kismet_disclosed_likes.setSafeClickListener {

            val bundle = Bundle()
            bundle.putString("swipes_from", "kismet")

            // The user list travels through the static AppConstants.USER_LIST2_STRING_TO_PASS, not
            // through the bundle. goToDisclosedLikesFragment writes the same slot, so whichever
            // ran last supplies GridDisclosedLikesFragment.
            AppConstants.USER_LIST2_STRING_TO_PASS = controller!!.kismetDisclosedUsers

            bundle.putString("title", "Disclosed Likes")

            val fragment = GridDisclosedLikesFragment()
            fragment.arguments = bundle

            appActivity.supportFragmentManager
                .beginTransaction()
                .replace(R.id.id_frame_auth, fragment)
                .commit()
        }

        // Ends the loading state started in onViewCreated: the shimmer stops and hides, and
        // main_rl appears.
        shimmer_view_container.stopShimmer()
        shimmer_view_container.visibility = View.GONE
        main_rl.visibility = View.VISIBLE

    }

    /**
     * Requests page 1 of the stored user's wish_disclose received likes and opens the grid on
     * success. It sends nothing when no USER_ID is stored.
     */
    private fun fetchReceivedLikesUsers() {
        val preferenceManager: PrefManager = PrefManager.getInstance(context)
        val userId = preferenceManager.getPreference("USER_ID", "")
        if (userId == "") {
            return
        }
        val authToken = "Bearer " + preferenceManager.getPreference("x-auth")
        val value = JSONObject()
        value.put("type", "wish_disclose")
        value.put("id", userId)
        value.put("page", 1)

        val server =
            Server(
                "https://prod.datingapi.example/v1/users/getReceivedLikesV1",
                object : OnResponseEventListner {
                    override fun onResponse(obj: JSONObject) {
                        // Only status_code "100" leads on. Other codes end silently; a transport
                        // error shows a toast. getString throws if a key is missing from the reply.
                        if (obj.getString("status_code") == "100") {
                            goToReceivedLikesFragment(obj.getString("user"), obj.getString("likes_count"))
                        }
                    }

                    override fun onResponse(obj: JSONArray) {

                    }

                    override fun onError(errorString: String) {
                        CustomToast(
                            context,
                            "Something went wrong, Try again later...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                context
            )
        server.callAPI(authToken, value)
    }

    /**
     * Requests page 1 of the stored user's disclosed likes. On status "100" it opens the disclosed
     * grid with the user JSON and disclosed_count. It sends nothing when no USER_ID is stored.
     */
    private fun fetchDisclosedLikesUsers() {
        val preferenceManager: PrefManager = PrefManager.getInstance(context)
        val userId = preferenceManager.getPreference("USER_ID", "")
        if (userId == "") {
            return
        }
        val authToken = "Bearer " + preferenceManager.getPreference("x-auth")
        val value = JSONObject()
        value.put("id", userId)
        value.put("page", 1)

        val server =
            Server(
                "https://prod.datingapi.example/v1//users/getDisclosed",
                object : OnResponseEventListner {
                    override fun onResponse(obj: JSONObject) {
                        // Any status other than "100", like a transport error, shows a toast.
                        when (obj.getString("status_code")) {
                            "100" -> {
                                val list = obj.getString("user")
                                val count = obj.getString("disclosed_count")
                                goToDisclosedLikesFragment(list, count)
                            }
                            else -> {
                                CustomToast(
                                    context,
                                    "Something went wrong, Try again later...",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                    override fun onResponse(obj: JSONArray) {

                    }

                    override fun onError(errorString: String) {
                        CustomToast(
                            context,
                            "Something went wrong, Try again later...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                context
            )
        server.callAPI(authToken, value)
    }

    /**
     * Hands the user list to GridReceivedLikesFragment through the static
     * AppConstants.USER_LIST_STRING_TO_PASS and the count through the bundle, then replaces
     * id_frame_auth. The context must be MainActivity, or the cast throws.
     */
    fun goToReceivedLikesFragment(list: String, count: String) {
        val bundle = Bundle()
        bundle.putString("swipes_from", "wish")

        AppConstants.USER_LIST_STRING_TO_PASS = list

        bundle.putString("likes_count", count)

        val fragment = GridReceivedLikesFragment()
        fragment.arguments = bundle

        (context as MainActivity).supportFragmentManager
            .beginTransaction()
            .replace(R.id.id_frame_auth, fragment)
            .commit()
    }

    /**
     * Disclosed counterpart of goToReceivedLikesFragment. It is marked swipes_from wish and titled
     * Disclosed Likes, and its list goes through AppConstants.USER_LIST2_STRING_TO_PASS.
     */
    private fun goToDisclosedLikesFragment(list: String, count: String) {
        val bundle = Bundle()
        bundle.putString("swipes_from", "wish")

        AppConstants.USER_LIST2_STRING_TO_PASS = list

        bundle.putString("title", "Disclosed Likes")

        bundle.putString("likes_count", count)

        val fragment = GridDisclosedLikesFragment()
        fragment.arguments = bundle

        appActivity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.id_frame_auth, fragment)
            .commit()
    }

    /**
     * Builds a red Delete underlay button with 14f text size. Its click only shows a toast naming
     * the position. The !! on context requires the fragment to be attached.
     */
    private fun deleteButton(position: Int): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(context!!, "Delete",
            14.0f,
            android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener() {
                override fun onClick() {
                    CustomToast(
                        context,
                        "Deleted item $position",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }


    /**
     * Reports one info message as acknowledged. For example, the title received_like_blink_matches
     * gives the body {"messageIDs":["received_like_blink_matches"]}. Replies and errors are
     * ignored, and nothing is sent when no USER_ID is stored.
     */
    fun updateAlertShown(title: String) {
        val preferenceManager = PrefManager.getInstance(context)
        val userId = preferenceManager.getPreference("USER_ID", "")

        if (userId == "") {
            return
        }
        val authToken = "Bearer " + preferenceManager.getPreference("x-auth")

        val job = JSONObject()
        job.put("messageIDs", JSONArray(arrayOf(title)))

        val server =
            Server(
                "https://prod.datingapi.example/v1//swipe/acknowledgeInfoMessage",
                object : OnResponseEventListner {
                    override fun onResponse(obj: JSONObject) {

                    }

                    override fun onResponse(obj: JSONArray) {

                    }

                    override fun onError(errorString: String) {

                    }
                },
                context
            )
        server.callAPI(authToken, job)
    }

    /**
     * Binds the controller's main adapter to recyclerView with a vertical LinearLayoutManager and
     * installs the swipe-to-unmatch control. It also rebinds new_matches and writes the
     * controller's wish and kismet counts into their badges, so every path that calls it refreshes
     * those as well.
     */
    private fun setupRecyclerview() {
        adapter = controller!!.getAdapter()

        val llm = LinearLayoutManager(appActivity)
        recyclerView.layoutManager = llm
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter

        // Swiping a row exposes the un-match action
        val buttonsActions = object : SwipeControllerActions() {
            // Confirming records the row index and reads that row's user_id before calling
            // unMatchUser, whose success callback removes the row at removedPosition. The position
            // is the one passed in when the button was tapped. Cancelling does nothing.
            override fun onRightClicked(position: Int) {
                super.onRightClicked(position)

                val manager = appActivity.supportFragmentManager

                MainActivity.showBasicAlert(
                    "Un-match",
                    "Are you sure you want to unmatch this user?",
                    "Confirm",
                    "Cancel",
                    manager,
                    object : KismetRequestAdapter.ConfirmationClickListener {
                        override fun onClick(revealed: Boolean) {
                            removedPosition = position
                            val userId = prefManager.getPreference("USER_ID", "")
                            val authToken = "Bearer " + prefManager.getPreference("x-auth")

                            val receiverUserId =
                                adapter!!.list[position].user_id.toString()
                            unMatchUser(authToken, receiverUserId, userId)
                        }

                        override fun onCancelled() {

                        }
                    }
                )

            }

        }
        val swipeController =
            SwipeController(appActivity, buttonsActions)
        // Each call replaces the decoration that lets SwipeController draw on the list canvas.
        swipeDecoration?.let { recyclerView.removeItemDecoration(it) }
        swipeDecoration = object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                swipeController.onDraw(c)
            }
        }
        recyclerView.addItemDecoration(swipeDecoration!!)
        new_matches.adapter = controller!!.getMyNewMatchesAdapter()

        // The badges get the controller's raw strings here, while handleLikesSection caps the wish
        // count at 99+.
        wish_count.text = controller!!.wishRightSwipeFrom
        kismet_count.text = controller!!.kismetRightSwipeFrom
    }

    /**
     * Attaches two ItemTouchHelpers to rvList. The first handles left and right swipes: it removes
     * rows from the list field and paints a colored background with icons. The second handles
     * vertical drags. Both are stored in fields, and startDragging depends on the dragHelper
     * created here.
     */
    fun draggingFunctionality(rvList: RecyclerView) {
        val displayMetrics = resources.displayMetrics
        (displayMetrics.heightPixels / displayMetrics.density).toInt().getDp()
        // widths is the screen width divided by density, truncated and then passed through getDp.
        // The swipe thresholds below use a third of it.
        val widths = (displayMetrics.widthPixels / displayMetrics.density).toInt().getDp()

        // Icons (Drawables)
        val deleteIcon = resources.getDrawable(R.drawable.ic_unmatch, null)
        val archiveIcon = resources.getDrawable(R.drawable.ic_unhide, null)
        val unReadIcon = resources.getDrawable(R.drawable.ic_we_met, null)


        // Colors (Backgrounds)
        val deleteColor = resources.getColor(android.R.color.holo_red_light)
        val archiveColor = resources.getColor(android.R.color.holo_green_light)

        swipeHelper = ItemTouchHelper(object
            : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Removes the row at the holder's adapter position from the list field, then
                // notifies adapter of that removal. The list field must be non-null.
                val position = viewHolder.adapterPosition
                list!!.removeAt(position)
                adapter!!.notifyItemRemoved(position)
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float, dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // Picks the background color by swipe distance, using an integer third of widths.
                // For widths 1080 the cut is 360: dX 200 or -200 paints gray, dX 400 paints
                // deleteColor, and dX -400 paints archiveColor.
                val w = Math.abs(dX)
                if (w < widths / 3) {
                    c.drawColor(Color.GRAY)
                } else if ((dX) > widths / 3) {
                    c.drawColor(deleteColor)
                } else {
                    c.drawColor(archiveColor)
                }


                // m plus iconMarginVertical set the icon inset. The delete icon sits at the left
                // edge and the other two at the right edge, each offset from the row's top.
                val m =
                    resources.getDimension(com.intuit.sdp.R.dimen._8sdp).toInt()

                val iconMarginVertical = 8.getDp()

                deleteIcon.bounds = Rect(
                    m,
                    viewHolder.itemView.top + m + iconMarginVertical,
                    deleteIcon.intrinsicWidth + m,
                    viewHolder.itemView.top + deleteIcon.intrinsicHeight + m + iconMarginVertical
                )

                archiveIcon.bounds = Rect(
                    widths - m - archiveIcon.intrinsicWidth,
                    viewHolder.itemView.top + m + iconMarginVertical,
                    widths - m,
                    viewHolder.itemView.top + archiveIcon.intrinsicHeight + m + iconMarginVertical
                )

                unReadIcon.bounds = Rect(
                    widths - m - unReadIcon.intrinsicWidth,
                    viewHolder.itemView.top + m + iconMarginVertical,
                    widths - m,
                    viewHolder.itemView.top + unReadIcon.intrinsicHeight + m + iconMarginVertical
                )

                deleteIcon.draw(c)
                archiveIcon.draw(c)
                unReadIcon.draw(c)

                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX, dY,
                    actionState,
                    isCurrentlyActive
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return true
            }
        })

        dragHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {
                // Raises the dragged row's elevation and moves it on screen with notifyItemMoved;
                // no list is reordered in this method. Returning true accepts every move.
                viewHolder.itemView.elevation = 16f

                val sourceCardPosition = viewHolder.adapterPosition
                val targetCardPosition = target.adapterPosition

                adapter!!.notifyItemMoved(sourceCardPosition, targetCardPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // Resets the elevation of the holder passed in. The ?. calls skip a null holder.
                super.onSelectedChanged(viewHolder, actionState)
                viewHolder?.itemView?.elevation = 0f
            }

        })

        swipeHelper.attachToRecyclerView(rvList)
        dragHelper.attachToRecyclerView(rvList)
    }

    /**
     * draggingFunctionality must have created dragHelper first, or this throws
     * UninitializedPropertyAccessException.
     */
    fun startDragging(viewHolder: RecyclerView.ViewHolder) {
        dragHelper.startDrag(viewHolder)
    }


    /**
     * Binds the four section lists to the controller's adapters and gives each a scroll listener
     * keyed by its section name. It wires the header taps to handleViews and adds an item touch
     * helper to sections 1, 2 and 4. Those three adapters must be MatchListAdapter instances, or
     * the casts throw ClassCastException. Refreshes rerun it, replacing the layout managers and
     * adapters with the controller's current ones.
     */
    fun setUpAllRecyclerViews() {

        recyclerView1.layoutManager = LinearLayoutManager(activity)
        recyclerView1.adapter = controller!!.getMyTurnAdapter()
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter the list's
        // own size, so it can skip asking its parent for a new layout.
        recyclerView1.setHasFixedSize(true)
        setScrollListener(recyclerView1, "Your Turn")

        recyclerView2.layoutManager = LinearLayoutManager(activity)
        recyclerView2.adapter = controller!!.getTheirAdapter()
        recyclerView2.setHasFixedSize(true)
        setScrollListener(recyclerView2, "Their Turn")

        recyclerView3.layoutManager = LinearLayoutManager(activity)
        recyclerView3.adapter = controller!!.getGenieMessagesAdapter()
        recyclerView3.setHasFixedSize(true)
        setScrollListener(recyclerView3, "Team Genie")

        recyclerView4.layoutManager = LinearLayoutManager(activity)
        recyclerView4.adapter = controller!!.getHiddenAdapter()
        recyclerView4.setHasFixedSize(true)
        setScrollListener(recyclerView4, "Hidden")

        llTheirTurn.setSafeClickListener {
            handleViews(recyclerView2, imageView3)
        }

        llYourTurn.setSafeClickListener {
            handleViews(recyclerView1, imageView2)
        }

        llGenieMsg.setSafeClickListener {
            handleViews(recyclerView3, imageView1)
        }

        llHiddenMsg.setSafeClickListener {
            handleViews(recyclerView4, imageView4)
        }

        // Only sections 1, 2 and 4 get setItemTouchHelper; recyclerView3 gets none.
        setItemTouchHelper(
            activity!!,
            recyclerView1,
            recyclerView1.adapter as MatchListAdapter
        )

        setItemTouchHelper(
            activity!!,
            recyclerView2,
            recyclerView2.adapter as MatchListAdapter
        )

        setItemTouchHelper(
            activity!!,
            recyclerView4,
            recyclerView4.adapter as MatchListAdapter
        )

    }

    /**
     * Works as an accordion. An open section closes. Otherwise all four lists and their
     * placeholders hide, every arrow resets to up, and only the chosen section opens.
     * recyclerView1's arrow is white whenever it holds items, and the others use the plain arrow.
     */
    fun handleViews(recyclerView: RecyclerView, imageView: ImageView) {

        if (recyclerView.visibility == VISIBLE) {
            closeViews(recyclerView, imageView)
        } else {


            noMsgTeamGenie.visibility = GONE
            noMsgYourTurn.visibility = GONE
            noMsgTheirTurn.visibility = GONE
            noMsgHidden.visibility = GONE

            recyclerView1.visibility = GONE
            recyclerView2.visibility = GONE
            recyclerView3.visibility = GONE
            recyclerView4.visibility = GONE

            imageView1.setImageDrawable(
                context!!.resources.getDrawable(
                    R.drawable.ic_up_arrow_matches
                )
            )
            if (recyclerView1.adapter!!.itemCount > 0) {
                imageView2.setImageDrawable(
                    context!!.resources.getDrawable(
                        R.drawable.ic_up_arrow_matches_white
                    )
                )
            } else {
                imageView2.setImageDrawable(
                    context!!.resources.getDrawable(
                        R.drawable.ic_up_arrow_matches
                    )
                )
            }
            imageView3.setImageDrawable(
                context!!.resources.getDrawable(
                    R.drawable.ic_up_arrow_matches
                )
            )
            imageView4.setImageDrawable(
                context!!.resources.getDrawable(
                    R.drawable.ic_up_arrow_matches
                )
            )

            // More than five rows gives a fixed _320sdp height, so the section scrolls within that
            // height; five or fewer wraps the content. For example, 6 rows gives 320sdp and 3 rows
            // wraps. 0 rows also shows the section's no-messages placeholder.
            if (recyclerView.adapter!!.itemCount > 5) {
                val params = recyclerView.layoutParams
                params.height = resources.getDimension(com.intuit.sdp.R.dimen._320sdp).toInt()
                recyclerView.layoutParams = params
            } else {
                if (recyclerView.adapter!!.itemCount == 0) {
                    if (recyclerView == recyclerView3) {
                        noMsgTeamGenie.visibility = VISIBLE
                    } else if (recyclerView == recyclerView1) {
                        noMsgYourTurn.visibility = VISIBLE
                    } else if (recyclerView == recyclerView2) {
                        noMsgTheirTurn.visibility = VISIBLE
                    } else if (recyclerView == recyclerView4) {
                        noMsgHidden.visibility = VISIBLE
                    }
                }

                val params = recyclerView.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                recyclerView.layoutParams = params
            }
            recyclerView.visibility = VISIBLE

            if (recyclerView == recyclerView1 && recyclerView1.adapter!!.itemCount > 0) {

                imageView.setImageDrawable(
                    context!!.resources.getDrawable(
                        R.drawable.ic_down_arrow_matches_white
                    )
                )

            } else {
                imageView.setImageDrawable(
                    context!!.resources.getDrawable(
                        R.drawable.ic_down_arrow_matches
                    )
                )

            }

        }
    }

    /**
     * Opens one section with the same sizing and arrow rules as handleViews, but does not close
     * the others or reset their arrows.
     */
    fun openViews(recyclerView: RecyclerView, imageView: ImageView) {

        if (recyclerView.adapter!!.itemCount > 5) {
            val params = recyclerView.layoutParams
            params.height = resources.getDimension(com.intuit.sdp.R.dimen._320sdp).toInt()
            recyclerView.layoutParams = params
        } else {
            if (recyclerView.adapter!!.itemCount == 0) {
                if (recyclerView == recyclerView3) {

                    noMsgTeamGenie.visibility = VISIBLE

                } else if (recyclerView == recyclerView1) {

                    noMsgYourTurn.visibility = VISIBLE
                } else if (recyclerView == recyclerView2) {

                    noMsgTheirTurn.visibility = VISIBLE
                } else if (recyclerView == recyclerView4) {

                    noMsgHidden.visibility = VISIBLE
                }
            }

            val params = recyclerView.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams = params
        }
        recyclerView.visibility = VISIBLE

        if (recyclerView == recyclerView1 && recyclerView1.adapter!!.itemCount > 0) {
            imageView.setImageDrawable(
                context!!.resources.getDrawable(
                    R.drawable.ic_down_arrow_matches_white
                )
            )
        } else {

            imageView.setImageDrawable(
                context!!.resources.getDrawable(
                    R.drawable.ic_down_arrow_matches
                )
            )

        }
    }

    /**
     * Hides the list and, when it is empty, its placeholder. It then sets an up arrow, white only
     * for a non-empty recyclerView1.
     */
    fun closeViews(recyclerView: RecyclerView, imageView: ImageView) {

        recyclerView.visibility = GONE

        if (recyclerView.adapter!!.itemCount == 0) {
            if (recyclerView == recyclerView3) {

                noMsgTeamGenie.visibility = GONE
            } else if (recyclerView == recyclerView1) {

                noMsgYourTurn.visibility = GONE
            } else if (recyclerView == recyclerView2) {
                noMsgTheirTurn.visibility = GONE
            } else if (recyclerView == recyclerView4) {
                noMsgHidden.visibility = GONE
            }
        }

        imageView.setImageDrawable(
            context!!.resources.getDrawable(
                R.drawable.ic_up_arrow_matches
            )
        )

        if (recyclerView == recyclerView1 && recyclerView1.adapter!!.itemCount > 0) {
            imageView.setImageDrawable(
                context!!.resources.getDrawable(
                    R.drawable.ic_up_arrow_matches_white
                )
            )
        } else {
            imageView.setImageDrawable(
                context!!.resources.getDrawable(
                    R.drawable.ic_up_arrow_matches
                )
            )
        }
    }

    /**
     * Writes the section totals into the header labels. yourTurnCount must parse as an Int, and so
     * must newMatchesCount when it is non-empty, or toInt throws NumberFormatException. A positive
     * Your Turn total highlights that header with appcolor and white text. Zero resets it to
     * light_bg_color and rich_black, with a plain up arrow.
     */
    fun updateMatchesCounts(
        genieCount: String, yourTurnCount: String, theirTurnCount: String, hiddenCount: String,
        newMatchesCount: String
    ) {
        textGenieMsg.text = "Team Genie ($genieCount)"
        textYourTurn.text = "Your Turn ($yourTurnCount)"
        textTheirTurn.text = "Their Turn ($theirTurnCount)"
        textHidden.text = "Hidden ($hiddenCount)"
        // An empty newMatchesCount leaves the header label, newMatchCount and the header colors
        // unchanged.
        if (newMatchesCount != "") {
            tv_likes_new_matches.text = "Likes & New Matches ($newMatchesCount)"
        }

        if (yourTurnCount.toInt() > 0) {

            llYourTurn.setBackgroundColor(context!!.getColor(R.color.appcolor))

            textYourTurn.setTextColor(context!!.getColor(R.color.white))

        } else {

            imageView2.setImageDrawable(
                context!!.resources.getDrawable(
                    R.drawable.ic_up_arrow_matches
                )
            )

            llYourTurn.setBackgroundColor(context!!.getColor(R.color.light_bg_color))

            textYourTurn.setTextColor(context!!.getColor(R.color.rich_black))
        }

        if (newMatchesCount != "") {
            newMatchCount = newMatchesCount.toInt()

            // A positive new-match total highlights the likes header and sets the white down
            // arrow. Zero only resets the colors and leaves the arrow as it was.
            if (newMatchesCount.toInt() > 0) {

                headerLikesAndNewMatches.setBackgroundColor(context!!.getColor(R.color.appcolor))

                tv_likes_new_matches.setTextColor(context!!.getColor(R.color.white))

                if (newMatchCount > 0) {
                    img_hide_section.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_down_arrow_matches_white
                        )
                    )
                } else {
                    img_hide_section.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_down_arrow_matches
                        )
                    )
                }
            } else {
                headerLikesAndNewMatches.setBackgroundColor(
                    context!!.getColor(R.color.light_bg_color)
                )

                tv_likes_new_matches.setTextColor(
                    context!!.getColor(R.color.rich_black)
                )
            }
        }
    }

    /**
     * Saves the controller's match list and new matches as Gson JSON, plus its current page, under
     * MATCH_LIST, NEW_MATCH_LIST and MATCH_PAGE. controller is dereferenced with !!, so
     * loadAndFillData must have run.
     */
    override fun onStop() {
        super.onStop()

        val gson = Gson()
        val json = gson.toJson(controller!!.mList)
        prefManager.savePreference("MATCH_LIST", json)

        prefManager.savePreference("NEW_MATCH_LIST", Gson().toJson(controller!!.newMatchesList))

        prefManager.savePreference("MATCH_PAGE", controller!!.pageNum)
    }

    /**
     * setOnScrollListener keeps a single listener, so rerunning setUpAllRecyclerViews replaces
     * this one instead of adding another. myPage holds the page number last requested for this
     * section.
     */
    fun setScrollListener(scrollRV: RecyclerView, turn: String) {
        var myPage = 1
        scrollRV.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = recyclerView.layoutManager!!.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val pastVisibleItems =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // A pending load belongs to another section, so release it
                if (controller!!.lastTurn != turn) {
                    if (controller!!.loading) {
                        controller!!.loading = false
                    }
                }

                // Near the end of this section: fetch its next page
                if (!controller!!.loading && totalItemCount > visibleItemCount
                    && (totalItemCount - visibleItemCount) <= (pastVisibleItems + visibleThreshold)
                ) {
                    // Example: with 20 rows, 6 on screen and first visible position 9, 14 <= 14
                    // holds, so a page is requested. With first visible 8, 14 <= 13 fails. Setting
                    // loading blocks further requests until it is cleared, which this listener
                    // does only when a different section scrolls.
                    controller!!.loading = true
                    controller!!.fetchMore = true

                    // The section's counter advances before the request, so after a reset the
                    // first fetch asks for page 2.
                    if (turn == "Their Turn") {
                        pageTheirTuen++
                        myPage = pageTheirTuen
                    } else if (turn == "Your Turn") {
                        pageYourTurn++
                        myPage = pageYourTurn
                    } else if (turn == "Team Genie") {
                        pageGenie++
                        myPage = pageGenie
                    } else if (turn == "Hidden") {
                        pageHidden++
                        myPage = pageHidden
                    }

                    // Recording the section lets the check above release loading when a different
                    // section scrolls next.
                    controller!!.lastTurn = turn

                    controller!!.getMatchListFromAPI(
                        prefManager.getPreference("USER_ID", ""),
                        null,
                        false,
                        turn,
                        myPage
                    )
                }
            }
        })
    }

    /**
     * Removes the swiped row through adapter.removeItem at the holder's current adapter position,
     * but only when the holder is a MatchListViewHolder. Other holder types are ignored.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {

        if (viewHolder is MatchListAdapter.MatchListViewHolder) {
            val name: String? = adapter!!.list[viewHolder.adapterPosition].matchName

            val deletedItem: MatchList = adapter!!.list[viewHolder.adapterPosition]

            val position: Int = viewHolder.adapterPosition

            adapter!!.removeItem(viewHolder.adapterPosition)
        }
    }

    // The Matches tab came into view (RequestAndMatchTabFragment): its lists load again.
    override fun fetchData() {
        refreshWholeView()
    }
}
