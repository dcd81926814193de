/*
 * Shows a paged list of users from the history of nearby users, fetched from the server with a
 * sort order and filters kept in PrefManager. onViewCreated builds the adapter around `list`, may
 * draw the cached HISTORY_LIST at once, and then calls getAllUsersFromServer. The reply comes back
 * to onResponse, which stores server flags, builds the per-period count table, picks the
 * empty-state text and passes the users to handleUsersJsonArray to be merged into `list` and the
 * category lists. `initialCall` and `recyclerViewPageNum` must be set before each fetch, because
 * the reply reads them to decide between replacing and appending rows. onDestroy writes the rows
 * back to HISTORY_LIST for the next open.
 */
package com.brarovia.genie_again.fragments.history

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentNearByHistoryBinding
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.NearyByHistoryAdapter
import com.brarovia.genie_again.adapter.PreviousHistoryUsersCountAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.HistoryCreditFragment
import com.brarovia.genie_again.fragments.matches.RequestAndMatchTabFragment
import com.brarovia.genie_again.fragments.others.HistoryFiltersBottomSheet
import com.brarovia.genie_again.fragments.others.SortByBottomSheet
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.HistoryFilters
import com.brarovia.genie_again.models.PreviousHistoryUsersCountModel
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Timer
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import org.json.JSONArray
import org.json.JSONObject

/**
 * The fragment is its own fetch listener (onResponse/onError) and receives choices from the sort
 * and filter bottom sheets. Through ApicallViaAdapter the adapter can ask it to fetch again by
 * calling callApi or animResponse.
 */
class NearByHistoryFragment : Fragment(), OnResponseEventListner, SortByBottomSheet.SortBy,
    HistoryFiltersBottomSheet.Filters, MainActivity.ApicallViaAdapter {

    // JVM getter renamed so it does not clash with Fragment.getActivity()
    @get:JvmName("getAttachedActivity")
    var activity: AppCompatActivity? = null
    /**
     * The 1-based page sent as "page". The scroll listener raises it, refresh, filter and sort set
     * it to 1, and an empty reply ends with it back at 1.
     */
    var recyclerViewPageNum = 1
    /**
     * Read from the "history_auto_renew" argument in onViewCreated, callApi and the refresh
     * button, then handed to each fetch call.
     */
    var history_auto_renew = false
    var history_all = false

    /**
     * Holds "lastseen" or another value. getAllUsersFromServer sends "last_seen_time" for
     * "lastseen" and "first_seen_time" for any other value.
     */
    var sort_by = "lastseen"
    var alreadyShowingScrolledAllUsers = false
    /**
     * Becomes true once a placeholder row (an empty UserModel) has been appended. The append paths
     * in onResponse check it, so a true value stops them from adding another placeholder.
     */
    var isEmptyUser = false
    /**
     * Every fetch sets this to true. onResponse clears it the first time it handles a page shorter
     * than 10 users, which limits the placeholder append to once per fetch.
     */
    var showNoItemToast = false
    var showLastUserToast = false
    /**
     * Comes from the "credit_value" argument. It is passed along with the two history flags on
     * each fetch.
     */
    var creditValue = ""

    /*timer*/
    var delayCheckingTimer = Timer()
    var delayTimerStarted = false
    var serverTime: Long = 0

    /**
     * Assigned in onViewCreated. Every method here dereferences it with !!, so none of them may
     * run before onViewCreated.
     */
    var prefManager: PrefManager? = null
    var adapter: NearyByHistoryAdapter? = null

    var nearbyHitory: RecyclerView? = null
    /**
     * The same ArrayList instance is handed to NearyByHistoryAdapter. Every change to it must be
     * followed by a notify call on `adapter`, or the rows on screen fall out of step.
     */
    var list: ArrayList<UserModel>? = null
    /**
     * When false and the page is not an initial call, handleUsersJsonArray clears the category
     * lists and appends users at the end. It is reset to false after each handled page.
     */
    var loading: Boolean = false
    var llGetMoreUsers: LinearLayout? = null
    /**
     * Set to true whenever a reply leaves the history empty, whether or not filters are applied.
     */
    var noUsersInHistory: Boolean = false
    /**
     * When true, onResponse empties `list` before handling the reply. The page then replaces the
     * rows and merges each user into place with per-row notifications. When false, the scroll path
     * appends the page instead.
     */
    var initialCall: Boolean = false

    /**
     * Zeroed at the start of each handled page. The "new user" toast appears only when it is above
     * zero on an appending page.
     */
    var newUsersCountInRefreshedList = 0
    /**
     * Remembers the row position passed to callApi by the adapter.
     */
    var temp_pos = 0

    /**
     * Latch for the scroll listener. It is set when the page number is raised and cleared only
     * when a reply brings exactly 10 users, so the page is not raised again before a full page
     * arrives.
     */
    var noItemScroll = false

    var pastVisibleItems = 0

    /**
     * handleUsersJsonArray fills each category list from the matching flag on every parsed
     * UserModel. All of them are cleared before an appending page is read.
     */
    var leftSwipedUsers = ArrayList<UserModel>()
    var rightSwipedUsers = ArrayList<UserModel>()
    var kismetConnectionTo = ArrayList<UserModel>()
    var kismetConnectionFrom = ArrayList<UserModel>()
    var kismetAnonymousTo = ArrayList<UserModel>()
    var kismetAnonymousFrom = ArrayList<UserModel>()
    var kismetRequestRejected = ArrayList<UserModel>()
    var revealedArray = ArrayList<UserModel>()
    /**
     * Holds users with none of the eight flags tested at the end of handleUsersJsonArray.
     * leftswipe is not among those flags, so a left-swiped user with no other flag still lands
     * here.
     */
    var freshUsers = ArrayList<UserModel>()

    fun refreshHistoryData() {
        // The fetch is always for page 1 and resets the pager. Its reply replaces the rows, as
        // after a filter or sort: a non-initial page 1 is dropped once the list holds any row.
        initialCall = true
        recyclerViewPageNum = 1
        getAllUsersFromServer(
            creditValue,
            history_auto_renew,
            history_all,
            1,
            false,
            "line_115"
        )
    }

    /**
     * The arguments are read into locals that shadow the fields. getAllUsersFromServer replaces
     * the arguments with an empty Bundle after a fetch, so on later calls these reads usually
     * return their defaults. The current page is fetched again, and because initialCall is true
     * its users replace the rows.
     */
    override fun callApi(pos: Int) {
        var creditValue = ""
        var history_auto_renew = false
        var history_all = false
        if (arguments != null) {
            creditValue = requireArguments().getString("credit_value", "")
            history_auto_renew = requireArguments().getBoolean("history_auto_renew", false)
            history_all = requireArguments().getBoolean("history_all", false)
        }
        temp_pos = pos
        initialCall = true
        getAllUsersFromServer(
            creditValue,
            history_auto_renew,
            history_all,
            recyclerViewPageNum,
            false,
            "line_136"
        )
    }

    /**
     * Called when a row's action animation or reply finishes; the current page is fetched again
     * so the rows show the new state.
     */
    override fun animResponse(pos: Int, item: UserModel) {
        callApi(pos)
    }

    /**
     * Uses the Activity overload of onAttach. Most of the code casts `activity` to MainActivity,
     * so this fragment can only run inside MainActivity; any other host throws ClassCastException.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity as AppCompatActivity
    }

    override fun filters(filters: HistoryFilters) {
        if (binding.fsLay.visibility == View.VISIBLE) {
            binding.fsLay.visibility = View.GONE
        } else {
            binding.fsLay.visibility = View.VISIBLE
        }
        binding.fsLay.visibility = View.GONE
        // getAllUsersFromServer reads "FILTERS" on every fetch, so the new filters must be saved
        // before the page-1 fetch below. This path passes "" and false instead of the stored
        // credit and history fields.
        prefManager!!.savePreference("FILTERS", Gson().toJson(filters))
        initialCall = true
        recyclerViewPageNum = 1
        getAllUsersFromServer("", false, false, 1, false, "line_159")
    }

    override fun sortBy(sortBy: String) {
        prefManager!!.savePreference("SORT_BY", sortBy)
        binding.fsLay.visibility = View.GONE
        // Any value other than "lastseen" becomes "firstseen". For example, "firstseen" or "xyz"
        // both give "firstseen". SORT_BY still stores the raw value, which onViewCreated loads
        // into sort_by unchanged.
        sort_by = if (sortBy.equals("lastseen")) "lastseen" else "firstseen"
        recyclerViewPageNum = 1
        initialCall = true
        getAllUsersFromServer(
            creditValue,
            history_auto_renew,
            history_all,
            1,
            false,
            "line_180"
        )
    }

    /**
     * Set in onCreateView. The `binding` getter below throws NullPointerException if it is read
     * before then.
     */
    private var _binding: FragmentNearByHistoryBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View{
        _binding = FragmentNearByHistoryBinding.inflate(inflater, container, false)
        val root: View = binding.root
        inital(root)
        return root
    }

    /**
     * Looks up the list and the "get more users" layout by id. This must run before onViewCreated,
     * because the adapter is built there with nearbyHitory!!.
     */
    private fun inital(view: View?) {
        llGetMoreUsers = view?.findViewById(R.id.ll_get_more_users)
        nearbyHitory = view?.findViewById(R.id.nearby_hitory)
    }

    /**
     * The showcase opens only when HISTORY_SHOWCASE is true (the default). The elapsed-time test
     * only needs the clock to have passed the stored LAST_HISTORY_SHOWCASE_TIME. That time is
     * saved again before the showcase is shown, so in practice the showcase opens on every call
     * while the flag is on.
     */
    fun showCase(time: Int) {
        if (prefManager!!.getPreference("HISTORY_SHOWCASE", true)
        ) {
            if (System.currentTimeMillis() - prefManager!!.getPreference(
                    "LAST_HISTORY_SHOWCASE_TIME",
                    0L
                ) > 0
            ) {
                prefManager!!.savePreference(
                    "LAST_HISTORY_SHOWCASE_TIME", System.currentTimeMillis()
                )
                (activity as MainActivity).showShowcase(R.layout.history_showcase, time)
            }
        }
    }


    /**
     * Step order matters here. The toolbar needs the activity stored in onAttach, prefManager must
     * exist before any fetch, and the adapter must be built before the cached list can be drawn.
     * Then one of three starts is chosen: a return from the credit screen, no cached list, or a
     * cached list drawn at once and then refreshed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        var ab: ActionBar? = (requireActivity() as MainActivity).supportActionBar
        if (ab != null) {
            ab!!.show()
        }
        (activity as MainActivity).exitFullScreen()
        hashMapForTiming = HashMap<String, String>()
        prefManager = PrefManager.getInstance(requireActivity())
        // The flag is set back to false in onResponse and onError just before they dismiss the
        // dialog.
        ProgressDialogUtils.showAndNotHide = true
        ProgressDialogUtils.showDialog(activity)
        list = ArrayList<UserModel>()
        sort_by = prefManager!!.getPreference("SORT_BY", "lastseen")
        // This is the JSON that onDestroy wrote from the previous `list`; it is blank on a first
        // open.
        val historyList = prefManager!!.getPreference("HISTORY_LIST", "")
        prefManager!!.savePreference("NEARBY_COUNT", 0)

        creditValue = ""
        history_auto_renew = false
        // The fragment is passed twice, once as the adapter's host and once as its callback,
        // together with the same `list` and the RecyclerView.
        adapter = NearyByHistoryAdapter(this, list!!, requireActivity(), this, nearbyHitory!!)
        if (arguments != null) {
            creditValue = requireArguments().getString("credit_value", "")
            history_auto_renew = requireArguments().getBoolean("history_auto_renew", false)
            history_all = requireArguments().getBoolean("history_all", false)

            // This start is taken when MainActivity or the "fromCredit" argument says the user
            // came back from the credit screen. The activity flag is cleared at once, so a later
            // open does not repeat this path. The fetch uses the current page, which is 1 on a new
            // instance.
            if ((activity as MainActivity).getFromCredit() || requireArguments().getBoolean(
                    "fromCredit",
                    false
                )
            ) {
                (activity as MainActivity).setFromCredit(false)
                initialCall = true
                ProgressDialogUtils.showDialog(requireActivity())
                getAllUsersFromServer(
                    creditValue,
                    history_auto_renew,
                    history_all,
                    recyclerViewPageNum,
                    true,
                    "line_275"
                )
            } else if (historyList == null || historyList.isBlank()) {
                // No cached rows exist, so page 1 is fetched and its reply replaces the empty
                // list.
                initialCall = true
                recyclerViewPageNum = 1
                getAllUsersFromServer(
                    creditValue,
                    history_auto_renew,
                    history_all,
                    1,
                    true,
                    "line_289"
                )
            } else {
                // The cache is drawn while list is still empty, so the LAST_HISTORY_PAGE check
                // cannot skip it. initialCall is true afterwards, so the reply replaces the cached
                // rows.
                handleUsersJsonArray(JSONArray(historyList), 1, true)
                initialCall = true
                getAllUsersFromServer(
                    creditValue,
                    history_auto_renew,
                    history_all,
                    recyclerViewPageNum,
                    false,
                    "line_302"
                )
            }
        } else {
            // Without arguments the same choice is made between a plain fetch and drawing the
            // cache first.
            if (historyList == null || historyList.isBlank()) {
                initialCall = true
                recyclerViewPageNum = 1
                getAllUsersFromServer(
                    creditValue,
                    history_auto_renew,
                    history_all,
                    1,
                    true,
                    "line_318"
                )
            } else {
                initialCall = true
                // The cached rows are drawn as page 1, which also stores LAST_HISTORY_PAGE = 1.
                // Because initialCall is set, the reply to the page-1 fetch below empties `list`
                // first, so the fresh rows replace the cached ones instead of being skipped.
                handleUsersJsonArray(JSONArray(historyList), 1, true)
                recyclerViewPageNum = 1
                getAllUsersFromServer(
                    creditValue,
                    history_auto_renew,
                    history_all,
                    1,
                    false,
                    "line_331"
                )
            }
        }
        // Stores a default HistoryFilters as JSON so the next fetch sends default filters, then
        // reloads from page 1. clearFilters2 below does the same.
        binding.clearFilters.setSafeClickListener {
            prefManager!!.savePreference("FILTERS", Gson().toJson(HistoryFilters()))
            initialCall = true
            recyclerViewPageNum = 1
            getAllUsersFromServer(
                creditValue,
                history_auto_renew,
                history_all,
                1,
                true,
                "line_350"
            )
        }
        binding.clearFilters2.setSafeClickListener {
            prefManager!!.savePreference("FILTERS", Gson().toJson(HistoryFilters()))
            initialCall = true
            recyclerViewPageNum = 1
            getAllUsersFromServer(
                creditValue,
                history_auto_renew,
                history_all,
                1,
                true,
                "line_368"
            )
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The rows are cleared before the fetch, so the page-1 reply goes down the append path
            // into an empty list, and the early return in handleUsersJsonArray does not fire.
            list?.clear()
            adapter?.notifyDataSetChanged()
            recyclerViewPageNum = 1
            initialCall = false
            if (list!!.size == 2) {
                initialCall = true
            }
            recyclerViewPageNum = 1
            getAllUsersFromServer(
                creditValue,
                history_auto_renew,
                history_all,
                1,
                false,
                "line_386"
            )
        }

        // Rows slide in from the left, and adds and removals are animated over 500 ms.
        nearbyHitory?.layoutManager = LinearLayoutManager(activity)
        nearbyHitory?.itemAnimator = SlideInLeftAnimator()
        nearbyHitory?.itemAnimator!!.addDuration = 500
        nearbyHitory?.itemAnimator!!.removeDuration = 500

        // Four animation adapters are nested around the data adapter, each wrapping the next. The
        // fragment still sends its change notifications to the inner `adapter`.
        val animAdapter = SlideInBottomAnimationAdapter(
            AlphaInAnimationAdapter(
                SlideInRightAnimationAdapter(
                    SlideInLeftAnimationAdapter(adapter!!)
                )
            )
        )
        nearbyHitory?.adapter = animAdapter
        binding.hide.setSafeClickListener {
            binding.hide.visibility = View.GONE
            binding.tabcontent.visibility = View.GONE
        }

        nearbyHitory?.addOnScrollListener(scrollListener)
        binding.hide.setSafeClickListener {
            binding.hide.visibility = View.GONE
            binding.tabcontent.visibility = View.GONE
        }
        // Posts the saved filters and user id to the history-count endpoint. On the reply it
        // rebuilds the shared counts and opens HistoryCreditFragment with them. The isAdded check
        // drops a reply that arrives after the fragment has left its activity.
        binding.buyMore.setSafeClickListener {

                val token = "Bearer " + prefManager!!.getPreference("x-auth", "")
                val params = JSONObject()
                params.put("filters", JSONObject(prefManager!!.getPreference("FILTERS", Gson().toJson(
                    HistoryFilters())
                )))
                params.put("userID", prefManager!!.getPreference("USER_ID", ""))
                val listenr = object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        if (!isAdded) return
                        // refresh the counts and open the history credit screen
                        if (jsonObject.has("countarray")) {
                            val countarray = jsonObject.getJSONArray("countarray")
                            countsArray.clear()
                            // The counts are stored in order, and totalInHistory keeps only the
                            // last one. For example, [{"count":"3"},{"count":"7"}] gives
                            // countsArray ["3","7"] and totalInHistory 7. A count that is not a
                            // whole number throws NumberFormatException.
                            for (i in 0 until countarray.length()) {
                                val visibleCount = countarray.getJSONObject(i).getString("count")
                                countsArray.add(visibleCount)
                                totalInHistory = Integer.parseInt(visibleCount)
                            }
                        }
                        val history_credit_fragnment = HistoryCreditFragment()
                        val histc_frag_bundle = Bundle()
                        histc_frag_bundle.putString("setting_name", "history_logs")
                        histc_frag_bundle.putStringArrayList("count_array", countsArray)
                        histc_frag_bundle.putInt("totalCount", totalInHistory)
                        history_credit_fragnment.setArguments(histc_frag_bundle)
                        requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.id_frame_auth, history_credit_fragnment).addToBackStack("").commit()
                    }

                    override fun onResponse(jsonArray: JSONArray) {}
                    override fun onError(errorString: String) {}
                }
                Server("https://api.server.example/v1/users/getHistoryCount", listenr, requireContext()).callAPI(
                    token,
                    params
                )

        }
        // Opens the same credit screen without a new request, using the counts from the last
        // reply.
        binding.tvGetMoreUsers.setSafeClickListener {
                val history_credit_fragnment = HistoryCreditFragment()
                val histc_frag_bundle = Bundle()
                histc_frag_bundle.putString("setting_name", "history_logs")
                histc_frag_bundle.putStringArrayList("count_array", countsArray)
                histc_frag_bundle.putInt("totalCount", totalInHistory)
                history_credit_fragnment.setArguments(histc_frag_bundle)
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, history_credit_fragnment).addToBackStack("").commit()
        }
        // Works like the swipe refresh, but also zeroes NEARBY_COUNT and reads the credit and
        // auto-renew arguments again before fetching page 1, the value just set.
        binding.refreshh.setSafeClickListener {
                list?.clear()
                adapter?.notifyDataSetChanged()
                recyclerViewPageNum = 1
                prefManager!!.savePreference("NEARBY_COUNT", 0)
                creditValue = ""
                history_auto_renew = false
                if (arguments != null) {
                    creditValue = requireArguments().getString("credit_value", "")
                    history_auto_renew = requireArguments().getBoolean("history_auto_renew", false)
                }
                initialCall = false
                getAllUsersFromServer(
                    creditValue,
                    history_auto_renew,
                    history_all,
                    recyclerViewPageNum,
                    false,
                    "line_530"
                )
        }


        binding.fullScreen.setSafeClickListener {
            var size = list!!.size
            // Nothing opens when the list is empty or the only row is a placeholder.
            if (size == 0 || (size == 1 && (list!![0].display_name == null || list!![0].display_name!!.isBlank()))) {
                return@setSafeClickListener
            }
            // A trailing row with a null or blank display name is removed from `list` itself, not
            // from a copy. For example, [A, B, blank] becomes [A, B]. Only that last row is
            // checked before the list is handed over through AppConstants.USER_LIST_TO_PASS; the
            // bundle stays empty.
            size -= 1
            if (list!![size].display_name == null || list!![size].display_name!!.isBlank()) {
                list!!.removeAt(size)
            }
            val fragment_history = SwipableHistoryFragment()
            val fragment_home_bundle = Bundle()
            AppConstants.USER_LIST_TO_PASS = list!!
            fragment_history.setArguments(fragment_home_bundle)
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fragment_history).addToBackStack("").commit()
        }
        // Shows or hides the fsLay panel.
        binding.filterLayTxtview.setSafeClickListener {
                if (binding.fsLay.getVisibility() == View.VISIBLE) {
                    binding.fsLay.setVisibility(View.GONE)
                } else binding.fsLay.setVisibility(View.VISIBLE)
            }
        // Highlights the filter tab and un-highlights sort, then opens the filter sheet.
        binding.filterLay.setSafeClickListener {
                binding.filterIcon.setImageResource(R.drawable.filter_white_icon)
                binding.sortIcon.setImageResource(R.drawable.sort_pink_icon)
                binding.sortTxt.setTextColor(resources.getColor(R.color.appcolor))
                binding.filterTxt.setTextColor(resources.getColor(R.color.white))
                binding.filterLay.setBackground(resources.getDrawable(R.drawable.selected_filter_bg))
                binding.sortLay.setBackground(null)
                val sortBy = HistoryFiltersBottomSheet(this)
                val filters = prefManager!!.getPreference("FILTERS") as String?
                val bundle = Bundle()
                // The bundle starts with a default HistoryFilters, which is replaced by the stored
                // filters parsed with Gson. The bundle is attached to the sheet only inside the
                // branch where stored filters exist.
                bundle.putParcelable("filters", HistoryFilters())
                if (filters != null) {
                    val filtersType = object : TypeToken<HistoryFilters?>() {}.type
                    bundle.putParcelable(
                        "filters",
                        Gson().fromJson(filters, filtersType) as HistoryFilters
                    )
                    sortBy.setArguments(bundle)
                }
                sortBy.show(requireActivity().supportFragmentManager, "BottomSheet_Filters")
            }
        // Highlights the sort tab and passes the current sort_by to the sort sheet. The sheet
        // reports the choice back through sortBy().
        binding.sortLay.setSafeClickListener {
                binding.sortIcon.setImageResource(R.drawable.sort_white_icon)
                binding.filterIcon.setImageResource(R.drawable.filter_pink_icon)
                binding.filterTxt.setTextColor(resources.getColor(R.color.appcolor))
                binding.sortTxt.setTextColor(resources.getColor(R.color.white))
                binding.sortLay.setBackground(resources.getDrawable(R.drawable.selected_filter_bg))
                binding.filterLay.setBackground(null)
                val sortBy = SortByBottomSheet(this)
                val bundle = Bundle()
                bundle.putString("sort_by", sort_by)
                sortBy.setArguments(bundle)
                sortBy.show(requireActivity().supportFragmentManager, "BottomSheet")
            }

    }

    var hashMapForTiming: HashMap<String, String>? = null
    /**
     * Every history fetch goes through here. It builds the request, shows the progress dialog and
     * sends the call with this fragment as listener, so the reply reaches onResponse or onError.
     * The current sort_by and the stored FILTERS are read at call time, so any change to them must
     * be saved before calling.
     */
    fun getAllUsersFromServer(
        creditValue: String,
        history_auto_renew: Boolean,
        history_all: Boolean,
        page: Int,
        fetchMore: Boolean,
        screen: String,
    ) {
        val token = "Bearer " + prefManager!!.getPreference("x-auth")
        val params = JSONObject()

        params.put("id", prefManager!!.getPreference("USER_ID"))
        params.put("page", page)
        if (sort_by.equals("lastseen")) {
            params.put("history_sort", "last_seen_time")
        } else {
            params.put("history_sort", "first_seen_time")
        }
        val mFilters = prefManager!!.getPreference("FILTERS", Gson().toJson(HistoryFilters()))
        // JSONObject throws JSONException if the stored FILTERS string is not a JSON object. When
        // nothing is stored, the default is the Gson form of an empty HistoryFilters.
        params.put("filters", JSONObject(mFilters))
        // Arms the single placeholder append that onResponse makes for a page shorter than 10.
        showNoItemToast = true
        ProgressDialogUtils.showDialog(activity)
        Server("https://api.server.example/v1/users/matchingUsersByIDs", this, activity).fetchHistory(params, token)
        // LAST_HISTORY_TIME records when the request was sent, not when the reply arrived.
        prefManager!!.savePreference("LAST_HISTORY_TIME", System.currentTimeMillis())
        try {
            // Replaces the arguments with an empty Bundle, so later reads of "credit_value",
            // "history_all" or "fromCredit" get their defaults. Fragment.setArguments throws
            // IllegalStateException once state has been saved; that case is caught and the old
            // arguments stay.
            setArguments(Bundle())
        } catch (e: Exception) {
        }
    }

    /**
     * Empties the arguments in place. If the view is created again, onViewCreated takes the
     * defaults instead of repeating the credit-screen start.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val bundle = arguments
        if (bundle != null) {
            bundle.clear()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Anything written to outState, by super or earlier, is discarded before the method
        // returns.
        outState.clear()
    }

    /**
     * Runs only on downward scrolls. A fetch is sent on each such scroll event while the last row
     * is visible. noItemScroll only keeps the page number from rising twice before a full page
     * arrives.
     */
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0) {
                //Scrolling Down
                val visibleItemCount = recyclerView.getLayoutManager()!!.getChildCount()
                val totalItemCount = recyclerView.getLayoutManager()!!.getItemCount()
                pastVisibleItems =
                    (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                // totalItemCount comes from the layout manager, so it includes a trailing
                // placeholder row.
                if ((recyclerView.getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition() == totalItemCount - 1) {
                    println("Last item is visible " + noItemScroll + recyclerViewPageNum)
                    var isAddingPageAgain = false
                    if (!noItemScroll) {
                        noItemScroll = true
                        recyclerViewPageNum++
                        isAddingPageAgain = true
                    }

                    initialCall = false
                    println("api_call size " + list!!.size % 10 + "--" + recyclerViewPageNum)
                    // A list size that is not a multiple of 10 means the last page was short or a
                    // placeholder is present, so the raise is undone and the same page is asked
                    // for again. For example, 20 real rows give page 2 → 3 and a fetch of page 3.
                    // With 20 rows plus a placeholder (21, and 21 % 10 = 1), page 3 goes back to
                    // 2, and handleUsersJsonArray skips that page because it equals
                    // LAST_HISTORY_PAGE.
                    if (list!!.size % 10 != 0) {
                        println("api_call size 1 :" + list!!.size % 10 + "--" + recyclerViewPageNum)
                        recyclerViewPageNum =
                            if (recyclerViewPageNum != 1) if (isAddingPageAgain) recyclerViewPageNum - 1 else recyclerViewPageNum else 1
                    }
                    println("api_call size 2 :" + list!!.size % 10 + "--" + recyclerViewPageNum)
                    // Get the information from server
                    getAllUsersFromServer(
                        creditValue,
                        history_auto_renew,
                        history_all,
                        recyclerViewPageNum,
                        true,
                        "line_1389 " + list!!.size
                    )
                    // Do pagination.. i.e. fetch new data
                } else println("Last item is not visible")
            }
        }
    }
    /**
     * Handles the history reply in this order: "more" buttons, dialog, stored flags, counts table,
     * delay message, empty-history branch, empty-page branch, placeholder cleanup, full-page check
     * and delayed reveal. Last comes the replace-or-append hand-off to handleUsersJsonArray.
     */
    override fun onResponse(jsonObject: JSONObject) {
        // A missing "more_history_button" key counts as true, so both "get more" buttons are
        // shown.
        val moreDetailsAvailable = if (jsonObject.has("more_history_button")) jsonObject.getBoolean("more_history_button") else true
        if(moreDetailsAvailable){
            binding.buyMore.visibility = View.VISIBLE
            binding.tvGetMoreUsers.visibility = View.VISIBLE
        }
        else {
            binding.buyMore.visibility = View.GONE
            binding.tvGetMoreUsers.visibility = View.GONE
        }
        // The counts are cleared on every reply but refilled only when "countarray" is present.
        // Without that key the table ends up empty, while totalInHistory keeps its previous value.
        countsArray.clear()
        ProgressDialogUtils.showAndNotHide = false
        ProgressDialogUtils.dismissDialog(activity)
        showLastUserToast = false
        // get* reads throw JSONException when a key is missing. The reply must carry users,
        // history_credit, allow_history, historyschedule, history_auto_renew and wallet_balance.
        val usersarray = jsonObject.getJSONArray("users")

        prefManager!!.savePreference("history_credit", jsonObject.getString("history_credit"))

        prefManager!!.savePreference("allow_history", jsonObject.getString("allow_history"))

        prefManager!!.savePreference("historyschedule", jsonObject.getBoolean("historyschedule"))

        prefManager!!.savePreference("history_auto_renew", jsonObject.getBoolean("history_auto_renew"))

        prefManager!!.savePreference("wallet_balance", jsonObject.getString("wallet_balance"))
        if (jsonObject.has("countarray")) {
            val countarray = jsonObject.getJSONArray("countarray")
            // Reset here only because it is about to be refilled. It ends as the last count; for
            // example, counts "4" and "9" leave totalInHistory at 9.
            totalInHistory = 0
            for (i in 0..countarray.length() - 1) {
                val visibleCount = countarray.getJSONObject(i).getString("count")
                countsArray.add(visibleCount)
                totalInHistory = Integer.parseInt(visibleCount)
            }
        }
        if (binding.fullScreen == null) return

        val previousHistoryCountList = ArrayList<PreviousHistoryUsersCountModel>()

        // Each stored charge's credit_value is turned into a label such as "2 Hours  " by
        // convertIntoHoursAndDays.
        val historyChargeList = JSONArray(prefManager!!.getPreference("history_charge_list", "[]"))
        val historyTimeArray = ArrayList<String>()

        for (i in 0..<historyChargeList.length()) {
            val jsonObj = historyChargeList.getJSONObject(i)
            historyTimeArray.add(convertIntoHoursAndDays(jsonObj.getString("credit_value")))
        }

        // Counts and labels are paired by index. history_charge_list must have at least as many
        // entries as countsArray, or historyTimeArray[i] throws IndexOutOfBoundsException.
        for (i in countsArray.indices) {
            val model = PreviousHistoryUsersCountModel()
            model.userCount = countsArray[i]
            model.historyTime = historyTimeArray[i]
            previousHistoryCountList.add(model)
        }
        binding.previousHistoryRecyclerview.layoutManager = LinearLayoutManager(activity)
        binding.previousHistoryRecyclerview.adapter = PreviousHistoryUsersCountAdapter(previousHistoryCountList)

        // When show_time_exist is true and the gender is female, the text shows the delay stored
        // in credits_for_allmatch_delay; for example, "120" gives "2 Hours". Otherwise male users
        // get the fixed delay text, and everyone else has the delay row hidden.
        if (prefManager!!.getPreference("show_time_exist", false) && prefManager!!.getPreference("gender", "male").equals("female", true)) {
                val delayTime = convertIntoHoursAndDaysUpdated(
                    prefManager!!.getPreference(
                        "credits_for_allmatch_delay",
                        "0"
                    )
                )
                binding.tvMsgMaleFemale.text =
                    if (prefManager!!.getPreference("gender", "male").equals("female", true))
                        " Remember, that men will only see you After $delayTime"
                    else
                        "Women who have their delay set ( 2 hours by default ) will only appear in your history"
            } else {
                if (prefManager!!.getPreference("gender", "male").equals("male", true)) {
                    binding.tvMsgMaleFemale.text =
                        "Women who have their delay set ( 2 hours by default ) will only appear in your history"
                } else {
                    binding.llDelayTime.visibility = View.GONE
                }
            }


        // This branch means the whole history is empty, not just this page.
        if (totalInHistory == 0 && usersarray.length() == 0) {
            // totalInHistory is always 0 inside this branch, so the delayed reveal runs only when
            // the server reported no more history.
            if (totalInHistory != 0 || !moreDetailsAvailable) {
                Handler(Looper.getMainLooper()).postDelayed(
                    object : Runnable {
                        override fun run() {
                            try {
                                if (isAdded() && activity != null) {
                                    activity?.runOnUiThread({
                                        if (llGetMoreUsers != null) {
                                            llGetMoreUsers!!.visibility = View.VISIBLE
                                        }
                                        if (nearbyHitory != null) {
                                            nearbyHitory!!.visibility = View.VISIBLE
                                        }
                                    })
                                }
                            } catch (_: Exception) {
                            }
                        }
                    },
                    1000
                )
            }
            // Read with getString, so this branch needs "history_purchased_time" in the reply. The
            // value is formatted by convertIntoHoursAndDaysUpdated.
            val startTime = jsonObject.getString("history_purchased_time")

            // With filters applied, the "clear filters" buttons and the filter message appear
            // after 1000 ms, and the header and count table are hidden.
            if (checkFiltersAppliedOrNot()) {
                noUsersInHistory = true
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(
                    object : Runnable {
                        override fun run() {
                            if (activity != null) {
                                activity?.runOnUiThread {
                                    binding.clearFilters.visibility = View.VISIBLE
                                    binding.clearFilters2.visibility = View.VISIBLE
                                    binding.tvNoMoreUsers.text =
                                        "No users matching in history with current filters. Please clear your filters and try again "
                                    binding.tvGetMoreUsers.visibility = View.GONE
                                    binding.llHeader.visibility = View.GONE
                                    binding.previousHistoryRecyclerview.visibility = View.GONE
                                }
                            }
                        }
                    }, 1000
                )
            } else {
                noUsersInHistory = true
                binding.clearFilters.visibility = View.GONE
                binding.clearFilters2.visibility = View.GONE
                if (!moreDetailsAvailable) {
                    binding.previousHistoryRecyclerview.visibility = View.GONE
                    binding.llHeader.visibility = View.GONE
                    binding.tvNoMoreUsers.text =
                        "You have no users in your history.\nYou will see users here when they have been in your 'visible radius'"
                } else {
                    // The text names how far back the history covers. For example, a start time of
                    // "1440" gives "... in 1 Day."
                    binding.tvNoMoreUsers.text =
                        "No users have been in your 'visible radius' in " + convertIntoHoursAndDaysUpdated(
                            startTime
                        ) + ".\nYou can click below and check if there were user(s) in your 'visible radius' before that."
                }
            }
            // Rows are emptied and the filter and full-screen controls hidden. The early return
            // skips all of the page handling below.
            list?.clear()
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
            binding.filterLayTxtview.visibility = View.GONE
            binding.fullScreen.visibility = View.GONE
            return
        }

        // History is not empty, so after 1000 ms the "get more" layout is hidden and the list
        // shown.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable{
            override fun run() {
                activity?.runOnUiThread {
                    llGetMoreUsers?.visibility = View.GONE
                    nearbyHitory?.visibility = View.VISIBLE
                    llGetMoreUsers?.visibility = View.GONE
                }
            }
        }, 1000)

        // An empty page while the history itself holds users, for example when a scroll asks for
        // the page after the last.
        if (usersarray.length() == 0) {
            if (!isEmptyUser) {
                // no users on the last page: show the "no more users" item
                isEmptyUser = true
                list!!.add(UserModel())
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
            }

            if (recyclerViewPageNum > 1) {
                recyclerViewPageNum--
            }

            // Rows already on screen stay when this was a scroll or refresh. With an initial call
            // or no rows, the list is emptied and the empty-state text is shown at once, without
            // the delay used above.
            if (list!!.size > 0 && !initialCall) {
                showLastUserToast = true
                if (!list!![list!!.size - 1].getDisplay_name().isNullOrBlank()) {
                    if (!isEmptyUser) {
                        isEmptyUser = true
                        list!!.add(UserModel())
                    }
                    if (adapter != null) {
                        adapter!!.notifyItemInserted(list!!.size)
                    }
                }
            } else { // no users
                list?.clear()
                adapter?.notifyDataSetChanged()
                val startTime = jsonObject.getString("history_purchased_time")
                if (checkFiltersAppliedOrNot()) {
                    binding.clearFilters.visibility = View.VISIBLE
                    binding.clearFilters2.visibility = View.VISIBLE
                    binding.tvNoMoreUsers.text = "No users matching in history with current filters. Please clear your filters and try again "
                    binding.tvGetMoreUsers.visibility = View.GONE
                    binding.llHeader.visibility = View.GONE
                    binding.previousHistoryRecyclerview.visibility = View.GONE
                    noUsersInHistory = true
                } else {
                    noUsersInHistory = true
                    binding.clearFilters.visibility = View.GONE
                    binding.clearFilters2.visibility = View.GONE
                    if (!moreDetailsAvailable) {
                        binding.previousHistoryRecyclerview.visibility = View.GONE
                        binding.llHeader.visibility = View.GONE
                        binding.tvNoMoreUsers.text = "You have no users in your history.\nYou will see users here when they have been in your 'visible radius'"
                    } else {
                        binding.tvNoMoreUsers.text = "No users have been in your 'visible radius' in " + convertIntoHoursAndDaysUpdated(startTime) + ".\nYou can click below and check if there were user(s) in your 'visible radius' before that."
                    }
                }
                binding.filterLayTxtview.visibility = View.GONE
                binding.fullScreen.visibility = View.GONE
            }
            // Stops the pull-to-refresh spinner on this early exit, as handleUsersJsonArray does
            // on the normal path.
            binding.swipeRefreshLayout.setRefreshing(false)
            // The page ends at 1 whichever branch ran above, so a later scroll to the bottom
            // starts counting from 1 again.
            recyclerViewPageNum = 1
            return  //List contains no data
        }

        if (list != null) {
            // Iterates over a copy so removing from list inside the loop does not throw
            // ConcurrentModificationException. Entries with a null display name are removed, then
            // a single new placeholder row is appended when anything is left and this page is the
            // stored last page, whose users are not appended again.
            val filteredlist = ArrayList<UserModel>()
            filteredlist.addAll(list!!)
            for (model in filteredlist) {
                if (model.getDisplay_name() == null) {
                    list?.remove(model)
                }
            }
            // For example, with [A, B, row with null name], LAST_HISTORY_PAGE 2 and page 2, the
            // null row is dropped and one placeholder appended again, giving [A, B, placeholder].
            // handleUsersJsonArray will then skip page 2.
            if (list!!.size > 0 && prefManager!!.getPreference("LAST_HISTORY_PAGE", 1) == recyclerViewPageNum) {
                list!!.add(UserModel())
            }
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        }
        // Only a page of exactly 10 users reopens the scroll latch. A shorter page, for example 7,
        // is taken as the last one and may get a placeholder row.
        if (usersarray.length() == 10) {
            noItemScroll = false
        } else {
            if (showNoItemToast) {
                showNoItemToast = false
                if (!isEmptyUser) {
                    isEmptyUser = true
                    list!!.add(UserModel())
                    if (adapter != null) {
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
        // Re-shows the filter and full-screen controls and the list after 1000 ms. The isAdded
        // check and the try block skip this when the fragment or its views are gone by then.
        Handler(
            Looper.getMainLooper()
        ).postDelayed(
            {
                if (!isAdded()) return@postDelayed
                activity?.runOnUiThread {
                    try {
                        binding.filterLayTxtview.visibility = View.VISIBLE
                        binding.fullScreen.visibility = View.VISIBLE
                        nearbyHitory?.visibility = View.VISIBLE
                        llGetMoreUsers?.visibility = View.GONE
                    } catch (exception: Exception) {
                    }
                }
            },
            1000
        )
        // An initial call replaces the rows: they are emptied here so the LAST_HISTORY_PAGE check
        // in handleUsersJsonArray cannot skip the page. Any placeholder added just above is
        // removed with them.
        if (initialCall) {
            if (list!!.isNotEmpty()) {
                list!!.clear()
            }
        }
        handleUsersJsonArray(usersarray, recyclerViewPageNum, initialCall)
    }
    /**
     * Turns one page of user JSON into UserModel rows and category entries. Appending pages add
     * users at the end. Initial calls merge each user in place when UserModel.equals finds it
     * already in `list`, otherwise they insert it, with per-row notifications.
     */
    private fun handleUsersJsonArray(
        usersarray: JSONArray,
        pageNum: Int,
        isInitialCall: Boolean,
    ) {
        // Skips a page already stored as LAST_HISTORY_PAGE while rows are shown, so refetching the
        // same page does not append its users twice. For example, LAST_HISTORY_PAGE 2, page 2 and
        // 21 rows → nothing changes.
        if (prefManager!!.getPreference("LAST_HISTORY_PAGE", 1) == pageNum && list!!.size != 0
        ) {
            return
        }
        val size = list!!.size
        newUsersCountInRefreshedList = 0
        // Category lists are rebuilt only on appending pages. Initial calls update them in place
        // through addOrUpdateUserInList.
        if (!loading && !isInitialCall) {
            freshUsers.clear()
            matches.clear()
            leftSwipedUsers.clear()
            rightSwipedUsers.clear()
            kismetConnectionTo.clear()
            kismetConnectionFrom.clear()
            kismetAnonymousTo.clear()
            kismetAnonymousFrom.clear()
            kismetRequestRejected.clear()
            revealedArray.clear()
        }
        // Saved before the users are read. Later onResponse calls compare against it, both here
        // and in the placeholder cleanup.
        prefManager!!.savePreference("LAST_HISTORY_PAGE", pageNum)
        for (i in 0..usersarray.length() - 1) {
            // Each entry must be a JSON object, or the cast throws ClassCastException.
            val eachObject = usersarray[i] as JSONObject
            // Each parse and insertion runs while holding this fragment's monitor.
            // MainActivity.collectUserObjectFromJSON builds the model; a null result is skipped.
            synchronized(this) {
                val model = (activity as MainActivity).collectUserObjectFromJSON(eachObject) as UserModel?

                if (model != null) {
                    if (!loading && !isInitialCall) {
                        list!!.add(model)
                    } else {
                        // notifyItemChanged gets `list` as its change payload; inserts are
                        // announced at the new last index.
                        if (list!!.contains(model)) {
                            val position = list!!.indexOf(model)
                            list!!.removeAt(position)
                            list!!.add(position, model)
                            adapter!!.notifyItemChanged(position, list)
                        } else {
                            list!!.add(model)
                            adapter!!.notifyItemInserted(list!!.size - 1)
                        }
                    }
                    if (model.mymatches) {
                        addOrUpdateUserInList(matches, model)
                    }
                    if (model.leftswipe) {
                        addOrUpdateUserInList(leftSwipedUsers, model)
                    }
                    if (model.rightswipe) {
                        addOrUpdateUserInList(rightSwipedUsers, model)
                    }
                    if (model.requestsent) {
                        addOrUpdateUserInList(kismetConnectionTo, model)
                    }
                    if (model.requestreceived) {
                        addOrUpdateUserInList(kismetConnectionFrom, model)
                    }
                    if (model.requestsentanony) {
                        addOrUpdateUserInList(kismetAnonymousTo, model)
                    }
                    if (model.requestreceivedanony) {
                        addOrUpdateUserInList(kismetAnonymousFrom, model)
                    }
                    if (model.requestreceivedreject) {
                        addOrUpdateUserInList(kismetRequestRejected, model)
                    }
                    if (model.revealto) {
                        addOrUpdateUserInList(revealedArray, model)
                    }

                    // A user lands in freshUsers only when none of these eight flags is set.
                    if (!(model.mymatches) && !(model.requestreceivedreject)
                            && !model.revealto && !model.rightswipe
                            && !model.requestsent && !model.requestreceived
                            && !model.requestsentanony && !model.requestreceivedanony
                        ) {
                        addOrUpdateUserInList(freshUsers, model)
                    }
                }
            }
        }

        // when function is called on scroll refresh and initial
        // state and end of data is reached show end of data item view holder
        if (isInitialCall) {
            // After an initial call, a page of one or two users whose last row has a display name
            // gets a placeholder row. For example, 2 users → [A, B, placeholder]; 5 users → no
            // placeholder.
            if (usersarray.length() > 0 && usersarray.length() < 3 && !list!![list!!.size - 1].getDisplay_name().isNullOrBlank()) {
                showLastUserToast = true
                list!!.add(UserModel())
                if (adapter != null) {
                    adapter!!.notifyItemInserted(list!!.size)
                }
            }
        }
        // A full redraw follows the per-row notifications whenever any rows exist.
        if (list!!.size > 0) {
            adapter!!.notifyDataSetChanged()
        }

        if (!isInitialCall && !loading) {
            if (newUsersCountInRefreshedList > 0) {
                CustomToast(
                    context, "You have %s  new user in your History".format(
                        newUsersCountInRefreshedList
                    ), Toast.LENGTH_LONG
                ).show()
            }
        }

        // Stops the spinner and clears `loading` on every path that gets this far, including pages
        // that added nothing.
        binding.swipeRefreshLayout.setRefreshing(false)
        loading = false
    }

    /**
     * On a failed fetch the dialog is dismissed and the spinner stopped, and the rows stay as they
     * were. _binding is read with ?. so a missing view is skipped instead of throwing.
     */
    override fun onError(errorString: String) {
        ProgressDialogUtils.showAndNotHide = false
        ProgressDialogUtils.dismissDialog(activity)
        _binding?.swipeRefreshLayout?.setRefreshing(false)
        CustomToast(context, "Unable to fetch history from server", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(jsonArray: JSONArray) {
    }


    /**
     * Changes MainActivity's toolbar: it hides the title, done button, likes bar, sort and filter
     * icons, shows the chat menu and message layout, and stops their animations. The handlers
     * below open the sort and filter sheets, go back to MainTabFragment, or open
     * RequestAndMatchTabFragment.
     */
    private fun setToolbar() {
        val mtoolbar = (activity as MainActivity?)!!.findViewById<Toolbar>(R.id.toolbar)
        val title = mtoolbar.findViewById<TextView>(R.id.toolbarTitle)
        title.visibility = View.GONE
        val menuButton = mtoolbar.findViewById<ImageView>(R.id.chat_menu)
        menuButton.animation?.cancel()
        val menuButton1 = mtoolbar.findViewById<ImageView>(R.id.chat_menu1)
        menuButton1.animation?.cancel()
        val mDot = mtoolbar.findViewById<ImageView>(R.id.purple_dot)
        mDot.animation?.cancel()
        val pinkDot = mtoolbar.findViewById<ImageView>(R.id.pink_dot)
        pinkDot.animation?.cancel()
        val chatMenu = mtoolbar.findViewById<ImageView>(R.id.chat_menu)
        val msgLay = mtoolbar.findViewById<RelativeLayout>(R.id.msg_lay)
        chatMenu.visibility = View.VISIBLE
        msgLay.visibility = View.VISIBLE
        val done = mtoolbar.findViewById<TextView>(R.id.id_tv_done1)
        done.visibility = View.GONE
        val rl_rcvd_likes_appbar_back = mtoolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar)
        rl_rcvd_likes_appbar_back.visibility = View.GONE
        val sortBy = mtoolbar.findViewById<ImageView>(R.id.sort_by)
        sortBy.visibility = View.GONE
        val filterV = mtoolbar.findViewById<ImageView>(R.id.filter)
        filterV.visibility = View.GONE
        val adapter =
            ArrayAdapter<String?>(
                requireActivity(),
                android.R.layout.simple_spinner_item,
                arrayOf<String?>("Sort By", "First Seen", "Last Seen")
            )
        adapter.setDropDownViewResource(R.layout.gender_pref_spinner_item)
        mtoolbar.findViewById<View>(R.id.sort_by).setSafeClickListener {
            val sortBySheet = SortByBottomSheet(this)
            val bundle = Bundle()
            bundle.putString("sort_by", sort_by)
            sortBySheet.setArguments(bundle)
            sortBySheet.show(requireActivity().supportFragmentManager, "BottomSheet")
        }
        mtoolbar.findViewById<View>(R.id.filter).setSafeClickListener {
            val filtersSheet = HistoryFiltersBottomSheet(this)
            val filters = prefManager!!.getPreference("FILTERS") as String?
            val bundle = Bundle()
            bundle.putParcelable("filters", HistoryFilters())
            if (filters != null) {
                val filtersType = object : TypeToken<HistoryFilters?>() {}.type
                bundle.putParcelable(
                    "filters",
                    Gson().fromJson(filters, filtersType) as HistoryFilters
                )
                filtersSheet.setArguments(bundle)
            }
            filtersSheet.show(requireActivity().supportFragmentManager, "BottomSheet_Filters")
            mtoolbar.findViewById<ImageView>(R.id.chat_menu).visibility = View.GONE
        }
        // Goes back to MainTabFragment with fresh=false and WHERE=KISMET. This replace is not
        // added to the back stack.
        mtoolbar.findViewById<View>(R.id.back_button2).setSafeClickListener {
            val fragment =
                MainTabFragment()
            val bundle = Bundle()
            bundle.putBoolean("fresh", false)
            bundle.putString("WHERE", "KISMET")
            fragment.setArguments(bundle)
            (activity as MainActivity).getSupportFragmentManager().beginTransaction().replace(
                R.id.id_frame_auth, fragment
            ).commit()
        }
        // The chat menu and the message layout (below) both open RequestAndMatchTabFragment on the
        // back stack named "MainTabFragment", after stopping the dot animations and hiding the
        // toolbar extras.
        mtoolbar.findViewById<View>(R.id.chat_menu).setSafeClickListener {
            if (activity != null) {
                mtoolbar.findViewById<ImageView>(R.id.chat_menu1).animation?.cancel()
                mtoolbar.findViewById<ImageView>(R.id.pink_dot).animation?.cancel()
                mtoolbar.findViewById<ImageView>(R.id.purple_dot).animation?.cancel()
                mtoolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
                mtoolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility =
                    View.GONE
                (activity as MainActivity).supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, RequestAndMatchTabFragment())
                    .addToBackStack("MainTabFragment")
                    .commit()
            }
        }
        mtoolbar.findViewById<View>(R.id.msg_lay).setSafeClickListener {
            if (activity != null) {
                mtoolbar.findViewById<ImageView>(R.id.chat_menu1).animation?.cancel()
                mtoolbar.findViewById<ImageView>(R.id.pink_dot).animation?.cancel()
                mtoolbar.findViewById<ImageView>(R.id.purple_dot).animation?.cancel()
                mtoolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
                mtoolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility =
                    View.GONE
                (activity as MainActivity).supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, RequestAndMatchTabFragment())
                    .addToBackStack("MainTabFragment")
                    .commit()
            }
        }
    }

    /**
     * On success the reply body is not read. compareDelayedUsersWithCurrentTime compares against
     * the device clock.
     */
    fun fetchServerTime() {
        val token = "Bearer " + prefManager!!.getPreference("x-auth")
        val listenr = object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    compareDelayedUsersWithCurrentTime()
                }

                override fun onResponse(jsonArray: JSONArray) {}
                override fun onError(errorString: String) {
                    CustomToast(context, "Unable to fetch time from server", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        Server("https://api.server.example/v1/time/currentTime", listenr, context).getCurrentTime(JSONObject(), token)
    }

    /**
     * Moves each shared delayedUsers entry whose show_time has passed into `list` and its category
     * lists. Removal goes through the iterator, so the loop does not throw
     * ConcurrentModificationException. When none are left, the timer is cancelled.
     */
    fun compareDelayedUsersWithCurrentTime() {
        serverTime = System.currentTimeMillis()
        val iterator = delayedUsers.iterator()
        while (iterator.hasNext()) {
            val model = iterator.next()
            // show_time is parsed as epoch milliseconds. For example, "1000" with a clock at 1500
            // moves the user. A null or non-numeric value throws NumberFormatException.
            if (serverTime >= java.lang.Long.parseLong(model.show_time)) {
                list!!.add(model)
                if (model.mymatches) matches.add(model)
                if (model.leftswipe) leftSwipedUsers.add(model)
                if (model.rightswipe) rightSwipedUsers.add(model)
                if (model.requestsent) kismetConnectionTo.add(model)
                if (model.requestreceived) kismetConnectionFrom.add(model)
                if (model.requestsentanony) kismetAnonymousTo.add(model)
                if (model.requestreceivedanony)
                    kismetAnonymousFrom.add(model)
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
                iterator.remove()
            }
        }
        // A cancelled java.util.Timer cannot schedule new tasks, so a new Timer must be assigned
        // to delayCheckingTimer before it is used again.
        if (delayedUsers.size == 0) {
            delayCheckingTimer.cancel()
            delayTimerStarted = false
        }
    }

    /**
     * Cancels the delay timer and saves the rows as HISTORY_LIST, which onViewCreated draws on the
     * next open. A single trailing row with a blank userID, such as a placeholder, is dropped
     * first so it is not cached.
     */
    override fun onDestroy() {
        super.onDestroy()
        delayCheckingTimer.cancel()

        if (list != null) {
            if ((list!!.size > 0) && list!![list!!.size - 1].userID.isNullOrBlank()) {
                list!!.removeAt(list!!.size - 1)
            }

            //Save the list of users for displaying the last time
            prefManager!!.savePreference("HISTORY_LIST", Gson().toJson(list))
        }

    }

    /**
     * Turns a minute count into wording for messages. Examples: "45" → "45 mins", "150" → "2
     * Hours" (integer division), "1440" → "1 Day", "4320" → "3 Days", "all" in any case → "ALL
     * your history", null or "null" → "0 hour", "0" → "0 mins". Other non-numeric text throws
     * NumberFormatException from toInt().
     */
    fun convertIntoHoursAndDaysUpdated(min: String?): String {
        var timeInterval = "0 hour"

        // Update timeinterval
        if (min == null || min.equals("null")) {
            timeInterval = "0 hour"
        } else if (min.equals("all", ignoreCase = true)) {
            timeInterval = "ALL your history"
        } else if (min.equals("0")) {
            timeInterval = "0 mins"
        } else {
            if (min.toInt() < 60) {
                timeInterval = min + " mins"
            } else if (min.toInt() / 60 < 24) {
                timeInterval = (min.toInt() / 60).toString() + " Hours"
            } else if (min.toInt() / 60 >= 24) {
                val days = min.toInt() / 60 / 24
                timeInterval = if (days == 1) days.toString() + " Day" else days.toString() + " Days"
            }
        }

        // Return the time interval
        return timeInterval
    }

    /**
     * Builds labels for the count table, with trailing spaces. There is no minutes case, so "45"
     * gives "0 Hours  ". Other examples: "120" → "2 Hours  ", "1440" → "1 Day  ", "2880" → "2 Days
     * ", null → "All  ", "all" → "All ", "0" → "0 (Default)".
     */
    fun convertIntoHoursAndDays(min: String?): String {
        var timeInterval = "0 hour"

        // Update timeinterval
        if (min == null || min.equals("null")) {
            timeInterval = "All  "
        } else if (min.equals("all", ignoreCase = true)) {
            timeInterval = "All "
        } else if (min.equals("0")) {
            timeInterval = "0 (Default)"
        } else {
            val minutes = min.toInt()
            if (minutes / 60 < 24) {
                timeInterval = (min.toInt() / 60).toString() + " Hours  "
            } else if (min.toInt() / 60 >= 24) {
                val days = min.toInt() / 60 / 24
                timeInterval = if (days == 1) days.toString() + " Day  " else days.toString() + " Days  "
            }
        }

        // Return the time interval
        return timeInterval
    }

    /**
     * Replaces an equal user at the same index so its position is kept, or appends a new one.
     * Equality is UserModel.equals. The parameter shadows the `list` field.
     */
    private fun addOrUpdateUserInList(list: ArrayList<UserModel>, user: UserModel) {
        if (list.contains(user)) {
            val index = list.indexOf(user)
            list.removeAt(index)
            list.add(index, user)
        } else {
            list.add(user)
        }
    }
    /**
     * Returns true when any of the seven category flags in the stored filters is false, meaning
     * that category is left out. It returns false when all are true or no filters are stored. For
     * example, all true except matched → true. Malformed stored JSON makes Gson throw.
     */
    fun checkFiltersAppliedOrNot(): Boolean {
        val filters = prefManager!!.getPreference("FILTERS") as String?
        if (filters != null && !filters.isBlank()) {
                val filtersType = object : TypeToken<HistoryFilters?>() {}.type
                val model:HistoryFilters = Gson().fromJson(filters, filtersType) as HistoryFilters
                    if (!model.request_sent) {
                            return true
                        } else if (!model.req_received) {
                            return true
                        } else if (!model.anon_request_sent) {
                            return true
                        } else if (!model.anon_req_received) {
                            return true
                        } else if (!model.revealed) {
                            return true
                        } else if (!model.matched) {
                            return true
                        } else if (!model.requestreceivedreject) {
                            return true
                        }
        }
        return false
    }

    /**
     * These lists and counts live on the class, so they are shared by every instance and survive
     * the fragment being recreated while the process lives.
     */
    companion object {
        var delayedUsers = ArrayList<UserModel>()
        var matches = ArrayList<UserModel>()
        var rejected = ArrayList<UserModel>()
        /**
         * The reference is fixed but the contents are not. onResponse and the buy-more reply clear
         * and refill it, and the credit screen receives it as "count_array".
         */
        val countsArray = ArrayList<String>()
        var totalInHistory = 0
    }

}
