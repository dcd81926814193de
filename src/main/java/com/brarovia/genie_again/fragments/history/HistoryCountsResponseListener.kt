/*
 * Handles the history count response. It copies every "count" string from "countarray" into
 * NearByHistoryFragment's shared static list and total. It then opens HistoryCreditFragment with
 * those values as arguments, replacing the id_frame_auth container and adding the change to the
 * back stack. A response without "countarray" does nothing, and the error and array callbacks are
 * empty.
 */
package com.brarovia.genie_again.fragments.history

import admin.com.genie_dating_app.R
import android.os.Bundle
import com.brarovia.genie_again.fragments.credits.HistoryCreditFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import org.json.JSONArray
import org.json.JSONObject

class HistoryCountsResponseListener(private val nearByHistoryFragment: NearByHistoryFragment) :
    OnResponseEventListner {
    override fun onResponse(jsonObject: JSONObject) {
        if (jsonObject.has("countarray")) {
            val countArray = jsonObject.getJSONArray("countarray")

            // The total is reset first, but each pass overwrites it, so it ends as the last count.
            // For counts "2","7" it becomes 7, and a non-numeric count makes toInt throw.
            NearByHistoryFragment.totalInHistory = 0
            for (idx in 0 until countArray.length()) {
                val count = countArray.getJSONObject(idx).getString("count")
                NearByHistoryFragment.countsArray.add(count)
                NearByHistoryFragment.totalInHistory = count.toInt()
            }

            val fragment = HistoryCreditFragment()
            val args = Bundle()
            args.putString("setting_name", "history_logs")
            args.putStringArrayList("count_array", NearByHistoryFragment.countsArray)
            args.putInt("totalCount", NearByHistoryFragment.totalInHistory)
            fragment.setArguments(args)
            // activity!! throws if the fragment is detached when the response arrives.
            nearByHistoryFragment.activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fragment).addToBackStack("").commit()
        }
    }

    override fun onError(errorString: String) {

    }


    override fun onResponse(jsonArray: JSONArray) {
    }


}
