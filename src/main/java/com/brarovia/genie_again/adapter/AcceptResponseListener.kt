/*
 * Handles the server reply to accepting a request shown in one row of NearyByHistoryAdapter. A
 * JSON object reply shows a short confirmation toast and hides that row's accept and reject
 * layouts and its triangleView.
 */
package com.brarovia.genie_again.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import org.json.JSONArray
import org.json.JSONObject

class AcceptResponseListener(
        private val adapter: NearyByHistoryAdapter,
        private val acceptIconLay: RelativeLayout,
        private val rejectIconLay: RelativeLayout,
        private val holder: NearyByHistoryAdapter.NearByHistoryViewHolder
) : OnResponseEventListner {
    override fun onResponse(jsonObject: JSONObject) {
        CustomToast(adapter.mContext, "Accepted Successfully", Toast.LENGTH_SHORT).show()
        acceptIconLay.visibility = View.INVISIBLE
        rejectIconLay.visibility = View.INVISIBLE
        holder.triangleView.visibility = View.GONE
    }
    /**
     * Array replies and errors do nothing, so after a failed accept the row's accept and reject
     * layouts stay visible.
     */
    override fun onResponse(jsonArray: JSONArray) { }
    override fun onError(errorString: String) { }
}
