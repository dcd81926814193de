/*
 * Shows a user's opinions in a full-screen dialog, in two four-column grids: active opinions
 * first, inactive ones below. The grids are loaded page by page from the server. onViewCreated
 * binds each adapter to a list that the fragment owns, then requests page 1. It also sets a
 * listener on the outer scroll view that asks for the next page once the bottom is reached.
 * fetchAllOpinions appends each response to both lists and tells the adapters which ranges were
 * inserted. fetchMore acts as a gate: it is cleared before each follow-up request and set again
 * only when a page comes back with entries.
 */
package com.brarovia.genie_again.fragments.opinions

import admin.com.genie_dating_app.databinding.FragmentOpinionsHistoryBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.adapter.SelectedOpinionsAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.MyOpinions
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

class OpinionsHistoryFragment: DialogFragment() {

    /**
     * Set in onCreateView and read with !! afterwards, so it must not be touched before the view
     * exists.
     */
    private var _binding:FragmentOpinionsHistoryBinding? = null
    var opinionsAdapter: SelectedOpinionsAdapter? = null
    var opinionsAdapterPrevious: SelectedOpinionsAdapter? = null
    var prefManager: PrefManager? = null
    /**
     * While false, no further page is requested from scrolling; this keeps one follow-up request
     * in flight at a time.
     */
    var fetchMore: Boolean = true
    var visibleThreshold = 5

    /**
     * Both lists are the adapters' backing lists and only ever grow in place, so the inserted
     * ranges reported to the adapters stay in step with the data.
     */
    var listLatestOpinions: ArrayList<MyOpinions> = ArrayList()
    var listPreviousOpinions: ArrayList<MyOpinions> = ArrayList()
    /**
     * The first request uses page 1; each follow-up increments it first, and a failed follow-up
     * rolls it back.
     */
    var pageNo: Int = 1

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding= FragmentOpinionsHistoryBinding.inflate(inflater,container, false)
        return _binding!!.root
    }

    override fun onStart() {
        // Clearing the window background and sizing the window to the display's pixel size makes
        // the dialog cover the whole screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Size the dialog to the full screen
        val width = (requireActivity().resources.displayMetrics.widthPixels)
        val height = (requireActivity().resources.displayMetrics.heightPixels)
        dialog?.window?.setLayout(width,height)
        super.onStart()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(requireActivity())
        _binding!!.run {
            // Falls back to an empty name when the argument is absent, giving a title that starts
            // with the apostrophe.
            tvTitleOpinionsHistory.text = "${requireArguments().getString("user_name","")}'s opinions history"
            opinionsHistoryRecyclerview.layoutManager = GridLayoutManager(activity,4)
            opinionsHistoryRecyclerviewPrevious.layoutManager = GridLayoutManager(activity,4)
            opinionsAdapter = SelectedOpinionsAdapter(listLatestOpinions, requireActivity(), 1000, true, false)
            opinionsHistoryRecyclerview.adapter = opinionsAdapter
            opinionsAdapterPrevious = SelectedOpinionsAdapter(listPreviousOpinions, requireActivity(), 1000, true, false)
            opinionsHistoryRecyclerviewPrevious.adapter = opinionsAdapterPrevious
            fetchAllOpinions()

            // Built but never attached to a RecyclerView
            val scrollListener = object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val totalItem = recyclerView.layoutManager!!.childCount
                    val itemCount = recyclerView.layoutManager!!.itemCount
                    // The cast succeeds for a GridLayoutManager because it extends
                    // LinearLayoutManager.
                    val firstVisiblePosition = (recyclerView.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()

                    // Example: 8 attached children, 20 items, first visible 8: 20 - 8 = 12 <= 8 +
                    // 5, so the next page is requested.
                    if (fetchMore
                        && itemCount > totalItem
                        && itemCount - totalItem <= firstVisiblePosition + visibleThreshold) {
                        // End has been reached
                        pageNo += 1
                        fetchMore = false
                        fetchAllOpinions()
                    }
                }
            }
            removeFrag.setSafeClickListener {
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state.
                requireActivity().supportFragmentManager.beginTransaction().remove(this@OpinionsHistoryFragment).commitAllowingStateLoss()
            }

        parentScrollview.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view = parentScrollview.getChildAt(parentScrollview.childCount - 1)
            // The last child's bottom minus the viewport's bottom. Example: bottom 2400, height
            // 1800, scrollY 600 gives 0, which counts as the bottom; only an exact 0 triggers a
            // load.
            val diff = view.bottom - (parentScrollview.height + parentScrollview.scrollY)

            // if diff is zero, then the bottom has been reached
            if (diff == 0 && fetchMore) {
                pageNo += 1
                fetchMore = false
                fetchAllOpinions()
            }

        })
        }
    }

    fun fetchAllOpinions(){
        ProgressDialogUtils.showDialog(activity)
        var adObject = JSONObject()
        // The request carries the target user's id, or "000000" when no id argument was given,
        // along with the current page.
        adObject.put("userID", requireArguments().getString("user_id","000000"))
        adObject.put("page", pageNo)

        // The request is authorised with the token stored under "x-auth" in PrefManager.
        Server("https://prod.app-backend.example/v1//opinion/getOpinionsWithPage", object: OnResponseEventListner{
            override fun onResponse(response: JSONObject) {
                val type = object : TypeToken<ArrayList<MyOpinions>>() {}.type
                // Sizes are captured before appending, so they are the insert start positions.
                // Example: with 12 latest opinions and 5 new active ones,
                // notifyItemRangeInserted(12, 5) is called.
                val size = listLatestOpinions.size
                val previousSize = listPreviousOpinions.size
                val opinionsList = Gson().fromJson<ArrayList<MyOpinions>>(
                    response.getString("opinions"),type
                )
                // Each opinion goes to exactly one list, chosen by its active flag.
                listLatestOpinions.addAll(opinionsList.filter { it.active })
                listPreviousOpinions.addAll(opinionsList.filter { !it.active })
                opinionsAdapter!!.notifyItemRangeInserted(size,listLatestOpinions.size - size)
                opinionsAdapterPrevious!!.notifyItemRangeInserted(previousSize,listPreviousOpinions.size - previousSize)
                // The previous section is shown once it has entries and is never hidden again.
                if(listPreviousOpinions.size > 0){
                    _binding!!.llPrevious.visibility = View.VISIBLE
                    _binding!!.opinionsHistoryRecyclerviewPrevious.visibility = View.VISIBLE
                }
                // An empty follow-up page leaves fetchMore false, which ends paging for this
                // dialog.
                if(opinionsList.size > 0){
                    fetchMore = true
                }
                ProgressDialogUtils.dismissDialog(activity)
            }

            override fun onResponse(response: JSONArray) {
            }

            override fun onError(errorResponse: String) {
                // A failed follow-up page is requested again on the next scroll to the bottom.
                if (!fetchMore) {
                    // When the first page fails, fetchMore is still true, so pageNo stays at 1.
                    pageNo -= 1
                    fetchMore = true
                }
                ProgressDialogUtils.dismissDialog(activity)
            }

        }, context).callAPI("Bearer ${prefManager!!.getPreference<String>("x-auth")}",adObject)
    }
}
