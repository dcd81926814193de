/*
 * Shows the user's sent Kismet requests in a paged RecyclerView. Loading, paging and refresh are
 * handed to a KismetSentRequestController built from this fragment and its views. The scroll
 * listener asks the controller for the next page as the end of the list nears. Pull-to-refresh
 * resets the controller's flags, refetches and blocks touches until enableAllActions runs, at most
 * six seconds later. On stop, the controller's list and page number are saved through PrefManager,
 * so the controller must exist by then.
 */
package com.brarovia.genie_again.fragments.matches

import admin.com.genie_dating_app.databinding.FragmentKismetRequestBinding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.controllers.KismetSentRequestController
import com.brarovia.genie_again.models.KismetRequest
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.RecyclerItemTouchHelper
import com.brarovia.genie_again.utils.WrapContentLinearLayoutManager
import com.google.gson.Gson

import java.util.ArrayList

class KismetSentRequestFragment : Fragment(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, RequestAndMatchTabFragment.FetchUpdatedData {

    var controller: KismetSentRequestController? = null
    var list: ArrayList<KismetRequest>? = null

    var prefManager: PrefManager? = null
    var mHandler = android.os.Handler(Looper.getMainLooper())

    private var _binding: FragmentKismetRequestBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        arguments?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties whatever the superclass wrote into outState, so this bundle is handed back
        // empty.
        outState.clear()
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder is KismetRequestAdapter.KismetRequestViewHolder) {
            val name: String? = list!![viewHolder.getAdapterPosition()].senderName
            val deletedItem: KismetRequest = list!![viewHolder.getAdapterPosition()]
            val deletedIndex: Int = viewHolder.getAdapterPosition()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentKismetRequestBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller =
            KismetSentRequestController(this, activity as MainActivity, binding.llNoRequests, binding.recyclerView)
        prefManager = PrefManager.getInstance(activity)
        // Registers this fragment as the FetchUpdatedData listener, whose fetchData does nothing
        // here.
        RequestAndMatchTabFragment.setInterfaceForKismetList(this)

        // activity!! throws if the fragment is not attached at this point.
        val mLayoutManager = WrapContentLinearLayoutManager(activity!!)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(DividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL))

        controller!!.also {
            // Setting loading before the adapter is attached keeps the scroll listener from
            // starting a fetch until the controller clears the flag.
            it.loading = true
            binding.recyclerView.adapter = it.getAdapter()
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.tvMessage.text = "You do not have any sent\nRealLife requests...!"

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh sets fetchMore to false, unlike the scroll path, and sets loading so that
            // scrolling cannot start a second fetch meanwhile.
            controller!!.fresh = false; controller!!.fetchMore = false; controller!!.loading = true
            controller!!.getKismetSentReuestsList(binding.swipeRefreshLayout)
            disableAllActions()
        }
    }

    // blocks touch input on the window, re-enabling it after 6 seconds at the latest
    fun disableAllActions() {
        activity!!.window
            .setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        // Drops any pending timeout, so a repeated refresh restarts the six-second window instead
        // of an older callback re-enabling touch early.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            enableAllActions()
        }, 6000)
    }

    // method used to re-enable the touch on the window
    fun enableAllActions() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null)
        }
        // The delayed callback may fire after the fragment is detached, and requireActivity would
        // throw then, hence the check.
        if (activity != null) requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onStop() {
        super.onStop()
        // The list is stored as Gson JSON under KISMET_REQUEST_SENT and the page number under
        // KISMET_SENT_REQUEST_PAGE.
        prefManager!!.savePreference("KISMET_REQUEST_SENT", Gson().toJson(controller!!.mList))
        prefManager!!.savePreference("KISMET_SENT_REQUEST_PAGE", controller!!.pageNum)
    }

    val visibleThreshold = 2
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val visibleItemCount = recyclerView.layoutManager!!.childCount
            val totalItemCount = recyclerView.layoutManager!!.itemCount
            val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()
            // The list must overflow the screen, and the last visible row must come within
            // visibleThreshold of the end. For example, with 20 items, 8 visible and the first
            // visible at 10, 20 - 8 = 12 <= 10 + 2, so a fetch starts.
            if (!controller!!.loading && totalItemCount > visibleItemCount && totalItemCount - visibleItemCount
                <= firstVisibleItem + visibleThreshold) {
                // Setting loading at once stops later scroll events from firing duplicate page
                // requests.
                controller!!.loading = true; controller!!.fetchMore = true
                // null is passed where refresh passes the SwipeRefreshLayout.
                controller!!.getKismetSentReuestsList(null)
            }
        }
    }

    override fun fetchData() {

    }
}
