/*
 * Shows a two-column grid of users who disclosed likes, and lets the user page through more of
 * them. The list comes from one of three sources, chosen by the fragment arguments: a credit
 * purchase request, a fetch request, or a JSON string already held in AppConstants. setData turns
 * that JSON into userList and attaches the adapter and the scroll listener. After that, scrolling
 * near the end or pulling to refresh calls fetchDisclosedLikesUsers, which appends pages to the
 * same userList. The shared pageCount and the fetchMore flag make sure only one page request is in
 * flight at a time.
 */
package com.brarovia.genie_again.fragments.matches

import admin.com.genie_dating_app.databinding.FragmentGridDisclosedLikesBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.DisclosedLikesGridViewAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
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
import java.lang.reflect.Type

class GridDisclosedLikesFragment : Fragment() {

    private var _binding: FragmentGridDisclosedLikesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, when _binding is non-null; any access
     * outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Set only when the title is "Recently Disclosed Likes", and passed to the adapter when it is
     * created.
     */
    var fromDisclosed : Boolean = false;
    private lateinit var prefManager: PrefManager

    private var swipesFrom = "wish"




    companion object{
        /**
         * Lives in the companion, so every instance of this fragment shares one page counter. It
         * is reset to 1 on refresh and in onDestroy.
         */
        var pageCount : Int = 1
    }
   /**
    * This same list instance is handed to the adapter, so appending here and then calling a notify
    * method updates the grid without building a new adapter.
    */
   val userList : ArrayList<UserModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentGridDisclosedLikesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).fullScreen()
        // Dismissed by the callbacks of buyAllLikes and fetchDisclosedLikes, or by setData when
        // the count is zero.
        ProgressDialogUtils.showDialog(activity)
        (activity as MainActivity).callNewStatus(true, false)

        // When the "hide_header" key is present, the header is hidden whatever its value.
        if (arguments != null && requireArguments().containsKey("hide_header")) {
            binding.headerDisclosedLikes.visibility = View.GONE
        }
        val title = arguments?.getString("title", "")
        binding.tvScreenTitle.text = title

        // The title string also selects the mode: for this exact title, pull-to-refresh is
        // disabled and the adapter is told the list is disclosed.
        if (title == "Recently Disclosed Likes") {
            binding.swipeRefreshLayoutDisclosedLikes.isEnabled = false
            fromDisclosed = true
        } else {
            binding.swipeRefreshLayoutDisclosedLikes.isEnabled = true

        }

        binding.gridRecyclerviewDisclosedLikes.layoutManager = GridLayoutManager(context, 2)
        binding.gridRecyclerviewDisclosedLikes.addItemDecoration(
            GridSpacingItemDecoration(2, R.dimen._16sdp, context)
        )
        prefManager = PrefManager.getInstance(context)
        swipesFrom = "wish"
        // With "fetch" true, the list comes from the server (purchase when "buy" is true,
        // otherwise a plain fetch). Otherwise it is parsed at once from the prepared string in
        // AppConstants.
        val fetch = arguments?.getBoolean("fetch", false) ?: false
        if (fetch) {
            val shouldBuy = arguments?.getBoolean("buy", false) == true
            if (shouldBuy) {
                buyAllLikes()
            } else {
                fetchDisclosedLikes()
            }
        } else {
            swipesFrom = arguments?.getString("swipes_from", "wish") ?: "wish"
            setData(AppConstants.USER_LIST2_STRING_TO_PASS)
        }


        // A refresh starts again from page 1. The list is emptied before the request, so the grid
        // stays blank until the response arrives.
        binding.swipeRefreshLayoutDisclosedLikes.setOnRefreshListener {
            pageCount = 1
            userList.clear()
            mAdapter?.notifyDataSetChanged()
            fetchDisclosedLikesUsers(true)
        }
    }

    /**
     * Sends id, type "wish_disclose" and value "free". Status code 5 means not enough credits; any
     * other response must carry a "user" field holding the JSON array for setData.
     */
    fun buyAllLikes() {
        ProgressDialogUtils.showDialog(activity!!)
        val jsonObject = JSONObject()
        jsonObject.put("id", prefManager.getPreference("USER_ID", "0"))
        jsonObject.put("type", "wish_disclose")
        jsonObject.put("value", "free")

        val authToken = "Bearer ${prefManager.getPreference<String>("x-auth")}"
        Server(
            "https://api.backend.example/v1/users/swipesCredits", object : OnResponseEventListner {
                override fun onResponse(jsonArray: JSONArray) {}
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)
                    if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5) {
                        (activity as MainActivity).showNotEnoughCredits()
                    } else {
                        setData(jsonObject.getString("user"))
                    }
                }

                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, "Error While Fetching data", Toast.LENGTH_SHORT).show()
                }
            },
            context
        ).callAPI(authToken, jsonObject)
    }

    /**
     * Sends an empty body and reads the users from the "data" field, unlike buyAllLikes, which
     * reads "user". Status code 5 is handled the same way.
     */
    fun fetchDisclosedLikes() {
        ProgressDialogUtils.showDialog(activity!!)
        val jsonObject = JSONObject()

        val authToken = "Bearer ${prefManager.getPreference<String>("x-auth")}"
        Server(
            "https://api.backend.example/v1/automatic/message/getDisclosedLikes", object : OnResponseEventListner {
                override fun onResponse(jsonArray: JSONArray) {}
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)
                    if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5) {
                        (activity as MainActivity).showNotEnoughCredits()
                    } else {
                        setData(jsonObject.getString("data"))
                    }
                }

                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, "Error While Fetching data", Toast.LENGTH_SHORT).show()
                }
            },
            context
        ).callAPI(authToken, jsonObject)
    }

    /**
     * The arguments Bundle is emptied here. If the view is created again, title is null and fetch
     * is false, so the list falls back to AppConstants.USER_LIST2_STRING_TO_PASS.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        arguments?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing outState after the super call also drops whatever the superclass wrote, so
        // nothing from this fragment is restored.
        outState.clear()
    }




    /**
     * Stays null until setData finds a non-zero count, so the paging callbacks check it before
     * notifying.
     */
    var mAdapter: DisclosedLikesGridViewAdapter? = null

    /**
     * Parses a JSON array of users into userList. The label count may come from the "likes_count"
     * argument instead of the list size. For example, with 8 parsed users and likes_count "12",
     * the label shows 12 and the grid holds 8.
     */
    fun setData(array: String) {
        val type: Type = object : TypeToken<ArrayList<UserModel?>?>() {}.type
        // Replaces the contents of userList, so repeated calls do not duplicate users.
        userList.clear()
        userList.addAll(Gson().fromJson(array, type))
        var count = userList.size.toString()
        binding.tvLikesCount1.text = count
        if (arguments?.containsKey("likes_count") == true) {
            count = arguments?.getString("likes_count")!!
            binding.tvLikesCount1.text = count
        }

        // A zero count shows the empty-state layout and returns early. The adapter, scroll
        // listener and back button are then never set up.
        if (count.toInt() == 0) {
            ProgressDialogUtils.dismissDialog(activity)
            binding.layoutNoDisclosedLikes.root.visibility = View.VISIBLE

            binding.layoutNoDisclosedLikes.okayBtnNoLikes.setSafeClickListener {
                // The "from" argument decides where the empty state's button leads:
                // MainTabFragment if the key is present, otherwise RequestAndMatchTabFragment.
                if(arguments != null && requireArguments().containsKey("from")) {
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out)
                        ?.replace(admin.com.genie_dating_app.R.id.id_frame_auth, MainTabFragment())?.commitAllowingStateLoss()

                }else{
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out)
                        ?.replace(admin.com.genie_dating_app.R.id.id_frame_auth, RequestAndMatchTabFragment())?.commitAllowingStateLoss()
                }

            }
            return
        } else {
            binding.layoutNoDisclosedLikes.root.visibility = View.GONE
        }


        // The adapter gets the value pageCount has right now, not a live reference to it.
        mAdapter = DisclosedLikesGridViewAdapter(userList, requireActivity(), pageCount,fromDisclosed)
        binding.gridRecyclerviewDisclosedLikes.adapter = mAdapter
        binding.gridRecyclerviewDisclosedLikes.addOnScrollListener(scrollListener)


        binding.imgBackDisclosed.setSafeClickListener {
            activity?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out)
                ?.replace(admin.com.genie_dating_app.R.id.id_frame_auth, RequestAndMatchTabFragment())?.commitAllowingStateLoss()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pageCount = 1
    }

    /**
     * Number of items before the end at which the next page is requested.
     */
    val visibleThreshold = 5
    /**
     * Stays false after a request until a response brings a non-empty page or the request
     * fails. An empty page therefore stops further paging.
     */
    var fetchMore = true

    // Requests the next page once the grid is scrolled close to its end
    val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val gridLayoutManager =
                    recyclerView.layoutManager as GridLayoutManager?
                val gridVisibleItemCount: Int = gridLayoutManager!!.childCount
                val gridTotalItemCount: Int = gridLayoutManager.itemCount
                val gridFirstVisibleItem: Int =
                    gridLayoutManager.findFirstVisibleItemPosition()
                // Paging starts only once the list is longer than what fits on screen. Example:
                // total 20, visible 6, first visible 10 gives 20 - 6 = 14 <= 10 + 5, so page
                // pageCount+1 is requested.
                if (fetchMore && gridTotalItemCount > gridVisibleItemCount) {
                    if (gridTotalItemCount - gridVisibleItemCount <= gridFirstVisibleItem + visibleThreshold) {
                        // The page number is raised before the request so the request body carries
                        // the new page. fetchMore is cleared so further scroll events send nothing
                        // until a response arrives.
                        ++pageCount
                        fetchMore = false
                        fetchDisclosedLikesUsers(false)
                    }
                }
            }
        }

    /**
     * refresh true means a pull-to-refresh that reloads from the emptied list; false means
     * appending a scrolled page.
     */
    private fun fetchDisclosedLikesUsers(refresh: Boolean) {
        val prefManager = PrefManager.getInstance(context)
        val userId = prefManager.getPreference("USER_ID", "")
        // With no stored user id, no request is sent and neither callback runs.
        if (userId.isEmpty()) {
            return
        }

        val authToken = "Bearer ${prefManager.getPreference<String>("x-auth")}"
        val jsonObject = JSONObject()
        jsonObject.put("id", userId)
        jsonObject.put("page", pageCount)
        Server(
            "https://api.backend.example/v1//users/getDisclosed", object : OnResponseEventListner {
                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onResponse(jsonObject: JSONObject) {

                    // The response can arrive after the view is destroyed. Without this check, the
                    // binding and list updates would run with no view.
                    if(_binding != null) {

                        // Stop the refresh indicator after a short delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            activity?.runOnUiThread {
                                _binding?.swipeRefreshLayoutDisclosedLikes?.isRefreshing = false

                            }
                        }, 3000)


                        // An alert takes precedence over a toast when both are present and
                        // non-empty.
                        if (jsonObject.has("message_alert") && jsonObject.getString("message_alert").isNotEmpty()) {
                            handleMessageAlertOrToast(true, jsonObject.getString("message_alert"))
                        } else if (jsonObject.has("message_toast") && jsonObject.getString("message_toast").isNotEmpty()) {
                            handleMessageAlertOrToast(false, jsonObject.getString("message_toast"))
                        }


                        // Compared as a string, so a numeric 100 in the JSON also matches, because
                        // org.json converts the number to "100".
                        if (jsonObject.getString("status_code") == "100") {
                            val type: Type = object : TypeToken<ArrayList<UserModel?>?>() {}.type
                            val users = Gson().fromJson<ArrayList<UserModel>>(jsonObject.getString("user"), type)
                            if (users.isNotEmpty()) {
                                fetchMore = true
                            }

                            // Paged results are announced as a range inserted after the old end. A
                            // refresh starts from an empty list, so it redraws everything.
                            if (!refresh) {
                                val previousItemCount: Int = userList.size
                                userList.addAll(users)
                                if (mAdapter != null)  mAdapter!!.notifyItemRangeInserted(
                                    previousItemCount,
                                    users.size
                                )
                            } else {
                                userList.addAll(users)
                                if (mAdapter != null) mAdapter!!.notifyDataSetChanged()
                            }


                        } else {
                            // On a non-100 status, fetchMore is left false, so scrolling no longer
                            // requests pages.
                            CustomToast(context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show()
                        }


                    }
                }

                override fun onError(errorString: String) {
                    // Only a scroll-triggered failure undoes the page increment, so the same page
                    // is asked for on the next scroll. A refresh keeps pageCount at 1.
                    if (!refresh) --pageCount
                    fetchMore = true
                    _binding?.swipeRefreshLayoutDisclosedLikes?.isRefreshing = false
                }
            },
            context
        ).callAPI(authToken, jsonObject)
    }


    /**
     * Shows the server's message as a dialog or as a long toast. It does nothing when the fragment
     * is no longer attached to an activity.
     */
    fun handleMessageAlertOrToast(isAlert: Boolean, message: String) {
        if (isAlert) {
            activity?.supportFragmentManager?.let {
                MainActivity.showBasicAlert("", message, "okay", "",
                    it, null)
            }
        } else {
            activity?.let {
                CustomToast(it, message, Toast.LENGTH_LONG).show()
            }
        }
    }


}
