/*
 * Shows a two-column grid of users who liked the current user. The grid starts from the JSON
 * string in AppConstants.USER_LIST_STRING_TO_PASS and grows page by page from the server.
 * onViewCreated sets up the grid and calls setData. setData parses the list, wires the buttons,
 * and either shows the empty layout or attaches the adapter and scroll listener. Scrolling near
 * the end and pull-to-refresh both call fetchReceivedLikesUsers, whose response appends to the
 * shared userList and notifies the adapter.
 */
package com.brarovia.genie_again.fragments.matches

import admin.com.genie_dating_app.databinding.FragmentGridRcvdLikesBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.ReceivedLikesGridViewAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.SwipesFromCreditFragment
import com.brarovia.genie_again.fragments.qJump.QJumpActiveFragment
import com.brarovia.genie_again.fragments.qJump.QJumpFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.GridSpacingItemDecoration
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.intuit.sdp.R
import org.json.JSONArray
import org.json.JSONObject

class GridReceivedLikesFragment : Fragment() {
    private var _binding: FragmentGridRcvdLikesBinding? = null
    private val binding get() = _binding!!
    private lateinit var prefManager: PrefManager
    private var swipesFrom: String = "wish"
    /**
     * The same list object is passed to the adapter, then cleared or appended to before each
     * adapter notification.
     */
    val userList: ArrayList<UserModel> = ArrayList()
    var mAdapter: ReceivedLikesGridViewAdapter? = null
    /**
     * Number of items before the end of the list at which the next page is requested.
     */
    val visibleThreshold = 5
    /**
     * Gates paging so that one page request is outstanding at a time. It is cleared before a
     * request and set back to true only when a response brings a non-empty page, so an empty page
     * stops further paging.
     */
    var fetchMore: Boolean = true
    /**
     * Page 1 is the list passed in through AppConstants, so the first scroll fetch asks for page
     * 2.
     */
    var pageCount: Int = 1


    // Loads the next page once the list is scrolled close to its end
    val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Worked example: with 20 items, 6 child views and the first visible position at 9,
            // the check is 20 - 6 = 14 <= 9 + 5 = 14, so a load starts. The totalItemCount >
            // visibleItemCount check keeps a list that fits on screen from paging. The cast works
            // because GridLayoutManager extends LinearLayoutManager.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = recyclerView.layoutManager!!.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val firstItemVisible =
                    (recyclerView.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()
                if (fetchMore
                    && totalItemCount > visibleItemCount
                    && totalItemCount - visibleItemCount <= firstItemVisible + visibleThreshold
                ) {
                    pageCount += 1
                    pageCount
                    // Cleared before the call so that further scroll events arriving before the
                    // response do not send duplicate requests for the same page.
                    fetchMore = false
                    fetchReceivedLikesUsers(false)
                }
            }
        }


    override fun onDestroyView() {
        super.onDestroyView()
        // The response callbacks below check _binding for null to detect that the view is gone.
        _binding = null
        arguments?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after the superclass writes to it means no fragment or view state
        // survives recreation.
        outState.clear()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentGridRcvdLikesBinding.inflate(inflater, container, false)
        return binding.root
    }

    // onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).fullScreen()
        (activity as MainActivity).sendEvents("rcvd_likes_clicked_android");
        // Only the key's presence matters; its value is ignored.
        if (requireArguments().containsKey("hide_header")) {
            binding.llHeaderRcvdLikes.visibility = View.GONE
        }
        ProgressDialogUtils.showDialog(activity)

        with(binding) {
            // The span count of 2 must match the span count given to GridSpacingItemDecoration
            // below.
            gridRecyclerviewDisclosedLikes.layoutManager = GridLayoutManager(context, 2)
        }
        with(binding) {
            gridRecyclerviewDisclosedLikes.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    R.dimen._16sdp,
                    context
                )
            )
        }
        prefManager = PrefManager.getInstance(context)
        swipesFrom = "wish"
        binding.tvLikesCount.text = requireArguments().getString("likes_count")
        // Falls back to "wish" when the argument is missing.
        swipesFrom = requireArguments().getString("swipes_from", "wish")
        // The !! throws if no list string was stored before this fragment was shown.
        setData(AppConstants.USER_LIST_STRING_TO_PASS!!)



        // Empties the grid at once, then requests page 1 with refresh set. The response either
        // rebuilds the list through setData or calls notifyDataSetChanged.
        binding.swipeRefreshLayoutRcvdLikes.setOnRefreshListener {
            pageCount = 1
            userList.clear()
            mAdapter?.notifyDataSetChanged()
            fetchReceivedLikesUsers(true)
        }

    }

    /**
     * Called from onViewCreated and again from a refresh response when no adapter exists yet. Each
     * call re-registers both click listeners and creates a fresh adapter.
     */
    fun setData(array: String) {
        with(binding) {
            setSafeClickListener(imgBackDisclosed) {
                // Back goes to MainTabFragment with fresh=false only when "from" is "home"; any
                // other value, or no value, goes to RequestAndMatchTabFragment.
                if (requireArguments().containsKey("from") && requireArguments().getString(
                        "from",
                        ""
                    ).equals("home")
                ) {
                    val fragment = MainTabFragment()
                    val args = Bundle()
                    args.putBoolean("fresh", false)
                    fragment.arguments = args
                    requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                        android.R.anim.fade_in, android.R.anim.fade_out
                    )
                        .replace(admin.com.genie_dating_app.R.id.id_frame_auth, fragment).commitAllowingStateLoss()
                } else {
                    requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                        android.R.anim.fade_in, android.R.anim.fade_out
                    )
                        .replace(admin.com.genie_dating_app.R.id.id_frame_auth, RequestAndMatchTabFragment())
                        .commitAllowingStateLoss()
                }
            }

        }
        val type = object : TypeToken<ArrayList<UserModel>>() {}.type
        // Clearing first matters when a refresh response calls this method. That response has
        // already appended the same users to userList, so without the clear they would appear
        // twice.
        userList.clear()
        userList.addAll(Gson().fromJson(array, type))

        // An empty list shows the no-likes layout. The okay button opens QJumpActiveFragment or
        // QJumpFragment depending on the "qjump_active" preference.
        if (userList.size == 0) {
            ProgressDialogUtils.dismissDialog(activity)
            binding.layoutNoLikes.root.visibility = View.VISIBLE
            with(binding) {
                setSafeClickListener(layoutNoLikes.okayBtnNoLikes) {
                    (activity as MainActivity).fullScreen()
                    if (prefManager.getPreference("qjump_active", false)) {
                        val fragment = QJumpActiveFragment()
                        requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                            android.R.anim.fade_in, android.R.anim.fade_out
                        ).replace(admin.com.genie_dating_app.R.id.id_frame_auth, fragment).commit()
                    } else {
                        val fragment = QJumpFragment()
                        requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                            android.R.anim.fade_in, android.R.anim.fade_out
                        ).replace(admin.com.genie_dating_app.R.id.id_frame_auth, fragment).commit()
                    }
                }
            }
            // Returning here skips the adapter and scroll listener, so an empty list never pages.
            return
        } else {
            binding.layoutNoLikes.root.visibility = View.GONE
        }

        // Defaults to "match" when the argument is absent. The value is passed both to the adapter
        // and to the credit screen.
        var from = "match"
        if(requireArguments().containsKey("from")){
            from = requireArguments().getString("from","")
        }

        with(binding) {
            setSafeClickListener(tvSeeTheirProfiles) {
                val prefManager = PrefManager.getInstance(context)
                val wishRightSwipeFrom = prefManager.getPreference("wishRightSwipeFrom", "0")
                val bundle = Bundle()
                bundle.putString("credits_req", prefManager.getPreference("unit_received_like", "0"))
                bundle.putString("setting_name", "wish")
                // The stored value comes from "likes_count" in the last successful response. toInt
                // throws if that value is not numeric; the default "0" gives a count of 0.
                bundle.putInt("count", wishRightSwipeFrom.toInt())
                bundle.putString(
                    "max_count", prefManager.getPreference(
                        "wish_disclose50_credit_value", "500"
                    )
                )
                bundle.putString(
                    "max_amt", prefManager.getPreference(
                        "wish_disclose50_credit_required", "500"
                    )
                )
                bundle.putString("must_user_id", "")
                bundle.putString("from", from)
                bundle.putBoolean("show_text", false)
                (activity as MainActivity).sendEvents("get_my_rcvd_likes_clicked_android");
                val fragment = SwipesFromCreditFragment()
                fragment.arguments = bundle
                (context as MainActivity).checkCreditFragment("SWIPES",bundle,fragment,false,"", true)

            }

        }
        mAdapter = ReceivedLikesGridViewAdapter(userList, requireActivity(), from)
        binding.gridRecyclerviewDisclosedLikes.adapter = mAdapter
        with(binding) {
            // setOnScrollListener holds a single listener, so repeated setData calls replace the
            // listener rather than stacking copies.
            gridRecyclerviewDisclosedLikes.setOnScrollListener(scrollListener)
        }
    }

    /**
     * Posts the current pageCount for the signed-in user. With no stored USER_ID it returns
     * without a request, and fetchMore stays false.
     */
    private fun fetchReceivedLikesUsers(refresh: Boolean) {
        val prefManager = PrefManager.getInstance(context)
        val userId = prefManager.getPreference("USER_ID", "")
        if (userId == "") return

        val token: String = "Bearer " + prefManager.getPreference("x-auth")
        val jsonObject = JSONObject()
        jsonObject.put("type", "wish_disclose")
        jsonObject.put("id", userId)
        jsonObject.put("page", pageCount)

        Server(
            "https://api.dating-app.example/v1/users/getReceivedLikesV1",
            object : OnResponseEventListner {
                override fun onResponse(jsonArray: JSONArray) {

                }

                override fun onResponse(responseObject: JSONObject) {
                    // Once the view is destroyed, the whole response is ignored, including the
                    // list and preference updates below.
                    if (_binding == null) {
                        return
                    }
                    // Stop the refresh indicator after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity?.runOnUiThread {
                            try {
                                binding.swipeRefreshLayoutRcvdLikes?.setRefreshing(false)
                            } catch (ex:Exception) {
                            }
                        }
                    }, 3000)
                    // A non-empty alert takes precedence; the toast is shown only when no alert
                    // text is present.
                    if (responseObject.has("message_alert") && responseObject.getString("message_alert").length > 0) {
                        handleMessageAlertOrToast(
                            true,
                            responseObject.getString("message_alert")
                        )
                    } else if (responseObject.has("message_toast") && responseObject.getString("message_toast").length > 0) {
                        handleMessageAlertOrToast(
                            false,
                            responseObject.getString("message_toast")
                        )
                    }
                    if (responseObject.has("rl_purchase_popup")) {
                        prefManager.savePreference(
                            "rl_purchase_popup",
                            responseObject.getString("rl_purchase_popup")

                        )
                    }
                    // Only status_code "100" updates the list. Any other code shows the generic
                    // toast and leaves fetchMore false.
                    if (responseObject.getString("status_code").equals("100")) {
                        prefManager.savePreference(
                            "wishRightSwipeFrom",
                            responseObject.getString("likes_count")
                        )

                        // Example: with 10 users held and a page of 6 arriving, previousSize is
                        // 10, newSize is 16, and notifyItemRangeInserted(10, 6) is called.
                        val previousSize = userList.size
                        val type = object : TypeToken<ArrayList<UserModel>>() {}.type
                        val newUserList: ArrayList<UserModel> =
                            Gson().fromJson(responseObject.getString("user"), type)
                        if (newUserList.size > 0){
                            fetchMore = true
                        }
                        userList.addAll(newUserList)
                        val newSize = userList.size
                        // A null adapter means setData stopped at the empty-list branch, so the
                        // list, listeners and adapter have to be built now.
                        if(refresh && mAdapter == null){
                            setData(responseObject.getString("user"))
                        }else if(refresh){
                            mAdapter?.notifyDataSetChanged()
                        }else{
                            mAdapter?.notifyItemRangeInserted(previousSize, newSize - previousSize)
                        }
                        if(_binding?.tvLikesCount !=null){
                            binding.tvLikesCount.text = responseObject.getString("likes_count")
                        }
                    } else {
                        CustomToast(
                            context,
                            "Something went wrong, Try again later...", Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // The safe calls matter here because the view may already be gone when the error
                // arrives.
                override fun onError(errorString: String) {
                    activity?.runOnUiThread {
                        _binding?.swipeRefreshLayoutRcvdLikes?.isRefreshing = false
                        CustomToast(
                            context,
                            "Something went wrong, Try again later...", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            },
            context
        ).callAPI(token, jsonObject)
    }

    /**
     * Alerts use MainActivity.showBasicAlert with an empty title and a single "okay" button;
     * toasts use the long duration.
     */
    fun handleMessageAlertOrToast(isAlert: Boolean, message: String) {
        if (isAlert) {
            MainActivity.showBasicAlert(
                "",
                message,
                "okay",
                "",
                requireActivity().supportFragmentManager,
                null
            )
        } else {
            CustomToast(
                requireActivity(),
                message, Toast.LENGTH_LONG
            ).show()
        }
    }

}
