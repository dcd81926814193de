/*
 * Shows the user's kismet requests in a RecyclerView whose data, adapter and empty-state view are
 * driven by a KismetRequestController created in onViewCreated. Fetches start from two places.
 * Pull-to-refresh also blocks touches on the window until enableAllActions runs, and scrolling
 * near the end of the list asks for more rows. The controller's loading flag keeps a second scroll
 * fetch from starting while one is pending, and onStop saves the controller's list and page number
 * to preferences.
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
import com.brarovia.genie_again.controllers.KismetRequestController
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.RecyclerItemTouchHelper
import com.brarovia.genie_again.utils.WrapContentLinearLayoutManager
import com.google.gson.Gson

class KismetRequestFragment : Fragment(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
    RequestAndMatchTabFragment.FetchUpdatedData {

    private var _binding: FragmentKismetRequestBinding? = null
    var controller: KismetRequestController? = null
    var prefManager: PrefManager? = null

    override fun onDestroyView() {
        // Restores touch before the view goes, so a running refresh or the pending 6-second timer
        // cannot leave the window untouchable after the user leaves this screen.
        enableAllActions()
        super.onDestroyView()
        _binding = null
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKismetRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity: MainActivity = activity as MainActivity
        controller = KismetRequestController(this,activity,binding.llNoRequests,binding.recyclerView)
        prefManager = PrefManager.getInstance(context)
        // Registers this fragment as the kismet-list receiver held by RequestAndMatchTabFragment,
        // so that class can call fetchData on it.
        RequestAndMatchTabFragment.setInterfaceForKismetList(this)

        val linearLayoutManager = WrapContentLinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = linearLayoutManager

        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        )
        // Starting with loading set keeps the scroll listener below from triggering a fetch until
        // the controller clears the flag.
        controller!!.loading = true
        binding.recyclerView.adapter = controller!!.getAdapter()

        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A refresh asks for the list with fetchMore false, unlike the scroll path which sets
            // it true, and hands the refresh layout to the controller.
            controller!!.fresh = false
            controller!!.fetchMore = false
            controller!!.loading = true
            controller!!.getKismetReuestsList(binding.swipeRefreshLayout)
            disableAllActions()
        }
    }

    var mHandler = Handler(Looper.getMainLooper())

    // Blocks touches on the window until the refresh settles or 6 seconds pass
    fun disableAllActions() {
        activity!!.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // Dropping any earlier pending runnable means repeated refreshes keep only one timer, and
        // the 6000 ms count restarts from the latest call.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(
            object : Runnable {
                public override fun run() {
                    enableAllActions()
                }
            }, 6000
        )
    }

    fun enableAllActions() {
        // Cancelling the timeout here stops a second, redundant enable after an early one; the
        // null check covers calls made once the fragment is no longer attached to its activity.
        mHandler.removeCallbacksAndMessages(null)
        if (activity != null) {
            activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
    /**
     * Number of rows from the end of the list at which the next page is requested.
     */
    val visibleThreshold = 2
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int =
                recyclerView.layoutManager!!.childCount
            val totalItemCount: Int =
                recyclerView.layoutManager!!.itemCount
            val firstVisibleItem: Int =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Example: with 10 items, 5 on screen and the first visible at position 3, 10 - 5 = 5
            // is at most 3 + 2 = 5, so a fetch starts; the first size check stops a list that fits
            // on screen from asking for more.
            if (!controller!!.loading && totalItemCount > visibleItemCount && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                // Setting loading first stops each following scroll event from starting the same
                // fetch again.
                controller!!.loading = true
                controller!!.fetchMore = true
                controller!!.getKismetReuestsList(null)
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if(viewHolder is KismetRequestAdapter.KismetRequestViewHolder){
        }
    }

    override fun onStop() {
        super.onStop()
        val gson: Gson =Gson()
        // The current list is stored as JSON alongside the page number each time the fragment
        // stops, under fixed preference keys.
        val json: String = gson.toJson(controller!!.mList)
        prefManager!!.savePreference("KISMET_REQUEST_REC",json)
        prefManager!!.savePreference("KISMET_REQUEST_PAGE",controller!!.pageNum)
    }
    override fun fetchData() {

    }
}
