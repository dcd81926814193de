/*
 * Shows the user's crush requests in a two-column grid, loaded page by page from the server, with
 * swipe-to-refresh and a back button. onViewCreated sets up the grid, adapter and scroll listener
 * and sends the first request. The scroll listener and the refresh listener both call
 * getchCrushRequests, whose listener appends profiles to the shared list, caches it in preferences
 * and updates the count and the empty state. The page number lives in the companion object,
 * fetchMore stops overlapping page loads, and requestGeneration lets a refresh ignore replies to
 * requests sent before it.
 */
package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.databinding.FragmentGridCrushRequestsBinding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.CrushRequestsGridViewAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserModel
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

class GridCrushRequestsFragment : Fragment() {

    private var _binding: FragmentGridCrushRequestsBinding? = null
    /**
     * Throws while _binding is null, so views can only be reached after onCreateView has inflated
     * the layout.
     */
    private val binding get() = _binding!!
    var mAdapter: CrushRequestsGridViewAdapter? = null
    private lateinit var prefManager: PrefManager
    /**
     * Passed to the adapter when it is built; responses append to it and a refresh clears it, and
     * each change is followed by an adapter notification.
     */
    private var crushRequests = ArrayList<UserModel>()
    /**
     * Used by disableAllActions and enableAllActions to schedule and cancel the delayed
     * re-enabling of touches.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * How many items from the end of the list the scroll position may come before the next page is
     * requested.
     */
    val visibleThreshold = 5
    // Requests the next page once the list is scrolled close to its end
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = recyclerView.layoutManager!!.childCount
            val totalItemCount = recyclerView.layoutManager!!.itemCount
            val firstVisibleItemPosition: Int =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Example: with 20 items, 6 on screen and the first visible at position 9, 20 - 6 = 14
            // <= 9 + 5, so the next page loads. The totalItemCount > visibleItemCount check keeps
            // a list that fits on one screen from loading more.
            if (fetchMore && totalItemCount > visibleItemCount && totalItemCount - visibleItemCount <= firstVisibleItemPosition + visibleThreshold) {
                // The page number goes up before the request is sent, and onError takes it back
                // down if the load fails.
                pageCount += 1
                fetchMore = false
                getchCrushRequests(false)
            }
        }
    }
    /**
     * Gate against overlapping page loads: cleared when a page is requested, and set again by a
     * page that has profiles or by an error.
     */
    var fetchMore = true
    /**
     * Raised on each refresh; a request remembers the value it was sent with, and its callbacks do
     * nothing if the value has changed since.
     */
    private var requestGeneration = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGridCrushRequestsBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).fullScreen()

        binding.gridRecyclerviewDisclosedLikes.layoutManager =
            GridLayoutManager(this.context, 2)
        binding.gridRecyclerviewDisclosedLikes.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                R.dimen._16sdp,
                this.context
            )
        )
        prefManager = PrefManager.getInstance(context)

        // The adapter gets pageCount at its value when the view is created.
        binding.gridRecyclerviewDisclosedLikes.adapter = CrushRequestsGridViewAdapter(
            crushRequests,
            requireActivity(),
            pageCount
        ).also {
            mAdapter = it
        }
        binding.gridRecyclerviewDisclosedLikes.setOnScrollListener(scrollListener)

        // The dialog is dismissed on the response or error paths of the request.
        ProgressDialogUtils.showDialog(activity)
        getchCrushRequests(true)

        binding.swipeRefreshLayoutCrushRequest.setOnRefreshListener {
            binding.swipeRefreshLayoutCrushRequest.isRefreshing = true
            // Resets paging and invalidates requests still in flight, so a late reply for an old
            // page cannot append to the cleared list.
            pageCount = 1
            requestGeneration++
            crushRequests.clear()
            mAdapter?.notifyDataSetChanged()
            binding.swipeRefreshLayoutCrushRequest?.isRefreshing = true
            getchCrushRequests(true)
        }

        // Goes back by replacing the main container with a new MainTabFragment, passing "fresh" as
        // false.
        binding.imgBackDisclosed.setSafeClickListener {
            (activity as MainActivity).supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .replace(
                    admin.com.genie_dating_app.R.id.id_frame_auth,
                    MainTabFragment().apply {
                        arguments = Bundle().apply { putBoolean("fresh", false) }
                    }
                )
                .commit()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Blocks touches on the whole window for one second. Pending handler work is cleared first, so
     * calling it again restarts the full second.
     */
    fun disableAllActions() {
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            enableAllActions()
        }, 1000)
    }

    fun enableAllActions() {
        mHandler.removeCallbacksAndMessages(null)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Sends a request for page pageCount. isRefresh chooses between a full adapter refresh and a
     * range insert, and on error it decides whether the page number is rolled back.
     */
    fun getchCrushRequests(isRefresh: Boolean) {

        val xauth = "Bearer " + prefManager.getPreference("x-auth")
        // Falls back to "0" when no user id is stored.
        val userID = prefManager.getPreference("USER_ID", "0")
        val params = JSONObject()
        params.put("userID", userID)
        params.put("page", pageCount)
        // Captured now so the callbacks can tell whether a refresh happened while this request was
        // in flight.
        val generation = requestGeneration

        val listner: OnResponseEventListner = object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                if (generation != requestGeneration) return

                if (binding?.swipeRefreshLayoutCrushRequest != null) {
                    if (binding.swipeRefreshLayoutCrushRequest.isRefreshing) {
                        // Stops the refresh spinner and dismisses the dialog 3000 ms after the
                        // reply, and only when the reply came during a pull-to-refresh.
                        Handler(Looper.getMainLooper()).postDelayed({
                            activity?.runOnUiThread {
                                binding.swipeRefreshLayoutCrushRequest?.isRefreshing = false
                                ProgressDialogUtils.dismissDialog(activity)
                            }
                        }, 3000)
                    }
                    // A non-empty alert wins over a toast; at most one of the two is shown per
                    // reply.
                    if (jsonObject.has("message_alert") && jsonObject.getString("message_alert").length > 0) {
                        handleMessageAlertOrToast(true, jsonObject.getString("message_alert"))
                    } else if (jsonObject.has("message_toast") && jsonObject.getString("message_toast").length > 0) {
                        handleMessageAlertOrToast(false, jsonObject.getString("message_toast"))
                    }
                    when {
                        // Only a non-empty "profiles" array counts as data; a missing or empty
                        // array goes to the empty-state branch.
                        jsonObject.has("profiles") && jsonObject.getJSONArray("profiles") .length() > 0 -> {
                            val listType = object : TypeToken<ArrayList<UserModel>>() {}.type
                            // The old size marks where the new items start: with 20 items and 10
                            // new, the range inserted is positions 20 to 29.
                            val prevSize = crushRequests.size
                            val newData : ArrayList<UserModel> = Gson().fromJson(jsonObject.getString("profiles"), listType)
                            // fetchMore is only set here when the page had profiles, which makes
                            // it true.
                            if (!newData.isNullOrEmpty()) {
                                fetchMore = newData.size > 0
                            }
                                crushRequests.addAll(newData)
                            val gson = Gson()
                            val json = gson.toJson(crushRequests)
                            // Saves the whole accumulated list as JSON under this key and sets the
                            // reload flag to false.
                            prefManager.savePreference("CACHED_CRUSH_REQ_USERS", json)
                            prefManager.savePreference("RELOAD_CRUSH_REQ_USERS", false)
                            mAdapter!!.notifyDataSetChanged()
                            val newSize = crushRequests.size
                            if (isRefresh) mAdapter?.notifyDataSetChanged() else mAdapter?.notifyItemRangeInserted(prevSize, newSize - prevSize)
                            binding.tvLikesCount.text = jsonObject.getString("crush_count")
                            binding.layoutNoCrush.root.visibility = View.GONE
                        }else -> {
                            // An empty reply shows the no-crush screen only on the first page; on
                            // a later page it only ends paging, since fetchMore stays false.
                            if (pageCount == 1) {
                                ProgressDialogUtils.dismissDialog(activity)
                                binding.layoutNoCrush.root.visibility = View.VISIBLE
                                binding.layoutNoCrush.okayBtnNoCrush.setSafeClickListener {
                                    (activity as MainActivity).supportFragmentManager.beginTransaction()
                                        .setCustomAnimations(
                                            android.R.anim.fade_in,
                                            android.R.anim.fade_out
                                        )
                                        .replace(
                                            admin.com.genie_dating_app.R.id.id_frame_auth,
                                            MainTabFragment().apply {
                                                arguments = Bundle().apply { putBoolean("fresh", false) }
                                            }
                                        )
                                        .commit()
                                }
                            }
                        }
                    }
                }
            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            // Ignores errors from requests sent before the last refresh, in the same way as
            // onResponse.
            override fun onError(errorString: String) {
                if (generation != requestGeneration) return
                ProgressDialogUtils.dismissDialog(activity)
                _binding?.swipeRefreshLayoutCrushRequest?.isRefreshing = false
                // Undoes the increment made by the scroll listener; a refresh keeps page 1.
                if (!isRefresh) pageCount -= 1
                // Re-enabled so that further scrolling retries the same page.
                fetchMore = true
                CustomToast(
                    context,
                    "crush_request_error",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        Server("https://api.dating.example/v1/users/wish/getcrusheswithpage", listner, requireActivity()).callAPI(
            xauth,
            params
        )
    }

    /**
     * true shows a basic alert dialog with an "okay" button; false shows a long custom toast.
     */
    fun handleMessageAlertOrToast(isAlert: Boolean, message: String) {
        when (isAlert) {
            true -> MainActivity.showBasicAlert(
                "",
                message,
                "okay",
                "",
                requireActivity()?.supportFragmentManager!!,
                null
            )
            false -> CustomToast(
                requireActivity()!!,
                message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared page number so the next instance starts at page 1.
        pageCount = 1
    }

    companion object {
        /**
         * In the companion object, so all instances share it and it outlives view recreation;
         * refresh and onDestroy set it back to 1.
         */
        var pageCount = 1

    }
}
