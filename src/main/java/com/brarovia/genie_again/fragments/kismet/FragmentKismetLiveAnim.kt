/*
 * Shows a horizontal strip of history thumbnails. Once the view is created, it builds the
 * RecyclerView over the shared list, requests the user's history images from the server and fills
 * the list from the "users" array. Short results are padded to five entries with empty items, and
 * an empty result hides the strip and shows the no-users layout instead. A tap anywhere on the
 * view moves RealLifeTabFragment's pager to its first page.
 */
package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.databinding.LayoutKismetLiveBottomsheetBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarovia.genie_again.adapter.KismetLiveBottomsheetAdapter
import com.brarovia.genie_again.fragments.RealLifeTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.HistoryThumbnailsRes
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class FragmentKismetLiveAnim : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView, so reading it with !! outside that window
     * throws.
     */
    private var _binding: LayoutKismetLiveBottomsheetBinding? = null
    lateinit var adapter: KismetLiveBottomsheetAdapter
    /**
     * The adapter holds this same list, so the fetch callback edits it in place and then notifies
     * the adapter.
     */
    val list: ArrayList<HistoryThumbnailsRes> = ArrayList()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutKismetLiveBottomsheetBinding.inflate(inflater, container, false)
        val root: View = _binding!!.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.reverseLayout = false
        layoutManager.stackFromEnd = false
        _binding!!.recHistoryThumbnails.layoutManager = layoutManager
        adapter = KismetLiveBottomsheetAdapter(list, activity!! as AppCompatActivity)
        _binding!!.recHistoryThumbnails.adapter = adapter
        // Runs after the adapter is assigned, because the response callback calls
        // notifyDataSetChanged on the lateinit adapter.
        fetchHistoryThumbnails()
        // Pages change only when the static pager has been set; otherwise the tap is ignored.
        view.setSafeClickListener {
            if(RealLifeTabFragment.viewPager != null) {
                RealLifeTabFragment.viewPager!!.currentItem = 0
            }
        }
    }

    fun fetchHistoryThumbnails() {
        val url = "https://prod.datingapp.example/v1//users/getHistoryImages"
        // The token comes from the stored "x-auth" preference and is sent as a bearer header with
        // an empty JSON body.
        val header = "Bearer " + PrefManager.getInstance(context).getPreference("x-auth")
        val params = JSONObject()
        val callback = object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                try {
                    val userArray = jsonObject.getJSONArray("users")
                    // Cleared first, so a repeated fetch replaces the previous entries instead of
                    // appending to them.
                    list.clear()
                    if (userArray.length() > 0) {
                        list.addAll(Gson().fromJson(userArray.toString(), ThumbnailsListTypeToken().type))
                        // Pad with empty entries so that at least five thumbnails are shown
                        if (list.size < 5) {
                            // The range is fixed when the loop starts. With 2 users it runs idx
                            // 0..2 and adds 3 empty entries to reach 5.
                            for (idx in 0..(4 - list.size))
                                list.add(HistoryThumbnailsRes())
                        }
                        adapter.notifyDataSetChanged()
                        if (_binding!!.tvTitle != null) {
                            _binding!!.tvTitle.text = "Your history"
                            _binding!!.rlNoUsers.visibility = View.GONE
                        }
                    } else {
                        try {
                            if (_binding!!.tvTitle != null) {
                                _binding!!.tvTitle.text = "Your history"
                                _binding!!.rlNoUsers.visibility = View.VISIBLE
                                _binding!!.recHistoryThumbnails.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(errorString: String) {
            }

            override fun onResponse(jsonArray: JSONArray) {
            }
        }

        (Server(url, callback, context!!)).callAPI(header, params)
    }
}
